/*
 * Connects the add-user screen's views to the activity's fields and sends clicks on the sex,
 * source, is-tel and sort items, the submit button and the title-left text to the activity's
 * single onClick method. The constructor looks up each view under a root view, stores it on the
 * target and keeps the clickable ones in its own fields. unbind later clears the target's fields
 * and detaches each listener it set, and it can run only once per binding.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;

public class AddNewUserActivity_ViewBinding implements Unbinder {
  private AddNewUserActivity target;

  /**
   * Each clickable view is also kept here, apart from the target's field, so unbind can still
   * detach its listener after the target's fields are cleared; title_left_text has no target field
   * and is reachable only through its entry here.
   */
  private View itemSelectSexView;

  private View itemSelectResourceView;

  private View itemSelectIsTelView;

  private View itemSelectSortView;

  private View btnSubmitView;

  private View titleLeftTextView;

  @UiThread
  public AddNewUserActivity_ViewBinding(AddNewUserActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewUserActivity_ViewBinding(final AddNewUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ItemBarView; the quoted text names the
    // field in that error message.
    target.itemInputName = Utils.findRequiredViewAsType(source, R.id.item_input_name, "field 'itemInputName'", ItemBarView.class);
    target.itemInputPhone = Utils.findRequiredViewAsType(source, R.id.item_input_phone, "field 'itemInputPhone'", ItemBarView.class);
    target.itemInputWx = Utils.findRequiredViewAsType(source, R.id.item_input_wx, "field 'itemInputWx'", ItemBarView.class);
    // Looked up and cast in two steps because the raw view is also needed here to store it and
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.item_select_sex, "field 'itemSelectSex' and method 'onClick'");
    target.itemSelectSex = Utils.castView(view, R.id.item_select_sex, "field 'itemSelectSex'", ItemBarView.class);
    itemSelectSexView = view;
    // Clicks go through a debouncing listener, so a second click that arrives before the first has
    // been handled is ignored rather than calling onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_resource, "field 'itemSelectResource' and method 'onClick'");
    target.itemSelectResource = Utils.castView(view, R.id.item_select_resource, "field 'itemSelectResource'", ItemBarView.class);
    itemSelectResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_is_tel, "field 'itemSelectIsTel' and method 'onClick'");
    target.itemSelectIsTel = Utils.castView(view, R.id.item_select_is_tel, "field 'itemSelectIsTel'", ItemBarView.class);
    itemSelectIsTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_sort, "field 'itemSelectSort' and method 'onClick'");
    target.itemSelectSort = Utils.castView(view, R.id.item_select_sort, "field 'itemSelectSort'", ItemBarView.class);
    itemSelectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; the target has no field for this view.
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
    AddNewUserActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInputName = null;
    target.itemInputPhone = null;
    target.itemInputWx = null;
    target.itemSelectSex = null;
    target.itemSelectResource = null;
    target.itemSelectIsTel = null;
    target.itemSelectSort = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous listeners' references to the target, so these
    // views no longer hold the activity.
    itemSelectSexView.setOnClickListener(null);
    itemSelectSexView = null;
    itemSelectResourceView.setOnClickListener(null);
    itemSelectResourceView = null;
    itemSelectIsTelView.setOnClickListener(null);
    itemSelectIsTelView = null;
    itemSelectSortView.setOnClickListener(null);
    itemSelectSortView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
