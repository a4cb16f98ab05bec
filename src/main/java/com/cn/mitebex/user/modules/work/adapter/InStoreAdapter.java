/*
 * Puts each in-store record into an ItemUserListView row with the time top left, the status text
 * top right and the store name bottom left. Unlike InStoreListAdapter, it sets no background based
 * on position.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MembershipCourse;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class InStoreAdapter extends BaseQuickAdapter<MembershipCourse.InStoreRecordBean, BaseViewHolder> {

    public InStoreAdapter(List<MembershipCourse.InStoreRecordBean> data, Context context) {
        super(R.layout.item_user_info_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MembershipCourse.InStoreRecordBean item) {
        ItemUserListView parent = helper.getView(R.id.item_parent);
        parent.setTopLeft(item.time);
        parent.setTopRight(item.status);
        parent.setLeftBottom(item.storeName);
    }
}
