/*
 * Binds coach contract records into item_contract_laout rows. An ItemUserInfoView shows the
 * customer's name, status and an avatar chosen by sex, and text views show the time and contract
 * content. An icon appears when contractResult is "0". Tapping the view's call icon passes the
 * row's mobile to setIvCallPhone, which opens the dialer, or shows a toast when there is no
 * number.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.CoachStaticsBean;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.List;

public class CoachContractAdapter extends BaseQuickAdapter<CoachStaticsBean.DatasBean, BaseViewHolder> {

    public List<CoachStaticsBean.DatasBean> data;

    private Context context;

    public CoachContractAdapter(List<CoachStaticsBean.DatasBean> data, Context context) {
        super(R.layout.item_contract_laout, data);
        // Only the application context is kept, which is why setIvCallPhone must add
        // FLAG_ACTIVITY_NEW_TASK when it starts the dialer.
        this.context = context.getApplicationContext();
    }

    public List<CoachStaticsBean.DatasBean> getData() {
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoachStaticsBean.DatasBean item) {

        final ItemUserInfoView itemUserInfoView = (ItemUserInfoView) helper.getView(R.id.item_user_info);

        // A new listener is set on every bind and captures the final item parameter, so a recycled
        // row dials the mobile of the item it currently shows.
        itemUserInfoView.getIvCall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIvCallPhone(item.mobile);
            }
        });

        itemUserInfoView.setTvLeftTop(item.customerName);
        itemUserInfoView.setTvLeftBottom(item.customerStatus);
        helper.setText(R.id.tv_time, item.time);

        helper.setText(R.id.tv_description, item.contractContent);

        // The default avatar is iv_boy only when sex is non-empty and equals "男"; null, empty or
        // any other value gives iv_girl.
        itemUserInfoView.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(),item.headPic,!TextUtils.isEmpty(item.sex)&&item.sex.equals("男")? R.drawable.iv_boy:R.drawable.iv_girl);

        // Visibility is set on every bind, so a recycled row never keeps the icon state of a
        // previous item. contractResult must be non-null.
        helper.setVisible(R.id.iv_is_effective, item.contractResult.equals("0"));
    }

    public void setData(List<CoachStaticsBean.DatasBean> data) {
        this.data = data;
    }

    /**
     * 设置打电话
     *
     * @param phone 要拨打的电话号码
     */
    private void setIvCallPhone(String phone) {

        if (!StringUtil.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // Starting an activity from a non-activity context needs this flag, or Android refuses
            // the start.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtil.setToast("暂无联系方式");
        }
    }
}
