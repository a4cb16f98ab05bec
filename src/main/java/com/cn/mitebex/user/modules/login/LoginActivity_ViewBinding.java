/*
 * Connects a LoginActivity to its layout. The constructor fills the activity's login button, both
 * input fields, the forgot-password text and the server-switch stub. Clicks on the login button
 * and the forgot text go to the activity's onClick. unbind works once: it nulls those five fields
 * and removes the two listeners.
 */
package com.cn.mitebex.user.modules.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginClickView;

  private View tvForgetClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Every id is looked up from the window's decor view, so all five views must be present in the
    // activity's tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // Only the login button and the forgot text are wired here; the buttons inside the stub get
    // the activity as listener once showUrlLayout inflates them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field holds the stub itself; after showUrlLayout inflates it, this still refers to the
    // ViewStub, not the inflated layout.
    target.llChangeUrl = Utils.findRequiredViewAsType(source, R.id.change_url, "field 'llChangeUrl'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second call throw here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvForget = null;
    target.llChangeUrl = null;

    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvForgetClickView.setOnClickListener(null);
    tvForgetClickView = null;
  }
}
