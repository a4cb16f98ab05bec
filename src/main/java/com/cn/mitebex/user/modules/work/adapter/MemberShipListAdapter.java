/*
 * Binds membership-card rows into an ItemUserListView. The card status code picks the bottom-right
 * label and its colour. Statuses 0–3 also show a remaining-balance text at the top right, whose
 * format depends on the card type: days, uses or money. The expiry line is replaced by "--" for
 * status 7. The row background is chosen from the row's position in the list, so the first and
 * last rows get rounded or shadowed edges.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MembershipList;
import com.cn.mitebex.user.view.ItemUserListView;

import java.text.DecimalFormat;
import java.util.List;

public class MemberShipListAdapter extends BaseQuickAdapter<MembershipList.DatasBean, BaseViewHolder> {

    private Context mContext;


    public MemberShipListAdapter(List<MembershipList.DatasBean> data, Context context) {
        super(R.layout.item_user_info_list, data);
        // Keeps the application context only; it is used to look up colours.
        mContext = context.getApplicationContext();
    }

    @Override
    protected void convert(BaseViewHolder holder, MembershipList.DatasBean item) {
        ItemUserListView userListView = holder.getView(R.id.item_parent);
        int cardStatus = item.getStatus();
        userListView.setTopLeft(item.getMembershipName());
        String expiryDate;
        // Status 7 is the "未开卡" state in the switch below and shows no expiry date.
        if (cardStatus == 7) {
            expiryDate = "到期时间:--";
        } else {
            expiryDate = new StringBuffer("到期时间:").append(item.getExpiryDate()).toString();
        }
        userListView.setLeftBottom(expiryDate);
        // Only statuses 0–3 show the top-right balance text; every other status hides it.
        userListView.setTopRightVisible(cardStatus == 0 || cardStatus == 1 || cardStatus == 2 || cardStatus == 3 ? true : false);
        // Reads back the visibility just set, so the balance text is built only for statuses 0–3.
        if (userListView.getTvRightTop().getVisibility() == View.VISIBLE) {
            // Card types 0 and 2 show days, 1 and 3 show remaining uses, and 4 shows money; any
            // other type sets no top-right text.
            switch (item.getCardType()) {
                case 0://期限卡
                case 2://期限卡
                    String endStr = item.getDays() + "天";
                    if (cardStatus == 7) {
                        endStr = item.getValidity() + "天";
                    }
                    userListView.setTopRight("剩余" + endStr);
                    break;
                case 1:
                case 3://计次卡
                    userListView.setTopRight("剩余" + item.getTimes() + "次");
                    break;
                case 4://储值卡
                    // Two fixed decimals with at least one integer digit, e.g. 12.5 becomes
                    // "12.50" and 0.3 becomes "0.30".
                    String surplusAmount = new DecimalFormat("#0.00").format(item.getSurplusAmount());
                    userListView.setTopRight("剩余" + surplusAmount + "元");
                    break;
            }
        }

        switch (cardStatus) {
            case 0:
                userListView.setRightBottom("已退费");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_red));
                break;
            case 1:
                userListView.setRightBottom("已转让");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            case 2:
                userListView.setRightBottom("已转卡");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            case 3:
                userListView.setRightBottom("已到期");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            case 4:
                // Status 4 is the only status that shows a live day count, e.g. days 3 gives
                // "3天后到期".
                userListView.setRightBottom(item.getDays() + "天后到期");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_red));
                break;
            case 5:
                userListView.setRightBottom("请假");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_yellow));
                break;
            case 6:
                userListView.setRightBottom("挂起");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_yellow));
                break;
            case 7:
                userListView.setRightBottom("未开卡");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_blue));
                break;
            case 8:
                // Status 8 clears the label. Any status not listed leaves the label and colour of
                // the reused row as they were.
                userListView.setRightBottom("");
                userListView.setBottomRightColor(mContext.getResources().getColor(R.color.c_et_gray));
                break;
            default:
                break;
        }

        int position = holder.getAdapterPosition();
        // With 3 items: row 0 gets the bottom-radius shape, row 1 no radius, row 2 the bottom
        // shadow. With 1 item, row 0 is also the last row and gets the shadow.
        if (position == 0 || (getData() != null && getData().size() > 0 && (getData().size() - 1) == position))
            userListView.setBackgroundResource(position == 0 && getData() != null && getData().size() > 1 ? R.drawable.shape_bg_white_bottom_radius
                    : R.drawable.shape_bg_white_bottom_shadow);
        else
            userListView.setBackgroundResource(R.drawable.shape_bg_white_no_radius);
    }
}
