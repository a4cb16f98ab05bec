/*
 * Lists the dates of one month padded to whole weeks, Sunday to Saturday, and treats only that
 * month's days as in-page.
 */
package com.cn.mitebex.user.view.calendar.month;

import android.content.Context;

import com.cn.mitebex.user.view.calendar.DayGrid;

import org.joda.time.DateTime;

/**
 * 一个月的日期格子，从包含1号的那一周的周日开始，到包含月末的那一周的周六结束
 */
public class MonthView extends DayGrid {
    private final int year;
    private final int month;

    /**
     * @param month 1-12
     */
    public MonthView(Context context, int year, int month) {
        super(context);
        this.year = year;
        this.month = month;
        DateTime first = new DateTime(year, month, 1, 0, 0);
        // Joda numbers Monday 1 through Sunday 7, so % 7 makes Sunday 0; a month starting on
        // Wednesday steps back 3 days.
        DateTime start = first.minusDays(first.getDayOfWeek() % 7);
        DateTime end = first.plusMonths(1).minusDays(1);
        // Extends the month's last day forward to Saturday: Saturday adds 0 and Sunday adds 6, so
        // the day count is always a multiple of 7.
        end = end.plusDays(6 - end.getDayOfWeek() % 7);
        for (DateTime day = start; !day.isAfter(end); day = day.plusDays(1)) {
            days.add(day);
        }
    }

    public int getSelectYear() {
        return year;
    }

    public int getSelectMonth() {
        return month;
    }

    @Override
    protected boolean isInPage(DateTime day) {
        return day.getYear() == year && day.getMonthOfYear() == month;
    }
}
