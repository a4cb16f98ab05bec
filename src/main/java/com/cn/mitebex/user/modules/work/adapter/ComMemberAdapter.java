/*
 * Binds ExecuteMemberBean records into item_member_com_list rows through an ItemUserInfoView. The
 * name and last contact time go on the left, the advisor name goes at the bottom end, and an
 * avatar is loaded using the current user's saas value.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.ExecuteMemberBean;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.List;

public class ComMemberAdapter extends BaseQuickAdapter<ExecuteMemberBean, BaseViewHolder> {
    private Context mContext;
    private String type;

    public ComMemberAdapter(List<ExecuteMemberBean> data, String type) {
        super(R.layout.item_member_com_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteMemberBean item) {
        ItemUserInfoView itemUserInfoView = helper.getView(R.id.item_user_info);
        itemUserInfoView.setTvLeftTop(item.getName());
        itemUserInfoView.setTvLeftBottom(item.getLastContractTime());
        itemUserInfoView.setTvEndBottomVisible(true);
        itemUserInfoView.setTvEndTopVisible(true);
        itemUserInfoView.setTvEndBottom(item.getAdvisorName());
        // The placeholder is chosen by isMan(): iv_boy when true, otherwise iv_girl. UserConfig
        // must already hold user info, since getUserinfo() is dereferenced here.
        itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), item.headPhoto, item.isMan() ? R.drawable.iv_boy : R.drawable.iv_girl);
    }
}
