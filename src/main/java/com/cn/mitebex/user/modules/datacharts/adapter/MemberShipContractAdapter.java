/*
 * Shows follow-up contact records for members, one MemberShipStaticsBean.DatasBean per row, and
 * lets the user open the phone dialer from a row. convert fills a custom ItemUserInfoView with the
 * customer name, status and avatar, and sets the time and contact text. It also marks rows whose
 * contractResult is "0". Tapping the call icon passes that row's mobile number to setIvCallPhone.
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
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipStaticsBean;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemUserInfoView;

import java.util.List;

public class MemberShipContractAdapter extends BaseQuickAdapter<MemberShipStaticsBean.DatasBean, BaseViewHolder> {
    public List<MemberShipStaticsBean.DatasBean> data;
    private Context context;
    public MemberShipContractAdapter(List<MemberShipStaticsBean.DatasBean> mDataList, Context context) {
        super(R.layout.item_contract_laout, mDataList);
        // Only the application context is kept, so later startActivity calls are made from outside
        // any Activity.
        this.context =  context.getApplicationContext();

    }


    public  List<MemberShipStaticsBean.DatasBean> getData(){
        return  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberShipStaticsBean.DatasBean datasBean) {
        final ItemUserInfoView itemUserInfo = helper.getView(R.id.item_user_info);
        // The listener is set again on every bind and captures this row's bean, so a recycled view
        // dials the number of the row it now shows.
        itemUserInfo.getIvCall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               setIvCallPhone(datasBean.mobile);  // 调用打电话

            }
        });
        itemUserInfo.setTvLeftTop(datasBean.customerName);
        itemUserInfo.setTvLeftBottom(datasBean.customerStatus);
        helper.setText(R.id.tv_time, datasBean.time);
        helper.setText(R.id.tv_description, !StringUtil.isEmpty(datasBean.contractContent) ? datasBean.contractContent : "无联系记录");
        // A null or empty sex, or any value other than the male label, falls back to the girl
        // placeholder image.
        itemUserInfo.loadHeaderImg(UserConfig.getInstance().getUserinfo().getSaas(),
                datasBean.headPic,
                !TextUtils.isEmpty(datasBean.sex) && datasBean.sex.equals("男") ? R.drawable.iv_boy : R.drawable.iv_girl);
        if (datasBean.contractResult.equals("0")){
            helper.setVisible(R.id.iv_is_effective,true);
        }else {
            helper.setVisible(R.id.iv_is_effective,false);
        }

    }



    public void setData(List<MemberShipStaticsBean.DatasBean> data) {
        this.data = data;
    }



    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call. A
     * null or empty phone shows a toast instead.
     */
    private void setIvCallPhone(String phone) {
        if (!StringUtil.isEmpty(phone)) {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须加入这个flag，否则会报错
            context.startActivity(intent);
        } else {
            ToastUtil.setToast("暂无联系方式");
        }
    }
}
