/*
 * Detects whether the soft keyboard is open by listening to global layout passes on a root view
 * and comparing that view's full height with the window's visible frame, then tells registered
 * listeners when the state flips. The constructor registers the helper with the view tree at once,
 * so layout callbacks can start before setContext runs. Each pass hands the context field to
 * AppUtils, and removing any listener also clears that field. The isSoftKeyboardOpened flag makes
 * notifications fire only on transitions, not on every layout.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cn.mitebex.user.utils.AppUtils;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private Context context;
    private int lastSoftKeyboardHeightInPx;
    private boolean isSoftKeyboardOpened;
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateHelper.SoftKeyboardStateListener>();

    private final View activityRootView;

    public SoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    public SoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    public void setContext(Context context) {
        this.context=context;
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        // r will be populated with the coordinates of your view that area visible.
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The difference is the height hidden from the visible frame, less the navigation bar when
        // one is shown; for example a 2000 px root, a 1200 px visible frame and a 100 px bar give
        // 700.
        int heightDiff = 0;
        if (AppUtils.hasNavBar(context)) {
            //获取虚拟按键的状态
            if (AppUtils.isNavigationBarShow(context)) {
                heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top) - AppUtils.getNavigationBarHeight();
            } else {
                heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
            }
        } else {
            heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        }

        // A value of exactly 100 matches neither branch, so the current state is kept; repeated
        // passes in the same state notify nobody.
        if (!isSoftKeyboardOpened && heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < 100) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * Changes the state without notifying, so the next layout pass compares against this value
     * instead.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    /**
     * Default value is zero (0)
     * @return the last measured keyboard height (in pixels)
     */
    public int getLastSoftKeyboardHeightInPx() {
        // Only set when an open is reported, so after closing it still holds the last open height.
        return lastSoftKeyboardHeightInPx;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
        // Clears the context together with the listener, so later layout passes hand a null
        // context to AppUtils.
        context=null;
    }

    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;

        for (SoftKeyboardStateListener listener : listeners) {
            // The list accepts null entries through addSoftKeyboardStateListener, so they are
            // skipped here.
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);
        void onSoftKeyboardClosed();
    }
}
