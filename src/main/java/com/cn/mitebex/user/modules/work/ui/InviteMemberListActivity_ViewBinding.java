/*
 * Binds the search field, the pull-to-load container and the list onto InviteMemberListActivity,
 * and sends clicks on the search field and on the title's left text to the activity's onClick.
 * Unbind sets the fields to null and removes both click listeners. The two clicked views are held
 * in fields of their own because unbind needs them to detach the listeners, and the activity has
 * no field for the title text.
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
import com.cn.mitebex.user.view.ClearEditText;

public class InviteMemberListActivity_ViewBinding implements Unbinder {
    private InviteMemberListActivity target;

    private View etSearchView;
    private View titleLeftTextView;

    @UiThread
    public InviteMemberListActivity_ViewBinding(InviteMemberListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteMemberListActivity_ViewBinding(InviteMemberListActivity target, View source) {
        this.target = target;

        View view;
        // The search field needs both a field and a click handler, so it is looked up once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        etSearchView = view;
        // The debouncing listener drops a second click that arrives before the first one has
        // finished, so quick double taps do not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        titleLeftTextView = view;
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
        InviteMemberListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mSwipeRefresh = null;
        target.mRecyclerView = null;

        // The listeners hold the target activity, so removing them means the views no longer reach
        // it after unbind.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView = null;
    }
}
