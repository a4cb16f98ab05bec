/*
 * Binds a NewWorkFragment's view fields to views found in its inflated layout and wires the
 * message frame's clicks to the fragment, then undoes all of it in unbind. The constructor looks
 * up each view by id in source and casts it to the field's type. Clicks on the message frame reach
 * the fragment's onClick through a debouncing listener. unbind may run only once: it drops the
 * target first, nulls every bound field and detaches the click listener.
 */
package com.cn.mitebex.user.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class NewWorkFragment_ViewBinding implements Unbinder {
  private NewWorkFragment target;

  /**
   * Kept apart from target.flMsg because unbind nulls the fragment's fields before it removes the
   * listener.
   */
  private View flMsgClickView;

  @UiThread
  public NewWorkFragment_ViewBinding(final NewWorkFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the flMsg field and the click listener, so the view is found once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.fl_msg, "field 'flMsg' and method 'onClick'");
    target.flMsg = Utils.castView(view, R.id.fl_msg, "field 'flMsg'", FrameLayout.class);
    flMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMsgNo = Utils.findRequiredViewAsType(source, R.id.tv_msg_no, "field 'tvMsgNo'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.rvMembership = Utils.findRequiredViewAsType(source, R.id.rv_membership, "field 'rvMembership'", RecyclerView.class);
    target.rvCoach = Utils.findRequiredViewAsType(source, R.id.rv_coach, "field 'rvCoach'", RecyclerView.class);
    target.tvCoachTitle = Utils.findRequiredViewAsType(source, R.id.tv_coach_title, "field 'tvCoachTitle'", TextView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tvMemberTitle'", TextView.class);
    target.llNoPemission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'llNoPemission'", LinearLayout.class);
    target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWorkFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flMsg = null;
    target.tvMsgNo = null;
    target.ivMsg = null;
    target.rvMembership = null;
    target.rvCoach = null;
    target.tvCoachTitle = null;
    target.tvMemberTitle = null;
    target.llNoPemission = null;
    target.slv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    flMsgClickView.setOnClickListener(null);
    flMsgClickView = null;
  }
}
