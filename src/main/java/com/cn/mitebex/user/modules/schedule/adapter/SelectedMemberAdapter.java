/*
 * Shows the members picked for a course order, one item_membership_isselected row each, with the
 * member's name and an avatar loaded through FrescoUtils. Rows come from the list given to the
 * constructor, which the base class keeps and getData returns. setData only updates the public
 * field.
 */
package com.cn.mitebex.user.modules.schedule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.schedule.entry.CourseOrderDetail;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectedMemberAdapter extends BaseQuickAdapter<CourseOrderDetail.MembersBean, BaseViewHolder> {
    /**
     * The constructor passes the list only to the base class, so this field stays null until
     * setData is called. getData returns the list the rows are drawn from, not this field.
     */
    public List<CourseOrderDetail.MembersBean> data;

    @Override
    public List<CourseOrderDetail.MembersBean> getData() {
        return super.getData();
    }

    public void setData(List<CourseOrderDetail.MembersBean> data) {
        this.data = data;
    }

    public SelectedMemberAdapter(List<CourseOrderDetail.MembersBean> data) {
        super(R.layout.item_membership_isselected, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrderDetail.MembersBean user) {

        helper.setText(R.id.tv_user_name, user.getName());
        String headPhoto = user.headPhoto;
        // The fallback drawable depends on the sex string: only an exact match with the fixed
        // literal picks iv_boy, and any other value picks iv_girl. Both calls pass the saas value
        // from the current user's info in UserConfig.
        if (user.getSex().equals("男")) {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPhoto, (SimpleDraweeView) helper.getView(R.id.iv_user_header), R.drawable.iv_boy, true);
        } else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPhoto, ((SimpleDraweeView) helper.getView(R.id.iv_user_header)), R.drawable.iv_girl, true);
        }


    }


}
