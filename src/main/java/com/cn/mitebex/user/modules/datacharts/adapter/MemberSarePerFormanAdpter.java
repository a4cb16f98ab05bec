/*
 * Binds each row of a member performance list, one MemberShipData.DatasBean per row, into the
 * membersare_perform_adpter_layout item. The base adapter owns the list given to the constructor
 * and calls convert for every row it shows. The public data field and the adapter-level
 * membershipname are kept separately, and convert reads neither of them.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipData;
import com.cn.mitebex.user.utils.DateUtil;

import java.util.List;

public class MemberSarePerFormanAdpter extends BaseQuickAdapter<MemberShipData.DatasBean, BaseViewHolder> {
    public List<MemberShipData.DatasBean> data;



    /**
     * Adapter-level value with its own getter and setter; each row shows its bean's membershipname
     * instead.
     */
    String   membershipname;

    public String getMembershipname() {
        return membershipname;
    }

    public void setMembershipname(String membershipname) {
        this.membershipname = membershipname;
    }

    public MemberSarePerFormanAdpter(List<MemberShipData.DatasBean> mDataList) {
        super(R.layout.membersare_perform_adpter_layout, mDataList);

    }



    /**
     * Returns only the list last passed to setData, which is null until then; the rows shown come
     * from the constructor's list held by the base adapter.
     */
    public List<MemberShipData.DatasBean> getData() {
        return data;
    }

    public void setData(List<MemberShipData.DatasBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipData.DatasBean datasBean ) {
        TextView tv_youyong = helper.getView(R.id.tv_youyong);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_drawback = helper.getView(R.id.tv_drawback);
        TextView tv_HuiyuanName = helper.getView(R.id.tv_huiyuan_name);
        TextView tv_shouyintype = helper.getView(R.id.tv_shouyin_type);
        TextView tv_runningaccount = helper.getView(R.id.tv_running_account);
        TextView tv_huiyuantuika = helper.getView(R.id.tv_huiyuantuika);
        TextView tv_memberName = helper.getView(R.id.tv_member_name);

        tv_youyong.setText(datasBean.membershipname);
        tv_time.setText(DateUtil.getHourAndMin(DateUtil.ConverToDate(datasBean.time)));
        // A voucher type equal to the refund label gets the member-refund heading; every other
        // type gets the new-performance heading, and the raw type is still shown in
        // tv_shouyin_type.
        if (datasBean.vouchertype.equals("退费")){
            tv_huiyuantuika.setText("会员退款");
        }else {
            tv_huiyuantuika.setText("新增业绩");
        }

        tv_HuiyuanName.setText(datasBean.membername);
        tv_shouyintype.setText(datasBean.vouchertype);
        tv_drawback.setText(datasBean.amount);

    }

}
