/*
 * Puts the sign-contract screen's views into the activity's fields and sends clicks on seven views
 * to the activity's single onClick method, then undoes all of it in unbind. The constructor looks
 * up each view by resource id under the given root view. A view that is missing or has the wrong
 * type makes the lookup throw, with the quoted field or method description in the message. Views
 * that get a click listener are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind can run only once, because it clears target and a second call then
 * throws.
 */
package com.cn.mitebex.user.modules.work.ui;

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

public class SignContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in here; unbind sets it to null, and that null marks the
   * bindings as cleared.
   */
  private SignContractActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners; the two title views further
   * down have no matching field on the activity at all.
   */
  private View processDetailClickView;

  private View itemBirthClickView;

  private View itemMembershipCardClickView;

  private View itemMemberTypeClickView;

  private View itemCardTypeClickView;

  private View titleLeftClickView;

  private View titleRightClickView;

  @UiThread
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignContractActivity_ViewBinding(final SignContractActivity target, View source) {
    this.target = target;

    View view;
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // Lookup and cast are separate steps so the same View reference can fill the typed field and
    // also receive the click listener below.
    view = Utils.findRequiredView(source, R.id.btn_process_detail, "field 'btnProcessDetail' and method 'onClick'");
    target.btnProcessDetail = Utils.castView(view, R.id.btn_process_detail, "field 'btnProcessDetail'", Button.class);
    processDetailClickView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before its previous click has
    // been handled, so a quick double tap on this button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four rows are display fields only and get no click listener.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", ItemBarView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", ItemBarView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", ItemBarView.class);
    target.itemResource = Utils.findRequiredViewAsType(source, R.id.item_resource, "field 'itemResource'", ItemBarView.class);
    view = Utils.findRequiredView(source, R.id.item_birth, "field 'itemBirth' and method 'onClick'");
    target.itemBirth = Utils.castView(view, R.id.item_birth, "field 'itemBirth'", ItemBarView.class);
    itemBirthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_membership_card, "field 'itemMembershipCard' and method 'onClick'");
    target.itemMembershipCard = Utils.castView(view, R.id.item_membership_card, "field 'itemMembershipCard'", ItemBarView.class);
    itemMembershipCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_member_type, "field 'itemMemberType' and method 'onClick'");
    target.itemMemberType = Utils.castView(view, R.id.item_member_type, "field 'itemMemberType'", ItemBarView.class);
    itemMemberTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_card_type, "field 'itemCardType' and method 'onClick'");
    target.itemCardType = Utils.castView(view, R.id.item_card_type, "field 'itemCardType'", ItemBarView.class);
    itemCardTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemCardNo = Utils.findRequiredViewAsType(source, R.id.item_card_no, "field 'itemCardNo'", ItemBarView.class);
    // The title text views are looked up only to attach onClick, which is why the description
    // names a method but no field.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    titleRightClickView = view;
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
    SignContractActivity target = this.target;
    // A second unbind call stops here with an exception, because the line after the check has
    // already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any code that runs after unbind and still uses them
    // gets a NullPointerException instead of working on views that are no longer shown.
    target.etNote = null;
    target.btnProcessDetail = null;
    target.itemName = null;
    target.itemSex = null;
    target.itemPhone = null;
    target.itemResource = null;
    target.itemBirth = null;
    target.itemMembershipCard = null;
    target.itemMemberType = null;
    target.itemCardType = null;
    target.itemCardNo = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so these
    // views no longer hold on to it.
    processDetailClickView.setOnClickListener(null);
    processDetailClickView = null;
    itemBirthClickView.setOnClickListener(null);
    itemBirthClickView = null;
    itemMembershipCardClickView.setOnClickListener(null);
    itemMembershipCardClickView = null;
    itemMemberTypeClickView.setOnClickListener(null);
    itemMemberTypeClickView = null;
    itemCardTypeClickView.setOnClickListener(null);
    itemCardTypeClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
  }
}
