/*
 * Pages by week, Sunday to Saturday, with TODAY_PAGE holding the current week and each step moving
 * seven days.
 */
package com.cn.mitebex.user.view.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import com.cn.mitebex.user.view.calendar.CalendarPager;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * 周历：左右翻页切换周（周日到周六）
 */
public class WeekCalendarView extends CalendarPager<WeekView> {
    /**
     * Set once when the view is built; every position-to-week mapping is counted from this Sunday.
     */
    private final DateTime thisSunday = sundayOf(DateTime.now());

    public WeekCalendarView(Context context) {
        this(context, null);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static DateTime sundayOf(DateTime day) {
        DateTime start = day.withTimeAtStartOfDay();
        // Joda gives Sunday 7, so % 7 makes it 0; a Wednesday (3) steps back three days.
        return start.minusDays(start.getDayOfWeek() % 7);
    }

    @Override
    protected WeekView createPage(int position) {
        return new WeekView(getContext(), thisSunday.plusWeeks(position - TODAY_PAGE));
    }

    @Override
    protected int pageOf(DateTime day) {
        // Both ends are Sundays at midnight, so the day difference is a multiple of 7 and the
        // division is exact.
        return TODAY_PAGE + Days.daysBetween(thisSunday, sundayOf(day)).getDays() / 7;
    }

    @Override
    protected DateTime dayInPage(int position, DateTime previous) {
        // Keeps the weekday: a Tuesday selected before the turn becomes the Tuesday of the new
        // week.
        return thisSunday.plusWeeks(position - TODAY_PAGE).plusDays(previous.getDayOfWeek() % 7);
    }

    public WeekView getCurrentWeekView() {
        return getCurrentPage();
    }
}
