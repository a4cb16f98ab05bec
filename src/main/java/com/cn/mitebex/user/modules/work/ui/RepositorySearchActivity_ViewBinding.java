/*
 * Binds the activity's five @BindView fields to views found by id, and unbind sets them back to
 * null. The one-argument constructor searches the window's decor view, so the content view must
 * already be set; findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class RepositorySearchActivity_ViewBinding implements Unbinder {
    private RepositorySearchActivity target;

    @UiThread
    public RepositorySearchActivity_ViewBinding(RepositorySearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepositorySearchActivity_ViewBinding(RepositorySearchActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.ivBgData = Utils.findRequiredViewAsType(source, R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepositorySearchActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.ivBgData = null;
        target.tvNoData = null;
        target.rlNoData = null;
    }
}
