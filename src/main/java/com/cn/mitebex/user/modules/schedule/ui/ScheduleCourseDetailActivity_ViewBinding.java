/*
 * Binds the activity's layout views to its fields and routes back-button clicks to its onClick.
 * The one-argument constructor uses the window's decor view as the root for the lookups. Each
 * field gets a required view found by id and cast to its declared type, and title_left_text gets a
 * debouncing listener that forwards clicks to onClick. unbind nulls every bound field and detaches
 * that listener; a second call throws.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ScheduleCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScheduleCourseDetailActivity target;

  /**
   * Holds the title_left_text view so unbind can remove its click listener.
   */
  private View view7f090274;

  @UiThread
  public ScheduleCourseDetailActivity_ViewBinding(ScheduleCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleCourseDetailActivity_ViewBinding(final ScheduleCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the view has another type; the quoted
    // field name goes into the error message.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.mSwipTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipTarget'", ScrollView.class);
    target.ivCourseBg = Utils.findRequiredViewAsType(source, R.id.iv_course_bg, "field 'ivCourseBg'", SimpleDraweeView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCourseStore = Utils.findRequiredViewAsType(source, R.id.tv_course_store, "field 'tvCourseStore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.itemCoursePrice = Utils.findRequiredViewAsType(source, R.id.item_course_price, "field 'itemCoursePrice'", ItemBarView.class);
    target.itemCourseTime = Utils.findRequiredViewAsType(source, R.id.item_course_time, "field 'itemCourseTime'", ItemBarView.class);
    target.itemCourseState = Utils.findRequiredViewAsType(source, R.id.item_course_state, "field 'itemCourseState'", ItemBarView.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view7f090274 = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing them to
    // the activity.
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
    ScheduleCourseDetailActivity target = this.target;
    // Rejects a second unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mSwipTarget = null;
    target.ivCourseBg = null;
    target.tvCourseName = null;
    target.tvCourseType = null;
    target.tvCourseStore = null;
    target.mRecyclerView = null;
    target.itemCoursePrice = null;
    target.itemCourseTime = null;
    target.itemCourseState = null;

    // Detaching the listener drops its reference to the activity.
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
