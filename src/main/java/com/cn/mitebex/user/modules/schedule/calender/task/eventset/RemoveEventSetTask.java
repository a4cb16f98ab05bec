/*
 * Deletes one event set by id in the background, together with its schedules, and returns whether
 * the event-set delete succeeded.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.eventset;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.data.EventSetDao;
import com.cn.mitebex.user.modules.schedule.calender.data.ScheduleDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

/**
 * @Description 删除日程表任务
 */
public class RemoveEventSetTask extends BaseAsyncTask<Boolean> {
    private int mId;

    public RemoveEventSetTask(Context context, OnTaskFinishedListener<Boolean> listener, int eventSetId) {
        super(context, listener);
        this.mId = eventSetId;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        //将依赖该日程表的日程一起从DB中删掉
        ScheduleDao scheduleDao = ScheduleDao.getInstance(mContext);
        // This delete runs before the event set is removed, and its outcome is not part of the
        // task's result.
        scheduleDao.removeScheduleByEventSetId(mId);
        //从DB中删除日程表
        EventSetDao eventSetDao = EventSetDao.getInstance(mContext);
        // The Boolean handed on reflects only this delete, not the schedule removal above.
        return eventSetDao.removeEventSet(mId);
    }
}
