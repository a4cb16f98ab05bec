/*
 * ButterKnife binding that finds rv_adviser and tv_title in the source view and stores them in the
 * fragment's rvAdviser and tvTitle fields. A missing or mistyped view makes construction fail.
 * unbind clears the fields and the target reference, so calling it twice throws
 * IllegalStateException.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class ReplaceCoachFragment_ViewBinding implements Unbinder {
  private ReplaceCoachFragment target;

  @UiThread
  public ReplaceCoachFragment_ViewBinding(ReplaceCoachFragment target, View source) {
    this.target = target;

    target.rvAdviser = Utils.findRequiredViewAsType(source, R.id.rv_adviser, "field 'rvAdviser'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceCoachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdviser = null;
    target.tvTitle = null;
  }
}
