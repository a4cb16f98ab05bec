/*
 * Generated ButterKnife binding that fills ToastDialogFragment's tvContent and ivOk from the
 * inflated view. unbind clears them once.
 */
package com.cn.mitebex.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class ToastDialogFragment_ViewBinding implements Unbinder {
  private ToastDialogFragment target;

  @UiThread
  public ToastDialogFragment_ViewBinding(ToastDialogFragment target, View source) {
    this.target = target;

    // A missing view or wrong type throws here instead of leaving the field null.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_mid_tip, "field 'tvContent'", TextView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.iv_login_ok, "field 'ivOk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToastDialogFragment target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivOk = null;
  }
}
