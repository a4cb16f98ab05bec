/*
 * Renders experience-card entries into ItemUserListView rows with the card name, the end date
 * formatted yyyy-MM-dd, a remaining-times text for type "2" cards, and an expiry label. The label
 * is colored deep red when the card has expired or has three or fewer days left.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MembershipCourse;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class ExperienceCardAdapter extends BaseQuickAdapter<MembershipCourse.ExperienceBean, BaseViewHolder> {

    /**
     * The application context is taken from the given context and used for the string and color
     * lookups in convert.
     */
    private Context mContext;

    public ExperienceCardAdapter(List<MembershipCourse.ExperienceBean> data, Context context) {
        super(R.layout.item_user_info_list, data);
        mContext = context.getApplicationContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCourse.ExperienceBean item) {
        ItemUserListView parent = helper.getView(R.id.item_parent);

        parent.setTopLeft(item.name);
        String formatStr = "到期时间：";
        StringBuffer sb = new StringBuffer(formatStr);
        String endTime = String.valueOf(sb.append(DateUtil.getStrDate(item.endDate, "yyyy-MM-dd")));
        parent.setLeftBottom(endTime);
        // The count is shown only for type "2" cards whose times is not -1.
        // R.string.tv_ex_card_times is used as a format string and filled with the count, so times
        // 3 is formatted with "3"; every other card leaves the top right empty.
        String topRightStr = "";
        if (!TextUtils.isEmpty(item.type)) {
            if (item.type.equals("2")) {
                if (item.times != -1) {
                    topRightStr = mContext.getResources().getString(R.string.tv_ex_card_times);
                    topRightStr = String.format(topRightStr, String.valueOf(item.times));
                }
            }
        }
        parent.setTopRight(topRightStr);

        // A days value of -1 takes precedence, reading "活动未开始" even when status is 2; status 2
        // otherwise reads "已过期"; any other case reads, for example, "5天后过期" for days 5.
        String rightBottomStr;
        if (item.days == -1) {
            rightBottomStr = "活动未开始";
        } else if (item.status == 2) {
            rightBottomStr = "已过期";
        } else {
            rightBottomStr = item.days + "天后过期";
        }
        parent.setRightBottom(rightBottomStr);

        // Deep red applies for status 2 or for days 0 to 3, so days 3 is red and days 4 is gray;
        // days -1 with a status other than 2 is gray.
        if (item.status == 2 || (item.days >= 0 && item.days <= 3)) {
            parent.setBottomRightColor(mContext.getResources().getColor(R.color.c_deep_red));
        } else {
            parent.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
        }

    }
}
