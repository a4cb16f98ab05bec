/*
 * Sets up process-wide state when the application starts: it publishes the application context
 * through a static field, initialises Fresco before any image view is used, and keeps two static
 * activity counters current through lifecycle callbacks. The Tracker is created on first request
 * and reused after that.
 */
package com.cn.mitebex.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.piwik.sdk.Tracker;

/**
 * 应用基类：保存全局Context，初始化图片加载，提供统计Tracker
 */
public class BaseApp extends Application {
    /**
     * Assigned in onCreate, so it is null until the application has been created; it holds the
     * application context rather than an activity.
     */
    protected static Context mContext;
    private static int createdActivities;
    private static int startedActivities;
    private Tracker tracker;

    public static Context getmContext() {
        return mContext;
    }

    /** 已创建、未销毁的页面数 */
    public static int getCreatedActivities() {
        return createdActivities;
    }

    /** 当前可见的页面数 */
    public static int getStartedActivities() {
        return startedActivities;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Reset before the callbacks are registered, so both counts start from zero for this
        // process.
        createdActivities = 0;
        startedActivities = 0;
        Fresco.initialize(this);
        // Created and destroyed move the first counter, started and stopped move the second; for
        // example, two open activities with one in the background give created 2 and started 1.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdActivities++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdActivities--;
            }
        });
    }

    /**
     * 统计用的Tracker，第一次使用时创建
     */
    public synchronized Tracker getTracker() {
        // Because the method is synchronized, concurrent first calls still create only one
        // Tracker.
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
