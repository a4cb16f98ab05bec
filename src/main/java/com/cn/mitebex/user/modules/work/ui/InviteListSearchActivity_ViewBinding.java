/*
 * Binds the search screen's list, its pull-to-load container and the empty-state image, text and
 * container onto the activity's fields, and sets them back to null on unbind. The one-argument
 * constructor looks the views up under the window's decor view, so it needs the content view to be
 * set first.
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

public class InviteListSearchActivity_ViewBinding implements Unbinder {
    private InviteListSearchActivity target;

    @UiThread
    public InviteListSearchActivity_ViewBinding(InviteListSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteListSearchActivity_ViewBinding(InviteListSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if no view has this id or the view is not of the given type; the
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.ivBgData = Utils.findRequiredViewAsType(source, R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteListSearchActivity target = this.target;
        // A second unbind fails here instead of quietly clearing fields on an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.ivBgData = null;
        target.tvNoData = null;
        target.rlNoData = null;
    }
}
