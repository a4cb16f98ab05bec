/*
 * Binds ChangePassActivity's two input fields and confirm button to layout views. Clicks on the
 * confirm button and the title back text are sent to the activity's onClick. unbind may be called
 * only once; it removes both listeners and nulls the activity's fields and this object's own
 * references.
 */
package com.cn.mitebex.user.modules.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.password.PasswordView;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View buTrueView;

  /**
   * Kept only so unbind can clear its listener, since the activity has no field for this view.
   */
  private View titleLeftTextView;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws here, so the layout must define et_opinion as an EditText
    // and et_phone_no as a PasswordView.
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.bu_true, "field 'buTrue' and method 'onClick'");
    target.buTrue = Utils.castView(view, R.id.bu_true, "field 'buTrue'", Button.class);
    buTrueView = view;
    // Debouncing keeps a quick double tap on confirm from calling onClick, and so changePassword,
    // twice.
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
    ChangePassActivity target = this.target;
    // Throws if unbind was already called, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOpinion = null;
    target.etPhoneNo = null;
    target.buTrue = null;

    buTrueView.setOnClickListener(null);
    buTrueView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
