/*
 * Binds PublicRepositoryActivity's search field, sort and filter controls, filter panel, list and
 * swipe layout by looking them up in a source view, and routes seven clickable views to the
 * activity's onClick through debounced listeners. Fields without click handling are only found and
 * cast; clickable ones are found once, cast into their field, kept in a private reference, and
 * then given a listener. The one-argument constructor uses the window's decor view, so it needs
 * the content view to be set already. unbind clears the target first, so a second call throws,
 * then nulls all ten fields and removes all seven listeners.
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

public class PublicRepositoryActivity_ViewBinding implements Unbinder {
    private PublicRepositoryActivity target;

    /**
     * One reference for each clickable view, kept only so unbind can remove its listener.
     */
    private View view7f0900c5;
    private View view7f0902b2;
    private View view7f0902fb;
    private View view7f0902f4;
    private View view7f09005b;
    private View view7f090058;
    private View view7f090274;

    @UiThread
    public PublicRepositoryActivity_ViewBinding(PublicRepositoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicRepositoryActivity_ViewBinding(final PublicRepositoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception if the layout lacks the id, so every bound
        // view must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and typed in a single call.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeRefresh'", SwipeToLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'tvDefaultSort' and method 'onClick'");
        target.tvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tvSortTime' and method 'onClick'");
        target.tvSortTime = Utils.castView(view, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabMenuTopSelectView = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'tabMenuTopSelectView'", TabMenuTopSelectView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
        // The view with the btn_reset id is stored in the btnNum field and also sends its clicks
        // to onClick.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnNum' and method 'onClick'");
        target.btnNum = Utils.castView(view, R.id.btn_reset, "field 'btnNum'", Button.class);
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        view7f090058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back text gets only a listener and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.title_left_text, "method 'onClick'");
        view7f090274 = view;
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
        PublicRepositoryActivity target = this.target;
        // The target is checked and cleared before anything else, so partial unbinding cannot
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mSwipeRefresh = null;
        target.tvDefaultSort = null;
        target.tvSortTime = null;
        target.tvSelect = null;
        target.tabMenuTopSelectView = null;
        target.mRecyclerView = null;
        target.llSelectLayout = null;
        target.btnNum = null;
        target.btnOk = null;

        // Listeners are removed after the fields are cleared, using the references kept in the
        // constructor, because the activity fields no longer point to these views.
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f09005b.setOnClickListener(null);
        view7f09005b = null;
        view7f090058.setOnClickListener(null);
        view7f090058 = null;
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
    }
}
