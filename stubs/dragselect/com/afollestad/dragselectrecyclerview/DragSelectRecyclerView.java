/*
 * Small working replacement for drag-select-recyclerview's RecyclerView (the served 1.0.0 is built
 * on the old support RecyclerView): after setDragSelectActive(true, index), dragging selects every
 * row between that index and the row under the finger.
 */
package com.afollestad.dragselectrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragSelectRecyclerView extends RecyclerView {
    private boolean dragSelectActive;
    private int initialIndex = -1;
    private int minReached;
    private int maxReached;

    public DragSelectRecyclerView(Context context) {
        super(context);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setDragSelectActive(boolean active, int initialSelection) {
        if (active && dragSelectActive) {
            return false;
        }
        dragSelectActive = active;
        initialIndex = initialSelection;
        minReached = initialSelection;
        maxReached = initialSelection;
        if (active && getAdapter() instanceof DragSelectRecyclerViewAdapter) {
            ((DragSelectRecyclerViewAdapter<?>) getAdapter()).setSelected(initialSelection, true);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!dragSelectActive || !(getAdapter() instanceof DragSelectRecyclerViewAdapter)) {
            return super.dispatchTouchEvent(e);
        }
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            dragSelectActive = false;
            return true;
        }
        // Only moves extend the selection; unlike the library's view, this one does not
        // auto-scroll when the finger nears the top or bottom edge.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            View child = findChildViewUnder(e.getX(), e.getY());
            int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
            if (position != NO_POSITION) {
                minReached = Math.min(minReached, position);
                maxReached = Math.max(maxReached, position);
                ((DragSelectRecyclerViewAdapter<?>) getAdapter()).selectRange(initialIndex, position, minReached, maxReached);
            }
        }
        return true;
    }
}
