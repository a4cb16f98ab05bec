/*
 * Binds MembershipCourse.CourseBean entries into item_user_info_list rows. The course name and
 * coach go on the left, the remaining lessons at top right, a colored middle tag for the course
 * kind, and a status text and color at bottom right. Two switches drive the row, one on courseType
 * and one on status.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.bean.MembershipCourse;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<MembershipCourse.CourseBean, BaseViewHolder> {

    public CourseAdapter(List<MembershipCourse.CourseBean> list, Context context) {
        super(R.layout.item_user_info_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCourse.CourseBean item) {
        ItemUserListView listView = helper.getView(R.id.item_parent);
        listView.setTopLeft(item.courseName);
        listView.setLeftBottom("教练:" + item.coachName);
        // Status 4 blanks the remaining count. Any other status shows it, so courseNum 5 gives
        // "还剩5节".
        listView.setTopRight(item.status == 4 ? "" : ("还剩" + item.courseNum + "节"));
        listView.setMidVisible(true);
        // Switching on a String throws NullPointerException when courseType is null. Private
        // lessons get a green tag, and group classes get a free or paid label and color depending
        // on isGroupFree.
        switch (item.courseType) {
            case "私教课":
                listView.setMid(item.courseType);
                listView.setMidBg(R.drawable.shape_bg_pri_green);
                break;
            case "团操课":
                if (item.isGroupFree) {
                    listView.setMid("免费" + item.courseType);
                    listView.setMidBg(R.drawable.shape_team_group);
                } else {
                    listView.setMid("收费" + item.courseType);
                    listView.setMidBg(R.drawable.shape_bg_team_purple);
                }
                break;
        }
        // Status 0 counts down in red (expiryday 3 gives "3天后到期"), 1 clears the text in gray, 2
        // shows not started in blue, 3 shows expired in red, and 4 shows completed in gray.
        switch (item.getStatus()) {
            case 0:
                listView.setRightBottom(item.expiryday + "天后到期");
                listView.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_red));
                break;
            case 1:
                listView.setRightBottom("");
                listView.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_et_gray));
                break;
            case 2:
                listView.setRightBottom("未开始");
                listView.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_blue));
                break;
            case 3:
                listView.setRightBottom("已过期");
                listView.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_red));
                break;
            case 4:
                listView.setRightBottom("已完成");
                listView.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_et_gray));
                break;
        }
    }
}
