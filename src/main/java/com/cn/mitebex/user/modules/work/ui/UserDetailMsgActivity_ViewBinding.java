/*
 * Binds UserDetailMsgActivity's views: the constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners to the unbind button and the
 * back title text that forward to the activity's onClick. unbind reverses this, nulling the fields
 * and detaching both listeners, and may be called only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class UserDetailMsgActivity_ViewBinding implements Unbinder {
  private UserDetailMsgActivity target;

  private View btnUnbindView;

  private View titleLeftTextView;

  /**
   * With only the activity given, the window's decor view is the root searched for every id.
   */
  @UiThread
  public UserDetailMsgActivity_ViewBinding(UserDetailMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailMsgActivity_ViewBinding(final UserDetailMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'mRecyclerView'", RecyclerView.class);
    target.rvMidList = Utils.findRequiredViewAsType(source, R.id.rl_source_info, "field 'rvMidList'", RecyclerView.class);
    target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'rvTopList'", RecyclerView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.mCvCardInfo = Utils.findRequiredViewAsType(source, R.id.cv_card_info, "field 'mCvCardInfo'", CardView.class);
    target.mCvSourceInfo = Utils.findRequiredViewAsType(source, R.id.cv_source_info, "field 'mCvSourceInfo'", CardView.class);
    // The unbind button is both a field and a click target, so its view is looked up once, cast,
    // and kept in btnUnbindView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onClick'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    btnUnbindView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so a
    // double tap does not start two unbind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back title text has no field; the view is kept only so its listener can be removed.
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
    UserDetailMsgActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rvMidList = null;
    target.rvTopList = null;
    target.etNote = null;
    target.mCvCardInfo = null;
    target.mCvSourceInfo = null;
    target.btnUnbind = null;

    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
