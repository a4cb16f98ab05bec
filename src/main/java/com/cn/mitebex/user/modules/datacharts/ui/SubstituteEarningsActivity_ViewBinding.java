/*
 * Binds a SubstituteEarningsActivity to nineteen views of its layout. The two-argument constructor
 * looks each id up under a root view, verifies its class and stores it into the matching activity
 * field, and unbind sets every one of those fields back to null. The target reference is both the
 * link to the activity and the flag that allows exactly one unbind. Binding must happen only once
 * the layout containing all ids exists.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public class SubstituteEarningsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and then nulled; only the constructor and unbind touch it.
     */
    private SubstituteEarningsActivity target;

    /**
     * Delegates with the window's decor view as root, which only holds the views after the
     * activity's content is set.
     */
    @UiThread
    public SubstituteEarningsActivity_ViewBinding(SubstituteEarningsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubstituteEarningsActivity_ViewBinding(SubstituteEarningsActivity target, View source) {
        // Stored before any lookup; if a later required lookup throws, the constructor fails and
        // no binding reaches the caller.
        this.target = target;

        // findRequiredViewAsType fails with IllegalStateException rather than leaving a field
        // null; for example, if rv_membership_card is missing from the layout, the message names
        // mRecyclerView from the quoted string.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'tab'", TabLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_statics_data, "field 'rlNoData'", RelativeLayout.class);
        target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", ScrollView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.tv_shape_name = Utils.findRequiredViewAsType(source, R.id.tv_shape_name, "field 'tv_shape_name'", TextView.class);
        target.tv_count_sum = Utils.findRequiredViewAsType(source, R.id.tv_count_sum, "field 'tv_count_sum'", TextView.class);
        target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", ImageView.class);
        target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
        target.tv_count_class = Utils.findRequiredViewAsType(source, R.id.tv_count_class, "field 'tv_count_class'", TextView.class);
        target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
        // rl_no_data_two is filled from the id rl_no_net, so the field name cannot be used to find
        // its view in the layout.
        target.rl_no_data_two = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_data_two'", RelativeLayout.class);
        target.iv_bg_data_net = Utils.findRequiredViewAsType(source, R.id.iv_bg_data_net, "field 'iv_bg_data_net'", ImageView.class);
        target.tv_no_data_net = Utils.findRequiredViewAsType(source, R.id.tv_no_data_net, "field 'tv_no_data_net'", TextView.class);
        target.ll_no_chart_data = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'll_no_chart_data'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubstituteEarningsActivity target = this.target;
        // A second unbind sees the already-nulled target and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared here, so an added binding needs a matching
        // line in both places.
        target.mRecyclerView = null;
        target.mChart = null;
        target.tab = null;
        target.mSwipeRefresh = null;
        target.tvNoData = null;
        target.rlNoData = null;
        target.mSwipTarget = null;
        target.tv_data = null;
        target.tv_shape_name = null;
        target.tv_count_sum = null;
        target.sale_money = null;
        target.wave = null;
        target.tv_yuan = null;
        target.tv_count_class = null;
        target.llNoMoreData = null;
        target.rl_no_data_two = null;
        target.iv_bg_data_net = null;
        target.tv_no_data_net = null;
        target.ll_no_chart_data = null;
    }
}
