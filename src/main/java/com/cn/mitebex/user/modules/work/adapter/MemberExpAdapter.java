/*
 * Fills expiring-membership rows from Datas items: the name, the expiry date, the days left shown
 * as "N天后", and an avatar loaded through FrescoUtils with the SaaS value of the current user. The
 * list given to the constructor goes to the base adapter and is also kept in a local field, which
 * getData returns and setData replaces.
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

public class MemberExpAdapter extends BaseQuickAdapter<Datas, BaseViewHolder> {

    /**
     * Holds the list given to the constructor until setData replaces it.
     */
    private List<Datas> data;
    @Override
    public List<Datas> getData() {
        return data;
    }

    public void setData(List<Datas> data) {
        this.data = data;
    }

    public MemberExpAdapter(List<Datas> list, Context mContext) {
        super(R.layout.member_due, list);
        this.data = list;
        // Assigns the base class's mContext field; this class declares no field of that name.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Datas item) {
            helper.setText(R.id.member_due_list_name, item.getName());
            // With expiry date "2020-01-01" and days 5, the row shows "会籍到期时间: 2020-01-01" and
            // "5天后".
            helper.setText(R.id.member_due_list_time,"会籍到期时间: "+item.getExpireDate());
            helper.setText(R.id.member_due_list_sky,item.getDays()+"天后");

            String headUrl=item.getHeadPhoto();
        SimpleDraweeView view = helper.getView(R.id.iv_user_header);
        // Any value other than "男", null included, gets the girl placeholder.
        if ("男".equals(item.getSex())){
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headUrl, view, R.drawable.iv_boy, true);
        }else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headUrl, view, R.drawable.iv_girl, true);
        }

    }
}
