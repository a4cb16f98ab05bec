/*
 * Binds PotentialCustomerActivity's list, swipe layout and search field by looking them up in a
 * source view, and attaches debounced click listeners to the search field and the back text that
 * call the activity's onClick. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. unbind can run only once: it clears the target first,
 * throws if the target is already cleared, then nulls the fields and removes both listeners.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class PotentialCustomerActivity_ViewBinding implements Unbinder {
    private PotentialCustomerActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the target fields
     * are cleared.
     */
    private View view7f0900c5;
    private View view7f090274;

    @UiThread
    public PotentialCustomerActivity_ViewBinding(PotentialCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PotentialCustomerActivity_ViewBinding(final PotentialCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        // Looked up once as a plain view so the same instance can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back text has no field on the activity; it is bound only for its click listener.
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
        PotentialCustomerActivity target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.etSearch = null;

        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
