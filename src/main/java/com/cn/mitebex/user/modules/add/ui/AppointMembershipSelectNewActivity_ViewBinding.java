/*
 * Binds the booking member-search screen's views to the activity's fields and sends clicks on the
 * search box and the title's left item to the activity's onClick through debouncing listeners. The
 * constructor looks up every view and attaches listeners. unbind then clears the fields and
 * listeners and can run only once per binding.
 */
package com.cn.mitebex.user.modules.add.ui;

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

public class AppointMembershipSelectNewActivity_ViewBinding implements Unbinder {
  private AppointMembershipSelectNewActivity target;

  private View viewEtSearch;
  private View viewTitleLeft;

  @UiThread
  public AppointMembershipSelectNewActivity_ViewBinding(AppointMembershipSelectNewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointMembershipSelectNewActivity_ViewBinding(final AppointMembershipSelectNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    viewTitleLeft = view;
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
    AppointMembershipSelectNewActivity target = this.target;
    // A null target marks a finished unbind, so a second call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
