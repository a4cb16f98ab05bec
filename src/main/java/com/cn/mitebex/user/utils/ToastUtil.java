/*
 * Shows toasts in two ways. An instance wraps a custom view with a given duration and gravity. The
 * static setToast shows a short text toast on the application context and skips empty messages.
 */
package com.cn.mitebex.user.utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cn.mitebex.user.BaseApp;

/**
 * 全局Toast，以及自定义View的Toast
 */
public class ToastUtil {
    private final Toast toast;

    public ToastUtil(Context ctx, View view, int duration, int gravity) {
        toast = new Toast(ctx);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, 0);
    }

    public void show() {
        toast.show();
    }

    /**
     * 空消息不提示
     */
    public static void setToast(String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        Toast.makeText(BaseApp.getmContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
