/*
 * Binds selected members to rows showing the name and a head photo loaded through FrescoUtils. The
 * user's saas value is passed along with the photo path, and a boy or girl image is set as the
 * failure image according to sex.
 */
package com.cn.mitebex.user.modules.add.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectedMemberAdapter  extends BaseQuickAdapter<AppointMembershipEntry.DatasBean,BaseViewHolder> {

    /**
     * Returns this class's field, which the constructor sets to the same list it passes to the
     * base adapter.
     */
    public List<AppointMembershipEntry.DatasBean> getData() {
        return data;
    }

    public void setData(List<AppointMembershipEntry.DatasBean> data) {
        this.data = data;
    }

    public List<AppointMembershipEntry.DatasBean> data;


    public SelectedMemberAdapter(List<AppointMembershipEntry.DatasBean> data) {
        super(R.layout.item_membership_isselected,data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AppointMembershipEntry.DatasBean data) {
        viewHolder.setText(R.id.tv_user_name, data.name);
        // The head photo path and the saas value are passed separately to FrescoUtils, together
        // with the sex-specific failure image.
        String imageUrl = data.headPhoto;
        // Only the exact string "男" picks iv_boy as the fallback image. Any other value, null
        // included, picks iv_girl.
        if("男".equals(data.sex)){
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), imageUrl,
                    (SimpleDraweeView) viewHolder.getView(R.id.iv_user_header), R.drawable.iv_boy, true);
        }else{
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), imageUrl,
                    (SimpleDraweeView) viewHolder.getView(R.id.iv_user_header), R.drawable.iv_girl, true);
        }


    }

}
