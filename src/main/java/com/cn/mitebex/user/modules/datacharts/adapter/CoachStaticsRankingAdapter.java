/*
 * Draws a ranking of coaches in which each row is a bar whose width reflects one metric, chosen by
 * selectTag, relative to maxValue. The first three positions get medal images and later positions
 * show their number. Callers set selectTag, maxValue and context before rows bind. convert picks
 * the value and its unit, works out the bar width and gives the current user's row a different
 * background. setProgressWidth and tvMoneyHintShow then fix the width and choose which of the two
 * value labels is visible.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.datacharts.bean.StaticsStoreBean;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class CoachStaticsRankingAdapter extends BaseQuickAdapter<StaticsStoreBean.DatasBean, BaseViewHolder> {

    /**
     * Every drawable lookup in convert goes through this field, so setContext must be called
     * before any row binds.
     */
    Context context;
    /**
     * A value of zero sends convert into the branch where every bar is drawn at half width.
     */
    public int maxValue;                    //业绩最大值
    public int maxWidth;                    //进度条最大值
    List<StaticsStoreBean.DatasBean> mDataList;
    /**
     * 1 selects expendCourseNum with "节", 2 selects orderNum with "单" and 3 selects contactNum
     * with "人". Any other value leaves value at 0 and the label text null.
     */
    public int selectTag;

    public List<StaticsStoreBean.DatasBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<StaticsStoreBean.DatasBean> mDataList) {
        this.mDataList = mDataList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public CoachStaticsRankingAdapter(List<StaticsStoreBean.DatasBean> data) {
        super(R.layout.item_ranking_layout, data);
        // The width is three quarters of the screen width minus 20. For example, a width of 1080
        // gives (1080 - 20) * 0.75 = 795.
        maxWidth = (int) ((DensityUtils.getScreenWidth(ApplicationInfo.getmContext()) - 20) * 0.75f);
    }


    @Override
    protected void convert(BaseViewHolder helper, StaticsStoreBean.DatasBean item) {

        RelativeLayout gradeLayout = helper.getView(R.id.rl_top);
        ImageView rank = helper.getView(R.id.rank);
        TextView tvName = helper.getView(R.id.tv_name);         //姓名
        TextView tvMoney = helper.getView(R.id.tv_money);       //金钱
        TextView tvRank = helper.getView(R.id.tv_rank);         //排名
        TextView tvMoneyTwo = helper.getView(R.id.tv_money_two);        //总结位

        // The rank shown is only the row's place in the adapter, so the order of the data decides
        // who gets the medals.
        int layoutPosition = helper.getAdapterPosition();
        String createUserName = item.coachName;         //教练名
        int value = 0;
        String valueStr = null;
        switch (selectTag) {
            case 1:              //消课
                value = item.expendCourseNum;
                valueStr = value + "节";
                break;
            case 2:             //总成数
                value = item.orderNum;
                valueStr = value + "单";
                break;
            case 3:          //到访
                value = item.contactNum;
                valueStr = value + "人";
                break;

        }
        tvName.setText(createUserName);
        tvMoney.setText(valueStr);
        tvMoneyTwo.setText(valueStr);

        // Every bar starts at half the maximum and grows by value / maxValue of the other half.
        // With maxWidth 800, maxValue 10 and value 5 it is 400 + 200 = 600, and the top value
        // reaches 800.
        int progress = maxWidth / 2;
        // When maxValue is 0 the scaled part is skipped, which avoids dividing by zero, and
        // progress stays at half width.
        if (maxValue != 0) {
            // Multiplying by 1.0f keeps the ratio as a float; with integer division, 5 / 10 would
            // become 0 and the bar would not grow.
            progress += (int) (value * 1.0f / maxValue * (maxWidth / 2));
        }

        //如果名字为当前用户则使用另一背景
        if (!StringUtil.isEmpty(createUserName) && createUserName.equals(UserConfig.getInstance().getUserinfo().getUsername())) {
            gradeLayout.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape_two));
        } else {
            gradeLayout.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape));
        }

        if (maxValue == 0) {                                                //如果最大值为0
            if (layoutPosition == 0) {
                isShowRankIcon(rank, tvRank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingone));
            } else if (layoutPosition == 1) {
                isShowRankIcon(rank, tvRank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingtwo));
            } else if (layoutPosition == 2) {
                isShowRankIcon(rank, tvRank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingthree));
            } else if (layoutPosition >= 3) {
                isShowRankIcon(rank, tvRank, false);
                tvRank.setText(layoutPosition + 1 + "");
            }
            tvMoneyHintShow(tvMoney, tvMoneyTwo, false);
            // With no maximum, every bar is exactly half of maxWidth and only tv_money_two shows
            // the value.
            gradeLayout.setLayoutParams(new RelativeLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        } else {                                                            //如果最大值不等于0
            // All four position branches call setProgressWidth with the same arguments; they
            // differ only in the medal image or rank number.
            if (layoutPosition == 0) {
                isShowRankIcon(rank, tvRank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingone));
                setProgressWidth(progress, tvMoney, tvMoneyTwo, gradeLayout, maxWidth);               //设置进度条
            } else if (layoutPosition == 1) {
                isShowRankIcon(rank, tvRank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingtwo));
                setProgressWidth(progress, tvMoney, tvMoneyTwo, gradeLayout, maxWidth);               //设置进度条
            } else if (layoutPosition == 2) {
                isShowRankIcon(rank, tvRank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingthree));
                setProgressWidth(progress, tvMoney, tvMoneyTwo, gradeLayout, maxWidth);               //设置进度条
            } else if (layoutPosition >= 3) {
                isShowRankIcon(rank, tvRank, false);
                // The expression is evaluated left to right, so position 3 shows "4", not "31".
                tvRank.setText(layoutPosition + 1 + "");
                setProgressWidth(progress, tvMoney, tvMoneyTwo, gradeLayout, maxWidth);               //设置进度条
            }
        }

    }

    /**
     * 设置进度条
     *
     * @param progress         进度条大小
     * @param tvMoney          金钱
     * @param tvMoneyHint      总结位
     * @param gradeLayout      总布局
     * @param mPerformListSize 进度条最大宽度
     */
    private void setProgressWidth(int progress, TextView tvMoney, TextView tvMoneyHint, RelativeLayout gradeLayout, int mPerformListSize) {

        // Half of the maximum width is the floor. A progress at or below it, for example value 0,
        // which gives exactly half, keeps the half width and shows tv_money_two. A larger progress
        // becomes the bar width and shows tv_money instead.
        int mFirstPerform = mPerformListSize / 2;
        if (progress <= mFirstPerform) {
            tvMoneyHintShow(tvMoney, tvMoneyHint, false);
            gradeLayout.setLayoutParams(new RelativeLayout.LayoutParams(mFirstPerform, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            gradeLayout.setLayoutParams(new RelativeLayout.LayoutParams(progress, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvMoneyHintShow(tvMoney, tvMoneyHint, true);
        }

    }

    /**
     * @param isProgress  true 显示金钱，隐藏总结位
     */
    private void tvMoneyHintShow(TextView tvMoney, TextView tvMoneyHint, boolean isProgress) {
        // Both views get their visibility set on every call, so a recycled row switches cleanly
        // between the two labels.
        if (isProgress) {
            tvMoneyHint.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
        } else {
            tvMoneyHint.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
        }
    }


    /**
     * When true, the medal image is shown and the rank number hidden; when false it is the
     * reverse. Both are set every time so recycled rows do not mix the two.
     */
    private void isShowRankIcon(ImageView rank, TextView tvRank, boolean isRankIcon) {
        if (isRankIcon) {
            rank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            rank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);

        }
    }


}
