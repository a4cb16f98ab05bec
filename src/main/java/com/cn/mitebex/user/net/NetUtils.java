/*
 * Builds and holds one Novate HTTP client for the app, created lazily through getInstance. initNet
 * prepares a header map, a signing interceptor and an OkHttp builder whose DNS lookup puts IPv4
 * addresses first. It swaps that builder into Novate.Builder by reflection, then sets timeouts,
 * the base URL, headers, interceptors, logging and cache. changeServerUrl reruns initNet and
 * replaces the client, so callers should fetch getNetClient again afterwards.
 */
package com.cn.mitebex.user.net;

import android.content.Context;

import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.ToolBox;
import com.tamic.novate.Novate;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetUtils {
    private static final String TAG = "NetUtils";
    /**
     * Volatile, so that the unlocked check in getInstance cannot see a half-built instance.
     */
    private static volatile NetUtils utils = null;

    private Novate novate;
    private Context mContext;
    private int connectTime = 30;

    private NetUtils() {
        mContext = BaseApp.getmContext();
        initNet();
    }

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each constructing one.
     */
    public static NetUtils getInstance() {
        if (utils == null) {
            synchronized (NetUtils.class) {
                if (utils == null) {
                    utils = new NetUtils();
                }
            }
        }
        return utils;
    }

    private void initNet() {
        Map<String, String> header = new HashMap<>();
        header.put(ConfigVariable.HEADER, ConfigVariable.VALUE);
        header.put("Accept", "application/json");
        // Rewrites every outgoing request URL to carry the signing and user query parameters.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                HttpUrl httpUrl = request.url();
                String req_time = System.currentTimeMillis() + "";
                // Math.random() is in [0,1), so the result runs from 1000 to 9999; for example,
                // 0.5 gives 5500.
                String req_no = "" + (int) (Math.random() * 9000 + 1000);
                // REQ_NO is sent as the time followed by the number, so time 123 and number 4567
                // give 1234567. getSignParam signs those same two strings, so the signature
                // matches what is sent. userid and saas are read from UserConfig on each request.
                HttpUrl modifiedHttpUrl = httpUrl.newBuilder().addQueryParameter(ConfigVariable.SIGN, getSignParam(req_no, req_time)).addQueryParameter(ConfigVariable.REQ_NO, req_time + req_no).addQueryParameter(ConfigVariable.REQ_TIME, req_time + "").addQueryParameter("userid", UserConfig.getInstance().getUserID()).addQueryParameter("saas", UserConfig.getInstance().getUserinfo().getSaas()).addQueryParameter(ConfigVariable.SIGN_TYPE, "md5").build();
                requestBuilder.method(request.method(), request.body());
                requestBuilder.url(modifiedHttpUrl);
                return chain.proceed(requestBuilder.build());
            }
        };
        LOG.INFO(TAG, "baseUrl :" + getBaseUrl());

        Novate.Builder builder = new Novate.Builder(mContext);
        OkHttpClient.Builder ok = new OkHttpClient.Builder().dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String paramString) throws UnknownHostException {
                Platform.get().log(4, "lookup: start" + System.nanoTime(), null);
                if (paramString == null) {
                    throw new UnknownHostException("hostname == null");
                }
                try {
                    // Arrays.asList gives a fixed-size list backed by the array, and
                    // Collections.sort can still reorder it in place.
                    List<InetAddress> ipsByHost = Arrays.asList(InetAddress.getAllByName(paramString));
                    // IPv4 地址排在前面
                    Collections.sort(ipsByHost, new Comparator<InetAddress>() {
                        @Override
                        public int compare(InetAddress o1, InetAddress o2) {
                            boolean bool2;
                            boolean bool1;
                            if (o1 instanceof Inet4Address) {
                                bool1 = true;
                            } else {
                                bool1 = false;
                            }
                            if (o2 instanceof Inet4Address) {
                                bool2 = true;
                            } else {
                                bool2 = false;
                            }

                            // Returns a positive value when only o2 is IPv4, which moves o2 ahead.
                            // The sort is stable, so [v6a, v4b, v6c, v4d] becomes [v4b, v4d, v6a,
                            // v6c].
                            return Boolean.compare(bool2, bool1);
                        }
                    });
                    Platform.get().log(4, "lookup: end" + System.nanoTime(), null);
                    Platform.get().log(4, "lookup:address: " + ipsByHost, null);
                    return ipsByHost;
                } catch (NullPointerException localNullPointerException) {
                    UnknownHostException localUnknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + paramString);
                    localUnknownHostException.initCause(localNullPointerException);
                    throw localUnknownHostException;
                }
            }
        });
        // Runs before the timeout, base URL and interceptor calls below, so those calls are made
        // after the reflected field already holds ok.
        fixBuilder(builder, ok);

        novate = builder.connectTimeout(connectTime).writeTimeout(15).baseUrl(getBaseUrl()).addHeader(header).addInterceptor(interceptor).addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)).addLog(true).addCache(true).build();
    }

    /**
     * 通过反射替换 Novate.Builder 内部的 OkHttpClient.Builder
     */
    private Novate.Builder fixBuilder(Novate.Builder builder, OkHttpClient.Builder ok) {
        // Looks up okhttpBuilder on the class that encloses Novate.Builder and writes ok into it.
        // If the field is missing or not writable, the error is only printed and the builder keeps
        // what it had. initNet ignores the returned builder.
        try {
            Class<?> aClass = builder.getClass().getDeclaringClass();
            Field refBuilder = aClass.getDeclaredField("okhttpBuilder");
            refBuilder.setAccessible(true);
            refBuilder.set(builder, ok);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Signs exactly the req_no and req_time strings the interceptor sends; ToolBox.getSign turns
     * this map into the value of the sign parameter.
     */
    private String getSignParam(String req_no, String req_time) {
        Map<String, String> param = new HashMap<>();
        param.put(ConfigVariable.REQ_NO, req_time + req_no);
        param.put(ConfigVariable.REQ_TIME, req_time);
        return ToolBox.getSign(param);
    }

    /**
     * Read on every initNet, so a changed base URL in ApplicationInfo takes effect only after
     * changeServerUrl rebuilds the client.
     */
    private String getBaseUrl() {
        return ApplicationInfo.getInstance().getBaseUrl();
    }

    public void changeServerUrl() {
        initNet();
    }

    /**
     * Returns whichever client the most recent initNet built.
     */
    public Novate getNetClient() {
        return novate;
    }
}
