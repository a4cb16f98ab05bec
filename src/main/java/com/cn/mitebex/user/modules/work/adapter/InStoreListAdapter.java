/*
 * Shows store-visit entries as ItemUserListView rows with time, status and store name, and picks
 * each row's background from its adapter position.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.IntoStoredList;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class InStoreListAdapter extends BaseQuickAdapter<IntoStoredList.DatasBean, BaseViewHolder> {

    public InStoreListAdapter(List<IntoStoredList.DatasBean> data, Context context) {
        super(R.layout.item_user_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntoStoredList.DatasBean item) {
        ItemUserListView parent = helper.getView(R.id.item_parent);
        parent.setTopLeft(item.time);
        parent.setTopRight(item.status);
        parent.setLeftBottom(item.storeName);
        // The first row of a list with two or more rows gets the bottom-radius shape, the last row
        // or a single row gets the bottom-shadow shape, and middle rows are flat; for example, 2
        // rows map to radius and then shadow.
        int position = helper.getAdapterPosition();
        if (position == 0 || (getData() != null && getData().size() > 0 && getData().size() - 1 == position)) {
            if (position == 0 && getData() != null && getData().size() > 1) {
                parent.setBackgroundResource(R.drawable.shape_bg_white_bottom_radius);
            } else {
                parent.setBackgroundResource(R.drawable.shape_bg_white_bottom_shadow);
            }
        } else {
            parent.setBackgroundResource(R.drawable.shape_bg_white_no_radius);
        }
    }

}
