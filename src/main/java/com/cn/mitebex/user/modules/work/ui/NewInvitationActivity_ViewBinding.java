/*
 * Connects NewInvitationActivity's fields to views found in the layout, forwards clicks on four of
 * those views to its onClick, and undoes both in unbind. The constructor looks up each view by id,
 * throwing if a required one is missing, and casts it to the field's type. It also keeps each
 * clicked view so that its listener can be cleared later. unbind may run once; a second call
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

public class NewInvitationActivity_ViewBinding implements Unbinder {
  private NewInvitationActivity target;

  private View view2131296344;

  private View view2131296555;

  private View view2131296538;

  private View view2131296884;

  @UiThread
  public NewInvitationActivity_ViewBinding(NewInvitationActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInvitationActivity_ViewBinding(final NewInvitationActivity target, View source) {
    this.target = target;

    View view;
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296344 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_customer, "field 'itemSelectCustomer' and method 'onClick'");
    target.itemSelectCustomer = Utils.castView(view, R.id.item_select_customer, "field 'itemSelectCustomer'", ItemBarView.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_invite_time, "field 'itemInviteTime' and method 'onClick'");
    target.itemInviteTime = Utils.castView(view, R.id.item_invite_time, "field 'itemInviteTime'", ItemBarView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // itemInviteStore gets no listener, so tapping the store row does nothing.
    target.itemInviteStore = Utils.findRequiredViewAsType(source, R.id.item_invite_store, "field 'itemInviteStore'", ItemBarView.class);
    // The back text is looked up only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    view2131296884 = view;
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
    NewInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the check above.
    this.target = null;

    target.etNote = null;
    target.btnOk = null;
    target.itemSelectCustomer = null;
    target.itemInviteTime = null;
    target.itemInviteStore = null;

    // Removing the listeners stops the views from holding the listener objects that reference the
    // activity.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
  }
}
