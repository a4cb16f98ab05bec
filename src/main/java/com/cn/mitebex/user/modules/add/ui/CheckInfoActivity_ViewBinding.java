/*
 * Binds CheckInfoActivity's views and click handlers by resource id, under ButterKnife's Unbinder
 * contract. The constructor finds each required view and casts it to its field type. For each
 * clickable view it keeps the view and attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it nulls the target's fields, detaches each stored
 * listener and drops the view references, and it can run only once.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.SegmentedView;
import com.facebook.drawee.view.SimpleDraweeView;

public class CheckInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null then marks the binding as released.
   */
  private CheckInfoActivity target;
  /**
   * Clickable views are kept so unbind can detach their listeners; title_left_text has no field on
   * the target and is held only here.
   */
  private View ivCallPhoneView;
  private View itemCourseStoreView;
  private View itemCourseTimeView;
  private View btnOkView;
  private View itemCoachView;
  private View titleLeftTextView;

  @UiThread
  public CheckInfoActivity_ViewBinding(CheckInfoActivity target) {
    // The activity form binds against the window's decor view, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInfoActivity_ViewBinding(final CheckInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description string, when the id is
    // missing; castView throws when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    ivCallPhoneView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every forwarder calls the same onClick, which must tell the views apart by id.
        target.onClick(p0);
      }
    });
    // Views without clicks are found and cast in one step.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvUseCourseType = Utils.findRequiredViewAsType(source, R.id.tv_use_coursetype, "field 'tvUseCourseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_course_store, "field 'itemCourseStore' and method 'onClick'");
    target.itemCourseStore = Utils.castView(view, R.id.item_course_store, "field 'itemCourseStore'", ItemBarView.class);
    itemCourseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_course_time, "field 'itemCourseTime' and method 'onClick'");
    target.itemCourseTime = Utils.castView(view, R.id.item_course_time, "field 'itemCourseTime'", ItemBarView.class);
    itemCourseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svTag = Utils.findRequiredViewAsType(source, R.id.sv_tag, "field 'svTag'", SegmentedView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_coach, "field 'itemCoach' and method 'onClick'");
    target.itemCoach = Utils.castView(view, R.id.item_coach, "field 'itemCoach'", ItemBarView.class);
    itemCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vCoachDiv = Utils.findRequiredViewAsType(source, R.id.v_coach_div, "field 'vCoachDiv'", View.class);
    // Bound only for its click; the activity has no field for it.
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
    CheckInfoActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping view references after unbind.
    target.ivCallPhone = null;
    target.ivUserHeader = null;
    target.tvName = null;
    target.tvUserType = null;
    target.rlUserInfo = null;
    target.tvCourseName = null;
    target.tvUseCourseType = null;
    target.itemCourseStore = null;
    target.itemCourseTime = null;
    target.svTag = null;
    target.btnOk = null;
    target.itemCoach = null;
    target.vCoachDiv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    itemCourseStoreView.setOnClickListener(null);
    itemCourseStoreView = null;
    itemCourseTimeView.setOnClickListener(null);
    itemCourseTimeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    itemCoachView.setOnClickListener(null);
    itemCoachView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
