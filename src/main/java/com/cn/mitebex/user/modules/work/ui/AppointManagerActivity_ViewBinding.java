/*
 * Connects AppointManagerActivity to its layout. The constructor finds the RecyclerView and
 * SwipeToLoadLayout by id and stores them in the activity's fields. It also sends taps on the
 * title's left text to the activity's onClick through a debouncing listener. unbind nulls those
 * fields, detaches the listener, and throws if it is called a second time.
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

public class AppointManagerActivity_ViewBinding implements Unbinder {
  private AppointManagerActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view7f090274;

  @UiThread
  public AppointManagerActivity_ViewBinding(AppointManagerActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointManagerActivity_ViewBinding(final AppointManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
