/*
 * Binds MemberContractList.DatasBean contact records into item_user_info_list rows. Invalid
 * contacts are marked with a prefix, and each row gets a background shape chosen by its position
 * in the list.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MemberContractList;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<MemberContractList.DatasBean, BaseViewHolder> {

    public ContractListAdapter(List<MemberContractList.DatasBean> list, Context context) {
        super(R.layout.item_user_info_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberContractList.DatasBean item) {
        ItemUserListView listView = helper.getView(R.id.item_parent);
        listView.setTopLeft(item.contactPerson);
        listView.setTopRight(item.contactTime);
        // TextUtils.isEmpty lets a null result pass without a NullPointerException. Only "0" adds
        // the "[无效]" prefix; any other value, null included, shows the content as is.
        listView.setLeftBottom(!TextUtils.isEmpty(item.result) && item.result.equals("0") ? "[无效]" + item.contactContent : item.contactContent);
        int position = helper.getAdapterPosition();
        // The first row gets bottom_radius when more rows follow, the last row or a lone row gets
        // bottom_shadow, and middle rows get no_radius. With 3 items, positions 0, 1 and 2 map to
        // bottom_radius, no_radius and bottom_shadow.
        if (position == 0 || (getData() != null && getData().size() > 0 && getData().size() - 1 == position)) {
            if (position == 0 && getData() != null && getData().size() > 1) {
                listView.setBackgroundResource(R.drawable.shape_bg_white_bottom_radius);
            } else {
                listView.setBackgroundResource(R.drawable.shape_bg_white_bottom_shadow);
            }
        } else {
            listView.setBackgroundResource(R.drawable.shape_bg_white_no_radius);
        }
        listView.setSBNextVisible(true);
        listView.setTvLeftBottomNext(item.getNextContractTime());
    }
}
