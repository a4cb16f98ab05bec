/*
 * Connects the activity's eight annotated view fields to views found by id under a root view, and
 * clears them again in unbind. The constructors must run after the layout is set, because every
 * lookup is required.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.view.View;
import android.widget.ImageView;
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

public class TransactionFlowingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TransactionFlowingActivity target;

  @UiThread
  public TransactionFlowingActivity_ViewBinding(TransactionFlowingActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionFlowingActivity_ViewBinding(TransactionFlowingActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the field when the id is absent or
    // the view has another type.
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.ivBgData = Utils.findRequiredViewAsType(source, R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.tv_voucher_number = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number, "field 'tv_voucher_number'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFlowingActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field stops the activity from holding its views after unbinding.
    target.swipe_target = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.ivBgData = null;
    target.tvNoData = null;
    target.rlNoData = null;
    target.tv_voucher_number = null;
    target.tv_member_name = null;
  }
}
