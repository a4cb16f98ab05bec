/*
 * Fills each item_default_list row's ItemBarView with a left and a right title taken from the
 * item. The right text is colored red when it reads "已失效" and gray for any other non-empty value.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.view.ItemBarView;

import java.util.List;

public class FeelCardAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {
    public FeelCardAdapter(List<NewDataInfo> data) {
        super(R.layout.item_default_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDataInfo item) {
        ItemBarView itemDefaultList = (ItemBarView) helper.getView(R.id.item_default_list);
        // An empty or null right text skips the color call, so the view keeps the color it last
        // had.
        if (!TextUtils.isEmpty(item.getRight())) {
            if (item.getRight().equals("已失效")) {
                itemDefaultList.setTvRightColor(BaseApp.getmContext().getResources().getColor(R.color.c_red));
            } else {
                itemDefaultList.setTvRightColor(BaseApp.getmContext().getResources().getColor(R.color.c_et_gray));
            }
        }
        itemDefaultList.setLeftTitle(item.getLeft());
        itemDefaultList.setRightTitle(item.getRight());
    }
}
