/*
 * Binds the four record cards of UserInfoFragment by id from the fragment's view and nulls them
 * again in unbind. No click listeners are attached, so unbind only clears fields, and it can run
 * only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemUserCardView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * source is the view searched for each id; every id is required, so a missing card makes the
   * binding fail.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    target.itemMembershipRecord = Utils.findRequiredViewAsType(source, R.id.item_membership_record, "field 'itemMembershipRecord'", ItemUserCardView.class);
    target.itemCourseRecord = Utils.findRequiredViewAsType(source, R.id.item_course_record, "field 'itemCourseRecord'", ItemUserCardView.class);
    target.itemFeelCardRecord = Utils.findRequiredViewAsType(source, R.id.item_feel_card_record, "field 'itemFeelCardRecord'", ItemUserCardView.class);
    target.itemStoredRecord = Utils.findRequiredViewAsType(source, R.id.item_stored_record, "field 'itemStoredRecord'", ItemUserCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // Nulling target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMembershipRecord = null;
    target.itemCourseRecord = null;
    target.itemFeelCardRecord = null;
    target.itemStoredRecord = null;
  }
}
