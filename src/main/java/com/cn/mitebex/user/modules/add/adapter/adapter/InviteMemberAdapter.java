/*
 * Binds member rows into contract_record_item_hint. The ItemUserInfoView shows the status at the
 * top end, hides the bottom-end text, highlights keyword in the name and mobile, and loads the
 * avatar with a gender fallback. A promotion panel appears only when the member has a non-empty
 * promotion, filled by formatting it into the tv_active_detail string resource. getData returns
 * the field set by the constructor or setData rather than the base class list.
 */
package com.cn.mitebex.user.modules.add.adapter.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.List;

public class InviteMemberAdapter extends BaseQuickAdapter<MemberListEntry.DatasBean, BaseViewHolder> {
    public List<MemberListEntry.DatasBean> data;
    /**
     * Package-private, so outside code changes it through setKeyword; rows already bound keep the
     * old highlight until they are rebound.
     */
    String keyword;

    @Override
    public List<MemberListEntry.DatasBean> getData() {
        return data;
    }

    public void setData(List<MemberListEntry.DatasBean> data) {
        this.data = data;
    }

    /**
     * Highlighting reads the keyword field, which the constructor and setKeyword set.
     */
    public InviteMemberAdapter(List<MemberListEntry.DatasBean> data, String keyword) {
        super(R.layout.contract_record_item_hint, data);
        this.data = data;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MemberListEntry.DatasBean item) {
        ItemUserInfoView itemUserInfo = helper.getView(R.id.item_user_info);
        itemUserInfo.setTvEndTop(item.status);
        itemUserInfo.setTvEndBottomVisible(false);
        itemUserInfo.setTvLeftBottom(item.getMobile(), keyword, Color.GREEN);
        itemUserInfo.setTvLeftTop(item.getName(), keyword, Color.GREEN);
        itemUserInfo.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), item.headPhoto, !StringUtil.isEmpty(item.getSex()) && item.getSex().equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl);

        LinearLayout llPromotion = helper.getView(R.id.ll_promotion);
        // The panel is hidden in the else branch so that a recycled row from a promoted member
        // does not show stale text.
        if (!StringUtil.isEmpty(item.promotion)) {
            llPromotion.setVisibility(View.VISIBLE);
            String tv_active = ApplicationInfo.getmContext().getResources().getString(R.string.tv_active_detail);
            // String.format substitutes promotion into the resource's format specifier and ignores
            // extra arguments, so a resource without a specifier shows no promotion.
            String format = String.format(tv_active, item.promotion);
            helper.setText(R.id.tv_active, format);
        } else {
            llPromotion.setVisibility(View.GONE);
        }
    }
}
