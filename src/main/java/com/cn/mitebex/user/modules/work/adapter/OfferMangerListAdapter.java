/*
 * Binds invitation records into list rows showing the name, the invite status, a memo line and the
 * invite time. Status "1" reads "已邀约" and may show the stop icon, status "2" reads "已到访", and
 * other status values leave the status text of the reused row unchanged. The time is the invite
 * date parsed by DateUtil, shown as a "MM-dd" date, two spaces, then hour and minute.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.OfferDataList;
import com.cn.mitebex.user.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class OfferMangerListAdapter extends BaseQuickAdapter<OfferDataList, BaseViewHolder> {

    public OfferMangerListAdapter(List<OfferDataList> data) {
        super(R.layout.offermanger_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OfferDataList item) {
        holder.setText(R.id.tv_offer_name, item.getName());
        // The stop icon is reset on every bind so a recycled row does not keep it.
        holder.setGone(R.id.iv_stop, false);
        switch (item.getStatus()) {
            case "1":
                holder.setText(R.id.tv_yaoyue, "已邀约");
                // iv_stop is hidden first and can be shown only for status "1". It passes true when delstatus is "1".
                holder.setGone(R.id.iv_stop, !TextUtils.isEmpty(item.getDelstatus()) && item.getDelstatus().equals("1") ? true : false);
                break;
            case "2":
                holder.setText(R.id.tv_yaoyue, "已到访");
                break;
        }

        // An empty or null memo shows "无备注信息"; otherwise e.g. "带朋友" becomes "备注: 带朋友".
        holder.setText(R.id.tv_beizhu, TextUtils.isEmpty(item.getMemo()) ? "无备注信息" : new StringBuffer("备注: ").append(item.getMemo()).toString());

        // The same parsed Date feeds both the date part and the hour-minute part of the time text.
        Date date = DateUtil.ConverToDate(item.getInvitedate());
        holder.setText(R.id.tv_time, new StringBuffer(DateUtil.getFriendDate(date, "MM-dd")).append("  ").append(DateUtil.getHourAndMin(date)));
    }
}
