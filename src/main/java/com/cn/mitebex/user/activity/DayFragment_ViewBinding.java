/*
 * Binds a DayFragment's views from an inflated layout: the constructor finds each required view by
 * id, casts it, stores it on the fragment, and routes clicks on two of them to the fragment's
 * onClick. unbind reverses this by nulling the fragment's view fields and detaching both click
 * listeners, and it can run only once per binding.
 */
package com.cn.mitebex.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.calendar.month.MonthCalendarView;
import com.cn.mitebex.user.view.calendar.schedule.ScheduleLayout;
import com.cn.mitebex.user.view.calendar.schedule.ScheduleRecyclerView;
import com.cn.mitebex.user.view.calendar.week.WeekCalendarView;

public class DayFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private DayFragment target;

    /**
     * Kept here so unbind can still remove the listener after the fragment's own field has been
     * nulled.
     */
    private View ivTodayView;
    private View flMsgView;

    @UiThread
    public DayFragment_ViewBinding(final DayFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
        target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
        target.rlMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rlMonthCalendar, "field 'rlMonthCalendar'", RelativeLayout.class);
        target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
        target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
        // The view is found first and then cast so that the same reference can be stored on the
        // fragment and also receive a click listener.
        view = Utils.findRequiredView(source, R.id.iv_today, "field 'ivToday' and method 'onClick'");
        target.ivToday = Utils.castView(view, R.id.iv_today, "field 'ivToday'", ImageView.class);
        ivTodayView = view;
        // The debouncing listener ignores rapid repeat clicks, and both clickable views call the
        // same onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMsgNo = Utils.findRequiredViewAsType(source, R.id.tv_msg_no, "field 'tvMsgNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_msg, "field 'flMsg' and method 'onClick'");
        target.flMsg = Utils.castView(view, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
        flMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DayFragment target = this.target;
        // A second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.ivMsg = null;
        target.wcvCalendar = null;
        target.mcvCalendar = null;
        target.rlMonthCalendar = null;
        target.rvScheduleList = null;
        target.slSchedule = null;
        target.ivToday = null;
        target.tvMsgNo = null;
        target.flMsg = null;

        // Removing the listeners drops the anonymous classes' references to the fragment held by
        // the views.
        ivTodayView.setOnClickListener(null);
        ivTodayView = null;
        flMsgView.setOnClickListener(null);
        flMsgView = null;
    }
}
