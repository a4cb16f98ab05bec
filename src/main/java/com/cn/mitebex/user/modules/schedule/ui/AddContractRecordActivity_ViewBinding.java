/*
 * Fills the activity's annotated view fields and routes clicks from three views to its onClick,
 * and unbind undoes all of it. Each required lookup throws if the id is missing or the view has
 * the wrong type. Clicks pass through Butterknife's DebouncingOnClickListener, which filters rapid
 * repeated clicks.
 */
package com.cn.mitebex.user.modules.schedule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;

public class AddContractRecordActivity_ViewBinding implements Unbinder {
  private AddContractRecordActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View btnProcessDetailClick;
  private View itemSelectTimeClick;
  private View titleLeftTextClick;

  @UiThread
  public AddContractRecordActivity_ViewBinding(AddContractRecordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContractRecordActivity_ViewBinding(final AddContractRecordActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_record, "field 'etNote'", 
        EditText.class);
    target.rbContractVal = Utils.findRequiredViewAsType(source, R.id.rb_contract_val, 
        "field 'rbContractVal'", RadioButton.class);
    target.rbContractNoval = Utils.findRequiredViewAsType(source, R.id.rb_contract_noval, 
        "field 'rbContractNoval'", RadioButton.class);
    target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, 
        "field 'rgLayout'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_process_detail, 
        "field 'btnProcessDetail' and method 'onClick'");
    target.btnProcessDetail = Utils.castView(view, R.id.btn_process_detail, 
        "field 'btnProcessDetail'", Button.class);
    btnProcessDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_time, 
        "field 'itemSelectTime' and method 'onClick'");
    target.itemSelectTime = Utils.castView(view, R.id.item_select_time, 
        "field 'itemSelectTime'", ItemBarView.class);
    itemSelectTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for title_left_text, since the activity keeps no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextClick = view;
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
    AddContractRecordActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNote = null;
    target.rbContractVal = null;
    target.rbContractNoval = null;
    target.rgLayout = null;
    target.btnProcessDetail = null;
    target.itemSelectTime = null;

    // Clearing the listeners means the views no longer hold this binding and, through it, the
    // activity.
    btnProcessDetailClick.setOnClickListener(null);
    btnProcessDetailClick = null;
    itemSelectTimeClick.setOnClickListener(null);
    itemSelectTimeClick = null;
    titleLeftTextClick.setOnClickListener(null);
    titleLeftTextClick = null;
  }
}
