/*
 * Binds member records into the member_due layout, reusing its time field for the mobile number,
 * and loads each head photo through FrescoUtils with a fallback chosen by sex. Each load also
 * passes the tenant value from UserConfig's current user info, which must be present when rows
 * bind.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.Datas;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TodayBirthAdapter extends BaseQuickAdapter<Datas, BaseViewHolder> {


    private List<Datas> data;

    /**
     * Returns this class's own field, null until setData is called; the constructor's list goes to
     * the base adapter.
     */
    @Override
    public List<Datas> getData() {
        return data;
    }

    public void setData(List<Datas> data) {
        this.data = data;
    }

    public TodayBirthAdapter(List<Datas> list, Context mContext) {
        super(R.layout.member_due, list);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, Datas item) {
        helper.setText(R.id.member_due_list_name, item.getName());
        // member_due_list_sky is never set here, so it shows the layout's default text.
        helper.setText(R.id.member_due_list_time, item.getMobile());

        String imgUrl = item.getHeadPhoto();

        SimpleDraweeView iv_user_header = helper.getView(R.id.iv_user_header);
        // Any value other than "男", null included, gets the girl fallback image.
        if ("男".equals(item.getSex())) {

            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), imgUrl, iv_user_header, R.drawable.iv_boy, true);
        } else {

            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), imgUrl, iv_user_header, R.drawable.iv_girl, true);
        }

    }
}
