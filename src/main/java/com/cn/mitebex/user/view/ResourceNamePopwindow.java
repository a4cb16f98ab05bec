/*
 * Full-screen popup showing a caller-supplied list of DataTypes in a RecyclerView over a
 * semi-transparent backdrop. Selection is a SparseBooleanArray keyed by each item's id hashCode
 * and handed to the adapter. It can start on the first item, is replaced by a single entry on each
 * click, and can be set from outside through setSelectStatus. A click closes the popup and then
 * reports the item's name and id; a release below the list closes it without reporting.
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
import com.cn.mitebex.user.modules.work.adapter.ResourceStatusAdapter;
import com.cn.mitebex.user.modules.work.bean.DataTypes;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.List;

/**
 * 筛选栏下方的下拉列表（资源类型、排序方式），选中一项后回传名称和id，选中项标绿
 */
public class ResourceNamePopwindow extends PopupWindow {
    /**
     * The same list instance the adapter shows. Click positions index into it, so it has to match
     * the adapter's rows.
     */
    private final List<DataTypes> items;
    private final ChooseInterface chooseInterface;
    private final ResourceStatusAdapter adapter;
    private RecyclerView rvList;

    public interface ChooseInterface {
        void getTitleData(String title, String id);
    }

    public ResourceNamePopwindow(Activity context, ChooseInterface callback, List<DataTypes> items) {
        this(context, callback, items, true);
    }

    /**
     * @param selectFirst 为true时开始就选中第一项
     */
    public ResourceNamePopwindow(Activity context, ChooseInterface callback, List<DataTypes> items, boolean selectFirst) {
        super(context);
        this.items = items;
        this.chooseInterface = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_step_status, null);
        rvList = view.findViewById(R.id.rv_follow_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new ResourceStatusAdapter(items);
        rvList.setAdapter(adapter);
        // Skipped for an empty list. With selectFirst false, nothing is marked until a click or
        // setSelectStatus.
        if (selectFirst && !items.isEmpty()) {
            SparseBooleanArray array = new SparseBooleanArray();
            array.put(items.get(0).id.hashCode(), true);
            adapter.setSparseBooleanArray(array);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                DataTypes item = ResourceNamePopwindow.this.items.get(position);
                SparseBooleanArray array = new SparseBooleanArray();
                array.put(item.id.hashCode(), true);
                adapter.setSparseBooleanArray(array);
                // The popup closes before the callback runs, so the callback finds it already
                // dismissed.
                dismiss();
                if (chooseInterface != null) {
                    chooseInterface.getTitleData(item.name, item.id);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release below the list's bottom edge closes the popup. Returning true consumes
                // every touch here, so nothing behind the popup receives it.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > rvList.getBottom()) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /**
     * 重新设置选中项（以id的hashCode为键）
     */
    public void setSelectStatus(SparseBooleanArray selected) {
        // The caller's array goes to the adapter as given. An item is marked only if its id's
        // hashCode is a key set to true.
        adapter.setSparseBooleanArray(selected);
    }
}
