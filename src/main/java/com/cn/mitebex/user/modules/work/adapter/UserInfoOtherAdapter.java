/*
 * Shows each entry's getLeft and getRight as a label and value pair in item_base_msg rows, with no
 * special first row.
 */
package com.cn.mitebex.user.modules.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;

import java.util.List;

public class UserInfoOtherAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {


    public UserInfoOtherAdapter(List<NewDataInfo> data) {
        super(R.layout.item_base_msg, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewDataInfo item) {
        helper.setText(R.id.tv_title_type, item.getLeft()).setText(R.id.tv_title_value, item.getRight());
    }


}
