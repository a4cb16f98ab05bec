/*
 * Static helpers for app state and navigation bar metrics. getAppSatus reads the activity counts
 * kept by BaseApp; the other methods query system resources or the default display.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.cn.mitebex.user.BaseApp;


public class AppUtils {

    /**
     * 本应用的状态：1前台（有页面可见），2后台（有页面但不可见），3没有运行（没有页面）
     */
    public static int getAppSatus(Context context, String packageName) {
        // Any package other than this app's reports 3 without looking at the activity counts.
        if (!context.getPackageName().equals(packageName)) {
            return 3;
        }
        if (BaseApp.getStartedActivities() > 0) {
            return 1;
        }
        // Example: 0 started and 2 created activities gives 2; 0 and 0 gives 3.
        return BaseApp.getCreatedActivities() > 0 ? 2 : 3;
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the platform lacks the resource, and the result is then
        // false.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    /**
     * 真实屏幕高度大于可用高度时，导航栏正在显示
     */
    public static boolean isNavigationBarShow(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // The real size includes system decorations and getSize excludes them, so the difference
        // in height is read as a visible bar.
        return realSize.y != size.y;
    }

    public static int getNavigationBarHeight() {
        Resources res = BaseApp.getmContext().getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
