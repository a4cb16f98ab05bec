/*
 * Binds course transaction records into courseinformation_adpter_layout rows, showing course name,
 * bought count, gifted count and course type.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindTransactionFlowList;

import java.util.ArrayList;
import java.util.List;

public class CourseInformationAdpter extends BaseQuickAdapter<FindTransactionFlowList.DatasBean, BaseViewHolder> {
    /**
     * Only setCourseslist assigns this field, so it is null until then. It is separate from the
     * list the constructor hands to BaseQuickAdapter.
     */
    ArrayList<FindTransactionFlowList.DatasBean> courseslist;
    public CourseInformationAdpter(List<FindTransactionFlowList.DatasBean> data) {
        super(R.layout.courseinformation_adpter_layout, data);

    }



    public ArrayList<FindTransactionFlowList.DatasBean> getCourseslist() {
        return courseslist;
    }

    public void setCourseslist(ArrayList<FindTransactionFlowList.DatasBean> courseslist) {
        this.courseslist = courseslist;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTransactionFlowList.DatasBean item) {
        TextView tv_courseName = helper.getView(R.id.tv_courseName);//名字
        TextView buyNum_two = helper.getView(R.id.buyNum_two);//购买数
        TextView givingNum_two = helper.getView(R.id.givingNum_two);//赠送数
        TextView courseType_two = helper.getView(R.id.courseType_two);//课程类型
        tv_courseName.setText(item.courseName);
        // Appending "" makes each argument a String, so the CharSequence form of setText is used
        // whatever the field's type. This holds for the bought, gifted and type fields alike.
        buyNum_two.setText(item.buyNum+"");
        givingNum_two.setText(item.givingNum+"");
        courseType_two.setText(item.courseType+"");
    }

}
