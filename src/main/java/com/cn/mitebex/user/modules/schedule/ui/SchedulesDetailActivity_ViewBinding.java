/*
 * Binds SchedulesDetailActivity's annotated fields to views found under a source view. It also
 * routes clicks on the call icon, the process button and the title back text to the activity's
 * onClick through debouncing listeners. The one-argument constructor uses the activity window's
 * decor view as the source. unbind nulls every bound field and detaches the three listeners.
 * Calling it a second time throws IllegalStateException because target is already null.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.facebook.drawee.view.SimpleDraweeView;

public class SchedulesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SchedulesDetailActivity target;

  /**
   * Views that got click listeners are kept so unbind can detach them. The activity has no field
   * for title_left_text, so this is the only reference to it.
   */
  private View ivCallPhoneView;
  private View btnProcessDetailView;
  private View titleLeftTextView;

  @UiThread
  public SchedulesDetailActivity_ViewBinding(SchedulesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulesDetailActivity_ViewBinding(final SchedulesDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view has another
    // type, and puts the quoted description in the message.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    View view;
    // The description names both the field and the method, since this one view serves both;
    // castView then checks its type separately.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    ivCallPhoneView = view;
    // All three click targets call the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_process_detail, "field 'btnProcessDetail' and method 'onClick'");
    target.btnProcessDetail = Utils.castView(view, R.id.btn_process_detail, "field 'btnProcessDetail'", Button.class);
    btnProcessDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cvUserBaseMsg = Utils.findRequiredViewAsType(source, R.id.cv_user_base_msg, "field 'cvUserBaseMsg'", CardView.class);
    target.cvUserNo = Utils.findRequiredViewAsType(source, R.id.cv_user_no, "field 'cvUserNo'", CardView.class);
    target.cvUserEvent = Utils.findRequiredViewAsType(source, R.id.cv_user_event, "field 'cvUserEvent'", CardView.class);
    target.cvUserDetail = Utils.findRequiredViewAsType(source, R.id.cv_user_detail, "field 'cvUserDetail'", CardView.class);
    target.itemTheme = Utils.findRequiredViewAsType(source, R.id.item_theme, "field 'itemTheme'", ItemBarView.class);
    target.itemPlanTime = Utils.findRequiredViewAsType(source, R.id.item_plan_time, "field 'itemPlanTime'", ItemBarView.class);
    target.itemRemindTime = Utils.findRequiredViewAsType(source, R.id.item_remind_time, "field 'itemRemindTime'", ItemBarView.class);
    target.itemScheduleStatus = Utils.findRequiredViewAsType(source, R.id.item_schedule_status, "field 'itemScheduleStatus'", ItemBarView.class);
    target.itemCardNo = Utils.findRequiredViewAsType(source, R.id.item_card_no, "field 'itemCardNo'", ItemBarView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", ItemBarView.class);
    // Only a listener is attached here; no activity field receives this view.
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
    SchedulesDetailActivity target = this.target;
    // A second unbind stops here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.tvName = null;
    target.tvUserType = null;
    target.ivCallPhone = null;
    target.etNote = null;
    target.btnProcessDetail = null;
    target.cvUserBaseMsg = null;
    target.cvUserNo = null;
    target.cvUserEvent = null;
    target.cvUserDetail = null;
    target.itemTheme = null;
    target.itemPlanTime = null;
    target.itemRemindTime = null;
    target.itemScheduleStatus = null;
    target.itemCardNo = null;
    target.itemPhone = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture
    // target.
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    btnProcessDetailView.setOnClickListener(null);
    btnProcessDetailView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
