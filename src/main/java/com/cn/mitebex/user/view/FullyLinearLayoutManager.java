/*
 * LinearLayoutManager that turns on auto-measure, so a wrap_content RecyclerView sizes itself from
 * its laid-out children.
 */
package com.cn.mitebex.user.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 嵌在滚动布局里的列表用：高度为wrap_content时测量全部子项，显示所有行
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
