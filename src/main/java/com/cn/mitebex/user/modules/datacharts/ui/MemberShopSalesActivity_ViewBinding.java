/*
 * ButterKnife Unbinder for MemberShopSalesActivity: the constructor finds each view by id under a
 * root view and stores it in the activity's field, and unbind clears those fields again. The ids
 * largely match those bound for MemberSarePerformanceActivity, but the header field here is
 * mHeader and there is no tv_shape_name. A binding can be cleared only once.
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

public class MemberShopSalesActivity_ViewBinding implements Unbinder {
  private MemberShopSalesActivity target;

  @UiThread
  public MemberShopSalesActivity_ViewBinding(MemberShopSalesActivity target) {
    // Starts the search from the window's decor view, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberShopSalesActivity_ViewBinding(MemberShopSalesActivity target, View source) {
    this.target = target;

    // The list field takes the view with id rv_membership_card.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", LineChart.class);
    // mHeader is the TabLayout with id layout_header.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mHeader'", TabLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_statics_data, "field 'rlNoData'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_data, "field 'tvNoData'", TextView.class);
    // The field rl_no_data_two is filled from the id rl_no_net.
    target.rl_no_data_two = Utils.findRequiredViewAsType(source, R.id.rl_no_net, "field 'rl_no_data_two'", RelativeLayout.class);
    // Bound as a RelativeLayout, whatever its ll prefix suggests; the layout view must be of that
    // class.
    target.ll_no_chart_data = Utils.findRequiredViewAsType(source, R.id.ll_no_chart_data, "field 'll_no_chart_data'", RelativeLayout.class);
    target.iv_bg_data_net = Utils.findRequiredViewAsType(source, R.id.iv_bg_data_net, "field 'iv_bg_data_net'", ImageView.class);
    target.tv_no_data_net = Utils.findRequiredViewAsType(source, R.id.tv_no_data_net, "field 'tv_no_data_net'", TextView.class);
    // swipe_target must be a ScrollView in the layout, or this required lookup throws.
    target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", ScrollView.class);
    target.tv_count_sum = Utils.findRequiredViewAsType(source, R.id.tv_count_sum, "field 'tv_count_sum'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.sale_money = Utils.findRequiredViewAsType(source, R.id.sale_money, "field 'sale_money'", TextView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", ImageView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    // Any missing id or mismatched view class in these lookups throws while binding, not later
    // when the field is used.
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShopSalesActivity target = this.target;
    // Unbinding twice throws here, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbound.
    target.mRecyclerView = null;
    target.mChart = null;
    target.mHeader = null;
    target.mSwipeRefresh = null;
    target.rlNoData = null;
    target.tvNoData = null;
    target.rl_no_data_two = null;
    target.ll_no_chart_data = null;
    target.iv_bg_data_net = null;
    target.tv_no_data_net = null;
    target.mSwipTarget = null;
    target.tv_count_sum = null;
    target.tv_data = null;
    target.sale_money = null;
    target.wave = null;
    target.tv_yuan = null;
    target.llNoMoreData = null;
  }
}
