/*
 * Connects CourseProduceActivity to its layout. The constructor finds the background image, the
 * name, type and detail texts and the detail list by id, checking each against its expected class,
 * and stores them in the activity's package-visible fields. It also forwards taps on the title's
 * back text to onClick through a debouncing listener. unbind clears those fields, detaches the
 * listener and drops the activity reference, so later calls must not touch the views.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseProduceActivity_ViewBinding implements Unbinder {
  private CourseProduceActivity target;

  private View titleLeftTextView;

  @UiThread
  public CourseProduceActivity_ViewBinding(CourseProduceActivity target) {
    // The decor view is the search root, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseProduceActivity_ViewBinding(final CourseProduceActivity target, View source) {
    this.target = target;

    View view;
    target.ivCourseBg = Utils.findRequiredViewAsType(source, R.id.iv_course_bg, "field 'ivCourseBg'", SimpleDraweeView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
    target.tvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'tvCourseDetail'", TextView.class);
    target.rvCourseDetail = Utils.findRequiredViewAsType(source, R.id.rv_course_detail, "field 'rvCourseDetail'", RecyclerView.class);
    // The back text is kept in a field so unbind can detach its listener.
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
    CourseProduceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseBg = null;
    target.tvCourseName = null;
    target.tvCourseType = null;
    target.tvCourseDetail = null;
    target.rvCourseDetail = null;

    // Removing the listener stops the view from holding the activity after unbinding.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
