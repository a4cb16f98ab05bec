/*
 * Sends Piwik tracking events built from the current user's profile. Each event takes its category
 * from the club name and its name from the store name, both read through UserConfig at call time,
 * and goes through the application's shared tracker. setUserId tags that same tracker with the
 * user's nickname.
 */
package com.cn.mitebex.user.statistics;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.usermanager.UserConfig;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.TrackHelper;

public class StatisticsUtils {
    private static final String TAG = "StatisticsUtils";
    /**
     * 统计事件：分类为俱乐部名，名称为门店名
     * */
    public static void setComEnvent( @NonNull String event){
        // Category and name are read again on every call, so events sent after saveUserInfo carry
        // the new club and store.
        TrackHelper.track().event( getCategory(), event).name(getName()).with(getTracker());
    }

    private static  Tracker getTracker(){
        return ApplicationInfo.getInstance().getTracker();
    }

    private static String getCategory(){
        //俱乐部名
        return UserConfig.getInstance().getUserinfo().clubName;
    }

    private static String getName(){
        //门店名
        return UserConfig.getInstance().getUserinfo().storename;
    }

    /**
     * When no nickname is found, nothing is set and any user id already on the tracker stays.
     */
    public static void  setUserId(){
        //用户名
        if (!TextUtils.isEmpty(UserConfig.getInstance().getNickName()))
            getTracker().setUserId( UserConfig.getInstance().getNickName());
    }
}
