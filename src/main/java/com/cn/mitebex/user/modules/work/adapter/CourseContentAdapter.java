/*
 * Binds NewDataInfo pairs into item_default_list rows, writing left into the ItemBarView's left
 * title and right into its right title without formatting or coloring.
 */
package com.cn.mitebex.user.modules.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.view.ItemBarView;

import java.util.List;

public class CourseContentAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {
    public CourseContentAdapter(List<NewDataInfo> data) {
        super(R.layout.item_default_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDataInfo item) {
        ItemBarView listView = helper.getView(R.id.item_default_list);
        listView.setLeftTitle(item.left);
        listView.setRightTitle(item.right);
    }
}
