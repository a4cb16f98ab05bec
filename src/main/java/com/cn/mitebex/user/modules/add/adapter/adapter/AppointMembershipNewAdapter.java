/*
 * Binds each appointment-membership row into the item_member_com_list layout through its
 * ItemUserInfoView. Name and mobile are drawn with keyWord highlighted in green, and the avatar
 * loads under the current user's saas value with a gender-based fallback drawable. Of the
 * adapter's own fields, convert reads only keyWord, so set it before rows bind.
 */
package com.cn.mitebex.user.modules.add.adapter.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.List;

public class AppointMembershipNewAdapter extends BaseQuickAdapter<AppointMembershipEntry.DatasBean, BaseViewHolder> {
    private MeasureAdapterCallBack callback;
    /**
     * Never assigned in this class; the list given to the constructor is kept by the base class
     * instead.
     */
    public List<AppointMembershipEntry.DatasBean> data;
    /**
     * Rows already on screen keep the old highlight until they are rebound, so notify the adapter
     * after changing this.
     */
    public String keyWord;


    public MeasureAdapterCallBack getCallback() {
        return callback;
    }

    public void setCallback(MeasureAdapterCallBack callback) {
        this.callback = callback;
    }

    public String orderName;

    public interface MeasureAdapterCallBack {
        void changeState(int position , AppointMembershipEntry.DatasBean item, TextView tvStatus);
    }

    public AppointMembershipNewAdapter(List<AppointMembershipEntry.DatasBean> data) {
        super(R.layout.item_member_com_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AppointMembershipEntry.DatasBean item) {

        ItemUserInfoView itemUserInfo = helper.getView(R.id.item_user_info);

        itemUserInfo.setTvLeftBottom(item.mobile, keyWord, Color.GREEN);
        itemUserInfo.setTvLeftTop(item.name, keyWord, Color.GREEN);
        // The fallback is iv_boy only when sex equals "男"; a null, empty or any other value, such
        // as "女", picks iv_girl.
        itemUserInfo.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(), item.headPhoto, !StringUtil.isEmpty(item.sex) && item.sex.equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl);
    }
}
