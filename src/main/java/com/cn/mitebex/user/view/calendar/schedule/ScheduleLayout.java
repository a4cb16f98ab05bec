/*
 * Stacks a month calendar, a week calendar and a schedule list, showing only one calendar at a
 * time. A vertical drag that starts on or below the list is taken over here. An upward drag
 * collapses to the week calendar, and a downward drag re-expands, but only when the list is
 * scrolled to the top. Each calendar mirrors its selected day into the other, and both forward
 * date and page callbacks to one outer listener.
 */
package com.cn.mitebex.user.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.calendar.DayGrid;
import com.cn.mitebex.user.view.calendar.OnCalendarClickListener;
import com.cn.mitebex.user.view.calendar.month.MonthCalendarView;
import com.cn.mitebex.user.view.calendar.week.WeekCalendarView;

import org.joda.time.DateTime;

/**
 * 日历加日程列表：展开时显示月历（OPEN），在列表顶部向上拖动收起为周历（CLOSE），向下拖动再展开。
 * 月历和周历选中同一天
 */
public class ScheduleLayout extends LinearLayout implements OnCalendarClickListener {
    /**
     * Checked by the touch logic to decide which drag direction is accepted; set it through
     * setState so visibility stays in step.
     */
    public ScheduleState mState = ScheduleState.OPEN;
    private MonthCalendarView monthCalendar;
    private WeekCalendarView weekCalendar;
    private ScheduleRecyclerView scheduleList;
    private OnCalendarClickListener listener;
    private final int touchSlop;
    private float downY;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Three times the system touch slop, so a list scroll is not taken for a collapse too
        // early.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These IDs must be present among the inflated children; the calls below use the results
        // without null checks.
        monthCalendar = findViewById(R.id.mcvCalendar);
        weekCalendar = findViewById(R.id.wcvCalendar);
        scheduleList = findViewById(R.id.rvScheduleList);
        monthCalendar.setOnCalendarClickListener(this);
        weekCalendar.setOnCalendarClickListener(this);
        monthCalendar.setOnDayClickListener(new DayGrid.OnDayClickListener() {
            @Override
            public void onDayClick(DayGrid grid, DateTime day) {
                // select fires no callbacks, so mirroring a day into the other calendar cannot
                // echo back.
                weekCalendar.select(day);
            }
        });
        weekCalendar.setOnDayClickListener(new DayGrid.OnDayClickListener() {
            @Override
            public void onDayClick(DayGrid grid, DateTime day) {
                monthCalendar.select(day);
            }
        });
        // Runs after the children are found, because setState changes their visibility.
        setState(ScheduleState.OPEN);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public WeekCalendarView getWeekCalendar() {
        return weekCalendar;
    }

    public void setState(ScheduleState state) {
        mState = state;
        // Exactly one calendar is visible for each state.
        monthCalendar.setVisibility(state == ScheduleState.OPEN ? View.VISIBLE : View.GONE);
        weekCalendar.setVisibility(state == ScheduleState.CLOSE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        if (listener != null) {
            listener.onClickDate(year, month, day);
        }
    }

    @Override
    public void onPageChange(int year, int month, int day) {
        if (listener != null) {
            listener.onPageChange(year, month, day);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isOverList(event)) {
            float dy = event.getY() - downY;
            // For example, with a system slop of 8px the threshold is 24px, so while open a drag
            // from y=600 to y=570 is intercepted.
            if (mState == ScheduleState.OPEN && dy < -touchSlop) {
                return true;
            }
            // Expanding needs the list at its top, so dragging down inside a scrolled list still
            // scrolls the list.
            if (mState == ScheduleState.CLOSE && dy > touchSlop && scheduleList.isScrollTop()) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean isOverList(MotionEvent event) {
        return scheduleList != null && downY >= scheduleList.getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Any upward net movement since DOWN collapses the calendar; no movement or a downward
            // one expands it.
            setState(event.getY() < downY ? ScheduleState.CLOSE : ScheduleState.OPEN);
        }
        return true;
    }
}
