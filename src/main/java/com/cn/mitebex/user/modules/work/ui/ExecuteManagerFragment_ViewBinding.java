/*
 * Attaches a fragment's recycler list and its swipe-to-load container to the fragment's fields by
 * looking them up under the given root view, and detaches them again on unbind; the constructor
 * must run before those fields are used, and unbind may run only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class ExecuteManagerFragment_ViewBinding implements Unbinder {
  private ExecuteManagerFragment target;

  @UiThread
  public ExecuteManagerFragment_ViewBinding(ExecuteManagerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecuteManagerFragment target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
  }
}
