/*
 * Binds membership cards into ItemUserListView rows. The card name goes top-left and the expiry
 * date bottom-left. The remaining balance goes top-right, but only for some statuses. A status
 * label with its own colour goes bottom-right. The top-right block reads back the view's
 * visibility, so setTopRightVisible has to run before it.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MembershipCourse;
import com.cn.mitebex.user.view.ItemUserListView;

import java.text.DecimalFormat;
import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<MembershipCourse.MembershipBean, BaseViewHolder> {

    private Context mContext;

    public BusinessAdapter(List<MembershipCourse.MembershipBean> data, Context mContext) {
        super(R.layout.item_user_info_list, data);
        // The application context is kept, and it is used only to look up colours.
        this.mContext = mContext.getApplicationContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipCourse.MembershipBean item) {
        ItemUserListView viewById = helper.getView(R.id.item_parent);
        viewById.setTopLeft(item.getMembershipName());
        StringBuffer sb = new StringBuffer();
        // Status 7 shows "--" in place of an expiry date.
        sb.append("到期时间:").append(item.getStatus() == 7 ? "--" : item.getExpiryDate());
        viewById.setLeftBottom(String.valueOf(sb));
        int status = item.getStatus();
        // The top-right balance is made visible only for statuses 0 to 3. The check below reads
        // that visibility back from the view.
        boolean ends = status == 0 || status == 1 || status == 2 || status == 3;
        viewById.setTopRightVisible(ends);
        if (viewById.getTvRightTop().getVisibility() == View.VISIBLE) {
            // Card types 0 and 2 show days left, and types 1 and 3 show times left. Type 4 shows
            // the surplus amount with two decimals, so 12.5 becomes "剩余12.50元".
            switch (item.getCardType()) {
                case 0:
                case 2:
                    viewById.setTopRight(status == 7 ? "剩余" + item.getValidity() + "天" : "剩余" + item.getDays() + "天");
                    break;
                case 1:
                case 3:
                    viewById.setTopRight("剩余" + item.getTimes() + "次");
                    break;
                case 4:
                    viewById.setTopRight("剩余" + new DecimalFormat("#0.00").format(item.getSurplusAmount()) + "元");
                    break;
            }
        }
        // Each status 0 to 8 sets a label and a colour. Status 4 includes the day count, so days 5
        // gives "5天后到期", and status 8 clears the text. Other values leave the recycled row's label
        // unchanged.
        switch (status) {
            case 0:
                viewById.setRightBottom("已退费");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_red));
                break;
            case 1:
                viewById.setRightBottom("已转让");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            case 2:
                viewById.setRightBottom("已转卡");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            case 3:
                viewById.setRightBottom("已到期");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            case 4:
                viewById.setRightBottom(item.getDays() + "天后到期");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_red));
                break;
            case 5:
                viewById.setRightBottom("请假");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_yellow));
                break;
            case 6:
                viewById.setRightBottom("挂起");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_yellow));
                break;
            case 7:
                viewById.setRightBottom("未开卡");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_blue));
                break;
            case 8:
                viewById.setRightBottom("");
                viewById.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
        }
    }
}
