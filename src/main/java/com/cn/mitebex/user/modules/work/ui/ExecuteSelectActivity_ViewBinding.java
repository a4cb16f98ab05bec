/*
 * Connects ExecuteSelectActivity's annotated fields to the views in its layout and routes clicks
 * on the adviser row, the reset and OK buttons and the title's left text to the activity's
 * onClick(View). Each clickable view is also kept here, so unbind can remove its listener after
 * clearing the activity's fields.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.haibin.calendarview.CalendarView;

public class ExecuteSelectActivity_ViewBinding implements Unbinder {
  private ExecuteSelectActivity target;

  private View itemSelectAdviserView;

  private View btnResetView;

  private View btnOkView;

  private View titleLeftTextView;

  @UiThread
  public ExecuteSelectActivity_ViewBinding(ExecuteSelectActivity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExecuteSelectActivity_ViewBinding(final ExecuteSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is missing from the layout;
    // the view found is then cast to the field's type and kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_select_adviser, "field 'itemSelectAdviser' and method 'onClick'");
    target.itemSelectAdviser = Utils.castView(view, R.id.item_select_adviser, "field 'itemSelectAdviser'", ItemBarView.class);
    itemSelectAdviserView = view;
    // ButterKnife's debouncing listener forwards the tap to target.onClick(View), which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvDate'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.llDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_date_layout, "field 'llDateLayout'", LinearLayout.class);
    target.dsrRangeTime = Utils.findRequiredViewAsType(source, R.id.dsr_range_time, "field 'dsrRangeTime'", DragSelectRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has only a click binding, so no field of the activity is set for it.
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
    ExecuteSelectActivity target = this.target;
    // Calling unbind a second time throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectAdviser = null;
    target.tvTimeTitle = null;
    target.tvDate = null;
    target.mCalendarView = null;
    target.llDateLayout = null;
    target.dsrRangeTime = null;
    target.btnReset = null;
    target.btnOk = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes, which capture target.
    itemSelectAdviserView.setOnClickListener(null);
    itemSelectAdviserView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
