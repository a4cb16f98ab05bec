/*
 * Robolectric tests for the work-item screens: follow-up list, today's check-ins, birthday
 * dynamics, pool settings, invitations, execution lists, and public-pool assignment. Each test
 * logs in, builds the screen, and waits with Await.until for loaded content before asserting on
 * the screen or on the StandInServer.shared() records. openTodaysBirthdays and
 * tickFirstPoolRowForZhaoLei hold shared setup. The pool helper returns with the confirm dialog
 * still open, so the caller chooses what the records hold before pressing its positive button.
 */
package com.cn.mitebex.user.modules.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.Records;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.work.ui.IntoStoredActivity;
import com.cn.mitebex.user.modules.work.ui.InvitationDetailActivity;
import com.cn.mitebex.user.modules.work.ui.InviteMemberListActivity;
import com.cn.mitebex.user.modules.work.ui.ExecuteSelectActivity;
import com.cn.mitebex.user.modules.work.ui.MemberExecuteActivity;
import com.cn.mitebex.user.modules.work.ui.NewInvitationActivity;
import com.cn.mitebex.user.modules.work.ui.OfferManagementActivity;
import com.cn.mitebex.user.modules.work.ui.PublicRepositoryActivity;
import com.cn.mitebex.user.modules.work.ui.MemberStateActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipFollowActivity;
import com.cn.mitebex.user.modules.work.ui.ResourceSettingActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;

