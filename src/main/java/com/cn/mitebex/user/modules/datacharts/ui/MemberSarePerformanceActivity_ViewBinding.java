/*
 * ButterKnife Unbinder for MemberSarePerformanceActivity: the constructor looks up each view by id
 * under a root view and assigns it to the activity's field, and unbind sets those fields back to
 * null. Several field names differ from their ids, so a maintainer changing the layout must go by
 * the ids listed here. A binding can be cleared only once.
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

public class MemberSarePerformanceActivity_ViewBinding implements Unbinder {
  private MemberSarePerformanceActivity target;

  @UiThread
  public MemberSarePerformanceActivity_ViewBinding(MemberSarePerformanceActivity target) {
    // The activity's decor view is the search root, covering its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSarePerformanceActivity_ViewBinding(MemberSarePerformanceActivity target,
      View source) {
    this.target = target;

    // The list field is bound to rv_membership_card, not to an id named after the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    // The field tab holds the TabLayout with id layout_header.
    target.tab = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'tab'", TabLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_data, "field 'tvNoData'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_statics_data, "field 'rlNoData'", RelativeLayout.class);
    // swipe_target is bound as a ScrollView, so the layout must use that class under this id or
    // the lookup throws.
    target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", ScrollView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_shape_name = Utils.findRequiredViewAsType(source, R.id.tv_shape_name, "field 'tv_shape_name'", TextView.class);
    target.tv_count_sum = Utils.findRequiredViewAsType(source, R.id.tv_count_sum, "field 'tv_count_sum'", TextView.class);
    target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", ImageView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    // rl_no_data_two is bound to the id rl_no_net, not to an id of its own name.
    target.rl_no_data_two = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_data_two'", RelativeLayout.class);
    target.iv_bg_data_net = Utils.findRequiredViewAsType(source, R.id.iv_bg_data_net, "field 'iv_bg_data_net'", ImageView.class);
    target.tv_no_data_net = Utils.findRequiredViewAsType(source, R.id.tv_no_data_net, "field 'tv_no_data_net'", TextView.class);
    // Despite its ll prefix this field is a RelativeLayout, matching the class asked for in the
    // lookup.
    target.ll_no_chart_data = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'll_no_chart_data'", RelativeLayout.class);
    // Every lookup here is required: a missing id or wrong view class throws while the activity is
    // being bound.
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSarePerformanceActivity target = this.target;
    // Throws on a repeat call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is cleared so the activity no longer holds its views after unbinding.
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
