/*
 * Draws a horizontal ranking bar for each adviser in item_ranking_layout rows, sized by the ratio
 * of visits to invitations. The caller sets maxValue, the ratio that gives a full-width bar. The
 * caller must also call setContext before rows are bound, because convert loads backgrounds and
 * medals through context. convert computes the ratio, label and bar width, highlights the current
 * user's row, and then picks a medal icon or a rank number by position. setProgressWidth,
 * tvMoneyHintShow and isShowRankIcon set the width and which views are visible.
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

import java.util.List;

/**
 * 到店分析
 */
public class MembershipStaticsInviteRankingAdapter extends BaseQuickAdapter<StaticsStoreBean.DatasBean, BaseViewHolder> {


    /**
     * Zero makes every row a half-width bar with the second count label shown; any other value
     * scales the bars against it.
     */
    public double maxValue;

    public int selectTag;

    /**
     * Three quarters of the screen width after subtracting 20, computed once per adapter; a 1080
     * screen gives (1080 - 20) * 0.75 = 795.
     */
    public int maxWidth = (int) ((DensityUtils.getScreenWidth(ApplicationInfo.getmContext()) - 20) * 0.75F);


    List<StaticsStoreBean.DatasBean> mDataList;
    Context context;

    public MembershipStaticsInviteRankingAdapter(List<StaticsStoreBean.DatasBean> data) {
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

        // The rank comes from the adapter position, so the list order alone decides which row
        // shows first place.
        int position = helper.getAdapterPosition();

       String  userName = item.adviserName;
        // Both labels show visits over invitations followed by the count unit; for example, 3
        // visits of 4 invitations reads "3/4次".
        String money = item.visitNum + "/" + item.invitationNum ;
        // The cast makes this a floating-point division, so 3 and 4 give 0.75 rather than 0.
        double moneyItem = (double) item.visitNum / item.invitationNum;  //得分比例
        tv_name.setText(userName);

        tv_money.setText(money + "次");
        tv_money_two.setText(money + "次");

        // The base bar is half of maxWidth. The bar grows by the share of maxValue. Example:
        // maxWidth 795, maxValue 0.8, ratio 0.4 gives 198 + 397 = 595. A row equal to maxValue
        // reaches 397 + 397.
        int widthPiexgles = maxWidth / 2;
        if (maxValue != 0) {
            widthPiexgles = (int) ((float) moneyItem / maxValue * (maxWidth / 2)) + maxWidth / 2;
        }
        // Rows whose adviser name equals the username in UserConfig's user info get the second
        // background shape; all others get the plain one.
        if (userName.equals(UserConfig.getInstance().getUserinfo().getUsername())) {
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape_two));
        } else {
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape));
        }
        // With maxValue at zero no bar is scaled: medals or numbers are set as usual, the second
        // label is shown, and the bar stays at half width.
        if (maxValue == 0) {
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
                // Positions from 3 up show a text rank one higher than the position, so position 3
                // reads "4".
                tv_rank.setText(position + 1 + "");
            }
            tvMoneyHintShow(tv_money, tv_money_two, false);
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(maxWidth / 2,
                   LinearLayout.LayoutParams.WRAP_CONTENT));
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
     * The bar never drops below half of maxWidth. A width at or below that half keeps the half
     * width and shows tv_money_two; a wider one takes the computed width and shows tv_money. For
     * maxWidth 795, a ratio of 0 gives 397, which takes the first branch.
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
     * true shows tv_money and hides tv_money_two; false does the opposite, so exactly one count
     * label is visible.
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
     * true shows the medal image and hides the rank number; false shows only the number.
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
