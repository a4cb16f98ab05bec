/*
 * Base for calendar background jobs that take no input and produce one result of type T.
 * Subclasses compute the result in doInBackground off the main thread. AsyncTask then calls
 * onPostExecute on the main thread, which hands the result to the listener given at construction,
 * if there is one.
 */
package com.cn.mitebex.user.modules.schedule.calender.base.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cn.mitebex.user.modules.schedule.calender.listener.OnTaskFinishedListener;

public abstract class BaseAsyncTask<T> extends AsyncTask<Void, Void, T> {
    protected Context mContext;
    protected OnTaskFinishedListener<T> mOnTaskFinishedListener;

    public BaseAsyncTask(Context mContext, OnTaskFinishedListener<T> mOnTaskFinishedListener) {
        this.mContext = mContext;
        this.mOnTaskFinishedListener = mOnTaskFinishedListener;
    }

    @Override
    protected abstract T doInBackground(Void... params);

    @Override
    protected void onPostExecute(T aBoolean) {
        super.onPostExecute(aBoolean);
        if (mOnTaskFinishedListener != null) {
            mOnTaskFinishedListener.onTaskFinished(aBoolean);
        }
    }
}
