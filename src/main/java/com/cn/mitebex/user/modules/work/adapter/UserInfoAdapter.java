/*
 * Shows label and value pairs in item_base_msg rows, where the first row renders its value as a
 * head image instead of text.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class UserInfoAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {


    public UserInfoAdapter(List<NewDataInfo> data) {
        super(R.layout.item_base_msg, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewDataInfo item) {
        // Position 0 shows the image and hides the value text; every other position does the
        // reverse.
        helper.setGone(R.id.iv_user_header, helper.getLayoutPosition() == 0);
        helper.setGone(R.id.tv_title_value, helper.getLayoutPosition() != 0);
        if (helper.getView(R.id.iv_user_header).getVisibility() == View.VISIBLE) {
            // The image URL comes from getRight, and the fallback is the boy picture only when
            // headerUrl equals "男".
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), item.getRight(), (SimpleDraweeView) helper.getView(R.id.iv_user_header), item.headerUrl.equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl, true);

        }
        helper.setText(R.id.tv_title_type, item.getLeft()).setText(R.id.tv_title_value, item.getRight());
    }


}
