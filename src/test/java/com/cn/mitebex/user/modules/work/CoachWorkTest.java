/*
 * Checks a coach's work screens: the customer list with its store filter, follow-ups filtered by
 * status, the public resource pool, and changing or cancelling a booking. logInWithABooking adds
 * booking B900 before every test, and openBooking finds that row in AppointManagerActivity and
 * opens its ScheduleCourseDetailActivity. Because the booking object is the row kept in the
 * bookings table, changes the screens make to its times and status can be asserted on it directly.
 * pickTime fills the date and time dialog that the booking change uses.
 */
package com.cn.mitebex.user.modules.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.Records;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.modules.schedule.ui.ModifyReseverActivity;
import com.cn.mitebex.user.modules.schedule.ui.ScheduleCourseDetailActivity;
import com.cn.mitebex.user.modules.work.ui.AppointManagerActivity;
import com.cn.mitebex.user.modules.work.ui.CoachFollowActivity;
import com.cn.mitebex.user.modules.work.ui.CoachManagerActivity;
import com.cn.mitebex.user.modules.work.ui.PublicRepositoryActivity;
import com.cn.mitebex.user.modules.add.ui.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class CoachWorkTest {
    private final Records db = StandInServer.shared().records();
    /**
     * The booking added for this test, kept so its updated fields can be read after the screens
     * save.
     */
    private JSONObject booking;

    @Before
    public void logInWithABooking() {
        Session.logIn("13800138000");
        // Cloned from B001 so the original stays as it is; the new id B900 and tomorrow's 00:10 to
        // 01:10 slot make its list label "00:10-01:10" unique.
        booking = (JSONObject) db.find("bookings", "id", "B001").clone();
        booking.put("id", "B900");
        booking.put("startTime", LocalDate.now().plusDays(1) + " 00:10:00");
        booking.put("endTime", LocalDate.now().plusDays(1) + " 01:10:00");
        db.table("bookings").add(booking);
    }

    @Test
    public void coachCustomersListAndSearch() {
        // The "coach" type extra shows the coach's own customers, so a customer of another adviser
        // must not appear.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachManagerActivity.class).putExtra("type", "coach");
        CoachManagerActivity customers = Robolectric.buildActivity(CoachManagerActivity.class, intent).setup().get();
        RecyclerView rows = customers.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("王芳"));
        assertTrue(Screen.shown(rows).contains("张伟"));
        assertFalse(Screen.shown(rows).contains("李娜"));
        Screen.click(customers.findViewById(R.id.tv_select));
        // Instead of driving the store picker, the test returns store S002 with result code 1001
        // to the activity tv_select started; the list then reloads for that store.
        shadowOf(customers).receiveResult(shadowOf(customers).getNextStartedActivity(), 1001, new Intent().putExtra("id", "S002"));
        Await.until(() -> !Screen.shown(rows).contains("王芳"));
        Screen.click(customers.findViewById(R.id.et_search));
        // Tapping the search field opens SearchActivity rather than searching in place.
        Screen.next(customers, SearchActivity.class);
    }

    @Test
    public void coachFollowUpsFilterByStatus() {
        CoachFollowActivity follow = Robolectric.buildActivity(CoachFollowActivity.class).setup().get();
        RecyclerView rows = follow.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("王芳"));
        assertTrue(Screen.shown(rows).contains("张伟"));
        Screen.click(follow.findViewById(R.id.title_click_view));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The title opens a popup of follow-up statuses; choosing row 1 filters the list to the
        // status then shown in the title.
        Screen.clickRow(popup.findViewById(R.id.rv_follow_list), 1);
        Await.until(() -> !Screen.shown(rows).contains("王芳"));
        assertTrue(Screen.shown(rows).contains("张伟"));
        assertTrue(Screen.shown(follow.getWindow().getDecorView()).contains("跟进中"));
    }

    @Test
    public void bookingTimeChangesWithinThirtyDays() {
        ScheduleCourseDetailActivity detail = openBooking();
        // The price shows once the detail has loaded, and the menu is only used after that.
        Await.until(() -> Screen.shown(detail.getWindow().getDecorView()).contains("￥300"));
        Screen.click(detail.findViewById(R.id.right_image));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "修改预约时间");
        ModifyReseverActivity modify = Screen.next(detail, ModifyReseverActivity.class);
        Await.until(() -> Screen.shown(modify.getWindow().getDecorView()).contains("私教减脂课"));
        pickTime(modify, LocalDate.now().plusDays(31));
        // A day 31 days ahead is outside the allowed 30-day window, so the choice is refused with
        // a toast.
        assertEquals("当前日期只能选择前后30天", ShadowToast.getTextOfLatestToast());
        pickTime(modify, LocalDate.now().plusDays(2));
        Screen.click(modify.findViewById(R.id.btn_ok));
        Await.until(modify::isFinishing);
        assertEquals(LocalDate.now().plusDays(2) + " 15:30:00", booking.getString("startTime"));
        // The start moves to the picked 15:30 and the end keeps the booking's one-hour length,
        // giving 16:30.
        assertEquals(LocalDate.now().plusDays(2) + " 16:30:00", booking.getString("endTime"));
        AppointManagerActivity list = Robolectric.buildActivity(AppointManagerActivity.class).setup().get();
        // A freshly built list must show the new time range.
        Await.until(() -> Screen.shown(list.getWindow().getDecorView()).contains("15:30-16:30"));
    }

    @Test
    public void cancelledBookingLeavesTheList() {
        ScheduleCourseDetailActivity detail = openBooking();
        Screen.click(detail.findViewById(R.id.right_image));
        Screen.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "取消预约");
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续");
        AppointManagerActivity list = Screen.next(detail, AppointManagerActivity.class);
        // Confirming the cancellation returns to the list and sets the booking's status to 3.
        assertEquals(3, booking.getIntValue("status"));
        // The other booking's row shows that the list has loaded, so the absence of "00:10-01:10"
        // afterwards is meaningful.
        Await.until(() -> Screen.shown(list.getWindow().getDecorView()).contains("23:45-23:59"));
        assertFalse(Screen.shown(list.getWindow().getDecorView()).contains("00:10-01:10"));
    }

    @Test
    public void coachPoolShowsTheOpenResourcesOfTheFirstType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicRepositoryActivity.class).putExtra("type", "coach");
        PublicRepositoryActivity pool = Robolectric.buildActivity(PublicRepositoryActivity.class, intent).setup().get();
        RecyclerView rows = pool.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("李娜"));
        // The pool shows only the open resources of the first type, so a resource of another type
        // stays hidden.
        assertFalse(Screen.shown(rows).contains("黄丽"));
    }

    /**
     * Opens B900's detail from the booking list and waits until its menu button is visible.
     */
    private ScheduleCourseDetailActivity openBooking() {
        AppointManagerActivity list = Robolectric.buildActivity(AppointManagerActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(rows).contains("00:10-01:10"));
        // The row's position is unknown, so each position is scrolled to and laid out until the
        // bound row shows the booking's time; the loop has no other exit.
        for (int i = 0; ; i++) {
            rows.scrollToPosition(i);
            Screen.shown(rows);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && Screen.shown(row.itemView).contains("00:10-01:10")) {
                Screen.click(row.itemView);
                ScheduleCourseDetailActivity detail = Screen.next(list, ScheduleCourseDetailActivity.class);
                Await.until(() -> detail.findViewById(R.id.right_image).getVisibility() == View.VISIBLE);
                return detail;
            }
        }
    }

    /**
     * Opens the time dialog on the modify screen and picks the given day at 15:30.
     */
    private void pickTime(ModifyReseverActivity modify, LocalDate day) {
        Screen.click(modify.findViewById(R.id.item_course_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so getMonthValue() - 1 is passed: March (3) becomes 2.
        Screen.first(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        TimePicker time = Screen.first(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(15);
        time.setMinute(30);
        Screen.tapText(dialog.getWindow().getDecorView(), "确定");
    }
}
