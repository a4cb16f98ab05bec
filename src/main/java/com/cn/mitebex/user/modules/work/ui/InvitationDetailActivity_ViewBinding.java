/*
 * Connects InvitationDetailActivity to its layout. The constructor looks up each annotated view by
 * id in the source view, casts it and stores it in the activity's field. It also wires the phone
 * icon and the left title text to the activity's onClick. unbind reverses this by clearing those
 * fields and listeners, and because it nulls the held target, a second unbind throws.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class InvitationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private InvitationDetailActivity target;

  /**
   * The two click views are kept only so that unbind can detach their listeners.
   */
  private View ivCallPhoneView;
  private View titleLeftTextView;

  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailActivity_ViewBinding(final InvitationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, if the id is missing or the
    // view has the wrong type, so a layout that drops one of these ids fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvDate'", TextView.class);
    // The phone icon is found once as a plain view so that it can both fill ivTell and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivTell' and method 'onClick'");
    target.ivTell = Utils.castView(view, R.id.iv_call_phone, "field 'ivTell'", ImageView.class);
    ivCallPhoneView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, then forwards the clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivStop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
    target.tvInviteStatus = Utils.findRequiredViewAsType(source, R.id.tv_invite_status, "field 'tvInviteStatus'", TextView.class);
    target.tvVisitTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_visit_time_title, "field 'tvVisitTimeTitle'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.rlVisitTimeLayout = Utils.findRequiredViewAsType(source, R.id.rl_visit_time_layout, "field 'rlVisitTimeLayout'", RelativeLayout.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.ivDashLine = Utils.findRequiredViewAsType(source, R.id.iv_dash_line, "field 'ivDashLine'", ImageView.class);
    target.tvAuthenticator = Utils.findRequiredViewAsType(source, R.id.tv_authenticator, "field 'tvAuthenticator'", TextView.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'llTopLayout'", LinearLayout.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.oval = Utils.findRequiredViewAsType(source, R.id.oval, "field 'oval'", ImageView.class);
    target.bc_middle = Utils.findRequiredViewAsType(source, R.id.bc_middle, "field 'bc_middle'", RelativeLayout.class);
    // The left title text has no field; it only gets a click handler routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
    titleLeftTextView = view;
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
    InvitationDetailActivity target = this.target;
    // The first call cleared target, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.ivTell = null;
    target.ivStop = null;
    target.rlBack = null;
    target.tvClubName = null;
    target.tvInviteStatus = null;
    target.tvVisitTimeTitle = null;
    target.tvVisitTime = null;
    target.rlVisitTimeLayout = null;
    target.tvNews = null;
    target.tvCreateTime = null;
    target.tvCreateName = null;
    target.ivDashLine = null;
    target.tvAuthenticator = null;
    target.llTopLayout = null;
    target.tv_beizhu = null;
    target.oval = null;
    target.bc_middle = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
