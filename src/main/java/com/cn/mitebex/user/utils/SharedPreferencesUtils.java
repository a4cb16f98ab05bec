/*
 * Static form of SharePreferenceUtil's get and put. Each call wraps the same preferences file in a
 * new instance, so values match those written through the instance API.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;

/**
 * 静态存取，交给SharePreferenceUtil
 */
public class SharedPreferencesUtils {

    public static Object get(Context ctx, String key, Object defaultValue) {
        return new SharePreferenceUtil(ctx).get(key, defaultValue);
    }

    public static void put(Context ctx, String key, Object value) {
        new SharePreferenceUtil(ctx).put(key, value);
    }
}
