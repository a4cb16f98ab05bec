/*
 * Binds each coach course-consumption record into one row of item_coach_consumption_laout. The row
 * shows course name, price, time, member name, a fixed "课程收益" title, a label picked from
 * orderType, and the class count with "节" appended.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.CoachStaticsBean;

import java.util.List;

public class CoachConsumptionAdapter extends BaseQuickAdapter<CoachStaticsBean.DatasBean, BaseViewHolder> {

    /**
     * Only setData assigns this field, and getData returns it. It is separate from the list passed
     * to the constructor, which goes to BaseQuickAdapter, so it stays null until setData runs.
     */
    public List<CoachStaticsBean.DatasBean> data;

    public CoachConsumptionAdapter(List<CoachStaticsBean.DatasBean> data) {
        super(R.layout.item_coach_consumption_laout, data);
    }

    public List<CoachStaticsBean.DatasBean> getData() {
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachStaticsBean.DatasBean item) {
        helper.setText(R.id.tv_card_name, item.courseName);
        helper.setText(R.id.tv_account, item.price);
        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_member_name,item.memberName);
        helper.setText(R.id.tv_grade_title, "课程收益");
        // orderType "0" picks the purchased-course label and "1" the gifted-course label; any
        // other value sets no text here. orderType must be non-null because equals is called on
        // it.
        if(item.orderType.equals("0")){
            helper.setText(R.id.tv_appoint_type, "使用购买课");
        }
        if(item.orderType.equals("1")){
            helper.setText(R.id.tv_appoint_type, "使用赠送课");
        }

        helper.setText(R.id.tv_course_num, item.classNum+"节");
    }

    public void setData(List<CoachStaticsBean.DatasBean> data) {
        this.data = data;
    }
}
