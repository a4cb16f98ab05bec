/*
 * Reports taps on a TextView's left and right compound drawables to a listener. It does this by
 * installing a touch listener in the constructor, so creating one replaces any touch listener
 * already on the view.
 */
package com.cn.mitebex.user.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 监听TextView左右两侧图标的点击
 */
public class DrawableUtil {
    /**
     * These are indices into getCompoundDrawables, which is ordered left, top, right, bottom.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 2;

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }

    @SuppressLint("ClickableViewAccessibility")
    public DrawableUtil(final TextView view, final OnDrawableListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only finger-up events are hit-tested. Returning false leaves all other events to
                // the view's normal handling.
                if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
                    return false;
                }
                Drawable left = view.getCompoundDrawables()[LEFT];
                Drawable right = view.getCompoundDrawables()[RIGHT];
                // The left hit zone runs from the edge through the left padding plus the icon
                // width. With 16 px of padding and a 48 px icon, any x up to 64 counts as a left
                // tap.
                if (left != null && event.getX() <= view.getPaddingLeft() + left.getBounds().width()) {
                    listener.onLeft(v, left);
                    return true;
                }
                if (right != null && event.getX() >= view.getWidth() - view.getPaddingRight() - right.getBounds().width()) {
                    listener.onRight(v, right);
                    return true;
                }
                return false;
            }
        });
    }
}
