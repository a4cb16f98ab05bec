/*
 * Inserts one Schedule through ScheduleDao in the background and returns the same object with its
 * new id set. It returns null when no schedule was given or the insert fails.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.schedule;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.Schedule;
import com.cn.mitebex.user.modules.schedule.calender.data.ScheduleDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

/**
 * @Description 添加日程任务
 */
public class AddScheduleTask extends BaseAsyncTask<Schedule> {
    private Schedule mSchedule;

    public AddScheduleTask(Context context, OnTaskFinishedListener<Schedule> listener, Schedule schedule) {
        super(context, listener);
        this.mSchedule = schedule;
    }

    @Override
    protected Schedule doInBackground(Void... params) {
        if (mSchedule != null) {
            ScheduleDao dao = ScheduleDao.getInstance(mContext);
            int id = dao.addSchedule(mSchedule);
            // A returned id of 0 is taken as failure, giving null. A caller cannot tell that case
            // apart from a null schedule having been passed in.
            if (id != 0) {
                mSchedule.setId(id);
                return mSchedule;
            }
        }
        return null;
    }
}
