/*
 * Lists substitute-class earnings, one entry per row of findcourseprofitlist_layout: course name,
 * time, performance, member name, kind of lesson used and class count. convert reads only the
 * bound item. mDataList is separate from the list passed to the constructor and is used only
 * through its accessors.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindCourseProfitList;
import com.cn.mitebex.user.utils.DateUtil;

import java.util.List;

/**
 * desc  : porpuse=查询代课收益
 */

public class SubstituteEarningsAdpter extends BaseQuickAdapter<FindCourseProfitList.DatasBean, BaseViewHolder> {

    List<FindCourseProfitList.DatasBean> mDataList;
    public SubstituteEarningsAdpter(List<FindCourseProfitList.DatasBean> data) {
        super(R.layout.findcourseprofitlist_layout, data);
    }

    public List<FindCourseProfitList.DatasBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<FindCourseProfitList.DatasBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindCourseProfitList.DatasBean item) {
        TextView tv_youyong = helper.getView(R.id.tv_youyong);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_drawback = helper.getView(R.id.tv_drawback);
        TextView tv_name = helper.getView(R.id.buyNum_two);
        TextView tv_courseProperty = helper.getView(R.id.givingNum_two);
        TextView tv_yakousi = helper.getView(R.id.courseType_two);


        tv_youyong.setText(item.courseName);
        tv_time.setText(DateUtil.getHourAndMin(DateUtil.ConverToDate(item.time)));
        tv_drawback.setText(item.performance);
        tv_name.setText(item.memberName);

        // orderType "0" means a purchased lesson and "1" a gifted one. Any other value leaves the
        // previous entry's text in this reused row, and a null throws.
        if (item.orderType.equals("0")){
            tv_courseProperty.setText("使用购买课");
        }else if (item.orderType.equals("1")){
            tv_courseProperty.setText("使用赠送课");
        }

        // Concatenating with an empty string passes classNum as text. If classNum is an int,
        // passing it directly would pick the setText(int) overload, which expects a string
        // resource id.
        tv_yakousi.setText(item.classNum+"");


    }
}
