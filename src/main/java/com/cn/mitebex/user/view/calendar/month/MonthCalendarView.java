/*
 * Pages by month, with TODAY_PAGE holding the current month and each step moving one month.
 */
package com.cn.mitebex.user.view.calendar.month;

import android.content.Context;
import android.util.AttributeSet;

import com.cn.mitebex.user.view.calendar.CalendarPager;

import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * 月历：左右翻页切换月份
 */
public class MonthCalendarView extends CalendarPager<MonthView> {
    /**
     * Set once when the view is built; every position-to-month mapping is counted from this month.
     */
    private final DateTime todayMonth = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay();

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private DateTime monthOf(int position) {
        // For example, position TODAY_PAGE + 1 is next month and TODAY_PAGE - 12 is the same month
        // last year.
        return todayMonth.plusMonths(position - TODAY_PAGE);
    }

    @Override
    protected MonthView createPage(int position) {
        DateTime month = monthOf(position);
        return new MonthView(getContext(), month.getYear(), month.getMonthOfYear());
    }

    @Override
    protected int pageOf(DateTime day) {
        // Both ends are first-of-month at midnight, so monthsBetween counts whole months; a day
        // two months back gives TODAY_PAGE - 2.
        return TODAY_PAGE + Months.monthsBetween(todayMonth, day.withDayOfMonth(1).withTimeAtStartOfDay()).getMonths();
    }

    @Override
    protected DateTime dayInPage(int position, DateTime previous) {
        DateTime month = monthOf(position);
        // Clamps the old day to the new month's length, so the 31st becomes the 30th in a 30-day
        // month.
        int day = Math.min(previous.getDayOfMonth(), month.dayOfMonth().getMaximumValue());
        return month.withDayOfMonth(day);
    }

    public MonthView getCurrentMonthView() {
        return getCurrentPage();
    }

    /** 回到今天并选中它 */
    public void setTodayToView() {
        DateTime today = DateTime.now().withTimeAtStartOfDay();
        // select moves silently; onDayClick then fires the callbacks once.
        select(today);
        onDayClick(getCurrentMonthView(), today);
    }
}
