/*
 * Connects UserBaseInfoActivity's tab layout and view pager fields to their views and sends clicks
 * on the left title text to the activity's onClick. The constructor does the wiring; unbind undoes
 * it and may run only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.google.android.material.tabs.TabLayout;

public class UserBaseInfoActivity_ViewBinding implements Unbinder {
    private UserBaseInfoActivity target;

    private View view7f090274;

    @UiThread
    public UserBaseInfoActivity_ViewBinding(UserBaseInfoActivity target) {
        // Uses the window's decor view as the root from which every view is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBaseInfoActivity_ViewBinding(final UserBaseInfoActivity target, View source) {
        this.target = target;

        // The lookup fails when the view is absent or of the wrong type, so the layout must
        // contain both views.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        view7f090274 = view;
        // The debouncing listener filters quick repeat taps before calling onClick.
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
        UserBaseInfoActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Removing the listener drops the view's reference to the activity.
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
