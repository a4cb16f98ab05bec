/*
 * Looks up the views of a ContractRecordActivity by id, assigns them to the activity's fields and
 * sends clicks on seven of them to the activity's single onClick method. The constructor does all
 * of the binding at once. It uses the window's decor view as root unless another root view is
 * given, and it fails right there on a missing id or a view of the wrong type. The views that got
 * a listener are also kept here so that unbind can detach them. unbind reverses both steps and may
 * be called only once.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.TabMenuTopSelectView;

public class ContractRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ContractRecordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the six view fields below do the
   * same for the other clickable views.
   */
  private View view7f0900c5;

  private View view7f0902b2;

  private View view7f0902fb;

  private View view7f0902f4;

  private View view7f09005b;

  private View view7f090058;

  private View view7f090274;

  @UiThread
  public ContractRecordActivity_ViewBinding(ContractRecordActivity target) {
    // Uses the decor view as root, so every id is searched for in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractRecordActivity_ViewBinding(final ContractRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description text only names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view7f0900c5 = view;
    // Every listener forwards to the same target.onClick, so the activity has to tell the views
    // apart by the id of the clicked view; the debouncing base drops clicks repeated too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so no view reference is stored for unbind.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'tvDefaultSort' and method 'onClick'");
    target.tvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tvSortTime' and method 'onClick'");
    target.tvSortTime = Utils.castView(view, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
    // The btn_reset view is assigned to the field named btnNum.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnNum' and method 'onClick'");
    target.btnNum = Utils.castView(view, R.id.btn_reset, "field 'btnNum'", Button.class);
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabMenuTopSelectView = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'tabMenuTopSelectView'", TabMenuTopSelectView.class);
    // This view has no matching field, only the click handler, so unbind clears just its listener.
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
    ContractRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above and throws.
    this.target = null;

    target.etSearch = null;
    target.mSwipeRefresh = null;
    target.tvDefaultSort = null;
    target.tvSortTime = null;
    target.tvSelect = null;
    target.mRecyclerView = null;
    target.llSelectLayout = null;
    target.btnNum = null;
    target.btnOk = null;
    target.tabMenuTopSelectView = null;

    // Removing each listener also drops that listener's reference to the activity, which the views
    // would otherwise keep holding.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
