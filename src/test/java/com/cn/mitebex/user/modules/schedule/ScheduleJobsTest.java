/*
 * Exercises the schedule features under Robolectric: creating work schedules and contact plans,
 * opening schedule, course and invitation details from the main list, date selection on the
 * calendar, and the local schedule store. UI tests log in first, drive screens through the Screen
 * helpers and then check the saved rows through Records queries on the server's tables. openDetail
 * is shared by the detail tests and returns only after the detail has loaded. The last test skips
 * the UI and runs AddScheduleTask and LoadScheduleTask directly, collecting their results through
 * listeners held in AtomicReferences.
 */
package com.cn.mitebex.user.modules.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.Records;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.Await;
import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.Screen;
import com.cn.mitebex.user.Session;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.add.ui.AddScheduleActivity;
import com.cn.mitebex.user.modules.add.ui.SearchActivity;
import com.cn.mitebex.user.modules.schedule.calender.bean.Schedule;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;
import com.cn.mitebex.user.modules.schedule.calender.task.schedule.AddScheduleTask;
import com.cn.mitebex.user.modules.schedule.calender.task.schedule.LoadScheduleTask;
import com.cn.mitebex.user.modules.schedule.ui.AddContractRecordActivity;
import com.cn.mitebex.user.modules.schedule.ui.ScheduleCourseDetailActivity;
import com.cn.mitebex.user.modules.schedule.ui.SchedulesDetailActivity;
import com.cn.mitebex.user.modules.work.ui.InvitationDetailActivity;
import com.cn.mitebex.user.view.calendar.schedule.ScheduleLayout;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {
    /**
     * Records of StandInServer.shared(), looked up by table, field and value to find what the
     * screens saved.
     */
    private final Records db = StandInServer.shared().records();

    @Before
    public void logIn() {
        Session.logIn("13800138000");
    }

    /**
     * Opens SchedulesDetailActivity for a schedule id and eventType (0 for the work schedule, 1
     * for the contact plan in the tests below), returning only once the detail has loaded.
     */
    private SchedulesDetailActivity openDetail(String id, int eventType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchedulesDetailActivity.class)
                .putExtra("id", id).putExtra("eventType", eventType);
        SchedulesDetailActivity detail = Robolectric.buildActivity(SchedulesDetailActivity.class, intent).setup().get();
        // The action button has no text until the detail response arrives, so a non-empty label is
        // the load signal.
        Await.until(() -> ((TextView) detail.findViewById(R.id.btn_process_detail)).getText().length() > 0);
        return detail;
    }

    @Test
    public void workScheduleIsSavedWithItsReminderAndMarkedDone() {
        AddScheduleActivity add = Robolectric.buildActivity(AddScheduleActivity.class).setup().get();
        // An empty title is refused locally, so the toast is checked without waiting.
        Screen.click(add.findViewById(R.id.btn_submit));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("季度总结");
        Screen.click(add.findViewById(R.id.btn_submit));
        Await.until(add::isFinishing);
        JSONObject saved = db.find("schedules", "title", "季度总结");
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        LocalDateTime event = LocalDateTime.parse(saved.getString("eventTime"), format);
        // Only the first 16 characters ("yyyy-MM-dd HH:mm") of the reminder are compared, and it
        // must be 10 minutes before the event: an event at 09:30 gives a reminder at 09:20.
        assertEquals(event.minusMinutes(10), LocalDateTime.parse(saved.getString("remindTime").substring(0, 16), format));
        assertEquals(2, saved.getIntValue("advanceTimeType"));

        // Opened as a work schedule, so the button offers "mark as done" and the status reads not
        // started.
        SchedulesDetailActivity detail = openDetail(saved.getString("id"), 0);
        assertTrue(Screen.shown(detail.getWindow().getDecorView()).contains("未开始"));
        assertEquals("标记为完成", ((TextView) detail.findViewById(R.id.btn_process_detail)).getText().toString());
        Screen.click(detail.findViewById(R.id.btn_process_detail));
        Await.until(detail::isFinishing);

        // A fresh detail is opened because the first one finished after marking; only a new load
        // shows the done state.
        SchedulesDetailActivity done = openDetail(saved.getString("id"), 0);
        Await.until(() -> Screen.shown(done.getWindow().getDecorView()).contains("已完成"));
        // Once a schedule is done the action button is hidden.
        assertEquals(View.GONE, done.findViewById(R.id.btn_process_detail).getVisibility());
    }

    @Test
    public void contactPlanLeadsToAContactRecordThatClosesThePlan() {
        SchedulesDetailActivity plan = openDetail("SC2", 1);
        assertTrue(Screen.shown(plan.getWindow().getDecorView()).contains("张伟"));
        // On a contact plan the same button opens AddContractRecordActivity instead of marking the
        // plan done.
        Screen.click(plan.findViewById(R.id.btn_process_detail));
        AddContractRecordActivity record = Screen.next(plan, AddContractRecordActivity.class);
        ((EditText) record.findViewById(R.id.et_record)).setText("约了周末来店体验");
        Screen.click(record.findViewById(R.id.btn_process_detail));
        // Whether the contact was valid must be chosen; without it the submit is refused locally.
        assertEquals("请选择联系是否有效", ShadowToast.getTextOfLatestToast());
        ((RadioButton) record.findViewById(R.id.rb_contract_val)).setChecked(true);
        Screen.click(record.findViewById(R.id.btn_process_detail));
        Await.until(record::isFinishing);

        JSONObject saved = db.find("contactRecords", "content", "约了周末来店体验");
        assertEquals("C001", saved.getString("customerId"));
        assertEquals("1", saved.getString("result"));
        // Saving the record links it to the plan's customer, stores result "1" for the valid
        // option, and also marks plan SC2 done.
        assertTrue(db.find("schedules", "id", "SC2").getBooleanValue("done"));
    }

    @Test
    public void contactPlanForThePickedMemberIsSaved() {
        // The controller is kept so the same activity can later receive the intent sent back from
        // the search screen.
        ActivityController<AddScheduleActivity> controller = Robolectric.buildActivity(AddScheduleActivity.class).setup();
        AddScheduleActivity add = controller.get();
        ((ViewPager) add.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 holds the contact-plan form; its views may not exist right after the page change,
        // hence the wait.
        Await.until(() -> add.findViewById(R.id.tv_plan_member) != null);
        Screen.click(add.findViewById(R.id.tv_plan_member));
        SearchActivity search = Screen.next(add, SearchActivity.class);
        Screen.first(search.findViewById(R.id.main_search_layout), EditText.class).setText("李娜");
        Screen.tapText(search.findViewById(R.id.main_search_layout), "搜索");
        RecyclerView found = search.findViewById(R.id.swipe_target);
        Await.until(() -> Screen.shown(found).contains("李娜"));
        // Choosing a row starts AddScheduleActivity again with the member instead of returning a
        // result.
        Screen.clickRow(found, 0);
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(AddScheduleActivity.class.getName(), back.getComponent().getClassName());
        // pause, newIntent and resume deliver that intent to the existing activity, as the
        // platform would for a reused activity.
        controller.pause().newIntent(back).resume();
        assertEquals("李娜", ((TextView) add.findViewById(R.id.tv_plan_member)).getText().toString());
        ((EditText) add.findViewById(R.id.et_plan_theme)).setText("邀请参加周年活动");
        Screen.click(add.findViewById(R.id.btn_plan_submit));
        // The time is required and is checked after the member and theme.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        Screen.click(add.findViewById(R.id.tv_plan_time));
        // Confirming the picker with its default value is enough to set a time.
        Screen.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screen.click(add.findViewById(R.id.btn_plan_submit));
        Await.until(add::isFinishing);
        JSONObject plan = db.find("schedules", "theme", "邀请参加周年活动");
        assertEquals(1, plan.getIntValue("eventType"));
        assertEquals("C002", plan.getString("customerId"));
        // The saved plan has eventType 1, the picked member's customer id, and the member's name
        // as its title.
        assertEquals("李娜", plan.getString("title"));
    }

    @Test
    public void courseAndInvitationRowsOpenTheirDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvScheduleList);
        // The list is clicked by position, so the test waits until all five of today's rows are
        // present; rows 3 and 4 are the course and the invitation.
        Await.until(() -> list.getAdapter().getItemCount() == 5);
        Screen.clickRow(list, 3);
        ScheduleCourseDetailActivity course = Screen.next(main, ScheduleCourseDetailActivity.class);
        Await.until(() -> Screen.shown(course.getWindow().getDecorView()).contains("私教减脂课"));
        assertTrue(Screen.shown(course.getWindow().getDecorView()).contains("王芳"));

        Screen.clickRow(list, 4);
        InvitationDetailActivity invitation = Screen.next(main, InvitationDetailActivity.class);
        Await.until(() -> Screen.shown(invitation.getWindow().getDecorView()).contains("张伟"));
    }

    @Test
    public void paidGroupClassShowsItsKindAndStatusInTheListAsInItsDetail() {
        // B001 is cloned so a new booking B902 can be added without changing the original;
        // courseType 2 and status 1 are the values expected to show as a paid group class pending
        // use.
        JSONObject booking = (JSONObject) db.find("bookings", "id", "B001").clone();
        booking.put("id", "B902");
        booking.put("courseType", 2);
        booking.put("status", 1);
        booking.put("courseName", "燃脂团课");
        // 23:50 today keeps the booking on today's list, which grows to six rows.
        booking.put("startTime", LocalDate.now() + " 23:50:00");
        db.table("bookings").add(booking);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvScheduleList);
        Await.until(() -> list.getAdapter().getItemCount() == 6);
        int row = -1;
        RecyclerView.ViewHolder shown = null;
        // The new row's position is not fixed, so each position is scrolled to, laid out through
        // Screen.shown and checked; findViewHolderForAdapterPosition returns null for unbound
        // rows, and the loop only stops once the row is found.
        while (shown == null || !Screen.shown(shown.itemView).contains("燃脂团课")) {
            list.scrollToPosition(++row);
            Screen.shown(list);
            shown = list.findViewHolderForAdapterPosition(row);
        }
        // The list row must show the same kind and status labels that the detail shows below.
        assertTrue(Screen.shown(shown.itemView).containsAll(List.of("收费团操课", "待消费")));
        Screen.clickRow(list, row);
        ScheduleCourseDetailActivity course = Screen.next(main, ScheduleCourseDetailActivity.class);
        Await.until(() -> Screen.shown(course.getWindow().getDecorView()).containsAll(List.of("燃脂团课", "收费团操课", "待消费")));
    }

    @Test
    public void anotherDayWithoutEventsShowsTheEmptyText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScheduleLayout layout = main.findViewById(R.id.slSchedule);
        RecyclerView list = main.findViewById(R.id.rvScheduleList);
        Await.until(() -> list.getAdapter().getItemCount() == 5);
        // Picks a day three days away that stays in the current month: after the 20th it goes back
        // (the 25th gives the 22nd), otherwise forward (the 5th gives the 8th), so it never
        // crosses a month boundary.
        DateTime far = DateTime.now().getDayOfMonth() > 20 ? DateTime.now().minusDays(3) : DateTime.now().plusDays(3);
        layout.getMonthCalendar().select(far);
        // Selecting a day may rebuild the month view, so the test waits for it before clicking the
        // day.
        Await.until(() -> layout.getMonthCalendar().getCurrentMonthView() != null);
        layout.getMonthCalendar().getCurrentMonthView().clickDay(far);
        // A day with no events shows the empty-list text as its only row.
        Await.until(() -> Screen.shown(list).contains("今日没有日程"));
    }

    @Test
    public void localStoreAddsThenLoadsASchedule() {
        Schedule schedule = new Schedule();
        schedule.setTitle("本地提醒");
        schedule.setYear(2026);
        schedule.setMonth(12);
        schedule.setDay(20);
        AtomicReference<Schedule> added = new AtomicReference<>();
        // The listener receives the stored schedule; a positive id shows the store assigned one.
        new AddScheduleTask(RuntimeEnvironment.getApplication(), added::set, schedule).execute();
        Await.until(() -> added.get() != null);
        assertTrue(added.get().getId() > 0);

        AtomicReference<List<Schedule>> loaded = new AtomicReference<>();
        OnTaskFinishedListener<List<Schedule>> listener = loaded::set;
        // Loading by the same year, month and day must return exactly this one schedule, so no
        // other local schedule may exist on that day.
        new LoadScheduleTask(RuntimeEnvironment.getApplication(), listener, 2026, 12, 20).execute();
        Await.until(() -> loaded.get() != null);
        assertEquals(1, loaded.get().size());
        assertEquals("本地提醒", loaded.get().get(0).getTitle());
        assertFalse(loaded.get().isEmpty());
        assertNotNull(loaded.get().get(0));
    }
}
