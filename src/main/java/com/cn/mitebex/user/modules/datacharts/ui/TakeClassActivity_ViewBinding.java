/*
 * Attaches eighteen views of a TakeClassActivity layout to fields of that activity. Construction
 * resolves each resource id under a root view, casts it to the declared class and assigns it, and
 * unbind reverses that by nulling the same fields. The only state is target, set on construction
 * and cleared on the first unbind, which makes a second unbind an error.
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

public class TakeClassActivity_ViewBinding implements Unbinder {
    private TakeClassActivity target;

    /**
     * Valid only after the activity has its content view, since lookups start from the decor view
     * of its window.
     */
    @UiThread
    public TakeClassActivity_ViewBinding(TakeClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the listed order and stop at the first failure, leaving earlier activity
     * fields assigned.
     */
    @UiThread
    public TakeClassActivity_ViewBinding(TakeClassActivity target, View source) {
        this.target = target;

        // Required lookups never store null: a missing id or a view of another class raises
        // IllegalStateException whose message carries the quoted field name, e.g. mRecyclerView
        // for rv_membership_card.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
        // The TabLayout for tab is read from the id layout_header, so the layout must give that id
        // to a TabLayout.
        target.tab = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'tab'", TabLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_statics_data, "field 'rlNoData'", RelativeLayout.class);
        target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", ScrollView.class);
        target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
        target.tv_count_sum = Utils.findRequiredViewAsType(source, R.id.tv_count_sum, "field 'tv_count_sum'", TextView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.tv_count_class = Utils.findRequiredViewAsType(source, R.id.tv_count_class, "field 'tv_count_class'", TextView.class);
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", ImageView.class);
        target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
        target.rl_no_data_two = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_data_two'", RelativeLayout.class);
        target.iv_bg_data_net = Utils.findRequiredViewAsType(source, R.id.iv_bg_data_net, "field 'iv_bg_data_net'", ImageView.class);
        target.tv_no_data_net = Utils.findRequiredViewAsType(source, R.id.tv_no_data_net, "field 'tv_no_data_net'", TextView.class);
        // ll_no_chart_data is cast to RelativeLayout, so the view under this id must be a
        // RelativeLayout or a subclass of it.
        target.ll_no_chart_data = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'll_no_chart_data'", RelativeLayout.class);
        target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeClassActivity target = this.target;
        // Throws on a second call, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields; subclasses that override unbind must call this version, as
        // CallSuper demands.
        this.target = null;

        target.mRecyclerView = null;
        target.mChart = null;
        target.tab = null;
        target.mSwipeRefresh = null;
        target.tvNoData = null;
        target.rlNoData = null;
        target.mSwipTarget = null;
        target.sale_money = null;
        target.tv_count_sum = null;
        target.tv_data = null;
        target.tv_count_class = null;
        target.wave = null;
        target.tv_yuan = null;
        target.rl_no_data_two = null;
        target.iv_bg_data_net = null;
        target.tv_no_data_net = null;
        target.ll_no_chart_data = null;
        target.llNoMoreData = null;
    }
}
