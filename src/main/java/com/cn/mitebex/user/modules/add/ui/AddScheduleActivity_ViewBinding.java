/*
 * Connects the schedule screen's tab layout and pager to the activity's fields and sends
 * title_left_text clicks to its onClick through a debouncing listener. unbind clears both fields
 * and the listener and throws if it is called a second time.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.google.android.material.tabs.TabLayout;

public class AddScheduleActivity_ViewBinding implements Unbinder {
  private AddScheduleActivity target;

  private View titleLeftTextView;

  @UiThread
  public AddScheduleActivity_ViewBinding(AddScheduleActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddScheduleActivity_ViewBinding(final AddScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The activity has no field for this view; it is kept here only so unbind can remove its
    // listener.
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
    AddScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
