/*
 * Binds NewTelActivity's input field, send button and prompt text to layout views, and routes
 * clicks on send and the title back text to the activity's onClick. unbind is valid only once; it
 * detaches both listeners and nulls the three activity fields.
 */
package com.cn.mitebex.user.modules.my;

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

public class NewTelActivity_ViewBinding implements Unbinder {
  private NewTelActivity target;

  /**
   * Kept so unbind can detach the send button's listener.
   */
  private View btnSendView;

  private View titleLeftTextView;

  @UiThread
  public NewTelActivity_ViewBinding(NewTelActivity target) {
    // Uses the decor view as the root, so all three ids must be present in the activity's current
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTelActivity_ViewBinding(final NewTelActivity target, View source) {
    this.target = target;

    View view;
    target.etChangeTel = Utils.findRequiredViewAsType(source, R.id.et_change_tel, "field 'etChangeTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    // Debouncing keeps a rapid double tap on send from calling onClick, and so updatePhoneNo,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup stands on its own, but all must succeed, or the constructor throws before the
    // back text is wired.
    target.tvChangeTel = Utils.findRequiredViewAsType(source, R.id.tv_change_tel, "field 'tvChangeTel'", TextView.class);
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
    NewTelActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangeTel = null;
    target.btnSend = null;
    target.tvChangeTel = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
