package com.cn.mitebex.user;

import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.net.NetUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.SharePreferenceUtil;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The app's ApplicationInfo, started by Robolectric for the tests and the start command after
 * the stored user info ("userconfig") is pointed at the stand-in server in this JVM, whose records
 * are brought back to seed.json first: each test starts from the same records. A test ends only
 * when none of its requests is in flight.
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

    /**
     * Robolectric calls this when a test ends, before it empties the main looper's queue. Waits until
     * no request is in flight: each call posts its reply to the main looper before it counts as
     * finished, so the queue is emptied with every reply of this test in it and none can reach the
     * next test or change its records.
     */
    @Override
    public void onTerminate() {
        long end = System.currentTimeMillis() + 10_000;
        while (requestsInFlight()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("requests still in flight 10 s after the test");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        super.onTerminate();
    }

    /** Whether the app's HTTP client (NetUtils, a JVM-wide singleton) has a call not yet finished. */
    public static boolean requestsInFlight() {
        try {
            Field utils = NetUtils.class.getDeclaredField("utils");
            utils.setAccessible(true);
            NetUtils net = (NetUtils) utils.get(null);
            if (net == null) {
                return false;
            }
            Field client = net.getNetClient().getClass().getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(net.getNetClient())).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
