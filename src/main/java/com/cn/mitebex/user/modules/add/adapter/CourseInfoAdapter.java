/*
 * Renders each bought course as a list row: name, purchase date, per-lesson price, paid price or a
 * gift or free label, and remaining count, with colors and icons set by status. Text comes from
 * string resource templates filled with values from the bean. The status field drives the text
 * colors, the status icon and the checkbox icon. The adapter binds from the list passed to the
 * base class; the separate data field is read only by getData and written only by setData.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.add.entry.AppointCourseBean;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class CourseInfoAdapter extends BaseQuickAdapter<AppointCourseBean.DatasBean,BaseViewHolder>{

    public List<AppointCourseBean.DatasBean> data;

    /**
     * Returns the list last given to setData, which starts null, since the constructor hands its
     * list only to the base adapter.
     */
    public List<AppointCourseBean.DatasBean> getData() {
        return data;
    }

    public void setData(List<AppointCourseBean.DatasBean> data) {
        this.data = data;
    }

    public String orderName;

    public CourseInfoAdapter(List<AppointCourseBean.DatasBean> data) {
        super(R.layout.item_courseinfo_list,data);

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AppointCourseBean.DatasBean data) {
        LOG.INFO(TAG,"data="+data.toString());
        viewHolder.setText(R.id.tv_course_info, data.courseName);
        String price = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_real_price);
        String py = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_splus);
        String buyDate = ApplicationInfo.getmContext().getResources().getString(R.string.tv_course_buy_date);

        // The buy date is reformatted to the yyyy.MM.dd pattern and then placed into the resource
        // template.
        viewHolder.setText(R.id.tv_course_buy_time, String.format(buyDate,
                DateUtil.formatDateStr(data.buyDate, "yyyy.MM.dd")));
        // buyType 0 shows the real price through the price template, passed through
        // StringUtil.roundHalfUp at scale 0; 1 and 2 show fixed labels. Any other value sets
        // nothing, so a reused row keeps its earlier text.
        switch (data.buyType) {
            case 0:
                viewHolder.setText(R.id.tv_real_price, String.format(price,
                        "" + StringUtil.roundHalfUp(data.getRealPrice(), 0)));
                break;
            case 1:
                viewHolder.setText(R.id.tv_real_price, "赠送课");
                break;
            case 2:
                viewHolder.setText(R.id.tv_real_price, "免费课");
                break;
        }
        viewHolder.setText(R.id.tv_course_plus, String.format(py, data.surplusNum + ""));

        TextView price2= (TextView) viewHolder.getView(R.id.tv_course_price);
        ImageView ivStatus= (ImageView) viewHolder.getView(R.id.iv_course_state);

        // Passes three parts with sizes 10, 20 and 10: the currency sign, the list price through
        // roundHalfUp at scale 0, and the per-lesson suffix.
        price2.setText(StringUtil.setThreeTextSize(ApplicationInfo.getmContext(), "¥", "" + StringUtil.roundHalfUp(data.price + "",0), "/节",10, 20,10));

        // Status 1 or 2 greys every text in the row; status 0 or any other value keeps the normal
        // colors.
        boolean isGray = (data.status == 1) || (data.status == 2);

        viewHolder.setTextColor(R.id.tv_course_info, Color.parseColor(isGray ? "#dedede"
                : "#585858"));
        viewHolder.setTextColor(R.id.tv_course_buy_time, Color.parseColor(isGray ? "#dedede"
                : "#8d8b93"));

        viewHolder.setTextColor(R.id.tv_course_price, Color.parseColor(isGray ? "#dedede"
                : "#1CAE74"));
        viewHolder.setTextColor(R.id.tv_real_price, Color.parseColor(isGray ? "#dedede"
                : "#1CAE74"));
        viewHolder.setTextColor(R.id.tv_course_plus, Color.parseColor(isGray ? "#dedede"
                : "#8d8b93"));
        // Sets the outdated icon as a default before the switch; a status other than 0, 1 or 2
        // leaves the icon's visibility as the reused view had it.
        ivStatus.setBackgroundResource(R.drawable.ic_outdate);

        // Only status 0 hides the status icon and shows the checkbox from isSelected; 1 and 2 show
        // the matching status icon and ic_cb_not_ok whatever isSelected holds.
        switch (data.status) {
            case 0:
                ivStatus.setVisibility(View.GONE);
                if (data.isSelected)
                    viewHolder.setBackgroundRes(R.id.iv_course_isselect, R.drawable.ic_cb_ok);
                else
                    viewHolder.setBackgroundRes(R.id.iv_course_isselect, R.drawable.ic_unselect);

                break;

            case 1:
            case 2:
                ivStatus.setVisibility(View.VISIBLE);

                if (data.status == 1) {
                    ivStatus.setBackgroundResource(R.drawable.ic_outdate);
                } else {
                    ivStatus.setBackgroundResource(R.drawable.ic_no_start);
                }

                viewHolder.setBackgroundRes(R.id.iv_course_isselect, R.drawable.ic_cb_not_ok);
                break;
        }

    }
}
