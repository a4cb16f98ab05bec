/*
 * Inserts one EventSet through EventSetDao in the task's background method and returns that same
 * object carrying its new id. It returns null when the insert fails or no EventSet was given.
 */
package com.cn.mitebex.user.modules.schedule.calender.task.eventset;

import android.content.Context;

import com.cn.mitebex.user.modules.schedule.calender.base.task.BaseAsyncTask;
import com.cn.mitebex.user.modules.schedule.calender.bean.EventSet;
import com.cn.mitebex.user.modules.schedule.calender.data.EventSetDao;
import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

/**
 * @Description 添加日程表任务
 */
public class AddEventSetTask extends BaseAsyncTask<EventSet> {
    private EventSet mEventSet;

    public AddEventSetTask(Context context, OnTaskFinishedListener<EventSet> listener, EventSet eventSet) {
        super(context, listener);
        this.mEventSet = eventSet;
    }

    @Override
    protected EventSet doInBackground(Void... params) {
        if (mEventSet != null) {
            EventSetDao dao = EventSetDao.getInstance(mContext);
            int id = dao.addEventSet(mEventSet);
            // An id of 0 counts as a failed insert, so null is returned instead of an object with
            // id 0. The listener must therefore handle null, which it also gets when no EventSet
            // was supplied.
            if(id != 0) {
                mEventSet.setId(id);
                return mEventSet;
            }
        }
        return null;
    }
}
