/*
 * Generated ButterKnife binding for LoginDialog. The constructors fill the dialog's three view
 * fields from a source view, and unbind clears them, which can be done only once.
 */
package com.cn.mitebex.user.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class LoginDialog_ViewBinding implements Unbinder{
    private LoginDialog target;

    @UiThread
    public LoginDialog_ViewBinding(LoginDialog target) {
        // Uses the dialog window's decor view, which holds the content views only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginDialog_ViewBinding(LoginDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or its view has the wrong type, so a layout
        // without one of these views fails at bind time.
        target.tvHeaderTip = Utils.findRequiredViewAsType(source, R.id.tv_header_tip, "field 'tvHeaderTip'", TextView.class);
        target.tvMidTip = Utils.findRequiredViewAsType(source, R.id.tv_mid_tip, "field 'tvMidTip'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvHeaderTip = null;
        target.tvMidTip = null;
        target.btnOk = null;
    }
}
