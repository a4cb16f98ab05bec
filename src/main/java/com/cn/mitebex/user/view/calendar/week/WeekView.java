/*
 * One week of seven days starting from the given Sunday.
 */
package com.cn.mitebex.user.view.calendar.week;

import android.content.Context;

import com.cn.mitebex.user.view.calendar.DayGrid;

import org.joda.time.DateTime;

/**
 * 一周（周日到周六）的日期格子
 */
public class WeekView extends DayGrid {

    public WeekView(Context context, DateTime sunday) {
        super(context);
        for (int i = 0; i < 7; i++) {
            days.add(sunday.plusDays(i));
        }
    }

    @Override
    protected boolean isInPage(DateTime day) {
        // Every day counts as in-page, so none is dimmed and any day whose day of month is in the
        // hints gets a dot.
        return true;
    }
}
