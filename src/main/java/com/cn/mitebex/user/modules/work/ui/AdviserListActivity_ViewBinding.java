/*
 * Binds AdviserListActivity to its views. The two-argument constructor finds the RecyclerView,
 * SwipeToLoadLayout and search EditText in the source view and assigns them to the activity's
 * fields. It also attaches debouncing click listeners to et_search and title_left_text, both of
 * which call target.onClick. The one-argument constructor uses the activity's window decor view as
 * the source. unbind clears the fields and listeners and throws IllegalStateException if called
 * again.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;

public class AdviserListActivity_ViewBinding implements Unbinder {
  private AdviserListActivity target;

  /**
   * Kept so unbind can detach the listener from et_search.
   */
  private View view7f0900c5;

  /**
   * Kept so unbind can detach the listener from title_left_text.
   */
  private View view7f090274;

  @UiThread
  public AdviserListActivity_ViewBinding(AdviserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviserListActivity_ViewBinding(final AdviserListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    // et_search is looked up once because it is both a bound field and a click target, then cast
    // to EditText.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AdviserListActivity target = this.target;
    // Nulling target marks the bindings as cleared, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.etSearch = null;

    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
