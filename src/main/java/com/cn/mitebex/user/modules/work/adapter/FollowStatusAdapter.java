/*
 * Shows stores as selectable rows, where each row's name color, background and check icon follow a
 * SparseBooleanArray keyed by the store id's hashCode. Callers read that map or replace it, and
 * replacing it redraws every row.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;

import java.util.List;

public class FollowStatusAdapter extends BaseQuickAdapter<FindVisibleStore.DatasBean, BaseViewHolder> {
    /**
     * This list is separate from the one handed to the constructor; getData returns this field,
     * which stays null until setData is called.
     */
    private List<FindVisibleStore.DatasBean> data;

    /**
     * Maps item.id.hashCode() to a selected flag; a missing key reads as false, so rows start
     * unselected.
     */
    private SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    @Override
    public List<FindVisibleStore.DatasBean> getData() {
        return data;
    }

    public void setData(List<FindVisibleStore.DatasBean> data) {
        this.data = data;
    }


    public FollowStatusAdapter(List<FindVisibleStore.DatasBean> data) {
        super(R.layout.item_follow_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindVisibleStore.DatasBean item) {
        helper.setText(R.id.tv_step_status, item.storeName);
        ImageView iv_selete_tag = (ImageView) helper.getView(R.id.iv_select_tag);
        // item.id must be non-null, and two ids with the same hash share one selection flag.
        boolean selected = sparseBooleanArray.get(item.id.hashCode());
        if (selected){
            helper.getView(R.id.ll_select).setBackgroundResource(R.color.c_tab_text_gray);
        }else {
            helper.getView(R.id.ll_select).setBackgroundResource(R.color.c_white);
        }
        helper.setTextColor(R.id.tv_step_status,ApplicationInfo.getmContext().getResources().getColor(selected?R.color.c_btn_green_n:R.color.c_6));
        iv_selete_tag.setVisibility(selected?View.VISIBLE:View.GONE);
    }

    public SparseBooleanArray getSparseBooleanArray() {
        return sparseBooleanArray;
    }

    /**
     * notifyDataSetChanged rebinds all rows so the new selection shows at once; edits made through
     * the array returned by getSparseBooleanArray are not redrawn by this class.
     */
    public void setSparseBooleanArray(SparseBooleanArray sparseBooleanArray) {
        this.sparseBooleanArray = sparseBooleanArray;
        notifyDataSetChanged();
    }
}
