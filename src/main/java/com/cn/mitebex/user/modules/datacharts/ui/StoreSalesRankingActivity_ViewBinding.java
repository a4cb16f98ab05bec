/*
 * Connects a StoreSalesRankingActivity to the views of its layout. The constructor finds nineteen
 * views by resource id, checks each one's class and writes it into a field of the activity, and
 * unbind nulls those same fields. The reference in target marks the binding as live, so unbind
 * works once. Binding must come after the layout holding every id is inflated.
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

public class StoreSalesRankingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind detects a repeated call.
     */
    private StoreSalesRankingActivity target;

    /**
     * Searches from the window's decor view, so the content view must already be set or the first
     * lookup throws.
     */
    @UiThread
    public StoreSalesRankingActivity_ViewBinding(StoreSalesRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any inflated root that contains all nineteen ids will do as source; the annotation requires
     * the main thread.
     */
    @UiThread
    public StoreSalesRankingActivity_ViewBinding(StoreSalesRankingActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is absent or the view has
        // the wrong class, and the message names the quoted field; e.g. a TextView under chart1
        // fails the LineChart check and reports mChart. Fields assigned on earlier lines stay set
        // after such a failure.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'tab'", TabLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_statics_data, "field 'rlNoData'", RelativeLayout.class);
        target.tv_no_statics_chart_data = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_chart_data, "field 'tv_no_statics_chart_data'", TextView.class);
        target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", ScrollView.class);
        target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
        target.tv_count_sum = Utils.findRequiredViewAsType(source, R.id.tv_count_sum, "field 'tv_count_sum'", TextView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", ImageView.class);
        target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
        // The field name does not follow its id here (rl_no_net), so renaming either must be
        // matched in this line and in unbind.
        target.rl_no_data_two = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_data_two'", RelativeLayout.class);
        target.iv_bg_data_net = Utils.findRequiredViewAsType(source, R.id.iv_bg_data_net, "field 'iv_bg_data_net'", ImageView.class);
        target.tv_no_data_net = Utils.findRequiredViewAsType(source, R.id.tv_no_data_net, "field 'tv_no_data_net'", TextView.class);
        target.tv_sale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tv_sale'", TextView.class);
        target.ll_no_chart_data = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'll_no_chart_data'", RelativeLayout.class);
        target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSalesRankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second call throws above; subclasses overriding this must
        // call it, as CallSuper requires.
        this.target = null;

        // Every field set in the constructor is nulled below, so the activity keeps no view after
        // unbind; a newly bound view needs a line in both lists.
        target.mRecyclerView = null;
        target.mChart = null;
        target.tab = null;
        target.mSwipeRefresh = null;
        target.tvNoData = null;
        target.rlNoData = null;
        target.tv_no_statics_chart_data = null;
        target.mSwipTarget = null;
        target.sale_money = null;
        target.tv_count_sum = null;
        target.tv_data = null;
        target.wave = null;
        target.tv_yuan = null;
        target.rl_no_data_two = null;
        target.iv_bg_data_net = null;
        target.tv_no_data_net = null;
        target.tv_sale = null;
        target.ll_no_chart_data = null;
        target.llNoMoreData = null;
    }
}
