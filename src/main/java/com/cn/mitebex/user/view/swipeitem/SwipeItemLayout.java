/*
 * Lays out a list row as content plus a strip of menu buttons placed past its right edge, and
 * opens the menu by scrolling the row left by the buttons' total width. onMeasure must run before
 * open, since it sets menuWidth. The nested listener, attached to a RecyclerView, watches gestures
 * over the rows: a press closes every other row, a mostly horizontal drag past the touch slop is
 * taken from the list, and the lift opens or closes the touched row by drag direction.
 */
package com.cn.mitebex.user.view.swipeitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单行：第一个子控件为内容，其余子控件为排在右侧的菜单按钮；左滑打开菜单，右滑关闭
 */
public class SwipeItemLayout extends ViewGroup {
    private int menuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content child is forced to the full width; menu children may take up to that
            // width but keep their own size.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            // Heights are measured without limit so the row can become as tall as its tallest
            // child.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0 && child.getVisibility() != GONE) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Second pass: each menu child is remeasured at its own width and the row height, so
        // buttons fill the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from x=0; with 480px content and two 80px buttons, the
            // buttons occupy 480 to 640, off screen until open scrolls by 160.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    public void open() {
        scrollTo(menuWidth, 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    /**
     * 列表的触摸监听：横向滑动时打开或关闭被滑动的行，可用setEnable关闭（批量模式）
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private boolean enable = true;
        private float downX;
        private float downY;
        private SwipeItemLayout touched;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!enable) {
                return false;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // A press outside any SwipeItemLayout row clears touched, so later moves are
                    // not intercepted and the lift does nothing.
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    closeOthers(rv, touched);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // Returning true hands the rest of the gesture to onTouchEvent below.
                    return touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY);
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (touched != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                // Only the sign of the travel from the press decides: any leftward travel opens,
                // zero or rightward closes.
                if (e.getX() - downX < 0) {
                    touched.open();
                } else {
                    touched.close();
                }
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static void closeOthers(RecyclerView rv, SwipeItemLayout keep) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (child instanceof SwipeItemLayout && child != keep) {
                    ((SwipeItemLayout) child).close();
                }
            }
        }
    }
}
