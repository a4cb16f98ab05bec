/*
 * Binds follow-up contact rows with name, phone, a status text and an avatar. Status 0 shows the
 * new-member icon and a day count only when 1 to 7 days remain. Status 1 reads "新客户", status 2
 * always shows the day count, and status 3 clears the text. Any other status leaves the reused
 * row's text unchanged. The avatar's fallback image is the boy icon only for sex exactly "男";
 * empty or other values get the girl icon.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MembershipFollowAdapter extends BaseQuickAdapter<FollowupList.DatasBean, BaseViewHolder>{
    public MembershipFollowAdapter(List<FollowupList.DatasBean> datas) {
        super(R.layout.contract_record_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowupList.DatasBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_user_phone, item.mobile);
        holder.setVisible(R.id.iv_new_member, item.status == 0);
        switch (item.status) {
            case 0:
                // E.g. days 3 gives "还剩3天", while days 0 or 8 give an empty text.
                holder.setText(R.id.tv_user_type, item.days <= 7 && item.days > 0 ? "还剩" + item.days + "天" : "");
                break;
            case 1:
                holder.setText(R.id.tv_user_type, "新客户");
                break;
            case 2:
                holder.setText(R.id.tv_user_type, "还剩" + item.days + "天");
                break;
            case 3:
                holder.setText(R.id.tv_user_type, "");
                break;
        }
        FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(),
                item.headPhoto, (SimpleDraweeView) holder.getView(R.id.iv_user_header),
                !TextUtils.isEmpty(item.getSex()) && item.getSex().equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl, true);
    }
}
