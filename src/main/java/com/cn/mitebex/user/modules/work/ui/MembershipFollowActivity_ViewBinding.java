/*
 * Connects MembershipFollowActivity to its layout. The constructor finds the swipe layout and the
 * list by id, stores them in the activity's bound fields, and routes taps on the title's left text
 * to the activity's onClick. unbind reverses this and may run only once, because a second call
 * finds target null and throws.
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

public class MembershipFollowActivity_ViewBinding implements Unbinder {
    private MembershipFollowActivity target;

    private View view7f090274;

    @UiThread
    public MembershipFollowActivity_ViewBinding(MembershipFollowActivity target) {
        // With no root view given, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipFollowActivity_ViewBinding(final MembershipFollowActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        view7f090274 = view;
        // The debouncing listener ignores a repeat tap arriving right after the first, so a quick
        // double tap does not run onClick twice.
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
        MembershipFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;

        // The listener is removed from the stored view, and then the reference is dropped so the
        // view is not held after unbind.
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
