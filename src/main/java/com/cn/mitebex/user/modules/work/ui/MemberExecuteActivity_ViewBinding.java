/*
 * Connects a MemberExecuteActivity to its view tree. The constructor looks up the tab layout and
 * the pager by id and writes them into the activity's fields. It also attaches click listeners to
 * two title views that forward to the activity's onClick. unbind undoes all of it and may be
 * called only once.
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
import com.cn.mitebex.user.view.EnhanceTabLayout;

public class MemberExecuteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and a null here is how a second unbind is detected.
   */
  private MemberExecuteActivity target;

  /**
   * Kept so unbind can detach the listener from this exact view.
   */
  private View titleLeftTextView;

  private View titleClickView;

  @UiThread
  public MemberExecuteActivity_ViewBinding(MemberExecuteActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberExecuteActivity_ViewBinding(final MemberExecuteActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field or method when the id is
    // absent, so a layout lacking these views fails at construction rather than later.
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'", EnhanceTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to onClick, which
    // tells the two title views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_click_view, "method 'onClick'");
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {   MemberExecuteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnhanceTabLayout = null;
    target.mViewPager = null;

    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
