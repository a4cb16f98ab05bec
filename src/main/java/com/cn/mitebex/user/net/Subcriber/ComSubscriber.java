/*
 * Base Novate subscriber that logs start, completion and each item. Its onNext only logs and drops
 * the value, so subclasses must override it to use the data, calling super to keep the log line.
 */
package com.cn.mitebex.user.net.Subcriber;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.tamic.novate.BaseSubscriber;

/**
 * 网络请求
 */

public abstract class ComSubscriber<T> extends BaseSubscriber<T> {

    private static final String TAG = "ComSubscriber";
    private ProgressDialog progress;
    private Context context;

    public ComSubscriber(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: 开始数据---->>>>>");
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        Log.e(TAG, "onCompleted: 完成数据---->>>>>");
    }

    @Override
    public void onNext(T t) {
        Log.e(TAG, "onNext: 获得数据---->>>>>");
    }
}
