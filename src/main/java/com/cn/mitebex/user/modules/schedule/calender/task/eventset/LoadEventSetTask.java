/*
 * Reads every EventSet from EventSetDao in the background and returns them as a list, exactly as
 * the DAO returns it.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.eventset;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.EventSet;
import com.cn.mitebex.user.modules.schedule.calender.data.EventSetDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

import java.util.List;

/**
 * @Description 加载日程表任务
 */
public class LoadEventSetTask extends BaseAsyncTask<List<EventSet>> {
    /**
     * Holds the same Context as the base constructor. It hides the inherited mContext, and
     * getAllEventSet is called with this field.
     */
    private Context mContext;

    public LoadEventSetTask(Context context, OnTaskFinishedListener<List<EventSet>> listener) {
        super(context, listener);
        this.mContext = context;
    }

    @Override
    protected List<EventSet> doInBackground(Void... params) {
        return EventSetDao.getInstance(mContext).getAllEventSet();
    }
}
