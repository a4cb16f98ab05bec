/*
 * Reads every EventSet from EventSetDao in the background and hands them on as a map keyed by
 * Integer, exactly as the DAO builds it.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.eventset;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.EventSet;
import com.cn.mitebex.user.modules.schedule.calender.data.EventSetDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

import java.util.Map;

/**
 * @Description 加载日程表Map任务
 */
public class LoadEventSetMapTask extends BaseAsyncTask<Map<Integer, EventSet>> {
    /**
     * Holds the same Context that was passed to the base constructor. This field hides the
     * inherited mContext that other tasks use, and doInBackground reads this one.
     */
    private Context mContext;

    public LoadEventSetMapTask(Context context, OnTaskFinishedListener<Map<Integer, EventSet>> listener) {
        super(context, listener);
        this.mContext = context;
    }

    @Override
    protected Map<Integer, EventSet> doInBackground(Void... params) {
        return EventSetDao.getInstance(mContext).getAllEventSetMap();
    }
}
