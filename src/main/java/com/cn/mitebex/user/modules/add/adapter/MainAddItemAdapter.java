/*
 * Binds menu entries to rows that show a title and an icon chosen by the entry's type.
 */
package com.cn.mitebex.user.modules.add.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;

import java.util.List;

public class MainAddItemAdapter extends BaseQuickAdapter<AddItemBean,BaseViewHolder> {


    public MainAddItemAdapter(List<AddItemBean> data) {
        // Each row inflates item_main_select, the same layout MainItemAdapter uses.
        super(R.layout.item_main_select, data);


    }
    @Override
    protected void convert(BaseViewHolder viewHolder, AddItemBean data) {
        viewHolder.setText(R.id.tv_content, data.title);
        // Types 1 to 5 each map to one icon. Any other type leaves the icon's background as it
        // was, which on a reused row is the previous entry's icon.
        switch (data.type){
            case 1:
                viewHolder.setBackgroundRes(R.id.iv_content,R.drawable.ic_contract_record);
                break;
            case 2:
                viewHolder.setBackgroundRes(R.id.iv_content,R.drawable.ic_appont_course);
                break;
            case 3:
                viewHolder.setBackgroundRes(R.id.iv_content,R.drawable.ic_schedule_plan);
                break;
            case 4:
                viewHolder.setBackgroundRes(R.id.iv_content,R.drawable.ic_add_user);
                break;
            case 5:
                viewHolder.setBackgroundRes(R.id.iv_content,R.drawable.ic_proxy_course);
                break;
        }
    }


}
