/*
 * Registers a global-layout listener on the activity's content view. On each layout pass it
 * compares the window's visible frame with the root view height, and reports keyboard visibility
 * only when that result changes.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的显示和隐藏：可见区域比窗口矮四分之一以上时认为键盘在显示
 */
public class KeyBoardShowListener {
    private final Activity activity;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Null until the first pass, so the first layout always reports the current state.
            private Boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // A root height of 1920 with a visible frame of 1000 leaves a gap of 920, which is
                // above 480, so the keyboard counts as shown. A zero height never counts as shown.
                boolean shown = height > 0 && height - visible.height() > height / 4;
                if (wasVisible == null || shown != wasVisible) {
                    wasVisible = shown;
                    listener.onVisibilityChanged(shown);
                }
            }
        });
    }
}
