/*
 * Robolectric tests for the customer screens: the customer list's filter and sort, search and
 * remembered terms, customer detail, editing and termination, and batch change of adviser. Each
 * test logs in first, builds an activity with Robolectric, and drives it through Screen clicks and
 * taps. It then waits with Await.until for the loaded text or state before asserting on the screen
 * or on the records from StandInServer.shared(). Changes to those records persist between tests,
 * so a test that edits a customer record sets the fields it relies on back before it ends.
 */
package com.cn.mitebex.user.modules.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.Records;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.add.ui.ContractRecordActivity;
import com.cn.mitebex.user.modules.add.ui.SearchActivity;
import com.cn.mitebex.user.modules.work.ui.EditUserDetailMsgActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;
import com.cn.mitebex.user.modules.work.ui.UserDetailMsgActivity;
import com.cn.mitebex.user.view.ItemBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * Records from StandInServer.shared(); tests change fields here to set up cases and read them
     * back to check what a screen saved.
     */
    private final Records db = StandInServer.shared().records();

    @Before
    public void logIn() {
        Session.logIn("13800138000");
    }

    /**
     * Reads extras as key, value pairs, so intent(X, "id", "C001", "member", "M001") puts id=C001
     * and member=M001. An odd count of extras throws ArrayIndexOutOfBoundsException on extras[i +
     * 1].
     */
    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @Test
    public void myCustomersSortAndFilter() {
        ContractRecordActivity list = Robolectric.buildActivity(ContractRecordActivity.class, intent(ContractRecordActivity.class, "type", "sort")).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("王芳"));
        assertTrue(Screen.shown(rows).containsAll(List.of("张伟", "李娜")));

        // Filter result handed back from the selection screen, keeping only rows whose customer
        // record has sex "女".
        Intent filter = new Intent().putExtra("sex", "女");
        Screen.click(list.findViewById(R.id.tv_select));
        Intent selecting = shadowOf(list).getNextStartedActivity();
        assertEquals(com.cn.mitebex.user.modules.work.ui.SelectMemberActivity.class.getName(), selecting.getComponent().getClassName());
        // Returns the filter as the result of the selection screen just started, with result code
        // 1000. The list reloads, and the first-checked name drops out while the other stays.
        shadowOf(list).receiveResult(selecting, 1000, filter);
        Await.until(() -> !Screen.shown(rows).contains("张伟"));
        assertTrue(Screen.shown(rows).contains("李娜"));
        // Both the filter label and the default-sort label are expected in the c_title colour
        // after a filter is applied.
        int lit = ContextCompat.getColor(list, R.color.c_title);
        assertEquals(lit, ((TextView) list.findViewById(R.id.tv_select)).getCurrentTextColor());
        assertEquals(lit, ((TextView) list.findViewById(R.id.tv_default_sort)).getCurrentTextColor());

        // Sets C003's next contact time three days ahead. LocalDate.toString gives yyyy-MM-dd, so
        // the value reads "yyyy-MM-dd 10:00:00". After this, the earliest-first sort picked next
        // must put that customer's row ahead of the other remaining row.
        db.find("customers", "id", "C003").put("nextContactTime", LocalDate.now().plusDays(3) + " 10:00:00");
        Screen.click(list.findViewById(R.id.tv_sort_time));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "下次联系时间（越早越优先）");
        Await.until(() -> "下次联系时间".equals(((TextView) list.findViewById(R.id.tv_sort_time)).getText().toString()));
        // indexOf returns -1 for a missing name, so the >= 0 check stops an absent row from
        // passing the "earlier than" comparison.
        Await.until(() -> Screen.shown(rows).indexOf("王芳") >= 0 && Screen.shown(rows).indexOf("王芳") < Screen.shown(rows).indexOf("李娜"));
        assertEquals(lit, ((TextView) list.findViewById(R.id.tv_sort_time)).getCurrentTextColor());
    }

    @Test
    public void searchHighlightsOpensDetailAndRemembersTheTerm() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class, "type", "sort")).setup().get();
        // A search with an empty box must leave the results list hidden (GONE).
        Screen.tapText(search.findViewById(R.id.main_search_layout), "搜索");
        assertEquals(android.view.View.GONE, search.findViewById(R.id.swipe_target).getVisibility());
        EditText input = Screen.first(search.findViewById(R.id.main_search_layout), EditText.class);
        input.setText("李");
        Screen.tapText(search.findViewById(R.id.main_search_layout), "搜索");
        RecyclerView rows = search.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("李娜"));
        // Opening the first hit leads to the customer detail screen.
        Screen.clickRow(rows, 0);
        Screen.next(search, UserBaseInfoActivity.class);

        // A new SearchActivity instance must still show the earlier term, which proves the term
        // outlives the first activity.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, intent(SearchActivity.class, "type", "sort")).setup().get();
        assertTrue(Screen.shown(again.getWindow().getDecorView()).contains("李"));
    }

    @Test
    public void customerDetailShowsStatusRowsAndLatestContact() {
        UserBaseInfoActivity detail = Robolectric.buildActivity(UserBaseInfoActivity.class,
                intent(UserBaseInfoActivity.class, "id", "C001", "member", "M001")).setup().get();
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("张伟"));
        List<String> shown = Screen.shown(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新客户"));
        assertTrue(shown.toString(), shown.contains("13711112222"));

        UserBaseInfoActivity member = Robolectric.buildActivity(UserBaseInfoActivity.class,
                intent(UserBaseInfoActivity.class, "id", "C003", "member", "M003")).setup().get();
        Await.until(() -> Screen.shown(member.getWindow().getDecorView()).contains("正式会员"));
        List<String> rows = Screen.shown(member.getWindow().getDecorView());
        // A member's detail must show the membership-validity label plus a day count such as
        // "30天". The regex accepts any number of digits before 天.
        assertTrue(rows.toString(), rows.contains("会籍有效期") && rows.stream().anyMatch(text -> text.matches("\\d+天")));
    }

    @Test
    public void editKeepsPhoneVisitAndTerminateReturnsToNewCustomer() {
        JSONObject c002 = db.find("customers", "id", "C002");
        // Marks C002 as a phone visit before editing, so the later assertion checks that saving
        // the edit keeps the flag.
        c002.put("isTellIn", true);
        UserBaseInfoActivity detail = Robolectric.buildActivity(UserBaseInfoActivity.class,
                intent(UserBaseInfoActivity.class, "id", "C002", "member", "M002")).setup().get();
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("李娜"));
        Screen.click(detail.findViewById(R.id.tv_look_detail));
        UserDetailMsgActivity msg = Screen.next(detail, UserDetailMsgActivity.class);
        Screen.click(msg.findViewById(R.id.title_right_text));
        EditUserDetailMsgActivity edit = Screen.next(msg, EditUserDetailMsgActivity.class);
        ((ItemBarView) edit.findViewById(R.id.item_edit_wx)).getEtRight().setText("lina88");
        Screen.click(edit.findViewById(R.id.btn_submit));
        Await.until(edit::isFinishing);
        // Submitting writes the WeChat field through to the record's "weixin" key without clearing
        // isTellIn.
        assertEquals("lina88", c002.getString("weixin"));
        assertTrue(c002.getBooleanValue("isTellIn"));

        // The first termination finishes the message screen and puts C002 back to statusId ST1.
        Screen.click(msg.findViewById(R.id.btn_unbind));
        Await.until(msg::isFinishing);
        assertEquals("ST1", c002.getString("statusId"));

        // A second termination on the same record must fail and show the failure dialog instead of
        // finishing.
        Screen.click(msg.findViewById(R.id.btn_unbind));
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(Screen.shown(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("解约失败"));
        // Leaves C002 with statusId ST2 and isTellIn false, because these records are shared with
        // the tests that run afterwards.
        c002.put("statusId", "ST2");
        c002.put("isTellIn", false);
    }

    @Test
    public void batchChangeOfAdviserMovesTheTickedCustomers() {
        ContractRecordActivity list = Robolectric.buildActivity(ContractRecordActivity.class, intent(ContractRecordActivity.class, "type", "sort")).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("王芳"));
        Await.settled();
        Screen.click(list.findViewById(R.id.right_image));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "批量更换会籍顾问");
        // The confirm button stays disabled while no row is ticked.
        assertFalse(list.findViewById(R.id.btn_ok).isEnabled());
        Screen.clickRow(rows, 0);
        Screen.clickRow(rows, 1);
        // After ticking two rows, the reset button shows the count against its limit as "2/100".
        assertTrue(((TextView) list.findViewById(R.id.btn_reset)).getText().toString().contains("2/100"));
        Screen.click(list.findViewById(R.id.btn_ok));

        // The store and adviser pickers are framework (android.app) DialogFragments found by tag.
        // Choosing a store opens the adviser picker.
        android.app.DialogFragment stores = (android.app.DialogFragment) list.getFragmentManager().findFragmentByTag("BacthStoreFragment");
        Screen.tapText(stores.getView(), "星河店");
        android.app.DialogFragment advisers = (android.app.DialogFragment) list.getFragmentManager().findFragmentByTag("BacthAdviserFragment");
        RecyclerView adviserList = advisers.getView().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(adviserList).contains("赵磊"));
        Screen.tapText(adviserList, "赵磊");
        // Confirms the chosen adviser in the alert dialog. The list then reports success with the
        // "操作成功" toast dialog.
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(() -> "操作成功".equals(Screen.toastDialog(list)));
        // Both ticked customers must now carry advisorId U003, the id of the adviser picked above.
        assertEquals(2, db.table("customers").stream().filter(c -> "U003".equals(c.getString("advisorId"))).count());
    }
}
