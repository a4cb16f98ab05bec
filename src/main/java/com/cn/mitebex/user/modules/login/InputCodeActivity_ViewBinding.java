/*
 * Connects an InputCodeActivity to its layout. The constructor stores the code input, the
 * reset-code text and the next button in the activity's fields, and routes clicks on those two
 * views and the title's left text to the activity's onClick. The three clickable views are kept
 * here so unbind can later remove their listeners. unbind works once and leaves the activity's
 * bound fields null.
 */
package com.cn.mitebex.user.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View tvResetCodeClickView;

  private View btnNextClickView;

  private View titleLeftTextClickView;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, and the quoted description names the field in
    // the error.
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_code, "field 'tvResetCode' and method 'onClick'");
    target.tvResetCode = Utils.castView(view, R.id.tv_reset_code, "field 'tvResetCode'", TextView.class);
    tvResetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for the title's left text; only its view is kept, for clearing in
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextClickView = view;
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
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputCode = null;
    target.tvResetCode = null;
    target.btnNext = null;

    // Removing each listener drops the anonymous class that holds the activity, so views that
    // outlive it don't keep it reachable.
    tvResetCodeClickView.setOnClickListener(null);
    tvResetCodeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    titleLeftTextClickView.setOnClickListener(null);
    titleLeftTextClickView = null;
  }
}
