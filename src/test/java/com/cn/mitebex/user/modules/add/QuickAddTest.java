/*
 * Robolectric tests for the screens that add customers, contact records and lesson bookings, run
 * against the records kept by StandInServer. Each test logs in and opens an activity. It waits
 * until server data is on screen, then taps rows, popups and dialogs the way a user would. It then
 * checks toasts, button states and the rows the app wrote into the shared `Records`. Saved rows
 * are found by a unique field value or as the last row of a table, so each check depends on its
 * own write being the one found. `submitKnownPhone` builds on `openNewCustomerForm` to reach the
 * server's transfer question.
 */
package com.cn.mitebex.user.modules.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.Records;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.add.ui.AddNewUserActivity;
import com.cn.mitebex.user.modules.add.ui.AppointMembershipSelectNewActivity;
import com.cn.mitebex.user.modules.add.ui.CheckInfoActivity;
import com.cn.mitebex.user.modules.add.ui.ContractRecordActivity;
import com.cn.mitebex.user.modules.schedule.ui.AddContractRecordActivity;
import com.cn.mitebex.user.view.ItemBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class QuickAddTest {
    /**
     * Same `Records` object the app's requests read and write. Tests both seed it (see the
     * visible-stores change below) and read back what the screens saved.
     */
    private final Records db = StandInServer.shared().records();

    @Before
    public void logIn() {
        // Runs before every test, so each screen opens with a logged-in session for the same
        // account.
        Session.logIn("13800138000");
    }

    /** Picks a day in the date dialog (days from today) and confirms it. */
    private static void pickDay(int daysAhead) {
        // Uses whatever dialog was shown last, so call this right after the tap that opens the
        // date picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // `Calendar.add` carries over month and year ends. The day is counted from the clock at
        // run time, so 40 is always about ten days past a 30-day window.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        Screen.first(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming goes through the dialog's own button, so the screen's date handler runs as it
        // would on a device.
        Screen.tapText(dialog.getWindow().getDecorView(), "确定");
    }

    @Test
    public void contactRecordForAMemberPickedFromTheList() {
        // The "type" extra picks what the list is for. This value gives the member list that leads
        // to a contact record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractRecordActivity.class).putExtra("type", "member_userid");
        ContractRecordActivity list = Robolectric.buildActivity(ContractRecordActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // Rows arrive asynchronously, so the test waits for the fixture member's name. Row 0 is
        // then tapped, which relies on that member being listed first.
        Await.until(() -> Screen.shown(rows).contains("张伟"));
        Screen.clickRow(rows, 0);
        AddContractRecordActivity record = Screen.next(list, AddContractRecordActivity.class);
        Screen.click(record.findViewById(R.id.btn_process_detail));
        // An empty record is refused locally with a toast before anything is sent.
        assertEquals("请填写联系记录", ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.et_record)).setText("电话无人接听");
        // This radio choice decides the stored result, checked below as "0".
        Screen.click(record.findViewById(R.id.rb_contract_noval));
        Screen.click(record.findViewById(R.id.btn_process_detail));
        // Finishing is the sign that the server accepted the record. The table lookup is only
        // valid after it.
        Await.until(record::isFinishing);
        JSONObject saved = db.find("contactRecords", "content", "电话无人接听");
        assertEquals("0", saved.getString("result"));
    }

    @Test
    public void privateLessonIsBookedForAMember() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointMembershipSelectNewActivity.class).putExtra("type", "personal");
        AppointMembershipSelectNewActivity select = Robolectric.buildActivity(AppointMembershipSelectNewActivity.class, intent).setup().get();
        RecyclerView members = select.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(members).contains("王芳"));
        Screen.clickRow(members, 0);
        // Choosing a member opens the course popup only after a request answers, hence the wait
        // before reading the application's latest popup.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow courses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screen.clickRow(Screen.first(courses.getContentView(), RecyclerView.class), 0);

        CheckInfoActivity check = Screen.next(select, CheckInfoActivity.class);
        // Waiting for the store name means the detail request has answered before the first submit
        // attempt.
        Await.until(() -> Screen.shown(check.getWindow().getDecorView()).contains("星河店"));
        Screen.click(check.findViewById(R.id.btn_ok));
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());
        Screen.click(check.findViewById(R.id.item_course_time));
        // A day 40 ahead is refused with the range toast and leaves the time unset, so the picker
        // is opened again for a day 1 ahead.
        pickDay(40);
        assertEquals("当前日期只能选择前后30天", ShadowToast.getTextOfLatestToast());
        Screen.click(check.findViewById(R.id.item_course_time));
        pickDay(1);
        // The chosen tag sets the lesson count, stored as `classNum` 2.
        Screen.tapText(check.findViewById(R.id.sv_tag), "2节");
        Screen.click(check.findViewById(R.id.btn_ok));
        Screen.next(check, MainActivity.class);
        // Takes the last appended booking, which assumes no other booking was added after this
        // submit.
        JSONObject booking = db.table("bookings").get(db.table("bookings").size() - 1);
        assertEquals("U001", booking.getString("coachId"));
        assertEquals("私教减脂课", booking.getString("courseName"));
        assertEquals(2, booking.getIntValue("classNum"));
    }

    @Test
    public void lessonBookedOnBehalfOfACoachNeedsTheCoach() {
        // Booking for a coach ("proxy") adds a coach field that must be filled before submitting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointMembershipSelectNewActivity.class).putExtra("type", "proxy");
        AppointMembershipSelectNewActivity select = Robolectric.buildActivity(AppointMembershipSelectNewActivity.class, intent).setup().get();
        RecyclerView members = select.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(members).contains("王芳"));
        Screen.clickRow(members, 0);
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        Screen.clickRow(Screen.first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), RecyclerView.class), 0);

        CheckInfoActivity check = Screen.next(select, CheckInfoActivity.class);
        Screen.click(check.findViewById(R.id.item_course_time));
        pickDay(2);
        Await.until(() -> Screen.shown(check.getWindow().getDecorView()).contains("星河店"));
        // With member, course, time and store set but no coach, the confirm button is still
        // disabled.
        assertFalse(check.findViewById(R.id.btn_ok).isEnabled());
        Screen.click(check.findViewById(R.id.item_coach));
        // The coach picker is a framework `android.app.DialogFragment` looked up by tag, so the
        // activity's platform fragment manager is used rather than an AndroidX one.
        android.app.DialogFragment coaches = (android.app.DialogFragment) check.getFragmentManager().findFragmentByTag("CoachSelectFragment");
        RecyclerView coachList = coaches.getView().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(coachList).contains("赵磊"));
        // Maps the coach's position among the list's shown texts to a row: text index 0 means row
        // 0, and any other index means row 1. This only holds while the coach is in the first two
        // rows.
        Screen.clickRow(coachList, Screen.shown(coachList).indexOf("赵磊") == 0 ? 0 : 1);
        assertTrue(check.findViewById(R.id.btn_ok).isEnabled());
        Screen.click(check.findViewById(R.id.btn_ok));
        Screen.next(check, MainActivity.class);
        JSONObject booking = db.table("bookings").get(db.table("bookings").size() - 1);
        // The stored coach is the one picked, U003, not the logged-in account's U001 seen in the
        // private booking.
        assertEquals("U003", booking.getString("coachId"));
    }

    @Test
    public void newCustomerIsSavedAndAnInvalidPhoneIsRefused() {
        AddNewUserActivity add = openNewCustomerForm();
        ((ItemBarView) add.findViewById(R.id.item_input_name)).getEtRight().setText("周杰");
        EditText phone = ((ItemBarView) add.findViewById(R.id.item_input_phone)).getEtRight();
        phone.setText("1371234");
        // The phone is checked from a global-layout callback, so the test dispatches one to make
        // the check run now.
        add.findViewById(R.id.item_input_phone).getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("您输入的手机号有误！", ShadowToast.getTextOfLatestToast());
        // A seven-digit number gets the error toast and leaves submit disabled.
        assertFalse(add.findViewById(R.id.btn_submit).isEnabled());

        phone.setText("13798765432");
        Screen.click(add.findViewById(R.id.item_select_sex));
        // Sex is chosen from a popup. The source picker that follows is a dialog confirmed with
        // its preselected entry, which is saved as `infosourceId` IS1.
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "男");
        Screen.click(add.findViewById(R.id.item_select_resource));
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(add.findViewById(R.id.btn_submit).isEnabled());
        Screen.click(add.findViewById(R.id.btn_submit));
        // Waiting for the finish means the customer row exists before it is looked up by phone.
        Await.until(add::isFinishing);
        JSONObject saved = db.find("customers", "mobile", "13798765432");
        assertEquals("周杰", saved.getString("name"));
        assertEquals("男", saved.getString("sex"));
        assertEquals("IS1", saved.getString("infosourceId"));
        assertEquals("U001", saved.getString("advisorId"));
    }

    @Test
    public void aWeChatIdAloneStillAsksBeforeLeaving() {
        AddNewUserActivity add = openNewCustomerForm();
        ((ItemBarView) add.findViewById(R.id.item_input_wx)).getEtRight().setText("zhoujie88");
        // `onKeyDown` is called directly with a back key. Because any filled field, here only the
        // WeChat id, counts as entered data, the screen asks in a dialog instead of finishing.
        add.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(add.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneKnownInAnotherStoreIsMovedToMyStore() {
        // Limiting the account's `visibleStores` to S001 sends the known-phone case down the
        // direct-move path. Confirming then moves the customer and opens the contact-record list.
        // Without this change, the next test sees an adviser picker instead.
        db.find("accounts", "userid", "U001").put("visibleStores", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList("S001")));
        AddNewUserActivity add = submitKnownPhone();
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Await.until(add::isFinishing);
        // The started intent names the contact-record list, so a move is followed straight away by
        // recording contact.
        assertEquals(ContractRecordActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        JSONObject moved = db.find("customers", "id", "C004");
        assertEquals("S001", moved.getString("storeId"));
        assertEquals("U001", moved.getString("advisorId"));
    }

    @Test
    public void phoneKnownInAVisibleStoreMovesToTheStoreOfThePickedAdviser() {
        AddNewUserActivity add = submitKnownPhone();
        Screen.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The tag string is used exactly as the app registers it.
        android.app.DialogFragment advisers = (android.app.DialogFragment) add.getFragmentManager().findFragmentByTag("BacthAdviserFragment");
        RecyclerView adviserList = advisers.getView().findViewById(R.id.rv_adviser);
        Await.until(() -> Screen.shown(adviserList).contains("赵磊"));
        Screen.tapText(adviserList, "赵磊");
        Await.until(add::isFinishing);
        JSONObject moved = db.find("customers", "id", "C004");
        assertEquals("S001", moved.getString("storeId"));
        // Picking adviser U003 moves the customer to that adviser's store, S001, and makes U003
        // the adviser.
        assertEquals("U003", moved.getString("advisorId"));
    }

    /** Fills the new-customer form with C004's phone and submits it, up to the server's transfer dialog. */
    private static AddNewUserActivity submitKnownPhone() {
        AddNewUserActivity add = openNewCustomerForm();
        ((ItemBarView) add.findViewById(R.id.item_input_name)).getEtRight().setText("陈晨");
        ((ItemBarView) add.findViewById(R.id.item_input_phone)).getEtRight().setText("13777778888");
        Screen.click(add.findViewById(R.id.item_select_sex));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "男");
        Screen.click(add.findViewById(R.id.item_select_resource));
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screen.click(add.findViewById(R.id.btn_submit));
        // Returns while the server's alert is still open, so each caller decides how to answer it.
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return add;
    }

    /** The new-customer form once its loading dialog has closed: the source picker opens only then. */
    private static AddNewUserActivity openNewCustomerForm() {
        AddNewUserActivity add = Robolectric.buildActivity(AddNewUserActivity.class).setup().get();
        // The form shows a loading dialog on open. Until it closes, the source picker cannot be
        // opened, so later taps would do nothing. `getLatestDialog()` must not be null here.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        return add;
    }
}
