/*
 * Binds HistroyOfferActivity's RecyclerView and SwipeToLoadLayout by id, using the window decor
 * view as root when only the activity is given. unbind clears both fields and the target. A second
 * unbind throws because target is already null.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class HistroyOfferActivity_ViewBinding implements Unbinder {
    private HistroyOfferActivity target;


    @UiThread
    public HistroyOfferActivity_ViewBinding(HistroyOfferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistroyOfferActivity_ViewBinding(final HistroyOfferActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or has the wrong type.
        // The SwipeToLoadLayout must exist before initView registers its listeners.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistroyOfferActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
    }


}
