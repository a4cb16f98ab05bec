/*
 * Renders a list of status names whose text color marks selection. Selection is a
 * SparseBooleanArray keyed by the hash of each item's id, held by the adapter and replaced through
 * setSparseBooleanArray, which redraws every row.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.bean.DataTypes;

import java.util.List;

public class ResourceStatusAdapter extends BaseQuickAdapter<DataTypes, BaseViewHolder> {


    public ResourceStatusAdapter(List<DataTypes> Datas) {
        super(R.layout.item_resource_status, Datas);
    }

    /**
     * Returns this class's own field, null until setData is called, not the list given to the
     * constructor.
     */
    @Override
    public List<DataTypes> getData() {
        return data;
    }

    public void setData(List<DataTypes> data) {
        this.data = data;
    }

    private List<DataTypes> data;
    private SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();

    @Override
    protected void convert(BaseViewHolder helper, DataTypes item) {
        helper.setText(R.id.tv_resource_status, item.name);
        // Ids missing from the map read as false and get color c_time_t; true gets c_btn_green_n.
        boolean isChecked = sparseBooleanArray.get(item.id.hashCode());

        helper.setTextColor(R.id.tv_resource_status, ApplicationInfo.getmContext().getResources().getColor(isChecked ? R.color.c_btn_green_n : R.color.c_time_t));
    }

    /**
     * Returns the live map; changes made through it show only after the caller refreshes the list.
     */
    public SparseBooleanArray getSparseBooleanArray() {
        return sparseBooleanArray;
    }

    public void setSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {
        this.sparseBooleanArray = sparseBooleanArray;
        notifyDataSetChanged();
    }
}
