/*
 * Binds the schedule form's inputs, plus its submit, time and reminder views, onto
 * WorkScheduleFragment, and routes clicks on those three views to the fragment's single onClick
 * through debouncing listeners. The clicked views are also kept here, so unbind can detach their
 * listeners as well as null the fragment's fields. Each lookup is required, so a missing id or a
 * wrong type fails when binding.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;

public class WorkScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this marks the bindings as cleared.
   */
  private WorkScheduleFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is nulled
   * separately.
   */
  private View viewSubmit;

  private View viewTime;

  private View viewRemind;

  @UiThread
  public WorkScheduleFragment_ViewBinding(final WorkScheduleFragment target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // Butterknife's debouncing listener ignores a tap that arrives before the previous one has
    // been processed, which keeps a quick double tap on submit from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_time, "field 'itemTime' and method 'onClick'");
    target.itemTime = Utils.castView(view, R.id.item_time, "field 'itemTime'", ItemBarView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_remind, "field 'itemRemind' and method 'onClick'");
    target.itemRemind = Utils.castView(view, R.id.item_remind, "field 'itemRemind'", ItemBarView.class);
    viewRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkScheduleFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etNote = null;
    target.btnSubmit = null;
    target.itemTime = null;
    target.itemRemind = null;

    // Listeners are removed so that these views no longer call into the fragment after unbind.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
  }
}
