/*
 * Binds CoachManagerActivity's views when constructed. It looks up each required view by id in the
 * source view, which is the window's decor view when none is given, and casts it into the
 * activity's field. Clicks on six views are routed to target.onClick through debouncing listeners.
 * It keeps its own references to those clickable views so unbind can detach their listeners.
 * unbind nulls the target and every bound field, and a second call throws.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.TabMenuTopSelectView;

public class CoachManagerActivity_ViewBinding implements Unbinder {
    private CoachManagerActivity target;

    /**
     * Held only so unbind can remove click listeners. title_left_text has no field on the
     * activity, so this is its only reference.
     */
    private View etSearchView;
    private View tvDefaultSortView;
    private View tvSortTimeView;
    private View tvSelectView;
    private View btnOkView;
    private View titleLeftTextView;

    @UiThread
    public CoachManagerActivity_ViewBinding(CoachManagerActivity target) {
        // With no explicit source it searches the window's decor view, so the layout must already
        // be set on the activity before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachManagerActivity_ViewBinding(CoachManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        etSearchView = view;
        // The debouncing listener suppresses repeated clicks in quick succession before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'tvDefaultSort' and method 'onClick'");
        target.tvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
        tvDefaultSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tvSortTime' and method 'onClick'");
        target.tvSortTime = Utils.castView(view, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
        tvSortTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
        // The btn_reset view is stored in the field named btnNum.
        target.btnNum = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnNum'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabMenuTopSelectView = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'tabMenuTopSelectView'", TabMenuTopSelectView.class);
        // title_left_text is looked up only to attach its click handler.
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
        CoachManagerActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mSwipeRefresh = null;
        target.tvDefaultSort = null;
        target.tvSortTime = null;
        target.tvSelect = null;
        target.mRecyclerView = null;
        target.llSelectLayout = null;
        target.btnNum = null;
        target.btnOk = null;
        target.tabMenuTopSelectView = null;

        // Removing the listeners releases the anonymous listeners, each of which holds the
        // activity.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        tvDefaultSortView.setOnClickListener(null);
        tvDefaultSortView = null;
        tvSortTimeView.setOnClickListener(null);
        tvSortTimeView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView = null;
    }
}
