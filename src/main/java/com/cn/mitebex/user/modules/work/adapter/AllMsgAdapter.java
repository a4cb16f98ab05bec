/*
 * Binds message rows: the title, time and content text are filled from the item, and an icon is
 * loaded from a local drawable chosen by item.type.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MsgList;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AllMsgAdapter extends BaseQuickAdapter<MsgList.DatasBean, BaseViewHolder> {

    public AllMsgAdapter(List<MsgList.DatasBean> data, Context mContext) {
        super(R.layout.item_all_msg, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgList.DatasBean item) {
        helper.setText(R.id.tv_title_type, item.titleX)
                .setText(R.id.tv_time, item.time)
                .setText(R.id.tv_msg, item.content);
        SimpleDraweeView view = helper.getView(R.id.iv_title_img);
        // Types 0 to 3 pick the member, pay, system and course icons. Any other type makes no load
        // call, so the view keeps whatever image it last held.
        switch (item.type) {
            case 0:
                FrescoUtils.loadLocalImage(R.drawable.ic_msg_member, view);
                break;
            case 1:
                FrescoUtils.loadLocalImage(R.drawable.ic_msg_pay, view);
                break;
            case 2:
                FrescoUtils.loadLocalImage(R.drawable.ic_msg_sys, view);
                break;
            case 3:
                FrescoUtils.loadLocalImage(R.drawable.ic_msg_course, view);
                break;
        }
    }
}
