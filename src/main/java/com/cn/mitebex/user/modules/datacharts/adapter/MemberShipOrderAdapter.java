/*
 * Lists membership orders, one MemberShipStaticsBean.DatasBean per row. convert copies the card
 * type name, performance amount, time, member name and voucher type into the
 * item_membership_order_laout text views with no formatting.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipStaticsBean;

import java.util.List;

public class MemberShipOrderAdapter extends BaseQuickAdapter<MemberShipStaticsBean.DatasBean, BaseViewHolder> {
    public List<MemberShipStaticsBean.DatasBean> data;

    int flag;

    public MemberShipOrderAdapter(List<MemberShipStaticsBean.DatasBean> mDataList) {
        super(R.layout.item_membership_order_laout, mDataList);

    }


    /**
     * Returns only the list last passed to setData, null until then; the rows bound come from the
     * list given to the constructor.
     */
    public  List<MemberShipStaticsBean.DatasBean> getData(){
        return  data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberShipStaticsBean.DatasBean datasBean) {
        helper.setText(R.id.tv_card_name, datasBean.membershipTypeName);
        helper.setText(R.id.tv_account, datasBean.performance);
        helper.setText(R.id.tv_time, datasBean.time);
        helper.setText(R.id.tv_member_name, datasBean.memberName);
        helper.setText(R.id.tv_trade_type, datasBean.voucherType);

    }



    public void setData(List<MemberShipStaticsBean.DatasBean> data) {
        this.data = data;
    }


}
