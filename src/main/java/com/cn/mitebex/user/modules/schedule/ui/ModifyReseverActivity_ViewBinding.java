/*
 * Connects ModifyReseverActivity's annotated fields and its onClick handler to the views of its
 * layout. The constructor looks up each view under the given root, casting it to the field's type,
 * and on the four clickable views installs a DebouncingOnClickListener that forwards to
 * target.onClick. Those four views are kept in fields so unbind can remove their listeners; unbind
 * also nulls every bound field and may run only once per binding.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ModifyReseverActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private ModifyReseverActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View view7f090140;
    private View view7f090105;
    private View view7f090058;
    private View view7f090274;

    @UiThread
    public ModifyReseverActivity_ViewBinding(ModifyReseverActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyReseverActivity_ViewBinding(final ModifyReseverActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is absent from the
        // layout or the view has the wrong type.
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        // For clickable views the lookup and cast are split so the same View can receive the
        // listener and be saved for unbind.
        view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
        target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
        view7f090140 = view;
        // The debouncing listener filters rapid repeated clicks before doClick runs, then hands
        // the view to the activity's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.tvUseCoursetype = Utils.findRequiredViewAsType(source, R.id.tv_use_coursetype, "field 'tvUseCoursetype'", TextView.class);
        target.itemCourseStore = Utils.findRequiredViewAsType(source, R.id.item_course_store, "field 'itemCourseStore'", ItemBarView.class);
        view = Utils.findRequiredView(source, R.id.item_course_time, "field 'itemCourseTime' and method 'onClick'");
        target.itemCourseTime = Utils.castView(view, R.id.item_course_time, "field 'itemCourseTime'", ItemBarView.class);
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view7f090058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.itemCourseNum = Utils.findRequiredViewAsType(source, R.id.item_course_num, "field 'itemCourseNum'", ItemBarView.class);
        // title_left_text has no field; it is looked up only for its click listener, which makes
        // onClick finish the activity.
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        view7f090274 = view;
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
        ModifyReseverActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseName = null;
        target.ivUserHeader = null;
        target.tvName = null;
        target.tvUserType = null;
        target.ivCallPhone = null;
        target.rlUserInfo = null;
        target.tvUseCoursetype = null;
        target.itemCourseStore = null;
        target.itemCourseTime = null;
        target.btnOk = null;
        target.itemCourseNum = null;

        // Removing the listeners drops the anonymous classes' references to target, so these views
        // no longer hold the activity.
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f090058.setOnClickListener(null);
        view7f090058 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
