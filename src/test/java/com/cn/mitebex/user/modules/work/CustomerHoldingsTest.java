/*
 * Covers a customer's holdings and the actions on them: member cards and courses, contract
 * signing, contact records, invitations, changing the adviser or the course coach, and uploading a
 * member photo. Tests open detail screens with intent extras, wait for loaded text with
 * Await.until, and feed activity results back through Robolectric shadows where a screen would
 * return one. Server rows fetched from StandInServer are the live objects the server updates, so
 * assertions read them directly; the signing test restores its customer row afterwards.
 * openMemberTab and openCourseToChangeItsCoach are shared setups that return only after their
 * screen has loaded.
 */
package com.cn.mitebex.user.modules.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.schedule.ui.AddContractRecordActivity;
import com.cn.mitebex.user.modules.work.ui.CourseDetailActivity;
import com.cn.mitebex.user.modules.work.ui.InvitationDetailActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipContractListActivity;
import com.cn.mitebex.user.modules.work.ui.NewInvitationActivity;
import com.cn.mitebex.user.modules.work.ui.OfferManagementActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipDetailActivity;
import com.cn.mitebex.user.modules.work.ui.MembershipPurposeListActivity;
import com.cn.mitebex.user.modules.work.ui.SignContractActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerHoldingsTest {

    @Before
    public void logIn() {
        Session.logIn("13800138000");
    }

    @Test
    public void memberTabShowsCardsCoursesTrialsAndVisits() {
        // The member tab lists the customer's cards and courses together.
        UserBaseInfoActivity detail = openMemberTab();
        List<String> shown = Screen.shown(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("普拉提私教课"));
        Screen.tapText(detail.getWindow().getDecorView(), "年卡");
        // Tapping the card name opens its detail, which shows the card as about to expire.
        MembershipDetailActivity card = Screen.next(detail, MembershipDetailActivity.class);
        Await.until(() -> Screen.shown(card.getWindow().getDecorView()).contains("即将到期"));
    }

    @Test
    public void aCurrentCardShowsTheDaysLeft() {
        // Setting CA1's status to 0 makes it a current card, so the tab shows the days left
        // instead of expiry.
        StandInServer.shared().records().find("cards", "id", "CA1").put("status", 0);
        UserBaseInfoActivity detail = openMemberTab();
        assertTrue(Screen.shown(detail.getWindow().getDecorView()).contains("剩余20天"));
    }

    /** C003's detail on its member tab, once the cards have arrived. */
    private static UserBaseInfoActivity openMemberTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBaseInfoActivity.class)
                .putExtra("id", "C003").putExtra("member", "M003");
        UserBaseInfoActivity detail = Robolectric.buildActivity(UserBaseInfoActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("年卡"));
        return detail;
    }

    @Test
    public void signingNeedsAPastBirthdayAndMakesASignedCustomer() {
        JSONObject customer = StandInServer.shared().records().find("customers", "id", "C001");
        // Snapshot of the shared customer row, put back at the end because signing changes its
        // status and intent fields.
        JSONObject before = (JSONObject) customer.clone();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignContractActivity.class)
                .putExtra("id", "C001").putExtra("store", "S001");
        SignContractActivity sign = Robolectric.buildActivity(SignContractActivity.class, intent).setup().get();
        Await.until(() -> Screen.shown(sign.getWindow().getDecorView()).contains("张伟"));
        ((EditText) sign.findViewById(R.id.item_card_no).findViewById(R.id.et_right_title)).setText("11010519491231002X");
        sign.getWindow().getDecorView().requestLayout(); // the keyboard closes: the screen reads the number on that layout pass
        Screen.click(sign.findViewById(R.id.item_membership_card));
        MembershipPurposeListActivity cards = Screen.next(sign, MembershipPurposeListActivity.class);
        RecyclerView rows = cards.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("年卡"));
        Screen.tapText(rows, "年卡");
        // The card list has set its result; it is delivered to the signing screen as the answer to
        // the request that screen started, with result code 1000.
        shadowOf(sign).receiveResult(shadowOf(sign).getNextStartedActivityForResult().intent, 1000, shadowOf(cards).getResultIntent());
        Button ok = sign.findViewById(R.id.btn_process_detail);
        // The confirm button enables only once the ID number and the card are both set.
        Await.until(ok::isEnabled);

        Screen.click(sign.findViewById(R.id.item_birth));
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // A birthday of tomorrow (month passed zero-based) must be refused.
        Screen.first(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        Screen.tapText(dialog.getWindow().getDecorView(), "确定");
        assertEquals("生日不能晚于当前日期", ShadowToast.getTextOfLatestToast());
        // A refused birthday also leaves the confirm button disabled.
        assertFalse(ok.isEnabled());

        Screen.click(sign.findViewById(R.id.item_birth));
        dialog = ShadowDialog.getLatestDialog();
        // Month 2 here is March, because DatePicker months are zero-based; any past date is
        // accepted.
        Screen.first(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(1992, 2, 3);
        Screen.tapText(dialog.getWindow().getDecorView(), "确定");
        Screen.click(ok);
        Await.until(sign::isFinishing);
        // Signing sets the customer to status ST2 and records the chosen card's membership type
        // MS1.
        assertEquals("ST2", customer.getString("statusId"));
        assertEquals("MS1", customer.getString("intentMembershipTypeId"));
        customer.clear();
        // Restores the row so later tests see the original customer.
        customer.putAll(before);
    }

    @Test
    public void contactRecordAddedFromTheCustomersListShowsThere() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MembershipContractListActivity.class).putExtra("member", "C001");
        ActivityController<MembershipContractListActivity> controller = Robolectric.buildActivity(MembershipContractListActivity.class, intent).setup();
        MembershipContractListActivity contacts = controller.get();
        Await.until(() -> Screen.shown(contacts.getWindow().getDecorView()).contains("介绍了年卡优惠"));
        Screen.click(contacts.findViewById(R.id.title_right_text));
        AddContractRecordActivity record = Screen.next(contacts, AddContractRecordActivity.class);
        ((EditText) record.findViewById(R.id.et_record)).setText("约好周六来店");
        Screen.click(record.findViewById(R.id.rb_contract_val));
        Screen.click(record.findViewById(R.id.btn_process_detail));
        Await.until(record::isFinishing);
        // The list reloads on resume, so pausing and resuming makes the new record appear.
        controller.pause().resume();
        Await.until(() -> Screen.shown(contacts.getWindow().getDecorView()).contains("约好周六来店"));
    }

    @Test
    public void customersInvitationsOpenTheirDetailAndAddOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferManagementActivity.class)
                .putExtra("id", "C001").putExtra("userDetail", "detail");
        OfferManagementActivity invitations = Robolectric.buildActivity(OfferManagementActivity.class, intent).setup().get();
        RecyclerView rows = invitations.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("张伟"));
        Screen.clickRow(rows, 0);
        // A row opens the invitation detail; the add action is still reachable from the list
        // afterwards.
        Screen.next(invitations, InvitationDetailActivity.class);
        Screen.click(invitations.findViewById(R.id.title_right_text));
        NewInvitationActivity invite = Screen.next(invitations, NewInvitationActivity.class);
        // The new-invitation screen receives the customer the list was opened for.
        assertEquals("C001", invite.getIntent().getStringExtra("customerId"));
    }

    @Test
    public void oneCustomersAdviserIsChangedFromTheDetailWithoutCrossStore() {
        JSONObject customer = StandInServer.shared().records().find("customers", "id", "C001");
        // With cross-store disabled for S001, the store picker is skipped and the adviser list
        // opens directly.
        StandInServer.shared().records().find("stores", "id", "S001").put("crossStore", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBaseInfoActivity.class)
                .putExtra("id", "C001").putExtra("member", "M001");
        UserBaseInfoActivity detail = Robolectric.buildActivity(UserBaseInfoActivity.class, intent).setup().get();
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("张伟"));
        Screen.click(detail.findViewById(R.id.right_image));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "更换会籍顾问");
        // The store fragment must not exist; only the adviser fragment is shown.
        assertNull(detail.getFragmentManager().findFragmentByTag("BacthStoreFragment"));
        android.app.DialogFragment advisers = (android.app.DialogFragment) detail.getFragmentManager().findFragmentByTag("BacthAdviserFragment");
        RecyclerView adviserList = advisers.getView().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(adviserList).contains("赵磊"));
        Screen.tapText(adviserList, "赵磊");
        // Choosing an adviser asks for confirmation; the positive button saves it and closes the
        // detail.
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(detail::isFinishing);
        assertEquals("U003", customer.getString("advisorId"));
    }

    @Test
    public void memberPhotoPickedFromTheAlbumIsUploaded() throws Exception {
        JSONObject customer = StandInServer.shared().records().find("customers", "id", "C003");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // A small seven-byte file is written so the uploaded content can be compared byte for
        // byte.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBaseInfoActivity.class)
                .putExtra("id", "C003").putExtra("member", "M003").putExtra("fromType", "sort");
        UserBaseInfoActivity detail = Robolectric.buildActivity(UserBaseInfoActivity.class, intent).setup().get();
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("正式会员"));
        Screen.click(detail.findViewById(R.id.iv_user_header));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从手机相册中选择");
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick intent is answered with RESULT_OK and the file's Uri, as an album would return
        // it.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Await.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored photo is read back from the server by the file name saved in headPhoto and
        // must match the picked bytes exactly.
        URL stored = new URL(StandInServer.shared().baseUrl() + "files/" + customer.getString("headPhoto"));
        try (InputStream in = stored.openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void courseCoachChangesButNotToTheCurrentOne() {
        JSONObject purchase = StandInServer.shared().records().find("purchases", "id", "PU1");
        CourseDetailActivity course = openCourseToChangeItsCoach().get();
        assertTrue(Screen.shown(course.getWindow().getDecorView()).containsAll(List.of("高级教练", "全款", "周末上课")));
        Screen.click(course.findViewById(R.id.title_right_text));
        RecyclerView coaches = ShadowDialog.getLatestDialog().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(coaches).contains("赵磊"));
        // Choosing the coach who already teaches the course is refused with a toast.
        Screen.tapText(coaches, "王敏");
        assertEquals("不能选择当前的教练", ShadowToast.getTextOfLatestToast());
        Screen.tapText(coaches, "赵磊");
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Success is shown through Screen.toastDialog on the course screen rather than as a Toast.
        Await.until(() -> "更换教练成功".equals(Screen.toastDialog(course)));
        assertEquals("U003", purchase.getString("coachId"));
    }

    @Test
    public void aCoachListRecreatedWithItsScreenStillChangesTheCoach() {
        JSONObject purchase = StandInServer.shared().records().find("purchases", "id", "PU1");
        ActivityController<CourseDetailActivity> controller = openCourseToChangeItsCoach();
        Screen.click(controller.get().findViewById(R.id.title_right_text));
        Await.until(() -> Screen.shown(ShadowDialog.getLatestDialog().findViewById(R.id.rv_adviser)).contains("赵磊"));
        // Recreating while the coach list is open rebuilds the screen; the list is fetched again
        // from the latest dialog.
        controller.recreate();
        CourseDetailActivity course = controller.get();
        RecyclerView coaches = ShadowDialog.getLatestDialog().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(coaches).contains("赵磊"));
        Screen.tapText(coaches, "赵磊");
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The choice made in the rebuilt list must still reach the server.
        Await.until(() -> "更换教练成功".equals(Screen.toastDialog(course)));
        assertEquals("U003", purchase.getString("coachId"));
    }

    /** The detail of purchase PU1, once it has loaded, with the coach change allowed. */
    private static ActivityController<CourseDetailActivity> openCourseToChangeItsCoach() {
        // This ApplicationInfo flag is what lets the course detail offer the coach change.
        ApplicationInfo.getInstance().jumpReplaceCoach = "replace_coach";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("buyid", "PU1").putExtra("id", "M003");
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        // The course name shows once purchase PU1 has loaded.
        Await.until(() -> Screen.shown(controller.get().getWindow().getDecorView()).contains("私教减脂课"));
        return controller;
    }
}
