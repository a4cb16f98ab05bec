/*
 * Binds NetDialog's three annotated view fields and clears them again. ButterKnife.bind(this) in
 * NetDialog reaches this class, which looks up each id under the dialog's decor view.
 */
package com.cn.mitebex.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.dinus.com.loadingdrawable.LoadingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class NetDialog_ViewBinding implements Unbinder {
    private NetDialog target;

    @UiThread
    public NetDialog_ViewBinding(NetDialog target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // NetDialog.onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetDialog_ViewBinding(NetDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong type; the description
        // string names the field in that error.
        target.whorlView = Utils.findRequiredViewAsType(source, R.id.whorl_view, "field 'whorlView'", LoadingView.class);
        target.tvMidTip = Utils.findRequiredViewAsType(source, R.id.tv_mid_tip, "field 'tvMidTip'", TextView.class);
        target.ivLoginOk = Utils.findRequiredViewAsType(source, R.id.iv_login_ok, "field 'ivLoginOk'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetDialog target = this.target;
        // A second unbind throws, because the first unbind cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.whorlView = null;
        target.tvMidTip = null;
        target.ivLoginOk = null;
    }
}
