/*
 * Binds the views of CoachExecutiveStatisticsActivity to its fields with ButterKnife, wires three
 * click targets to its onClick, and undoes all of this in unbind. The one-argument constructor
 * searches under the window's decor view, so it must run after the activity's content view is set.
 * Every id listed must exist in the layout with the stated type, or binding fails. unbind may run
 * only once.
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

public class CoachExecutiveStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private CoachExecutiveStatisticsActivity target;

  /**
   * The click views are held here, apart from target's fields, so unbind can remove their
   * listeners even from views that target has no field for.
   */
  private View rlNoDataClickView;

  private View titleLeftTextView;

  private View titleClickView;

  /**
   * Searches from the decor view, so views anywhere in the window, including the title bar, are
   * found.
   */
  @UiThread
  public CoachExecutiveStatisticsActivity_ViewBinding(CoachExecutiveStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachExecutiveStatisticsActivity_ViewBinding(final CoachExecutiveStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that includes the given description when the id is
    // missing or the view has another type. A layout edit must therefore keep these ids and types.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mHeader'", TabLayout.class);
    target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", CoordinatorLayout.class);
    target.nvSlide = Utils.findRequiredViewAsType(source, R.id.nv_slide, "field 'nvSlide'", NestedScrollView.class);
    target.alBarLayout = Utils.findRequiredViewAsType(source, R.id.al_bar_layout, "field 'alBarLayout'", AppBarLayout.class);
    // middlePanel is bound as a plain View, so any view type works for this id.
    target.middlePanel = Utils.findRequiredView(source, R.id.middlePanel, "field 'middlePanel'");
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivBgData = Utils.findRequiredViewAsType(source, R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // rl_no_data is both a field and a click target. It is found once as a View, cast for the
    // field, and the uncast View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData' and method 'onClick'");
    target.rlNoData = Utils.castView(view, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    rlNoDataClickView = view;
    // The debouncing listener drops a rapid repeated tap. It captures target, which is why unbind
    // must remove it.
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
    target.svTag = Utils.findRequiredViewAsType(source, R.id.sv_tag, "field 'svTag'", SegmentedView.class);
    // Bound only for its click, because target has no field for this view.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // All three click targets call the same onClick, which must tell them apart by the clicked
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
    CoachExecutiveStatisticsActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping references to views of a layout that is
    // gone.
    target.mSwipeRefresh = null;
    target.mHeader = null;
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

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer hold the activity.
    rlNoDataClickView.setOnClickListener(null);
    rlNoDataClickView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
