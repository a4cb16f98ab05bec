/*
 * Shows a store statistics card for each NewDataInfo in item_membership_store_statics rows, with
 * four seek bars and a header image. convert gives newDataInfo.week to all four bars with a fixed
 * maximum of 100, then loads the avatar through FrescoUtils with a fallback image chosen by
 * gender. intSeekbarData sets each bar's progress at once but waits until layout has measured the
 * bar before it places the count label.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.LOG;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MembershipStoreAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {
    private List<NewDataInfo> data;


    /**
     * Returns only the list last passed to setData, null until then; rows are bound from the
     * constructor's list held by the base adapter.
     */
    public List<NewDataInfo> getData() {
        return data;
    }

    public void setData(List<NewDataInfo> data) {
        this.data = data;
    }

    public MembershipStoreAdapter(List<NewDataInfo> datas) {
        super(R.layout.item_membership_store_statics, datas);

    }


    @Override
    protected void convert(BaseViewHolder helper, NewDataInfo newDataInfo) {

        LOG.INFO(TAG, newDataInfo.toString());
        LOG.INFO(TAG, "position=" + helper.getLayoutPosition());
        SeekBar sbQuotaNew = helper.getView(R.id.sb_quota_new);
        SeekBar sbQuotaSign = helper.getView(R.id.sb_quota_sign);
        SeekBar sbQuotaOrder = helper.getView(R.id.sb_quota_order);
        SeekBar sbQuotaContract = helper.getView(R.id.sb_quota_contract);

        TextView tvQuotaSign = helper.getView(R.id.tv_quota_sign);
        TextView tvQuotaContract = helper.getView(R.id.tv_quota_contract);
        TextView tvQuotaNew = helper.getView(R.id.tv_quota_new);
        TextView tvQuotaOrder = helper.getView(R.id.tv_quota_order);

        // All four bars take newDataInfo.week on a 0 to 100 scale, and each label shows that same
        // value.
        intSeekbarData(sbQuotaNew, tvQuotaNew, newDataInfo.week, 100);
        intSeekbarData(sbQuotaSign, tvQuotaSign, newDataInfo.week, 100);
        intSeekbarData(sbQuotaContract, tvQuotaContract, newDataInfo.week, 100);
        intSeekbarData(sbQuotaOrder, tvQuotaOrder, newDataInfo.week, 100);

        // A left value equal to the male label makes iv_boy the failure image for this url; any
        // other value makes iv_girl the failure image.
        String url = newDataInfo.headerUrl;


        //设置头像
        if (newDataInfo.left.equals("男")) {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), url, helper.<SimpleDraweeView>getView(R.id.iv_user_header), R.drawable.iv_boy, true);
        } else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), url, helper.<SimpleDraweeView>getView(R.id.iv_user_header), R.drawable.iv_girl, true);

        }
    }

    /**
     * The bar's width is only known after layout, so the label is placed in a global layout
     * listener that removes itself on its first call and therefore runs once.
     */
    private void intSeekbarData(final SeekBar seekBar, final TextView popupView, final int data, int max) {
        seekBar.setMax(max);
        seekBar.setProgress(data); // 设置当前的Progress

        // 布局完成后按进度把文字移到滑块上方
        seekBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                seekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                popupView.setText(data + "人");
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                popupView.measure(w, h);// 需要测量一下,不然得不到宽度和高度

                int popupViewWidth = popupView.getMeasuredWidth();
                popupView.measure(w, h);

                int seekBarWidth = seekBar.getMeasuredWidth();

                // The cast requires popupView's parent to be a LinearLayout; any other parent type
                // would throw ClassCastException here.
                LinearLayout.LayoutParams popupViewParm = (LinearLayout.LayoutParams) popupView.getLayoutParams();
                // The margin moves the label from 10 at progress 0 to the bar width minus the
                // label width plus 10 at max. For example, data 50, max 100, a bar of 600 and a
                // label of 60 give 300 - 30 + 10 = 280.
                popupViewParm.leftMargin = (int) ((double) data / seekBar.getMax() * seekBarWidth - (double) popupViewWidth * data / seekBar.getMax() + 10);


                popupView.setLayoutParams(popupViewParm);

            }
        });

    }
}
