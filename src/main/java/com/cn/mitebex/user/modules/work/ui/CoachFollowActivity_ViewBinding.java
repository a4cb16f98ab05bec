/*
 * Connects CoachFollowActivity's two annotated fields and its click handler to views in a layout.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Both title views forward clicks through DebouncingOnClickListener to
 * target.onClick, which tells them apart by id. unbind clears the fields and listeners, and
 * calling it a second time throws IllegalStateException.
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

public class CoachFollowActivity_ViewBinding implements Unbinder {
  private CoachFollowActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View view7f090274;

  private View view7f090272;

  @UiThread
  public CoachFollowActivity_ViewBinding(CoachFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachFollowActivity_ViewBinding(final CoachFollowActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the view is missing or has the wrong type, naming the field in the message.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_click_view, "method 'onClick'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
