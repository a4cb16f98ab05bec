/*
 * Stand-in for Baidu Mobstat's StatService (analytics SDK, not served by any registry).
 * It records nothing: every call only accepts its arguments.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean startType) {
    }

    public static void autoTrace(Context context) {
    }
}
