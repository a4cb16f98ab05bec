/*
 * LinearLayoutManager whose layout pass catches IndexOutOfBoundsException, logs the message and
 * abandons that pass instead of crashing.
 */
package com.cn.mitebex.user.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.mitebex.user.utils.LOG;

/**
 * 频繁刷新的列表用：数据在布局过程中被替换时不抛出越界异常
 */
public class FitLinearLayoutManager extends LinearLayoutManager {

    public FitLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // String.valueOf turns a null message into text instead of passing null to the log.
            LOG.WARN("FitLinearLayoutManager", String.valueOf(e.getMessage()));
        }
    }
}
