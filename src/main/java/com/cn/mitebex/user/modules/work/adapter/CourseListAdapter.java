/*
 * Binds each course entry into an ItemUserListView row: course name and "教练:" plus coach name on
 * the left, the remaining lesson count top right, a colored type tag in the middle, and a
 * bottom-right state label whose text and color come from the status code. The row background is
 * chosen from the holder's adapter position, so the first and last rows get shaped drawables and
 * the rows between get a flat one.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.work.bean.CourseList;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseList.DatasBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CourseList.DatasBean item) {
        ItemUserListView parent = helper.getView(R.id.item_parent);
        parent.setTopLeft(item.courseName);
        /*拼接教练名称*/
        StringBuffer sbload = new StringBuffer("教练:");
        String coachNameStr = String.valueOf(sbload.append(item.coachName));

        parent.setLeftBottom(coachNameStr);
        // Status 4 is the finished state in the status switch below, and it shows no remaining
        // count; otherwise, for example, courseNum 5 gives "还剩5节".
        parent.setTopRight(item.status == 4 ? "" : "还剩" + item.courseNum + "节");
        // Only "团操课" gets the "收费" prefix, giving "收费团操课"; other types pass through unchanged, and
        // a null or empty type is handed to setMid as it is.
        String s = TextUtils.isEmpty(item.courseType) ? item.courseType : (item.courseType.equals("团操课") ? "收费" + item.courseType : item.courseType);
        parent.setMid(s);
        parent.setMidVisible(true);
        // A null courseType is switched as an empty string, because a switch on a null String throws
        // NullPointerException. Types other than these three leave the tag background as it was.
        switch (item.courseType == null ? "" : item.courseType) {
            case "团操课":
                parent.setMidBg(R.drawable.shape_bg_team_purple);
                break;
            case "团体课":
                parent.setMidBg(R.drawable.shape_team_group);
                break;
            case "私教课":
                parent.setMidBg(R.drawable.shape_bg_pri_green);
                break;
        }
        // Codes outside 0 to 4 set neither text nor color, so the bottom-right label keeps
        // whatever the reused row last showed.
        switch (item.getStatus()) {
            case 0:
                //未到期
                parent.setRightBottom(item.expiryday + "天后到期");
                parent.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_red));
                break;
            case 1:
                parent.setRightBottom("");
                parent.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_et_gray));
                break;
            case 2:
                //未开始
                parent.setRightBottom("未开始");
                parent.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_blue));
                break;
            case 3:
                //已过期
                parent.setRightBottom("已过期");
                parent.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_red));
                break;
            case 4:
                //已完成
                parent.setRightBottom("已完成");
                parent.setBottomRightColor(ApplicationInfo.getmContext().getResources().getColor(R.color.c_et_gray));
                break;
        }
        // The first row of a list with two or more rows gets the bottom-radius shape, a single row
        // or the last row gets the bottom-shadow shape, and every middle row is flat. With 3 rows,
        // positions 0, 1 and 2 map to radius, flat and shadow; with 1 row, position 0 maps to
        // shadow.
        int position = helper.getAdapterPosition();
        if (position == 0 || (getData() != null && getData().size() > 0 && getData().size() - 1 == position)) {
            if (position == 0 && getData() != null && getData().size() > 1) {
                parent.setBackgroundResource(R.drawable.shape_bg_white_bottom_radius);
            } else {
                parent.setBackgroundResource(R.drawable.shape_bg_white_bottom_shadow);
            }
        } else {
            parent.setBackgroundResource(R.drawable.shape_bg_white_no_radius);
        }

    }

    /**
     * Rows inflate item_user_info_list, and the given list becomes the data the base adapter
     * renders.
     */
    public CourseListAdapter(List<CourseList.DatasBean> data, Context context) {
        super(R.layout.item_user_info_list, data);
    }
}
