/*
 * Binds course-sale records into find_share_coust_list_adpter_layout rows. The time string is
 * converted through DateUtil to hour and minute, and the voucher type chooses between a refund
 * label and a new-performance label. The performance amount and course name fill the other two
 * views.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindCourseSaleList;
import com.cn.mitebex.user.utils.DateUtil;

import java.util.List;

public class FindCourseSaleAdpter  extends BaseQuickAdapter<FindCourseSaleList.DatasBean, BaseViewHolder> {
    /**
     * Only setData assigns this field, and getData returns it. It is not the list given to the
     * constructor, so it stays null until setData runs.
     */
    public List<FindCourseSaleList.DatasBean> data;

    public FindCourseSaleAdpter(List<FindCourseSaleList.DatasBean> data) {
        super(R.layout.find_share_coust_list_adpter_layout, data);
    }

    public List<FindCourseSaleList.DatasBean> getData() {
        return data;
    }

    public void setData(List<FindCourseSaleList.DatasBean> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCourseSaleList.DatasBean item) {
        TextView tv_youyong=helper.getView(R.id.tv_youyong);
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_drawback=helper.getView(R.id.tv_drawback);
        TextView tv_huiyuantuika=helper.getView(R.id.tv_huiyuantuika);
        tv_time.setText(DateUtil.getHourAndMin(DateUtil.ConverToDate(item.time)));
        // Only voucherType equal to "退费" gives the member-refund label; every other value gives
        // the new-performance label. voucherType must be non-null.
        if(item.voucherType.equals("退费")){
            tv_huiyuantuika.setText("会员退款");
        }else {
            tv_huiyuantuika.setText("新增业绩");
        }
        tv_drawback.setText(item.performance);
        tv_youyong.setText(item.courseName);
    }
}
