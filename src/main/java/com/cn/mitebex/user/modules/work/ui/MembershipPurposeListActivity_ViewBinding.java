/*
 * Looks up the activity's search field, swipe layout and list view in its layout and assigns them
 * to the activity's fields. Clicks on the search field and on the title's left text go to the
 * activity's onClick through debouncing listeners. The constructor must run before the activity
 * uses those fields. unbind clears the fields and listeners and may run only once.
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
import com.cn.mitebex.user.view.ClearEditText;

public class MembershipPurposeListActivity_ViewBinding implements Unbinder {
  private MembershipPurposeListActivity target;

  private View view2131296453;

  private View view2131296884;

  @UiThread
  public MembershipPurposeListActivity_ViewBinding(MembershipPurposeListActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipPurposeListActivity_ViewBinding(final MembershipPurposeListActivity target,
      View source) {
    this.target = target;

    View view;
    // The search field is both a bound field and a click target, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    // The left title text is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view2131296884 = view;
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
    MembershipPurposeListActivity target = this.target;
    // A second unbind call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;

    // Detaches the click listeners so the views no longer call back into the activity.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
  }
}
