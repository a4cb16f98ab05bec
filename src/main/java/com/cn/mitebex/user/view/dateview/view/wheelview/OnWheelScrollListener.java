/*
 * Called around each move of the wheel, whether by tap or drag.
 */
package com.cn.mitebex.user.view.dateview.view.wheelview;

/**
 * 滚轮开始、结束滚动时回调
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
