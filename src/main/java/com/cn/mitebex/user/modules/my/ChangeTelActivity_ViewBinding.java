/*
 * Binds ChangeTelActivity's input field and next button to the layout, and routes clicks on the
 * next button and the title back text to the activity's onClick. unbind clears the listeners and
 * fields and may run only once.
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

public class ChangeTelActivity_ViewBinding implements Unbinder {
  private ChangeTelActivity target;

  /**
   * Named after the view id, while the activity's field for the same view is buNext.
   */
  private View btnNextView;

  private View titleLeftTextView;

  @UiThread
  public ChangeTelActivity_ViewBinding(ChangeTelActivity target) {
    // Resolves views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTelActivity_ViewBinding(final ChangeTelActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_tel is missing or is not an EditText.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'buNext' and method 'onClick'");
    target.buNext = Utils.castView(view, R.id.btn_next, "field 'buNext'", Button.class);
    btnNextView = view;
    // Debouncing keeps a quick double tap on next from sending the password twice.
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
    ChangeTelActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.buNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
