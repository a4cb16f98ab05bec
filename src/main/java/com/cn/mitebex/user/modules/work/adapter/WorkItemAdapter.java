/*
 * Binds work menu entries into item_new_work rows, each showing a title with the entry's
 * mBgResourse drawable.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.List;

public class WorkItemAdapter extends BaseQuickAdapter<AddItemBean, BaseViewHolder> {

    public WorkItemAdapter(List<AddItemBean> data) {
        super(R.layout.item_new_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddItemBean item) {
        TextView tvWorkItem = helper.getView(R.id.tv_content);
        // The drawable is applied through ViewUtils.setDrawables with the fixed argument 1 before
        // the title text is set.
        ViewUtils.setDrawables(tvWorkItem, 1, item.mBgResourse);
        helper.setText(R.id.tv_content, item.title);
    }
}
