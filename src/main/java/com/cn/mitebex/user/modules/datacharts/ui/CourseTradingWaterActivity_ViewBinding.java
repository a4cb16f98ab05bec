/*
 * ButterKnife Unbinder for CourseTradingWaterActivity: the constructor finds each view by id under
 * the given root and stores it in the activity's matching field, and unbind later clears those
 * fields. The two must be paired, since one binding can be cleared only once.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseTradingWaterActivity_ViewBinding implements Unbinder {
  private CourseTradingWaterActivity target;

  @UiThread
  public CourseTradingWaterActivity_ViewBinding(CourseTradingWaterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTradingWaterActivity_ViewBinding(CourseTradingWaterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.myRecycle = Utils.findRequiredViewAsType(source, R.id.myRecycle, "field 'myRecycle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.iv_call_phone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'iv_call_phone'", ImageView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_voucher_number = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number, "field 'tv_voucher_number'", TextView.class);
    target.tv_voucher_number_type = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number_type, "field 'tv_voucher_number_type'", TextView.class);
    target.number_name_one = Utils.findRequiredViewAsType(source, R.id.number_name_one, "field 'number_name_one'", TextView.class);
    target.number_name_two = Utils.findRequiredViewAsType(source, R.id.number_name_two, "field 'number_name_two'", TextView.class);
    target.tv_new_add = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tv_new_add'", TextView.class);
    target.tv_new_add_two = Utils.findRequiredViewAsType(source, R.id.tv_new_add_two, "field 'tv_new_add_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTradingWaterActivity target = this.target;
    // A second unbind throws here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is caught by the check above.
    this.target = null;

    // Dropping the view references lets the views be freed while the activity object may still be
    // alive.
    target.myRecycle = null;
    target.mRecyclerView = null;
    target.iv_user_header = null;
    target.tv_name = null;
    target.tv_user_type = null;
    target.iv_call_phone = null;
    target.tv_member_name = null;
    target.tv_voucher_number = null;
    target.tv_voucher_number_type = null;
    target.number_name_one = null;
    target.number_name_two = null;
    target.tv_new_add = null;
    target.tv_new_add_two = null;
  }
}
