/*
 * Binds coach order records into item_coach_order_laout rows, showing course name, performance
 * amount and time.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.CoachStaticsBean;

import java.util.List;

public class CoachOrderAdapter extends BaseQuickAdapter<CoachStaticsBean.DatasBean, BaseViewHolder> {

    /**
     * Only setData assigns this field, and getData returns it. It is not the list given to the
     * constructor, so it stays null until setData runs.
     */
    public List<CoachStaticsBean.DatasBean> data;

    public CoachOrderAdapter(List<CoachStaticsBean.DatasBean> data) {
        super(R.layout.item_coach_order_laout, data);
    }

    public List<CoachStaticsBean.DatasBean> getData() {
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachStaticsBean.DatasBean item) {
        helper.setText(R.id.tv_card_name, item.courseName);
        helper.setText(R.id.tv_account, item.performance);
        helper.setText(R.id.tv_time, item.time);
    }

    public void setData(List<CoachStaticsBean.DatasBean> data) {
        this.data = data;
    }
}
