/*
 * Attaches IntoStoredListActivity to its layout: it fills the activity's swipe layout and
 * RecyclerView fields by id, and it forwards debounced clicks on title_left_text to the activity's
 * onClick. unbind nulls those fields, detaches the click listener and clears the target, so a
 * second call throws IllegalStateException.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class IntoStoredListActivity_ViewBinding implements Unbinder {
    private IntoStoredListActivity target;

    /**
     * Kept so that unbind can remove the click listener from the view it was set on.
     */
    private View view7f090274;

    @UiThread
    public IntoStoredListActivity_ViewBinding(IntoStoredListActivity target) {
        // The one-argument form searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntoStoredListActivity_ViewBinding(final IntoStoredListActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is missing or its view has the wrong type.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntoStoredListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeated unbind call is rejected by the
        // check above.
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;

        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
