/*
 * Base class for full-width popups anchored to the bottom of an activity's window, whose content
 * comes from the subclass's generateCustomView.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 从底部弹出的窗口，内容由子类的generateCustomView(data)生成
 */
public abstract class BottomPushPopupWindow<T> extends PopupWindow {
    protected Context context;

    protected BottomPushPopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        // generateCustomView runs inside this constructor, after context is set but before any
        // subclass field initializers, so subclass fields are still unset at that point.
        setContentView(generateCustomView(data));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Being focusable and outside-touchable, with a non-null background, lets a tap outside or
        // the back key dismiss the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract View generateCustomView(T data);

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
