/*
 * Binds CoachPaidList.DatasBean records into item_coach_grade rows. convert resets the amount
 * color, then fills the time, member name, course label, amount and detail text, and finally shows
 * expendNum as a lesson count.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.bean.CoachPaidList;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;

import java.text.DecimalFormat;
import java.util.List;

public class CoachPaidAdapter extends BaseQuickAdapter<CoachPaidList.DatasBean, BaseViewHolder> {
    /**
     * Kept apart from the list given to super. It is null until setData runs, and getData returns
     * it instead of the library's data.
     */
    private List<CoachPaidList.DatasBean> data;

    public List<CoachPaidList.DatasBean> getData() {
        return data;
    }

    public void setData(List<CoachPaidList.DatasBean> data) {
        this.data = data;
    }

    private String formatCourseName = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_type);
    private String formatBuyType = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_type_buy);

    public boolean isShowType;//用来显示缴费 退款类型 补尾款什么的

    public CoachPaidAdapter(List<CoachPaidList.DatasBean> list) {
        super(R.layout.item_coach_grade, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachPaidList.DatasBean item) {
        LOG.INFO(TAG, item.toString());
        // Reset before anything else on every bind, because a reused row may still carry a color
        // from the item it showed before.
        helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_title));
        helper.setText(R.id.tv_time, DateUtil.getHourMin(item.getTime(),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_name, item.memberName)
                .setText(R.id.tv_card_type, String.format(formatCourseName, item.buyCourseType, item.courseName))
                .setText(R.id.tv_extra_money, new DecimalFormat("#0.00").format(item.amount))
                .setText(R.id.tv_detail, item.expendCourseType);
        helper.setVisible(R.id.tv_detail, true);
        TextView tv = helper.getView(R.id.tv_course_type);
        // expendNum is joined with the lesson unit, so 3 shows as "3节".
        tv.setText(item.expendNum + "节");
    }
}
