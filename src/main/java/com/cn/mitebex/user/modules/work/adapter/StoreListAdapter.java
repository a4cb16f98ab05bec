/*
 * Binds store entries into rows holding a single radio button labeled with the store name, logging
 * each item as it binds. The checked state comes only from each item's isSelect flag, so callers
 * change the selection by updating those flags and refreshing.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.StoreList;
import com.cn.mitebex.user.utils.LOG;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreList.DatasBean, BaseViewHolder> {


    private List<StoreList.DatasBean> data;
    /**
     * Returns this class's own field, which is null until setData is called.
     */
    @Override
    public List<StoreList.DatasBean> getData() {
        return data;
    }
    public void setData(List<StoreList.DatasBean> data) {
        this.data = data;
    }





    public StoreListAdapter(List<StoreList.DatasBean> data, Context mContext) {
        super(R.layout.item_store_layout,data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreList.DatasBean item) {
        LOG.INFO(TAG,item.toString());
        helper.setText(R.id.rb_store_select,item.storeName).setChecked(R.id.rb_store_select,item.isSelect);
    }
}
