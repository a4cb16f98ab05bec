/*
 * Binds CourseDetailActivity's annotated fields to views in its layout and routes clicks on the
 * product row and back text to its onClick. The activity constructor uses the window's decor view
 * as the search root; unbind later clears the fields and listeners and may run only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.ScorollEditText;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View itemCourseProductView;
  private View titleLeftTextView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches the whole activity window for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", ScorollEditText.class);
    target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
    target.rvMidList = Utils.findRequiredViewAsType(source, R.id.rv_mid_list, "field 'rvMidList'", RecyclerView.class);
    // The product row is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.item_course_product, "field 'itemCourseProduct' and method 'onClick'");
    target.itemCourseProduct = Utils.castView(view, R.id.item_course_product, "field 'itemCourseProduct'", ItemBarView.class);
    itemCourseProductView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops repeat clicks that arrive
    // before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cvCourseDetail = Utils.findRequiredViewAsType(source, R.id.cv_course_detail, "field 'cvCourseDetail'", CardView.class);
    target.cvUserEvent = Utils.findRequiredViewAsType(source, R.id.cv_user_event, "field 'cvUserEvent'", CardView.class);
    target.cvMidLayout = Utils.findRequiredViewAsType(source, R.id.cv_mid_layout, "field 'cvMidLayout'", CardView.class);
    target.cvStoreLayout = Utils.findRequiredViewAsType(source, R.id.cv_store_layout, "field 'cvStoreLayout'", CardView.class);
    // The back text is only a click source, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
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
    CourseDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNote = null;
    target.rvTopList = null;
    target.rvMidList = null;
    target.itemCourseProduct = null;
    target.cvCourseDetail = null;
    target.cvUserEvent = null;
    target.cvMidLayout = null;
    target.cvStoreLayout = null;

    // Detaching listeners drops their references to the activity held by the views.
    itemCourseProductView.setOnClickListener(null);
    itemCourseProductView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
