/*
 * Butter Knife binding for the edit screen. The constructor finds each required view in source,
 * which defaults to the window's decor view, and stores it in the activity's package-visible
 * fields. Clickable views get debouncing listeners that all forward to target.onClick, which
 * switches on the view id. unbind reverses this and clears every field it set.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditUserDetailMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private EditUserDetailMsgActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the back title text and submit button
   * have no activity field.
   */
  private View view2131296884;

  private View view2131296529;

  private View view2131296526;

  private View view2131296528;

  private View view2131296527;

  private View view2131296349;

  @UiThread
  public EditUserDetailMsgActivity_ViewBinding(EditUserDetailMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserDetailMsgActivity_ViewBinding(final EditUserDetailMsgActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so a layout change fails here at bind time.
    target.itemEditName = Utils.findRequiredViewAsType(source, R.id.item_edit_name, "field 'itemEditName'", ItemBarView.class);
    target.itemEditPhone = Utils.findRequiredViewAsType(source, R.id.item_edit_phone, "field 'itemEditPhone'", ItemBarView.class);
    target.itemEditWx = Utils.findRequiredViewAsType(source, R.id.item_edit_wx, "field 'itemEditWx'", ItemBarView.class);
    view = Utils.findRequiredView(source, R.id.item_edit_sex, "field 'itemEditSex' and method 'onClick'");
    target.itemEditSex = Utils.castView(view, R.id.item_edit_sex, "field 'itemEditSex'", ItemBarView.class);
    view2131296527 = view;
    // Clicks that come too quickly after another are dropped before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_edit_resource, "field 'itemEditResource' and method 'onClick'");
    target.itemEditResource = Utils.castView(view, R.id.item_edit_resource, "field 'itemEditResource'", ItemBarView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_edit_visit, "field 'itemEditVisit' and method 'onClick'");
    target.itemEditVisit = Utils.castView(view, R.id.item_edit_visit, "field 'itemEditVisit'", ItemBarView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_edit_sort, "field 'itemEditSort' and method 'onClick'");
    target.itemEditSort = Utils.castView(view, R.id.item_edit_sort, "field 'itemEditSort'", ItemBarView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", SimpleDraweeView.class);
    // Bound for clicks only, with no activity field, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Clearing the fields and listeners stops the views
   * from keeping the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditUserDetailMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEditName = null;
    target.itemEditPhone = null;
    target.itemEditWx = null;
    target.itemEditSex = null;
    target.itemEditResource = null;
    target.itemEditVisit = null;
    target.itemEditSort = null;
    target.etNote = null;
    target.ivUserHeader = null;

    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
