/*
 * Receives the tapped day and the day chosen after a page turn.
 */
package com.cn.mitebex.user.view.calendar;

/**
 * 日历点击某天、翻页时回调；month从0开始
 */
public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
