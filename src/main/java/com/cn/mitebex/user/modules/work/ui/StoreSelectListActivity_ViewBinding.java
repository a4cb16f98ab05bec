/*
 * Puts the store list's RecyclerView and SwipeToLoadLayout into the activity's fields and sends
 * clicks on the title's left text to the activity's onClick, which closes the screen. unbind
 * clears these fields and detaches the listener; calling it a second time throws, because target
 * has already been set to null.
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

public class StoreSelectListActivity_ViewBinding implements Unbinder {
  private StoreSelectListActivity target;

  private View titleLeftClickView;

  @UiThread
  public StoreSelectListActivity_ViewBinding(StoreSelectListActivity target) {
    // Looks the views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSelectListActivity_ViewBinding(final StoreSelectListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftClickView = view;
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
    StoreSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    // Removing the listener drops the listener's reference to the activity held by this view.
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
  }
}
