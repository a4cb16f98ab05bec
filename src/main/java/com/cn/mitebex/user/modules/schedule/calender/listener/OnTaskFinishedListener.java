/*
 * Callback contract that receives a task's result, typed as T, through one method.
 */
package com.cn.mitebex.user.modules.schedule.calender.listener;

/**
 * @Description 任务完成的接口
 */
public interface OnTaskFinishedListener<T> {
    void onTaskFinished(T t);
}
