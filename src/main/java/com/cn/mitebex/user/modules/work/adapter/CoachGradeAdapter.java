/*
 * Binds each WorkPerList.DatasBean record into an item_coach_grade row for a RecyclerView through
 * BaseQuickAdapter. convert fills the time, member name, course label, amount and a course-count
 * line, then picks a payment label and colors. The isShowType flag is set from outside and decides
 * whether every payment type gets a label or only refunds do. The format strings are read from
 * resources once, when the adapter is built.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.bean.WorkPerList;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;

import java.text.DecimalFormat;
import java.util.List;

public class CoachGradeAdapter extends BaseQuickAdapter<WorkPerList.DatasBean, BaseViewHolder> {
    /**
     * Separate from the list handed to super in the constructor. It starts null and changes only
     * through setData, and getData below returns it instead of the library's own list.
     */
    private List<WorkPerList.DatasBean> data;

    public List<WorkPerList.DatasBean> getData() {
        return data;
    }

    public void setData(List<WorkPerList.DatasBean> data) {
        this.data = data;
    }

    /**
     * Read once per adapter instance at construction, so the context returned by
     * ApplicationInfo.getmContext must already exist by then. tv_card_type fills this string with
     * buyCourseType and then courseName.
     */
    private String formatCourseName = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_type);
    private String formatBuyType = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_type_buy);

    /**
     * Read on every bind, so a change reaches only rows that are bound after it.
     */
    public boolean isShowType;//用来显示缴费 退款类型 补尾款什么的

    public CoachGradeAdapter(List<WorkPerList.DatasBean> list) {
        super(R.layout.item_coach_grade, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkPerList.DatasBean item) {
        LOG.INFO(TAG, item.toString());
        // The amount uses DecimalFormat "#0.00", which always gives two decimals and no grouping:
        // 5 becomes "5.00" and 1234.5 becomes "1234.50".
        helper.setText(R.id.tv_time, DateUtil.getHourMin(item.getTime(),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_name, item.memberName)
                .setText(R.id.tv_card_type, String.format(formatCourseName, item.buyCourseType, item.courseName))
                .setText(R.id.tv_extra_money, new DecimalFormat("#0.00").format(item.amount));
        helper.setVisible(R.id.tv_detail, true);
        TextView tv = helper.getView(R.id.tv_course_type);
        // expendCourseType 0 labels the count as bought lessons and 1 labels it as gifted lessons,
        // with courseNum in the first slot of formatBuyType. No other value sets this text.
        if (item.expendCourseType == 0) {
            tv.setText(String.format(formatBuyType, item.courseNum, "购买课"));
        }
        if (item.expendCourseType == 1) {
            tv.setText(String.format(formatBuyType, item.courseNum, "赠送课"));
        }

        // With isShowType on, paymentType 0 to 4 each get their own label. Only 3 (refund) turns
        // both the label and the amount red; the others keep the amount in c_title and the label
        // in c_et_gray.
        if (isShowType) {
            switch (item.paymentType) {
                case 0:
                    helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_title));
                    helper.setText(R.id.tv_detail, "全款");
                    helper.setTextColor(R.id.tv_detail, BaseApp.getmContext().getResources().getColor(R.color.c_et_gray));
                    break;
                case 1:
                    helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_title));
                    helper.setText(R.id.tv_detail, "订金");
                    helper.setTextColor(R.id.tv_detail, BaseApp.getmContext().getResources().getColor(R.color.c_et_gray));
                    break;
                case 2:
                    helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_title));
                    helper.setText(R.id.tv_detail, "补余");
                    helper.setTextColor(R.id.tv_detail, BaseApp.getmContext().getResources().getColor(R.color.c_et_gray));
                    break;
                case 3:
                    helper.setText(R.id.tv_detail, "退款");
                    helper.setTextColor(R.id.tv_detail, BaseApp.getmContext().getResources().getColor(R.color.c_red));
                    helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_red));
                    break;
                case 4:
                    helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_title));
                    helper.setText(R.id.tv_detail, "尾款");
                    helper.setTextColor(R.id.tv_detail, BaseApp.getmContext().getResources().getColor(R.color.c_et_gray));
                    break;
            }
        } else {
            // With isShowType off, only refunds are labelled. Every other payment type clears the
            // label and resets the amount color, because reused rows would otherwise keep the red
            // from an earlier refund.
            if (item.paymentType == 3) {//退款
                helper.setText(R.id.tv_detail, "退款");
                helper.setTextColor(R.id.tv_detail, BaseApp.getmContext().getResources().getColor(R.color.c_red));
                helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_red));
            } else {
                helper.setTextColor(R.id.tv_extra_money, BaseApp.getmContext().getResources().getColor(R.color.c_title));
                helper.setText(R.id.tv_detail, "");
            }
        }
    }
}
