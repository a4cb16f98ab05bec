/*
 * Binds the views of a MembershipStoreExecutiveStatisticsActivity layout to that activity's fields
 * and hooks three of them to its onClick method, then undoes all of it on request. The constructor
 * resolves each id under a root view, checks and casts the type, and writes the result onto the
 * target. The same ids, field names and click wiring appear for every field here, and the only
 * state shared between constructor and unbind is the target and the three clickable views. unbind
 * may run only once; it nulls the fields, detaches the listeners and clears the target.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.SegmentedView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MembershipStoreExecutiveStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings were already
     * cleared.
     */
    private MembershipStoreExecutiveStatisticsActivity target;

    /**
     * Held so unbind can detach the click listeners set on these three views.
     */
    private View view7f0901f4;
    private View view7f090274;
    private View view7f090272;

    @UiThread
    public MembershipStoreExecutiveStatisticsActivity_ViewBinding(MembershipStoreExecutiveStatisticsActivity target) {
        // Binding against the decor view searches the whole window, so this must run after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipStoreExecutiveStatisticsActivity_ViewBinding(final MembershipStoreExecutiveStatisticsActivity target, View source) {
        // Each lookup below throws IllegalStateException with the quoted field description if the
        // id is missing or the view has a different class, stopping the binding at that point.
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source,
                R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.tab = Utils.findRequiredViewAsType(source,
                R.id.layout_header, "field 'tab'", TabLayout.class);
        target.mSwipTarget = Utils.findRequiredViewAsType(source,
                R.id.swipe_target, "field 'mSwipTarget'", CoordinatorLayout.class);
        target.nvSlide = Utils.findRequiredViewAsType(source, R.id.nv_slide, "field 'nvSlide'", NestedScrollView.class);
        target.alBarLayout = Utils.findRequiredViewAsType(source,
                R.id.al_bar_layout, "field 'alBarLayout'", AppBarLayout.class);
        // middlePanel is bound as a plain View, so its actual widget type is not checked.
        target.middlePanel = Utils.findRequiredView(source, R.id.middlePanel, "field 'middlePanel'");
        target.tvSummaryTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source,
                R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivBgData = Utils.findRequiredViewAsType(source,
                R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source,
                R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // rl_no_data is both a field and a click source; a single lookup is shared, and castView
        // only checks and casts it for the RelativeLayout field.
        view7f0901f4 = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData' and method 'onClick'");
        target.rlNoData = Utils.castView(view7f0901f4, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        (
                (View) view7f0901f4).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every click source in this binding routes to the same onClick, which
                        // receives the clicked view to distinguish them.
                        target.onClick(p0);
                    }
                });
                target.rlNoStaticData = Utils.findRequiredViewAsType(source,
                R.id.rl_no_statics_data, "field 'rlNoStaticData'", RelativeLayout.class);
                target.tvNoStaticData = Utils.findRequiredViewAsType(source,
                R.id.tv_no_statics_data, "field 'tvNoStaticData'", TextView.class);
                target.llNoMoreData = Utils.findRequiredViewAsType(source,
                R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
                target.tvNoMoreData = Utils.findRequiredViewAsType(source,
                R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
                target.rvHeader = Utils.findRequiredViewAsType(source,
                R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
                target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
                target.progressbar = Utils.findRequiredViewAsType(source,
                R.id.progressbar, "field 'progressbar'", ProgressBar.class);
                target.ivSuccess = Utils.findRequiredViewAsType(source,
                R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
                target.tvLoadMore = Utils.findRequiredViewAsType(source,
                R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
                target.svTag = Utils.findRequiredViewAsType(source,
                R.id.sv_tag, "field 'svTag'", SegmentedView.class);
                // No field is kept for title_left_text; it exists here only to receive clicks.
                view7f090274 = Utils.findRequiredView(source,
                R.id.title_left_text, "method 'onClick'");
                (
                        (View) view7f090274).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
                // title_click_view is likewise click-only and forwards to onClick.
                view7f090272 = Utils.findRequiredView(source,
                R.id.title_click_view, "method 'onClick'");
                (
                        (View) view7f090272).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
            @CallSuper
    public void unbind() {
        // Local copy lets the target's fields be cleared after the binding's own reference is
        // dropped.
        MembershipStoreExecutiveStatisticsActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields of an activity that is
        // no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so its code must not use
        // them once unbind has run.
        target.mSwipeRefresh = null;
        target.tab = null;
        target.mSwipTarget = null;
        target.nvSlide = null;
        target.alBarLayout = null;
        target.middlePanel = null;
        target.tvSummaryTitle = null;
        target.tvTime = null;
        target.ivBgData = null;
        target.tvNoData = null;
        target.rlNoData = null;
        target.rlNoStaticData = null;
        target.tvNoStaticData = null;
        target.llNoMoreData = null;
        target.tvNoMoreData = null;
        target.rvHeader = null;
        target.mRecyclerView = null;
        target.progressbar = null;
        target.ivSuccess = null;
        target.tvLoadMore = null;
        target.svTag = null;

        // Detaching the listeners breaks the path from these views back to the activity captured
        // by the anonymous listeners.
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090272.setOnClickListener(null);
        view7f090272 = null;
    }
}
