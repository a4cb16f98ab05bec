/*
 * Reads facts about the app, device, screen and connectivity, all through the application context
 * from BaseApp, so none of the methods takes a Context. Failures fall back to defaults instead of
 * throwing: 0 for a missing status bar dimension, an empty version name, -1 for an unknown
 * operator and 0 for no network.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cn.mitebex.user.BaseApp;

/**
 * 应用、设备和屏幕信息
 */
public class PackageUtils {

    private static Context context() {
        return BaseApp.getmContext();
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStateBarHeigh() {
        // The status bar height is a framework dimen resource looked up by name. An id of 0 means
        // it was not found.
        int id = context().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context().getResources().getDimensionPixelSize(id) : 0;
    }

    public static int deviceHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getAppName() {
        return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
    }

    public static String getVersionName() {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(getPackageName(), 0);
            // A versionName that is declared but null still returns an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    public static String getBuildVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemVersionNo() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 运营商：0移动，1联通，3电信，-1未知
     */
    public static int getMobileType() {
        TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns the SIM's MCC plus MNC digits. No TelephonyManager, a null
        // operator, or any code not in the lists below gives -1.
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return -1;
        }
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
            return 0;
        } else if (operator.equals("46001") || operator.equals("46006")) {
            return 1;
        } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return 3;
        }
        return -1;
    }

    /**
     * 网络类型：1 WiFi，2 移动网络，0 无网络
     */
    public static int checkNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected network type other than WiFi, not only cellular, is reported as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
