package com.cn.mitebex.user;

import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.SharePreferenceUtil;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The app's ApplicationInfo, started by Robolectric for the tests and the start command after
 * the stored user info ("userconfig") is pointed at the stand-in server in this JVM, whose records
 * are brought back to seed.json first: each test starts from the same records.
 */
public class StandInApplication extends ApplicationInfo {

    @Override
    public void onCreate() {
        try {
            StandInServer.shared().records().reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        SharePreferenceUtil preferences = new SharePreferenceUtil(this);
        preferences.putString("userconfig", "{\"baseUrl\":\"" + StandInServer.shared().baseUrl() + "\"}");
        forgetUserOfEarlierRun(preferences);
        super.onCreate();
    }

    /** UserConfig is a JVM-wide singleton: make it read this run's preferences. */
    private static void forgetUserOfEarlierRun(SharePreferenceUtil preferences) {
        try {
            UserConfig config = UserConfig.getInstance();
            Field spu = UserConfig.class.getDeclaredField("spu");
            spu.setAccessible(true);
            spu.set(config, preferences);
            Field udInfo = UserConfig.class.getDeclaredField("udInfo");
            udInfo.setAccessible(true);
            udInfo.set(config, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
