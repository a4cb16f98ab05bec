/*
 * Loads in the background the schedules ScheduleDao finds for one calendar day, built from
 * separate year, month and day values.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.schedule;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.Schedule;
import com.cn.mitebex.user.modules.schedule.calender.data.ScheduleDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

import java.util.List;

/**
 * @Description 加载日程任务
 */
public class LoadScheduleTask extends BaseAsyncTask<List<Schedule>> {
    /**
     * The three date parts are stored as given and passed unchanged to getScheduleByDate. Whether
     * the month is 0- or 1-based is set by the DAO, and callers must match it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public LoadScheduleTask(Context context, OnTaskFinishedListener<List<Schedule>> listener, int year, int month, int day) {
        super(context, listener);
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    @Override
    protected List<Schedule> doInBackground(Void... params) {
        return ScheduleDao.getInstance(mContext).getScheduleByDate(mYear, mMonth, mDay);
    }
}
