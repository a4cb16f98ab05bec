/*
 * Loads in the background every Schedule linked to one event-set id, as ScheduleDao returns them.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.eventset;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.Schedule;
import com.cn.mitebex.user.modules.schedule.calender.data.ScheduleDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

import java.util.List;

/**
 * @Description 加载某日程表的所有日程任务
 */
public class GetScheduleTask extends BaseAsyncTask<List<Schedule>> {
    /**
     * The event-set id given to the constructor, passed unchanged to getScheduleByEventSetId.
     */
    private int mId;

    public GetScheduleTask(Context context, OnTaskFinishedListener<List<Schedule>> listener, int eventSetId) {
        super(context, listener);
        this.mId = eventSetId;
    }

    @Override
    protected List<Schedule> doInBackground(Void... params) {
        ScheduleDao dao = ScheduleDao.getInstance(mContext);
        // The id is not checked here, so what an unknown id yields is decided by ScheduleDao.
        return dao.getScheduleByEventSetId(mId);
    }
}
