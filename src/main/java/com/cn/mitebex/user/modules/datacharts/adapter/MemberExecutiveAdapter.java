/*
 * Binds membership records into member_excecu_adpter rows with customer name, status, time and
 * remark. The public data field is set only through setData and is distinct from the list given to
 * the constructor.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipStaticsBean;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class MemberExecutiveAdapter extends BaseQuickAdapter<MemberShipStaticsBean.DatasBean, BaseViewHolder> {

    public List<MemberShipStaticsBean.DatasBean> data;

    public MemberExecutiveAdapter(List<MemberShipStaticsBean.DatasBean> data) {
        super(R.layout.member_excecu_adpter, data);

    }

    int flag;

    public List<MemberShipStaticsBean.DatasBean> getData() {
        return data;
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberShipStaticsBean.DatasBean item) {
        helper.setText(R.id.tv_name, item.customerName);
        helper.setText(R.id.tv_member_type, item.customerStatus);
        helper.setText(R.id.tv_time, item.time);
        // A null or empty remark shows "无备注信息" instead, so the remark view always gets text.
        if (!StringUtil.isEmpty(item.remark)) {
            helper.setText(R.id.tv_remark, item.remark);
        } else {
            helper.setText(R.id.tv_remark, "无备注信息");
        }
    }

    public void setData(List<MemberShipStaticsBean.DatasBean> data) {
        this.data = data;
    }
}
