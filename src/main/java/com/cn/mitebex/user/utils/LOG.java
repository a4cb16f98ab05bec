/*
 * Sends output to android.util.Log only while one public, mutable DEBUG_MODE flag is set, and any
 * caller can switch that flag at runtime.
 */
package com.cn.mitebex.user.utils;

import android.util.Log;

/**
 * 日志，DEBUG_MODE为false时不输出
 */
public class LOG {
    public static boolean DEBUG_MODE = true;

    public static void INFO(String tag, String msg) {
        if (DEBUG_MODE) {
            // String.valueOf makes a null message print as "null".
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void DEBUG(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void WARN(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void ERROR(String tag, String msg) {
        if (DEBUG_MODE) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
