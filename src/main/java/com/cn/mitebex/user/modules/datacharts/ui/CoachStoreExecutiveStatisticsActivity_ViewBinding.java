/*
 * Binds the views of CoachStoreExecutiveStatisticsActivity to its fields with ButterKnife, routes
 * three click targets to its onClick, and reverses all of it in unbind. The layout_header view
 * goes to a field named tab, and svTag is bound among the first views. The one-argument
 * constructor searches under the window's decor view, so it needs the content view to be set
 * first. Each listed id must exist with the stated type, and unbind may run only once.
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

public class CoachStoreExecutiveStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind call can be detected.
   */
  private CoachStoreExecutiveStatisticsActivity target;

  /**
   * The click views are held here so unbind can detach their listeners, including from views that
   * target has no field for.
   */
  private View rlNoDataClickView;

  private View titleLeftTextView;

  private View titleClickView;

  /**
   * Uses the decor view as the search root, so views in the whole window, title bar included, can
   * be found.
   */
  @UiThread
  public CoachStoreExecutiveStatisticsActivity_ViewBinding(
      CoachStoreExecutiveStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachStoreExecutiveStatisticsActivity_ViewBinding(
      final CoachStoreExecutiveStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw with the given description, so
    // these ids and types must stay in the layout.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'tab'", TabLayout.class);
    target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", CoordinatorLayout.class);
    target.nvSlide = Utils.findRequiredViewAsType(source, R.id.nv_slide, "field 'nvSlide'", NestedScrollView.class);
    target.alBarLayout = Utils.findRequiredViewAsType(source, R.id.al_bar_layout, "field 'alBarLayout'", AppBarLayout.class);
    // Bound as a plain View, so any view type is accepted for middlePanel.
    target.middlePanel = Utils.findRequiredView(source, R.id.middlePanel, "field 'middlePanel'");
    target.svTag = Utils.findRequiredViewAsType(source, R.id.sv_tag, "field 'svTag'", SegmentedView.class);
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivBgData = Utils.findRequiredViewAsType(source, R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // rl_no_data serves as both a field and a click target. It is looked up once, cast for the
    // field, and the raw View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData' and method 'onClick'");
    target.rlNoData = Utils.castView(view, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    rlNoDataClickView = view;
    // The debouncing listener ignores a quick repeated tap. It captures target, so unbind has to
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlNoStaticData = Utils.findRequiredViewAsType(source, R.id.rl_no_statics_data, "field 'rlNoStaticData'", RelativeLayout.class);
    target.tvNoStaticData = Utils.findRequiredViewAsType(source, R.id.tv_no_statics_data, "field 'tvNoStaticData'", TextView.class);
    target.llNoMoreData = Utils.findRequiredViewAsType(source, R.id.ll_nomore_data, "field 'llNoMoreData'", LinearLayout.class);
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_no_more_data, "field 'tvNoMoreData'", TextView.class);
    target.rvHeader = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_membership_card, "field 'mRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.ivSuccess, "field 'ivSuccess'", ImageView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    // Bound only for its click, because target has no field for this view.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Every click target calls the same onClick, which has to tell the views apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.title_click_view, "method 'onClick'");
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachStoreExecutiveStatisticsActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding views of a layout that is gone.
    target.mSwipeRefresh = null;
    target.tab = null;
    target.mSwipTarget = null;
    target.nvSlide = null;
    target.alBarLayout = null;
    target.middlePanel = null;
    target.svTag = null;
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

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    rlNoDataClickView.setOnClickListener(null);
    rlNoDataClickView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
