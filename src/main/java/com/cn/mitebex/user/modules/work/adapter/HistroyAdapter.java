/*
 * Binds invite history entries into histroy_list rows: the name, an invited or visited label with
 * a matching icon and colors, a memo line, and the invite time as a friendly date plus hour and
 * minute. Text colors and the oval icon are reset at the start of each bind so that styling from
 * an earlier item does not carry over to a reused row. setContext must be called before rows are
 * bound, because the color and drawable lookups go through that context.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.OfferDataList;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistroyAdapter extends BaseQuickAdapter<OfferDataList, BaseViewHolder> {
    /**
     * Stays null until setContext is called; convert dereferences it for items with status "1"/"1"
     * and status "2".
     */
    Context context;

    /**
     * Returns mDatasList, which is its own list set through setData; the base adapter renders the
     * list passed to the constructor.
     */
    public ArrayList<OfferDataList> getmDatasList() {
        return mDatasList;
    }

    public void setData(ArrayList<OfferDataList> mDatasList) {
        this.mDatasList = mDatasList;
    }

    ArrayList<OfferDataList> mDatasList;


    public HistroyAdapter(List<OfferDataList> data) {
        super(R.layout.histroy_list, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfferDataList item) {
        TextView tv_offer_name = (TextView) helper.getView(R.id.tv_offer_name);
        TextView tv_yaoyue = (TextView) helper.getView(R.id.tv_yaoyue);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_beizhu = (TextView) helper.getView(R.id.tv_beizhu);
        ImageView iv_stop = (ImageView) helper.getView(R.id.iv_stop);
        ImageView iv_oval = (ImageView) helper.getView(R.id.iv_oval);
        ViewUtils.restoreTextColor(tv_offer_name);
        ViewUtils.restoreTextColor(tv_yaoyue);
        ViewUtils.restoreTextColor(tv_time);
        ViewUtils.restoreTextColor(tv_beizhu);
        // The oval image is cleared here because only status "2" sets it, and a reused row would
        // otherwise keep the visited dot.
        iv_oval.setImageDrawable(null);
        tv_offer_name.setText(item.getName());
        // Both status and delstatus must be non-null, since equals is called on them directly.
        String status = item.getStatus();
        String delstatus = item.getDelstatus();
        // An invited but stopped entry (status "1", delstatus "1") shows the stop icon and draws
        // all four texts in the stop color. Statuses other than "1" and "2" set neither the label
        // text nor the stop icon, so those keep what the reused row had.
        if (status.equals("1") && delstatus.equals("1")) {
            tv_yaoyue.setText("已邀约");
            iv_stop.setVisibility(View.VISIBLE);
            tv_offer_name.setTextColor(context.getResources().getColor(R.color.color_stop_name));
            tv_yaoyue.setTextColor(context.getResources().getColor(R.color.color_stop_name));
            tv_time.setTextColor(context.getResources().getColor(R.color.color_stop_name));
            tv_beizhu.setTextColor(context.getResources().getColor(R.color.color_stop_name));
        }
        // Visited (status "2") hides the stop icon and swaps in the visited dot. Invited and
        // active (1/0) sets the label and hides the stop icon.
        if (status.equals("2")) {
            tv_yaoyue.setText("已到访");
            iv_stop.setVisibility(View.GONE);
            iv_oval.setImageDrawable(context.getResources().getDrawable(R.drawable.invatoval));
            tv_yaoyue.setTextColor(context.getResources().getColor(R.color.c_btn_green_n));
        } else if (status.equals("1") && delstatus.equals("0")) {
            tv_yaoyue.setText("已邀约");
            iv_stop.setVisibility(View.GONE);
        }
        if (status.equals("1") && delstatus.equals("0")) {
            tv_yaoyue.setText("已邀约");
        }
        // This raw memo text is replaced just below: memo "x" shows "备注: x" and an empty memo
        // shows "无备注信息".
        tv_beizhu.setText(item.getMemo());
        if (StringUtil.isEmpty(item.getMemo())) {
            tv_beizhu.setText("无备注信息");
        } else {
            tv_beizhu.setText("备注: " + item.getMemo());
        }
        String invitedate = item.invitedate;
        // With no invite date, the time text is cleared.
        if (!StringUtil.isEmpty(invitedate)) {
            // The string is parsed with DateUtil.ConverToDate and shown as the friendly date, two
            // spaces, then the hour and minute.
            Date date = DateUtil.ConverToDate(invitedate);

            tv_time.setText(DateUtil.getFriendDate(date) + "  " + DateUtil.getHourAndMin(date));



        } else {
            tv_time.setText("");
        }
    }

}
