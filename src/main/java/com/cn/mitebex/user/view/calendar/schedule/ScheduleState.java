/*
 * Whether the month calendar (OPEN) or the week calendar (CLOSE) is shown.
 */
package com.cn.mitebex.user.view.calendar.schedule;

/**
 * 日历展开为月视图（OPEN）或收起为周视图（CLOSE）
 */
public enum ScheduleState {
    OPEN,
    CLOSE
}
