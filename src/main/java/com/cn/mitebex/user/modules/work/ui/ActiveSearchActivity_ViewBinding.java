/*
 * Binds ActiveSearchActivity's annotated view fields to views found by id and clears them again.
 * The constructors look each view up in the given root, by default the window's decor view, and
 * assign it to the matching field. A missing view or one of the wrong type fails at bind time.
 * unbind nulls every bound field together with the stored target; a second call throws because the
 * target is already cleared. Binding must happen after the content view is set, so the ids can be
 * found.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class ActiveSearchActivity_ViewBinding implements Unbinder {
  private ActiveSearchActivity target;

  @UiThread
  public ActiveSearchActivity_ViewBinding(ActiveSearchActivity target) {
    // Uses the decor view as the search root, so any view in the window's hierarchy can be
    // matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveSearchActivity_ViewBinding(ActiveSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    target.ivBgData = Utils.findRequiredViewAsType(source, R.id.iv_bg_data, "field 'ivBgData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveSearchActivity target = this.target;
    // The null target marks a binder that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.ivBgData = null;
    target.tvNoData = null;
    target.rlNoData = null;
  }
}
