/*
 * Wires the views of a member-selection screen into fields of a SelectMemberActivity, sends clicks
 * on six views to that activity's single onClick method, and undoes both in unbind. The
 * constructor finds each view by resource id under a source view, casts it to the field's type and
 * keeps the six clickable views in its own fields so unbind can detach their listeners later. The
 * activity's layout must already be set before construction, and unbind may be called only once.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;

public class SelectMemberActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private SelectMemberActivity target;

    /**
     * These views are kept only so unbind can clear their click listeners. titleLeftTextView has
     * no matching field on the target.
     */
    private View itemSelectStoreView;
    private View itemSelectActiveView;
    private View itemSelectAdviserView;
    private View btnResetView;
    private View btnOkView;
    private View titleLeftTextView;

    @UiThread
    public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found under source. The quoted text names the field and the
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.item_select_store, "field 'itemSelectStore' and method 'onClick'");
        target.itemSelectStore = Utils.castView(view, R.id.item_select_store, "field 'itemSelectStore'", ItemBarView.class);
        itemSelectStoreView = view;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still pending, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All clickable views share one handler, so onClick must tell them apart by the
                // clicked view, for example by its id.
                target.onClick(clicked);
            }
        });
        target.tvItemtype = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvItemtype'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_select_active, "field 'itemSelectActive' and method 'onClick'");
        target.itemSelectActive = Utils.castView(view, R.id.item_select_active, "field 'itemSelectActive'", ItemBarView.class);
        itemSelectActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvActiveSelect = Utils.findRequiredViewAsType(source, R.id.tv_active_select, "field 'tvActiveSelect'", TextView.class);
        // The divider lines are bound as plain View, so no cast is needed.
        target.divLine = Utils.findRequiredView(source, R.id.div_line_active, "field 'divLine'");
        target.divAdviser = Utils.findRequiredView(source, R.id.div_line_adviser, "field 'divAdviser'");
        view = Utils.findRequiredView(source, R.id.item_select_adviser, "field 'itemSelectAdviser' and method 'onClick'");
        target.itemSelectAdviser = Utils.castView(view, R.id.item_select_adviser, "field 'itemSelectAdviser'", ItemBarView.class);
        itemSelectAdviserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAdviserSelect = Utils.findRequiredViewAsType(source, R.id.tv_adviser_select, "field 'tvAdviserSelect'", TextView.class);
        // Both lists are bound as DragSelectRecyclerView. The lookup throws if the layout has a
        // different view type at that id.
        target.userRoleList = Utils.findRequiredViewAsType(source, R.id.dsr_range_time, "field 'userRoleList'", DragSelectRecyclerView.class);
        target.sexList = Utils.findRequiredViewAsType(source, R.id.sex_list, "field 'sexList'", DragSelectRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only a click listener is attached here. No field on the target receives this view.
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
        SelectMemberActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so this binding stops holding the activity
        // even though the local copy is still used below.
        this.target = null;

        target.itemSelectStore = null;
        target.tvItemtype = null;
        target.itemSelectActive = null;
        target.tvActiveSelect = null;
        target.divLine = null;
        target.divAdviser = null;
        target.itemSelectAdviser = null;
        target.tvAdviserSelect = null;
        target.userRoleList = null;
        target.sexList = null;
        target.btnReset = null;
        target.btnOk = null;

        // Removing the listeners releases the anonymous classes that capture target. Otherwise the
        // activity would stay reachable through the views.
        itemSelectStoreView.setOnClickListener(null);
        itemSelectStoreView = null;
        itemSelectActiveView.setOnClickListener(null);
        itemSelectActiveView = null;
        itemSelectAdviserView.setOnClickListener(null);
        itemSelectAdviserView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView = null;
    }
}
