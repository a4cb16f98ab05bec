/*
 * Reads the screen size in pixels from the context's display metrics. It converts pixels to dp by
 * dividing by the density factor, so with density 3, 90 px gives 30 dp.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;

public class DensityUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
