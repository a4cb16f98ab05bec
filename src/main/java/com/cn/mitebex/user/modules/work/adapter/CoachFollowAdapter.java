/*
 * Binds coach follow-up records. Each row shows the name, a new-member marker, a step title
 * coloured by follow-up stage, a remaining-days or new-customer label, and a head photo. When the
 * photo cannot load, a boy or girl drawable chosen by gender is used. Both the step title and the
 * label depend on followUpStatus, and the label also depends on status.
 */
package com.cn.mitebex.user.modules.work.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.LOG;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CoachFollowAdapter extends BaseQuickAdapter<FollowupList.DatasBean, BaseViewHolder> {
    /**
     * The list returned by getData; setData replaces only this field.
     */
    private List<FollowupList.DatasBean> data;

    @Override
    public List<FollowupList.DatasBean> getData() {
        return data;
    }

    public void setData(List<FollowupList.DatasBean> data) {
        this.data = data;
    }

    public CoachFollowAdapter(List<FollowupList.DatasBean> data) {
        super(R.layout.contract_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowupList.DatasBean item) {
        LOG.INFO(TAG, item.toString());
        helper.setText(R.id.tv_name, item.getName());
        // The marker is visible only when status is 0.
        if (item.status == 0) {
            helper.setVisible(R.id.iv_new_member, true);
        } else {
            helper.setVisible(R.id.iv_new_member, false);
        }
        // The title index is followUpStatus + 1, so stage 2 reads mStepTitle[3] in red and stage 3
        // reads mStepTitle[4]. Any other stage leaves the previous text and colour.
        switch (item.followUpStatus) {
            case 0:
                setTvStyle(helper, R.color.c_et_gray, Constants.mStepTitle[item.followUpStatus + 1]);
                break;
            case 1:
                setTvStyle(helper, R.color.c_et_gray, Constants.mStepTitle[item.followUpStatus + 1]);
                break;
            case 2:
                setTvStyle(helper, R.color.c_red, Constants.mStepTitle[item.followUpStatus + 1]);
                break;
            case 3:
                setTvStyle(helper, R.color.c_et_gray, Constants.mStepTitle[item.followUpStatus + 1]);
                break;

        }

        // Stages 1 and 2 clear the label; other stages derive it from status. For status 0, days 3
        // shows "还剩3天" and days 10 shows nothing. Status 1 shows the new-customer text, status 2
        // always shows the days, and status 3 clears the label.
        if (item.followUpStatus == 1) {
            helper.setText(R.id.tv_user_type, "");
        } else if (item.followUpStatus == 2) {
            helper.setText(R.id.tv_user_type, "");
        } else {
            switch (item.status) {
                case 0:
                    if (item.days <= 7) {
                        helper.setText(R.id.tv_user_type, "还剩" + item.days + "天");
                    } else {
                        helper.setText(R.id.tv_user_type, "");
                    }
                    break;
                case 1:
                    helper.setText(R.id.tv_user_type, "新客户");
                    break;
                case 2:
                    helper.setText(R.id.tv_user_type, "还剩" + item.days + "天");
                    break;
                case 3:
                    helper.setText(R.id.tv_user_type, "");
                    break;

            }


        }
        String headPhoto = item.headPhoto;
        // getSex is compared with equals, so it must not return null. Any value other than "男"
        // uses the girl fallback image. The saas value from the logged-in user's info is passed to
        // the image loader.
        if (item.getSex().equals("男")) {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPhoto, (SimpleDraweeView) helper.getView(R.id.iv_user_header), R.drawable.iv_boy, true);
        } else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headPhoto, (SimpleDraweeView) helper.getView(R.id.iv_user_header), R.drawable.iv_girl, true);
        }
    }

    /**
     * The colour resource is resolved through the application context returned by
     * ApplicationInfo.getmContext.
     */
    private void setTvStyle(BaseViewHolder helper, int styleRes, String title) {
                 helper.setText(R.id.tv_user_phone, title)
                .setTextColor(R.id.tv_user_phone, ApplicationInfo.getmContext().getResources().getColor(styleRes));
    }
}
