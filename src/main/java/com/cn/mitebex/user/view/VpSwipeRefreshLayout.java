/*
 * Makes a SwipeRefreshLayout give up a gesture once it turns mostly horizontal, so horizontally
 * scrolling children such as a pager keep it. It records the down point, then on each move
 * compares horizontal and vertical distance against the system touch slop. Once a gesture is
 * judged horizontal, the flag stays set until up or cancel.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决上下滑动和左右滑动冲突的滑动控件
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startY;
    private float startX;
    private final int mTouchSlop;
    private boolean mIsVpDragger;
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Smallest movement in pixels, scaled for the screen, that counts as a drag.
        mTouchSlop = configuration.getScaledTouchSlop();
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                // Each gesture starts undecided.
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //1.如果是vp消耗的就直接false
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //2.x轴滑动的距离》内部控件最小的可滑动的距离&&X轴滑动距离》Y轴滑动距离
                //这样{@link #mIsVpDragger}就永远代表了Vp正在处理事件了
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared so the next gesture is judged afresh.
                mIsVpDragger = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
