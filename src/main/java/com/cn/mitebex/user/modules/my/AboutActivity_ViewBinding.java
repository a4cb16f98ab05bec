/*
 * Connects AboutActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up five views by id, stores them in the activity's fields, and routes clicks
 * on the update row, the privacy row and the title back text to the activity's onClick. unbind
 * reverses this by detaching the three listeners and nulling the fields. It must follow
 * construction and may run only once.
 */
package com.cn.mitebex.user.modules.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; afterwards null marks the binding as cleared.
   */
  private AboutActivity target;

  private View itemCheckUpdateView;

  private View itemPrivateView;

  /**
   * The three click views are kept only so unbind can remove their listeners, since the back text
   * has no field in the activity.
   */
  private View titleLeftTextView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout must contain every bound view.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_update, "field 'itemCheckUpdate' and method 'onClick'");
    target.itemCheckUpdate = Utils.castView(view, R.id.item_check_update, "field 'itemCheckUpdate'", ItemBarView.class);
    itemCheckUpdateView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_private, "field 'itemPrivate' and method 'onClick'");
    target.itemPrivate = Utils.castView(view, R.id.item_private, "field 'itemPrivate'", ItemBarView.class);
    itemPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AboutActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvAppVersion = null;
    target.tvYear = null;
    target.itemCheckUpdate = null;
    target.itemPrivate = null;

    // Detaching the listeners means the views no longer reach the activity through these anonymous
    // listener objects.
    itemCheckUpdateView.setOnClickListener(null);
    itemCheckUpdateView = null;
    itemPrivateView.setOnClickListener(null);
    itemPrivateView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
  }
}
