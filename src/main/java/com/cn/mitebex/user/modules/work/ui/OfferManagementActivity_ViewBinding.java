/*
 * Connects the activity to its layout. The constructor looks up the list and the swipe layout by
 * id and stores them in the activity's fields. It also routes taps on the left and right title
 * texts to the activity's onClick through debouncing listeners. unbind reverses all of this and
 * may run only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class OfferManagementActivity_ViewBinding implements Unbinder {
  private OfferManagementActivity target;

  /**
   * Holds the title_left_text view so unbind can detach its listener.
   */
  private View view2131689995;

  /**
   * Holds the title_right_text view so unbind can detach its listener.
   */
  private View view2131689997;

  @UiThread
  public OfferManagementActivity_ViewBinding(OfferManagementActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferManagementActivity_ViewBinding(final OfferManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view2131689995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    view2131689997 = view;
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
    OfferManagementActivity target = this.target;
    // A second call throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    // Detaching the listeners stops them from holding the activity after unbinding.
    view2131689995.setOnClickListener(null);
    view2131689995 = null;
    view2131689997.setOnClickListener(null);
    view2131689997 = null;
  }
}
