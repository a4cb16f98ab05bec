/*
 * Writes a changed Schedule back through ScheduleDao in the background and returns whether the
 * update worked.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.schedule;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.Schedule;
import com.cn.mitebex.user.modules.schedule.calender.data.ScheduleDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

/**
 * @Description 跟新日程任务
 */
public class UpdateScheduleTask extends BaseAsyncTask<Boolean> {
    private Schedule mSchedule;

    public UpdateScheduleTask(Context context, OnTaskFinishedListener<Boolean> listener, Schedule schedule) {
        super(context, listener);
        this.mSchedule = schedule;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A null schedule returns false without touching the database, the same value a failed
        // update gives, so callers cannot tell the two apart.
        if (mSchedule != null) {
            ScheduleDao dao = ScheduleDao.getInstance(mContext);
            return dao.updateSchedule(mSchedule);
        }
        return false;
    }
}
