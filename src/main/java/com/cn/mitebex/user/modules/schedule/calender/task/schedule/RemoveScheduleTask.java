/*
 * Deletes one schedule by id in the background and returns ScheduleDao's result.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.schedule;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.data.ScheduleDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

/**
 * @Description 删除日程任务
 */
public class RemoveScheduleTask extends BaseAsyncTask<Boolean> {
    /**
     * This id is a long, unlike the int ids used by the add and event-set tasks. It goes straight
     * to removeSchedule.
     */
    private long mId;

    public RemoveScheduleTask(Context context, OnTaskFinishedListener<Boolean> listener, long id) {
        super(context, listener);
        this.mId = id;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ScheduleDao dao = ScheduleDao.getInstance(mContext);
        return dao.removeSchedule(mId);
    }
}
