/*
 * Schedule list that tells ScheduleLayout whether it is at its top.
 */
package com.cn.mitebex.user.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 日历下方的日程列表；isScrollTop告诉ScheduleLayout列表是否在顶部
 */
public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context) {
        super(context);
    }

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollTop() {
        // canScrollVertically(-1) is false when the list cannot move further up; this includes
        // content too short to scroll at all.
        return !canScrollVertically(-1);
    }
}
