/*
 * Draws a horizontal ranking bar for each adviser in item_ranking_layout rows, sized by a whole
 * count that selectTag picks from each item. The caller sets selectTag and sets maxValue to the
 * count that gives a full-width bar. The caller must also call setContext before binding, because
 * convert loads backgrounds and medals through it. convert builds the label and width, highlights
 * the current user's row, and chooses a medal or a rank number by position; the three private
 * helpers set the width and which views show.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.modules.datacharts.bean.StaticsStoreBean;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class MembershipStaticsRankingAdapter extends BaseQuickAdapter<StaticsStoreBean.DatasBean, BaseViewHolder> {
    /**
     * An int count rather than a ratio; zero switches every row to a half-width bar with the
     * second label shown.
     */
    public int maxValue;

    /**
     * Selects the metric: 1 is new customers counted in people, 2 is follow-ups counted in people,
     * and 4 is signed orders counted in orders.
     */
    public int selectTag;

    /**
     * Three quarters of the screen width less 20, so a 1080-pixel screen gives 795.
     */
    public int maxWidth = (int) ((DensityUtils.getScreenWidth(ApplicationInfo.getmContext()) - 20) * 0.75F);
    List<StaticsStoreBean.DatasBean> mDataList;
    Context context;

    public MembershipStaticsRankingAdapter(List<StaticsStoreBean.DatasBean> data) {
        super(R.layout.item_ranking_layout, data);

    }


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

    @Override
    protected void convert(BaseViewHolder helper, StaticsStoreBean.DatasBean item) {
        RelativeLayout rl_top = helper.getView(R.id.rl_top);

        ImageView rank = helper.getView(R.id.rank);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_money_two = helper.getView(R.id.tv_money_two);

        int position = helper.getAdapterPosition();
        String name = item.adviserName;
        int moneyItem = 0;
        String money = null;
        LOG.INFO(TAG, "maxValue=" + maxValue);
        // Any other tag, such as 3, leaves moneyItem at 0 and money null, so both labels get null
        // text and the bar stays at the base width.
        switch (selectTag) {
            case 1: //新客
                moneyItem = item.newCustomerNum;
                // The unit is appended directly after the number, so 12 new customers gives "12人".
                money = moneyItem + "人";
                break;
            case 2: //跟进
                moneyItem = item.contactNum;
                money = moneyItem + "人";
                break;

            case 4:// 签单
                moneyItem = item.orderNum;
                money = moneyItem + "单";
                break;
        }


        tv_name.setText(name);
        tv_money.setText(money);
        tv_money_two.setText(money);

        int widthPiexgles = maxWidth / 2;
        if (maxValue != 0) {
            // The float cast avoids integer division, which would make every ratio 0 or 1.
            // Example: maxWidth 795, maxValue 10, count 4 gives 158 + 397 = 555.
            widthPiexgles = (int) ((float) moneyItem / maxValue * (maxWidth / 2)) + maxWidth / 2;
        }
        // A null or empty name skips the username comparison and gets the plain background; a name
        // equal to the username in UserConfig's user info gets the second shape.
        if (!StringUtil.isEmpty(name)) {
            if (name.equals(UserConfig.getInstance().getUserinfo().getUsername())) {
                rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape_two));
            } else {
                rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape));
            }

        } else {
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape));
        }

        // The half-width layout is applied before the rank views are set, and the second label is
        // shown whatever the row's count.
        if (maxValue == 0) {
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(maxWidth / 2,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            if (position == 0) {
                isShowRankIcon(rank, tv_rank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingone));
            } else if (position == 1) {
                isShowRankIcon(rank, tv_rank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingtwo));
            } else if (position == 2) {
                isShowRankIcon(rank, tv_rank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingthree));
            } else if (position >= 3) {
                isShowRankIcon(rank, tv_rank, false);
                // Positions from 3 up show a number one higher than the position, so position 5
                // reads "6"; positions 0 to 2 show medal drawables instead.
                tv_rank.setText(position + 1 + "");
            }
            tvMoneyHintShow(tv_money, tv_money_two, false);   // 全部隐藏为0的时候隐藏
        } else {
            if (position == 0) {
                isShowRankIcon(rank, tv_rank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingone));
                setProgressWidth(widthPiexgles, tv_money, tv_money_two, rl_top, maxWidth);
            } else if (position == 1) {
                isShowRankIcon(rank, tv_rank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingtwo));
                setProgressWidth(widthPiexgles, tv_money, tv_money_two, rl_top, maxWidth);
            } else if (position == 2) {
                isShowRankIcon(rank, tv_rank, true);
                rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingthree));
                setProgressWidth(widthPiexgles, tv_money, tv_money_two, rl_top, maxWidth);
            } else if (position >= 3) {
                isShowRankIcon(rank, tv_rank, false);
                tv_rank.setText(position + 1 + "");
                setProgressWidth(widthPiexgles, tv_money, tv_money_two, rl_top, maxWidth);
            }
        }

    }

    /**
     * A width at or below half of maxWidth, which happens when the count is 0, keeps the half
     * width and shows tv_money_two; anything wider is applied as it is and shows tv_money. With
     * maxWidth 795 and maxValue 10, a count of 10 gives 397 + 397 = 794.
     */
    private void setProgressWidth(int widthPiexgles, TextView tvMoney, TextView tvMoneyTwo, RelativeLayout rl_top, int maxWidth) {
        if (widthPiexgles <= (maxWidth / 2)) {
            tvMoneyHintShow(tvMoney, tvMoneyTwo, false);
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams((maxWidth / 2),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(widthPiexgles,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tvMoneyHintShow(tvMoney, tvMoneyTwo, true);
        }
    }


    /**
     * true shows tv_money and hides tv_money_two; false reverses this, leaving exactly one count
     * label visible.
     */
    private void tvMoneyHintShow(TextView tvMoney, TextView tvMoneyTwo, boolean flag) {
        if (flag) {
            tvMoneyTwo.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
        } else {
            tvMoneyTwo.setVisibility(View.VISIBLE);

            tvMoney.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the medal image and hides the text rank; false shows only the text rank.
     */
    private void isShowRankIcon(ImageView rank, TextView tvRank, boolean flag) {
        if (flag) {
            rank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            rank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }
    }
}