import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class WorkItemsTest {
    /**
     * Records from the shared StandInServer; edits here persist across tests and are visible to
     * the screens under test.
     */
    private final Records db = StandInServer.shared().records();

    @Before
    public void logIn() {
        Session.logIn("13800138000");
    }

    @Test
    public void followUpListCountsAndOpensACustomer() {
        MembershipFollowActivity follow = Robolectric.buildActivity(MembershipFollowActivity.class).setup().get();
        RecyclerView rows = follow.findViewById(R.id.swipe_target);
        // The list shows a head count such as "3人" once loaded; the customer rows are checked
        // after that.
        Await.until(() -> Screen.shown(rows).contains("3人"));
        assertTrue(Screen.shown(rows).contains("张伟"));
        // Only rows that contain the new-member badge view are checked. On each of them the badge
        // must be visible exactly when the row shows one particular customer.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.iv_new_member) != null) {
                assertEquals(Screen.shown(row).contains("王芳"), row.findViewById(R.id.iv_new_member).getVisibility() == View.VISIBLE);
            }
        }
        // Opening the second row must lead to that customer's detail screen.
        Screen.clickRow(rows, 1);
        Screen.next(follow, UserBaseInfoActivity.class);
    }

    @Test
    public void todaysCheckInsOfMyCustomers() {
        // Role is passed as the string "0"; the list must then show one check-in today ("1人").
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntoStoredActivity.class).putExtra("role", "0");
        IntoStoredActivity stored = Robolectric.buildActivity(IntoStoredActivity.class, intent).setup().get();
        RecyclerView rows = stored.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("王芳"));
        assertTrue(Screen.shown(rows).contains("1人"));
    }

    @Test
    public void memberDynamicsShowTodaysBirthday() {
        MemberStateActivity state = openTodaysBirthdays();
        assertTrue(Screen.shown(state.getWindow().getDecorView()).contains("1人"));
    }

    @Test
    public void aBirthdayCustomerWithoutARecordedSexIsListed() {
        // Removes C001's sex. The test passes only if the birthday list still loads and shows that
        // customer.
        db.find("customers", "id", "C001").remove("sex");
        openTodaysBirthdays();
    }

    /** Member dynamics on today's birthdays, once 张伟 is listed. */
    private static MemberStateActivity openTodaysBirthdays() {
        // The type is passed as an int extra (0), unlike the string extras used elsewhere.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberStateActivity.class).putExtra("type", 0);
        MemberStateActivity state = Robolectric.buildActivity(MemberStateActivity.class, intent).setup().get();
        Await.until(() -> Screen.shown(state.getWindow().getDecorView()).contains("张伟"));
        return state;
    }

    @Test
    public void poolSettingSavesDaysAndRefusesZero() {
        Bundle extras = new Bundle();
        extras.putString("store", "S001");
        extras.putString("storeName", "星河店");
        extras.putString("type", "sort");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceSettingActivity.class).putExtras(extras);
        ResourceSettingActivity setting = Robolectric.buildActivity(ResourceSettingActivity.class, intent).setup().get();
        EditText days = setting.findViewById(R.id.et_days);
        // Waiting for the saved 15 to load before typing keeps that load from replacing the 30 set
        // next.
        Await.until(() -> "15".equals(days.getText().toString()));
        days.setText("30");
        Screen.click(setting.findViewById(R.id.title_right_text));
        // Hiding the title action marks the save as done; the store record must then hold 30 pool
        // days.
        Await.until(() -> setting.findViewById(R.id.title_right_text).getVisibility() != View.VISIBLE);
        assertEquals(30, db.find("stores", "id", "S001").getIntValue("memberPoolDays"));
    }

    @Test
    public void invitationIsCreatedForAPickedCustomerAndNeedsATime() {
        OfferManagementActivity offers = Robolectric.buildActivity(OfferManagementActivity.class).setup().get();
        Await.until(() -> Screen.shown(offers.getWindow().getDecorView()).contains("张伟"));
        Screen.click(offers.findViewById(R.id.title_right_text));
        InviteMemberListActivity members = Screen.next(offers, InviteMemberListActivity.class);
        RecyclerView rows = members.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("李娜"));
        // The second row is expected to be C002, which the assertion on the new invitation checks.
        Screen.clickRow(rows, 1);
        NewInvitationActivity invite = Screen.next(members, NewInvitationActivity.class);
        // Submitting without a time must only toast "请选择时间" and keep the screen open.
        Screen.click(invite.findViewById(R.id.btn_ok));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        Screen.click(invite.findViewById(R.id.item_invite_time));
        // Confirms the time picker with whatever time it opened on.
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screen.click(invite.findViewById(R.id.btn_ok));
        Await.until(invite::isFinishing);
        // The invitation just created is taken as the last entry in the invitations table. It must
        // point at C002 with status "1".
        JSONObject created = db.table("invitations").get(db.table("invitations").size() - 1);
        assertEquals("C002", created.getString("customerId"));
        assertEquals("1", created.getString("status"));
    }

    @Test
    public void poolResourceIsAssignedFromItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicRepositoryActivity.class).putExtra("type", "sort");
        PublicRepositoryActivity pool = Robolectric.buildActivity(PublicRepositoryActivity.class, intent).setup().get();
        RecyclerView rows = pool.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("黄丽"));
        // The row is found by its text instead of its position, and its item_main view is clicked;
        // break stops after the first match.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screen.shown(rows.getChildAt(i)).contains("黄丽")) {
                Screen.click(rows.getChildAt(i).findViewById(R.id.item_main));
                break;
            }
        }
        UserBaseInfoActivity detail = Screen.next(pool, UserBaseInfoActivity.class);
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("黄丽"));
        Screen.click(detail.findViewById(R.id.btn_true));
        // Pressing btn_true on the detail opens the adviser picker under the "BottomMenuFragment"
        // tag.
        android.app.DialogFragment advisers = (android.app.DialogFragment) detail.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        RecyclerView adviserList = advisers.getView().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(adviserList).contains("赵磊"));
        Screen.tapText(adviserList, "赵磊");
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After the positive button is pressed, the detail finishes and C006 now belongs to
        // adviser U003.
        Await.until(detail::isFinishing);
        JSONObject customer = db.find("customers", "id", "C006");
        assertEquals("U003", customer.getString("advisorId"));
    }

    @Test
    public void invitationIsStoppedFromItsDetail() {
        JSONObject invitation = db.find("invitations", "id", "I001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationDetailActivity.class).putExtra("id", "I001");
        InvitationDetailActivity detail = Robolectric.buildActivity(InvitationDetailActivity.class, intent).setup().get();
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("张伟"));
        Screen.click(detail.findViewById(R.id.title_right_text));
        NewInvitationActivity edit = Screen.next(detail, NewInvitationActivity.class);
        // On an existing invitation, btn_ok asks for confirmation. Accepting it must set delstatus
        // to "1".
        Screen.click(edit.findViewById(R.id.btn_ok));
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(edit::isFinishing);
        assertEquals("1", invitation.getString("delstatus"));
    }

    @Test
    public void executionListsShowStoreCustomers() {
        MemberExecuteActivity execute = Robolectric.buildActivity(MemberExecuteActivity.class).setup().get();
        Await.until(() -> Screen.shown(execute.getWindow().getDecorView()).contains("张伟"));
    }

    @Test
    public void birthdayFilterTakesTheDaysPickedOnTheCalendar() {
        MemberExecuteActivity execute = Robolectric.buildActivity(MemberExecuteActivity.class).setup().get();
        // Picks the fragment whose arguments hold type "2". get() throws NoSuchElementException if
        // none matches, and a fragment without arguments throws NullPointerException.
        Fragment birthdays = execute.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "2".equals(f.getArguments().getString("type"))).findFirst().get();
        Await.until(() -> birthdays.getView() != null && birthdays.getView().findViewById(R.id.tv_select) != null);
        Screen.click(birthdays.getView().findViewById(R.id.tv_select));
        // Robolectric records the started intent instead of opening it. The selection screen is
        // built from that intent by hand, and its result code and intent are passed back through
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(execute).getNextStartedActivityForResult();
        ExecuteSelectActivity select = Robolectric.buildActivity(ExecuteSelectActivity.class, pick.intent).setup().get();
        CalendarView calendar = select.findViewById(R.id.calendarView);
        // Taps days 10 and 12 on the calendar as the range.
        calendar.clickDay(10);
        calendar.clickDay(12);
        Screen.click(select.findViewById(R.id.btn_ok));
        shadowOf(execute).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The first eight characters of an ISO date are "yyyy-MM-". The expected label therefore
        // ends "yyyy-MM-10～yyyy-MM-12" for the current month.
        String month = LocalDate.now().toString().substring(0, 8);
        Await.until(() -> Screen.shown(birthdays.getView()).stream().anyMatch(t -> t.endsWith(month + "10～" + month + "12")));
    }

    @Test
    public void poolResourceAssignedInBatchLeavesThePool() {
        PublicRepositoryActivity pool = tickFirstPoolRowForZhaoLei();
        RecyclerView rows = pool.findViewById(R.id.swipe_target);
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(() -> "操作成功".equals(Screen.toastDialog(pool)));
        JSONObject first = db.find("customers", "id", "C005");
        JSONObject second = db.find("customers", "id", "C006");
        // Only one row was ticked, so exactly one of C005 and C006 must now have advisorId U003.
        // The != on the two booleans acts as an exclusive or, because which one sits first is not
        // fixed.
        assertTrue("U003".equals(first.getString("advisorId")) != "U003".equals(second.getString("advisorId")));
        JSONObject assigned = "U003".equals(first.getString("advisorId")) ? first : second;
        // The assigned customer's name must leave the pool list.
        Await.until(() -> !Screen.shown(rows).contains(assigned.getString("name")));
    }

    @Test
    public void poolAssignThatFailsReloadsTheListOnRefresh() {
        PublicRepositoryActivity pool = tickFirstPoolRowForZhaoLei();
        RecyclerView rows = pool.findViewById(R.id.swipe_target);
        // Taking both pool customers out of the pool (poolState "none") before confirming makes
        // the assignment fail.
        db.find("customers", "id", "C005").put("poolState", "none");
        db.find("customers", "id", "C006").put("poolState", "none");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        Screen.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Compared by reference, so the wait ends when a new dialog replaces the confirm dialog.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("批量分配失败", shadowOf(failed).getTitle().toString());
        Screen.click(failed.getButton(DialogInterface.BUTTON_POSITIVE));
        // Dismissing the failure dialog reloads the list; neither customer is still in the pool,
        // so both names disappear.
        Await.until(() -> !Screen.shown(rows).contains("刘洋") && !Screen.shown(rows).contains("黄丽"));
        // No success toast dialog may appear on this path.
        assertNull(Screen.toastDialog(pool));
    }

    /** The pool in batch mode with its first row ticked and 赵磊 picked, up to the confirm dialog. */
    private static PublicRepositoryActivity tickFirstPoolRowForZhaoLei() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicRepositoryActivity.class).putExtra("type", "sort");
        PublicRepositoryActivity pool = Robolectric.buildActivity(PublicRepositoryActivity.class, intent).setup().get();
        RecyclerView rows = pool.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("刘洋") && Screen.shown(rows).contains("黄丽"));
        Screen.click(pool.findViewById(R.id.right_image));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "批量分配资源");
        // Ticks the row at adapter position 0. findViewHolderForAdapterPosition returns null if
        // that row is not laid out, which would throw here.
        Screen.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_main));
        Screen.click(pool.findViewById(R.id.btn_ok));
        android.app.DialogFragment advisers = (android.app.DialogFragment) pool.getFragmentManager().findFragmentByTag("BottomMenuFragment");
        RecyclerView adviserList = advisers.getView().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(adviserList).contains("赵磊"));
        // Tapping the adviser leaves the confirm dialog as the latest AlertDialog for the caller
        // to accept.
        Screen.tapText(adviserList, "赵磊");
        return pool;
    }
}
