/*
 * Connects a ResourceSettingActivity to the views under a root view. It assigns six of them to the
 * activity's fields and sends clicks on three of them to the activity's onClick through debounced
 * listeners. The constructor does all lookups at once, and unbind later undoes them. unbind may
 * run only once per binding, and a second call throws.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class ResourceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private ResourceSettingActivity target;

    /**
     * Each of these three fields keeps a view that got a click listener, so unbind can detach that
     * listener afterwards.
     */
    private View view7f0900bb;
    private View view7f090274;
    private View view7f090276;

    @UiThread
    public ResourceSettingActivity_ViewBinding(ResourceSettingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResourceSettingActivity_ViewBinding(final ResourceSettingActivity target, View source) {
        this.target = target;

        View view;
        // The days input is both a field and a click source, so it is found once, then cast for
        // the field and also given a listener.
        view = Utils.findRequiredView(source, R.id.et_days, "field 'etDays' and method 'onClick'");
        target.etDays = Utils.castView(view, R.id.et_days, "field 'etDays'", EditText.class);
        view7f0900bb = view;
        // All three listeners forward to the same target.onClick, which has to tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.rlIdCardInput = Utils.findRequiredViewAsType(source, R.id.rl_et_day, "field 'rlIdCardInput'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_layout, "field 'mainLayout'", LinearLayout.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvSetTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_time_title, "field 'tvSetTimeTitle'", TextView.class);
        // The title views only get click handling and are never stored in activity fields.
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
        view7f090276 = view;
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
        ResourceSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the activity before clearing its fields, so even a partially failed
        // unbind cannot be repeated.
        this.target = null;

        target.etDays = null;
        target.tvStoreName = null;
        target.rlIdCardInput = null;
        target.mainLayout = null;
        target.tvUnit = null;
        target.tvSetTimeTitle = null;

        // The anonymous listeners hold the activity, so removing them stops the views from keeping
        // it reachable after unbind.
        view7f0900bb.setOnClickListener(null);
        view7f0900bb = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090276.setOnClickListener(null);
        view7f090276 = null;
    }
}
