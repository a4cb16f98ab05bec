/*
 * Wires a TakeClassSarePerformanceActivity to eighteen views. The constructor finds each id under
 * a root view, checks its class and writes it into an activity field, while unbind clears those
 * fields and the back-reference. Construction has to come after the layout with all ids is
 * inflated. Unbind may run once, because target doubles as the live flag.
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

public class TakeClassSarePerformanceActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, which relies on that null to reject repeat
     * calls.
     */
    private TakeClassSarePerformanceActivity target;

    /**
     * Roots the search at the window decor view, so it belongs after setContentView; called
     * earlier, the first required lookup throws.
     */
    @UiThread
    public TakeClassSarePerformanceActivity_ViewBinding(TakeClassSarePerformanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs on the main thread, as the annotation requires; source may be any inflated view whose
     * subtree holds all eighteen ids.
     */
    @UiThread
    public TakeClassSarePerformanceActivity_ViewBinding(TakeClassSarePerformanceActivity target, View source) {
        this.target = target;

        // A required lookup either returns a view of the given class or throws
        // IllegalStateException with the quoted field name; for instance, a plain View under
        // chart1 fails the LineChart check and reports mChart.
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
        // Read from rl_no_net despite the field name, so changing that id means changing this
        // line.
        target.rl_no_data_two = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_data_two'", RelativeLayout.class);
        target.iv_bg_data_net = Utils.findRequiredViewAsType(source, R.id.iv_bg_data_net, "field 'iv_bg_data_net'", ImageView.class);
        target.tv_no_data_net = Utils.findRequiredViewAsType(source, R.id.tv_no_data_net, "field 'tv_no_data_net'", TextView.class);
        target.ll_no_chart_data = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'll_no_chart_data'", RelativeLayout.class);
        target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeClassSarePerformanceActivity target = this.target;
        // Guards against double unbind: the first call leaves target null, so the next throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing mirrors the constructor's assignments one for one; a view bound above but left
        // out here would stay referenced by the activity.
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
        target.rl_no_data_two = null;
        target.iv_bg_data_net = null;
        target.tv_no_data_net = null;
        target.ll_no_chart_data = null;
        target.llNoMoreData = null;
    }
}
