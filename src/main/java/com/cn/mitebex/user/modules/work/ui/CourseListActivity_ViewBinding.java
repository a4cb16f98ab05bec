/*
 * Connects CourseListActivity to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's package-visible fields, and forwards taps on the title's back text
 * to the activity's onClick through a debouncing listener. unbind reverses this.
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

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View titleLeftTextView;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // The description string names the field or method in the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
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
    CourseListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
