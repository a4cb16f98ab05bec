/*
 * Shows the current item in the middle row, with rows above and below it. Blank rows stand in
 * where the index runs past either end. Tapping a row or dragging by whole rows moves the current
 * item. Each move rebuilds every row from the adapter, then tells change listeners, inside a
 * started/finished pair for scroll listeners.
 */
package com.cn.mitebex.user.view.dateview.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.dateview.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：显示当前项及上下各(visibleItems-1)/2项；上下拖动按行数改变当前项，点击某项选中它
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Height of one row, shared by layout and drag-to-step conversion.
     */
    private final int itemHeight = Utils.px(40);
    private WheelViewAdapter adapter;
    /**
     * Only (visibleItems - 1) / 2 rows are shown on each side, so an even count such as 4 still
     * shows 3 rows.
     */
    private int visibleItems = 3;
    private int currentItem;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // Resets to the first item without calling change listeners.
        currentItem = 0;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamps to a valid index; with 10 items, 12 becomes 9 and -1 becomes 0.
        int item = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        int old = currentItem;
        currentItem = item;
        // Rows are rebuilt before listeners run, so they already see the new layout.
        rebuild();
        if (old != item) {
            // Loops over a copy, so a listener can add listeners while being called.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, item);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int half = (visibleItems - 1) / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // Passes no cached view, so the adapter builds each row again; indexes outside the
            // adapter get an empty View so the current item stays centered.
            View view = i >= 0 && i < adapter.getItemsCount() ? adapter.getItem(i, null, this) : null;
            if (view == null) {
                view = new View(getContext());
            }
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a blank row outside the range still clamps to an end item, and
                    // scroll listeners fire even when nothing changes.
                    scrollTo(index);
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    private void scrollTo(int index) {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
        setCurrentItem(index);
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // Once a drag goes past half a row, it is taken from the clickable rows so they don't also
        // register a tap.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > itemHeight / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Dragging up moves to later items; for example, with 80px rows an upward drag of
            // 130px rounds 1.625 to 2 steps. downY may have been set in onInterceptTouchEvent when
            // the DOWN went to a row.
            int steps = Math.round((downY - event.getY()) / itemHeight);
            if (steps != 0) {
                scrollTo(currentItem + steps);
            }
        }
        return true;
    }
}
