/*
 * Connects an InputPwdActivity to its layout. The constructor stores the password field, the next
 * button and the eye icon in the activity's fields, and routes clicks on the button, the icon and
 * the title's left text to the activity's onClick. There they send the update, toggle visibility
 * or close the screen. unbind reverses this once: it nulls the fields and removes the three
 * listeners.
 */
package com.cn.mitebex.user.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class InputPwdActivity_ViewBinding implements Unbinder {
  private InputPwdActivity target;

  private View btnNextClickView;

  private View ivHintPwdClickView;

  private View titleLeftTextClickView;

  @UiThread
  public InputPwdActivity_ViewBinding(InputPwdActivity target) {
    // Searches the whole window's view tree, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPwdActivity_ViewBinding(final InputPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'etInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap on next is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hint_pwd, "field 'ivHintPwd' and method 'onClick'");
    target.ivHintPwd = Utils.castView(view, R.id.iv_hint_pwd, "field 'ivHintPwd'", ImageView.class);
    ivHintPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // There is no field for the title's left text; its view is kept only so unbind can clear its
    // listener.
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
    InputPwdActivity target = this.target;
    // A second unbind throws here instead of reaching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputPwd = null;
    target.btnNext = null;
    target.ivHintPwd = null;

    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    ivHintPwdClickView.setOnClickListener(null);
    ivHintPwdClickView = null;
    titleLeftTextClickView.setOnClickListener(null);
    titleLeftTextClickView = null;
  }
}
