package com.cn.mitebex.user;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.piwik.sdk.Tracker;

/**
 * 应用基类：保存全局Context，初始化图片加载，提供统计Tracker
 */
public class BaseApp extends Application {
    protected static Context mContext;
    private Tracker tracker;

    public static Context getmContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Fresco.initialize(this);
    }

    /**
     * 统计用的Tracker，第一次使用时创建
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
