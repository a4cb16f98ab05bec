/*
 * Connects FeelingDetailActivity to its layout. The constructor looks up the two RecyclerViews by
 * id, casting them to their type, and attaches a click listener on the left title text that
 * forwards to the activity's onClick. unbind releases all of these once; a second call throws.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class FeelingDetailActivity_ViewBinding implements Unbinder {
    private FeelingDetailActivity target;

    private View view2131296884;

    @UiThread
    public FeelingDetailActivity_ViewBinding(FeelingDetailActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeelingDetailActivity_ViewBinding(final FeelingDetailActivity target, View source) {
        this.target = target;


        target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
        target.rvMidList = Utils.findRequiredViewAsType(source, R.id.rv_mid_list, "field 'rvMidList'", RecyclerView.class);


        // The description string is used in the error message if the view is missing from the
        // layout.
        view2131296884 = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");

        // The debouncing listener drops rapid repeat taps before calling onClick, which finishes
        // the activity.
        view2131296884.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeelingDetailActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind after target was cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvTopList = null;
        target.rvMidList = null;

        // Removing the listener keeps the view from holding the activity after unbinding.
        view2131296884.setOnClickListener(null);
        view2131296884 = null;
    }
}
