/*
 * Draws a store's class ranking as bars sized by each entry's performance relative to the entry at
 * position 0, adding the lesson count expendNum to the amount text. convert sets the background by
 * comparing the entry's sales name with the username held by UserConfig. It then shows a rank
 * image for positions 0 to 2 and a rank number from 4 on, and sizes the bar. The row at position 0
 * stores performance_big, the divisor for every later row, so it must bind before the others.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseProfitRanking;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

/**
 * desc  : porpuse=查询课程上课排行榜
 */

public class TakeClassAdpter extends BaseQuickAdapter<FindStoreCourseProfitRanking.DatasBean, BaseViewHolder> {
    /**
     * Used only through its accessors; convert takes each entry from the list given to the
     * constructor.
     */
    List<FindStoreCourseProfitRanking.DatasBean> mDataList;
    public TakeClassAdpter(List<FindStoreCourseProfitRanking.DatasBean> data) {
        super(R.layout.performance_two_layout, data);
    }public List<FindStoreCourseProfitRanking.DatasBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<FindStoreCourseProfitRanking.DatasBean> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Must be set before any row binds, because every bind reads drawables and the window service
     * from it.
     */
    Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Parsed amount of the row at position 0 and the divisor for all lower rows. It is set only
     * when that row's text is not "0.00" and has no minus sign. Otherwise it keeps its earlier
     * value, 0 on a fresh adapter, and lower rows then divide by zero, giving Infinity or NaN.
     */
    double performance_big;
    @Override
    protected void convert(final BaseViewHolder helper, FindStoreCourseProfitRanking.DatasBean item) {

        RelativeLayout rl_top = helper.getView(R.id.rl_top);
        ImageView iv = helper.getView(R.id.rank);
        TextView tv_name = helper.getView(R.id.tv_name);//姓名
        TextView tv_money = helper.getView(R.id.tv_money);//钱
        TextView tv_rank = helper.getView(R.id.tv_rank);   //几名
        TextView tv_money_two = helper.getView(R.id.tv_money_two);   //钱


        // Both branches set a background, so a reused row never keeps the highlight from the
        // current user's own entry.
        if (item.sales.equals(UserConfig.getInstance().getUserinfo().getUsername())) {
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape_two));
        } else {
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape));
        }
        int position = helper.getPosition();
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Bar space is the screen width less 20, of which 320 is the fixed minimum. Since money is
        // compared with 400, rows whose amount does not exceed the leader's reach the wide
        // tv_money style only on screens wider than 740 pixels. On a 720-pixel screen, money is at
        // most 380.
        int width = wm.getDefaultDisplay().getWidth() - 20;
        if (position == 0){
            tv_rank.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            tv_money_two.setVisibility(View.GONE);
            tv_money.setVisibility(View.VISIBLE);
            iv.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingone));
            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(width, -2));
            // A leader showing "0.00" or a negative amount gets the 320-pixel minimum bar and the
            // compact view; the test is on exact text, so "0" would pass it.
            if (!item.performance.equals("0.00")&&!item.performance.contains("-")){
                rl_top.setLayoutParams(new RelativeLayout.LayoutParams(width, -2));
                String target = StringUtil.deleteCharString(item.performance, ",");
                if (!StringUtil.isEmpty(target)) {
                    performance_big = Double.parseDouble(target);
                }
            }else {
                rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320, -2));
                tv_money.setVisibility(View.GONE);
                tv_money_two.setVisibility(View.VISIBLE);
                tv_money_two.setText("￥"+item.performance+" ("+item.expendNum+"节)");
            }
            tv_name.setText(item.sales);
            // A positive leader shows the amount followed by its lesson count, for example
            // "￥1200.00 (8节)", in tv_money.
            tv_money.setText("￥"+item.performance +" ("+item.expendNum+"节)");
            tv_money_two.setText("￥"+item.performance);
        }else if (position == 1){
            tv_rank.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingtwo));
            String target = StringUtil.deleteCharString(item.performance, ",");
            if (!StringUtil.isEmpty(target)) {
                // On a 720-pixel screen, 380 pixels are shared. A leader of 3800.00 and an amount
                // of 1900.00 give a ratio of 0.5 and money 190, so the bar is 510 pixels wide.
                double  performance = Double.parseDouble(target) / performance_big;
                int money = (int) (performance*(width-320));
                if (money<=400){
                    // A negative amount gets the 320-pixel minimum and is shown without the lesson
                    // count. Other bars within 400 show amount and count in tv_money_two.
                    if (item.performance.contains("-")){
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320,-2));
                        tv_money_two.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.GONE);
                        tv_name.setText(item.sales);
                        tv_money_two.setText("￥"+item.performance);
                    }else {
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(money+320, -2));
                        tv_money_two.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.GONE);
                        tv_name.setText(item.sales);
                        tv_money_two.setText("￥"+item.performance+" ("+item.expendNum+"节)");
                    }
                }else {
                    tv_money_two.setVisibility(View.GONE);
                    tv_money.setVisibility(View.VISIBLE);
                    rl_top.setLayoutParams(new RelativeLayout.LayoutParams(money+320, -2));
                    tv_name.setText(item.sales);
                    tv_money.setText("￥"+item.performance+" ("+item.expendNum+"节)");
                }

            }
        } else if (position == 2){
            tv_rank.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingthree));
            String target = StringUtil.deleteCharString(item.performance, ",");
            if (!StringUtil.isEmpty(target)) {
                double  performance = Double.parseDouble(target) / performance_big;
                int money = (int) (performance*(width-320));
                if (!StringUtil.isEmpty(item.performance)){
                    if (money<=400){
                        if (item.performance.contains("-")){
                            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320,-2));
                            tv_money_two.setVisibility(View.VISIBLE);
                            tv_money.setVisibility(View.GONE);
                            tv_name.setText(item.sales);
                            tv_money_two.setText("￥"+item.performance);
                        }else {
                            rl_top.setLayoutParams(new RelativeLayout.LayoutParams(money+320, -2));
                            tv_money_two.setVisibility(View.VISIBLE);
                            tv_money.setVisibility(View.GONE);
                            tv_name.setText(item.sales);
                            tv_money_two.setText("￥"+item.performance+" ("+item.expendNum+"节)");
                        }
                    }else {
                        tv_money_two.setVisibility(View.GONE);
                        tv_money.setVisibility(View.VISIBLE);
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(money+320, -2));
                        tv_name.setText(item.sales);
                        tv_money.setText("￥"+item.performance+" ("+item.expendNum+"节)");
                    }
                }
            }
        }else if (position >= 3){
            iv.setVisibility(View.GONE);
            // From the fourth place down, the rank is printed as a number, so position 3 shows
            // "4".
            tv_rank.setText((position+1)+"");
            tv_rank.setVisibility(View.VISIBLE);
            String target = StringUtil.deleteCharString(item.performance, ",");
            // If the amount is empty after comma removal, neither name nor amount is set, and the
            // reused row keeps its previous values.
            if (!StringUtil.isEmpty(target)) {
                double  performance = Double.parseDouble(target) / performance_big;
                int money = (int) (performance*(width-320));
                if (money<=400){
                    if (item.performance.contains("-")){
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320,-2));
                        tv_money_two.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.GONE);
                        tv_name.setText(item.sales);
                        tv_money_two.setText("￥"+item.performance);
                    }else {
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(money+320, -2));
                        tv_money_two.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.GONE);
                        tv_name.setText(item.sales);
                        tv_money_two.setText("￥"+item.performance+" ("+item.expendNum+"节)");
                    }
                }else {
                    tv_money_two.setVisibility(View.GONE);
                    tv_money.setVisibility(View.VISIBLE);
                    rl_top.setLayoutParams(new RelativeLayout.LayoutParams(money+320, -2));
                    tv_name.setText(item.sales);
                    tv_money.setText("￥"+item.performance+" ("+item.expendNum+"节)");
                }

            }
        }

    }
}
