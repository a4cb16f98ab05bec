/*
 * Full-screen popup listing follow-up steps built from the parallel arrays Constants.mStepTitle
 * and Constants.mStepTitleId, with the name in storeName and the id in id. Selection is a
 * SparseBooleanArray keyed by the id's hashCode and handed to the adapter. It starts on the first
 * step, and each click replaces it with a one-entry array and reports the step's name and id. The
 * popup stays open after a click; a release below the list closes it.
 */
package com.cn.mitebex.user.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.work.adapter.FollowStatusAdapter;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏下方的跟进状态选择（Constants.mStepTitle），回传状态名称和状态id
 */
public class CoachFollowPopwindow extends PopupWindow {
    private final List<FindVisibleStore.DatasBean> steps = new ArrayList<>();
    private final FollowStatusAdapter adapter;
    private RecyclerView rvList;

    public interface ChooseInterface {
        void getTitleData(String title, String status);
    }

    public CoachFollowPopwindow(Activity context, final ChooseInterface callback) {
        super(context);
        // Index i of mStepTitleId must exist for every index of mStepTitle.
        for (int i = 0; i < Constants.mStepTitle.length; i++) {
            FindVisibleStore.DatasBean step = new FindVisibleStore.DatasBean();
            step.storeName = Constants.mStepTitle[i];
            step.id = Constants.mStepTitleId[i];
            steps.add(step);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_step_status, null);
        rvList = view.findViewById(R.id.rv_follow_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new FollowStatusAdapter(steps);
        rvList.setAdapter(adapter);
        SparseBooleanArray array = new SparseBooleanArray();
        // Pre-selects step 0, so steps must be non-empty at this point.
        array.put(steps.get(0).id.hashCode(), true);
        adapter.setSparseBooleanArray(array);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                FindVisibleStore.DatasBean step = steps.get(position);
                // A new array on each click, so only the clicked step stays marked.
                SparseBooleanArray selected = new SparseBooleanArray();
                selected.put(step.id.hashCode(), true);
                adapter.setSparseBooleanArray(selected);
                if (callback != null) {
                    callback.getTitleData(step.storeName, step.id);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The semi-transparent backdrop covers everything around the list, because the popup is
        // match_parent in both directions.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release below the list's bottom edge closes the popup. Returning true consumes
                // every touch here, whether or not it closes the popup.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > rvList.getBottom()) {
                    dismiss();
                }
                return true;
            }
        });
    }
}
