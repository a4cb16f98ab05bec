/*
 * Binds HealthRecordFragment's RecyclerView from the swipe_target id in the given source view and
 * clears it again in unbind. The root must be passed in, because this class has no constructor
 * that finds it itself. A second unbind throws because target is already null.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;

public class HealthRecordFragment_ViewBinding implements Unbinder {
    private HealthRecordFragment target;


    @UiThread
    public HealthRecordFragment_ViewBinding(HealthRecordFragment target, View source) {
        this.target = target;

        // Lookup fails with the quoted field name in the message if swipe_target is absent or is
        // not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HealthRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
