/*
 * Builds wheel rows from a layout that holds text. It fills in the text for each index and sizes
 * it large for the index it was told is current and small for the rest. Every distinct text view
 * it has filled is also kept in a list.
 */
package com.cn.mitebex.user.view.dateview.view.wheelview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文字滚轮的adapter：每项加载itemResource布局，把文字写进其中的itemTextResource；
 * 记下生成的文字控件（getTestViews），当前项用maxTextSize，其余用minTextSize
 */
public abstract class AbstractWheelTextAdapter1 implements WheelViewAdapter {
    protected Context context;
    private final int itemResource;
    private int itemTextResource;
    private int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> textViews = new ArrayList<>();

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource, int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        // Separate from the wheel's own current item; it changes only through setCurrentIndex, and
        // only rows built afterwards use it.
        this.currentIndex = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public void setItemTextResource(int id) {
        this.itemTextResource = id;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public ArrayList<View> getTestViews() {
        return textViews;
    }

    @Override
    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            // WheelView puts a blank row in place of a null result.
            return null;
        }
        View view = cachedView != null ? cachedView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        // A text resource of 0 means the whole item layout must itself be a TextView.
        TextView text = itemTextResource == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResource);
        text.setText(getItemText(index));
        // TextView.setTextSize(float) treats the value as sp.
        text.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        // Each TextView object is added once, however many times it is refilled.
        if (!textViews.contains(text)) {
            textViews.add(text);
        }
        return view;
    }
}
