/*
 * Binds WorkPerList.DatasBean records into item_coach_paid_grade rows. convert fills the time,
 * member name, course label and amount, then sets the payment label and colors; it writes no
 * course-count text. isShowType is set by the caller and chooses between labelling all five
 * payment types or only refunds.
 */
package com.cn.mitebex.user.modules.work.adapter;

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

public class CoachGradeAllAdapter extends BaseQuickAdapter<WorkPerList.DatasBean, BaseViewHolder> {

    /**
     * Not the list passed to super. It stays null until setData assigns it, and the getData
     * override below returns it in place of the library's list.
     */
    private List<WorkPerList.DatasBean> data;

    public List<WorkPerList.DatasBean> getData() {
        return data;
    }

    public void setData(List<WorkPerList.DatasBean> data) {
        this.data = data;
    }

    /**
     * Both strings are resolved from resources once, when the adapter is constructed, so the
     * application context must be ready at that point.
     */
    private String formatCourseName = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_type);
    private String formatBuyType = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_type_buy);

    /**
     * Checked on every convert call, so changing it affects only rows bound afterwards.
     */
    public boolean isShowType;//用来显示缴费 退款类型 补尾款什么的

    public CoachGradeAllAdapter(List<WorkPerList.DatasBean> list) {
        super(R.layout.item_coach_paid_grade, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkPerList.DatasBean item) {
        LOG.INFO(TAG, item.toString());
        // "#0.00" always prints two decimals without grouping: 0.5 gives "0.50" and 1234.5 gives
        // "1234.50".
        helper.setText(R.id.tv_time, DateUtil.getHourMin(item.getTime(),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_name, item.memberName)
                .setText(R.id.tv_card_type, String.format(formatCourseName, item.buyCourseType, item.courseName))
                .setText(R.id.tv_extra_money, new DecimalFormat("#0.00").format(item.amount));
        helper.setVisible(R.id.tv_detail, true);
        if (isShowType) {
            // paymentType 0, 1, 2 and 4 show their label in c_et_gray with the amount in c_title.
            // 3 shows the refund label and paints both the label and the amount c_red.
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
            // Only refunds get a label here. Any other type clears tv_detail and restores the
            // c_title amount color, so a reused row does not keep a refund's red.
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
