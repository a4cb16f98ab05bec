/*
 * Binds the phone field and the get-code button, and sends clicks on that button and on the
 * title's left text to the activity's onClick. unbind clears the fields and removes both
 * listeners.
 */
package com.cn.mitebex.user.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class GetVerCodeActivity_ViewBinding implements Unbinder {
  private GetVerCodeActivity target;

  /**
   * Kept only so unbind can detach the listener; the title view has no field on the activity.
   */
  private View btnGetCodeView;

  private View titleLeftTextView;

  @UiThread
  public GetVerCodeActivity_ViewBinding(GetVerCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVerCodeActivity_ViewBinding(final GetVerCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    // One lookup serves both the field and the click listener; the description names both so a
    // failure points to either use.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    GetVerCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputPhone = null;
    target.btnGetCode = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
