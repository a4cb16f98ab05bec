/*
 * Called with the old and new index when the wheel's current item changes.
 */
package com.cn.mitebex.user.view.dateview.view.wheelview;

/**
 * 滚轮的当前项改变时回调
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
