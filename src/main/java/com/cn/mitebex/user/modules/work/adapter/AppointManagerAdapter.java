/*
 * Binds appointment rows. Each row shows the class time range, course name, store with occupancy,
 * a course-type label, and a status label whose colour depends on the status.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.AppointManagerList;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;

import java.util.List;

public class AppointManagerAdapter extends BaseQuickAdapter<AppointManagerList.DatasBean, BaseViewHolder> {
    private Context mContext;

    public AppointManagerAdapter(List<AppointManagerList.DatasBean> data, Context mContext) {
        super(R.layout.item_appoint_manager, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointManagerList.DatasBean item) {

        LOG.INFO(TAG, item.toString());
        // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as start-end. For
        // the store line, classStore "Main", classNum 3 and maxClassNum 10 give "Main 3/10人".
        helper.setText(R.id.tv_time, DateUtil.getHourMin(item.startTime, "yyyy-MM-dd HH:mm:ss") + "-" + DateUtil.getHourMin(item.endTime, "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_course_name, item.courseName)
                .setText(R.id.tv_store_name, item.classStore + " " + item.classNum + "/" + item.maxClassNum + "人");
        TextView view = helper.getView(R.id.tv_course_type);
        TextView viewStatus = helper.getView(R.id.tv_course_status);

        // courseType 0 to 2 map to the private, free group and paid group class labels. Any other
        // value leaves the text from the recycled row.
        switch (item.courseType) {
            case 0:
                view.setText("私教课");
                break;
            case 1:
                view.setText("免费团操课");
                break;
            case 2:
                view.setText("收费团操课");
                break;
        }

        // Only status 1 is coloured red (#f11f1f); statuses 0 and 2 use gray (#ababab). Other
        // values change neither the text nor the colour.
        switch (item.status) {
            case 0:
                viewStatus.setText("待上课");
                viewStatus.setTextColor(Color.parseColor("#ababab"));
                break;
            case 1:
                viewStatus.setText("待消费");
                viewStatus.setTextColor(Color.parseColor("#f11f1f"));
                break;
            case 2:
                viewStatus.setText("已完成");
                viewStatus.setTextColor(Color.parseColor("#ababab"));
                break;
        }
    }
}
