/*
 * Small working replacement for the Novate network wrapper (not served by any registry).
 * It hands on to OkHttp 3: post() sends the map as a form, upload() sends the body as it is, both
 * to a path resolved against the base URL, with the headers and interceptors given to the Builder.
 * The reply body is read on OkHttp's thread and handed to the subscriber on the main thread.
 */
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Subscription;

public final class Novate {
    /**
     * The OkHttp builder that the next build() uses; callers may swap it right after new Builder().
     */
    static OkHttpClient.Builder okhttpBuilder;

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, String> headers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Novate(OkHttpClient client, HttpUrl baseUrl, Map<String, String> headers) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.headers = headers;
    }

    public Subscription post(String url, Map<String, Object> params, BaseSubscriber<ResponseBody> subscriber) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return execute(url, form.build(), subscriber);
    }

    public Subscription upload(String url, RequestBody body, BaseSubscriber<ResponseBody> subscriber) {
        return execute(url, body, subscriber);
    }

    private Subscription execute(String url, RequestBody body, final BaseSubscriber<ResponseBody> subscriber) {
        subscriber.onStart();
        HttpUrl target = url == null ? null : baseUrl.resolve(url);
        if (target == null) {
            subscriber.onError(new Throwable(new IllegalArgumentException("bad url: " + url), 0));
            return new CallSubscription(null);
        }
        Request.Builder request = new Request.Builder().url(target).post(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Call call = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(subscriber, new Throwable(e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliverError(subscriber, new Throwable(new IOException("HTTP " + r.code()), r.code()));
                        return;
                    }
                    final ResponseBody buffered = ResponseBody.create(r.body().contentType(), r.body().bytes());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onNext(buffered);
                            subscriber.onCompleted();
                        }
                    });
                } catch (IOException e) {
                    deliverError(subscriber, new Throwable(e, 0));
                }
            }
        });
        return new CallSubscription(call);
    }

    private void deliverError(final BaseSubscriber<ResponseBody> subscriber, final Throwable error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                subscriber.onError(error);
            }
        });
    }

    private static final class CallSubscription implements Subscription {
        private final Call call;
        private volatile boolean unsubscribed;

        CallSubscription(Call call) {
            this.call = call;
            this.unsubscribed = call == null;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }
    }

    public static final class Builder {
        private int connectTimeout = 15;
        private int writeTimeout = 15;
        private String baseUrl;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final java.util.List<Interceptor> interceptors = new java.util.ArrayList<>();

        public Builder(Context context) {
            okhttpBuilder = new OkHttpClient.Builder();
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            writeTimeout = seconds;
            return this;
        }

        public Builder baseUrl(String url) {
            baseUrl = url;
            return this;
        }

        public Builder addHeader(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * The flag is ignored here, so nothing is logged, whereas Novate adds an HTTP logging
         * interceptor to its OkHttp client when given true.
         */
        public Builder addLog(boolean log) {
            return this;
        }

        /**
         * The flag is ignored here, so no response cache is set up, whereas Novate turns on
         * caching of replies when given true.
         */
        public Builder addCache(boolean cache) {
            return this;
        }

        public Novate build() {
            OkHttpClient.Builder ok = okhttpBuilder;
            ok.connectTimeout(connectTimeout, TimeUnit.SECONDS).writeTimeout(writeTimeout, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                ok.addInterceptor(interceptor);
            }
            return new Novate(ok.build(), HttpUrl.get(baseUrl), new LinkedHashMap<>(headers));
        }
    }
}
