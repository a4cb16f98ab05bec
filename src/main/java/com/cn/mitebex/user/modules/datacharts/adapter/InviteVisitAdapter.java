/*
 * Binds invitation records into item_invite_visit rows, with text and colours chosen from status
 * and delstatus. Each bind first passes the four text views through ViewUtils.restoreTextColor and
 * clears the oval image. It then applies the one matching case: abandoned invitation, visited, or
 * invited. Last it fills the remark, or a placeholder when there is none, and the time.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipStaticsBean;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.List;

public class InviteVisitAdapter extends BaseQuickAdapter<MemberShipStaticsBean.DatasBean, BaseViewHolder> {
    List<MemberShipStaticsBean.DatasBean> mDatasList;

    /**
     * Starts as the application context and can be replaced by setContext. It supplies every
     * colour and drawable lookup in convert.
     */
    Context context = ApplicationInfo.getmContext();

    public List<MemberShipStaticsBean.DatasBean> getmDatasList() {
        return mDatasList;
    }

    public void setData(List<MemberShipStaticsBean.DatasBean> data) {
        this.mDatasList = data;
    }

    public InviteVisitAdapter(List<MemberShipStaticsBean.DatasBean> data) {
        super(R.layout.item_invite_visit, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipStaticsBean.DatasBean item) {
        TextView tvOfferName = helper.getView(R.id.tv_offer_name);//名字
        TextView tv_Yaoyue = helper.getView(R.id.tv_yaoyue);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvBeizhu = helper.getView(R.id.tv_beizhu);
        ImageView ivStop = helper.getView(R.id.iv_stop);
        ImageView iv_oval = helper.getView(R.id.iv_oval);
        // This runs before the status branches because only some branches set colours or the oval
        // image; it prepares a recycled row for whichever case follows.
        ViewUtils.restoreTextColor(tvOfferName);
        ViewUtils.restoreTextColor(tv_Yaoyue);
        ViewUtils.restoreTextColor(tvTime);
        ViewUtils.restoreTextColor(tvBeizhu);
        iv_oval.setImageDrawable(null);

        tvOfferName.setText(item.customerName);
        String status = item.status;
        String delstatus = item.delstatus;

        // The three conditions exclude each other, so at most one branch runs, and status and
        // delstatus must be non-null. Status "1" with a delstatus other than "0" or "1", or any
        // status other than "1" or "2", sets no label and leaves ivStop as it was.
        if (status.equals("1") && delstatus.equals("1")) {       //放弃邀约
            tv_Yaoyue.setText("已邀约");
            ivStop.setVisibility(View.VISIBLE);
            tvOfferName.setTextColor(context.getResources().getColor(R.color.color_stop_name));
            tv_Yaoyue.setTextColor(context.getResources().getColor(R.color.color_stop_name));
            tvTime.setTextColor(context.getResources().getColor(R.color.color_stop_name));
            tvBeizhu.setTextColor(context.getResources().getColor(R.color.color_stop_name));
        }
        if (status.equals("2")) {                               //已到访
            tv_Yaoyue.setText("已到访");
            ivStop.setVisibility(View.GONE);
            iv_oval.setImageDrawable(context.getResources().getDrawable(R.drawable.invatoval));
            tv_Yaoyue.setTextColor(context.getResources().getColor(R.color.c_btn_green_n));
        }
        if (status.equals("1") && delstatus.equals("0")) {              //已邀约
            tv_Yaoyue.setText("已邀约");
            ivStop.setVisibility(View.GONE);
        }

        tvBeizhu.setText(item.remark);                      //备注
        // An empty or null remark shows "无备注信息"; otherwise the remark is shown after "备注: ".
        if (StringUtil.isEmpty(item.remark)) {
            tvBeizhu.setText("无备注信息");
        } else {
            tvBeizhu.setText("备注: " + item.remark);
        }

        tvTime.setText(item.time);

    }

}
