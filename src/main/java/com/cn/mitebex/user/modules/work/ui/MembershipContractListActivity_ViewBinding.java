/*
 * Connects a MembershipContractListActivity to its view tree. The constructor looks up the refresh
 * layout and the recycler view by id and writes them into the activity's fields. The left and
 * right title views get click listeners that forward to the activity's onClick. unbind clears
 * those fields and listeners and may run only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class MembershipContractListActivity_ViewBinding implements Unbinder {
  private MembershipContractListActivity target;

  private View titleLeftTextView;

  private View titleRightTextView;

  @UiThread
  public MembershipContractListActivity_ViewBinding(MembershipContractListActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipContractListActivity_ViewBinding(final MembershipContractListActivity target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks either view, so a missing view
    // shows up here rather than at first use.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
    // Debouncing drops rapid repeat taps; both title views route to the same onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {   MembershipContractListActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
  }
}
