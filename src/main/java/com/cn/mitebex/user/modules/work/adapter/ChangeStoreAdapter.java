/*
 * Lists the stores returned as visible, one row per store, showing only the store name in the
 * item_store_select layout.
 */
package com.cn.mitebex.user.modules.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;

import java.util.List;

public class ChangeStoreAdapter extends BaseQuickAdapter<FindVisibleStore.DatasBean, BaseViewHolder> {


    public ChangeStoreAdapter(List<FindVisibleStore.DatasBean> data) {
        super(R.layout.item_store_select,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindVisibleStore.DatasBean item) {
        helper.setText(R.id.tv_store_name,item.getStoreName());
    }
}
