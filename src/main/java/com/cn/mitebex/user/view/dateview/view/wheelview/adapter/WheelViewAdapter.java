/*
 * Row count and per-row view of a wheel.
 */
package com.cn.mitebex.user.view.dateview.view.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的数据：项数和每项的视图
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View cachedView, ViewGroup parent);
}
