/*
 * Adapter that draws a sales ranking as rows of bars whose widths are scaled against the first
 * row's amount. convert reads the bound position: position 0 stores its parsed amount in
 * performance_big and gets the full bar width, while every later row divides its own amount by
 * that stored value. The result is mapped onto the screen width minus a 320 px base, and the base
 * is added back. A row matching the logged-in user's name gets a different background. Positions 0
 * to 2 show a rank image, later ones a number, and rows with small or negative bars put the amount
 * in a second text view.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.PerformanceRanking;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class PerformanceRankingAdpter extends BaseQuickAdapter<PerformanceRanking.DatasBean, BaseViewHolder> {
    private static final String TAG ="PerformanceRankingAdpte" ;
     Context context;
    /**
     * Shared across rows and only written at position 0, so later rows scale against whatever
     * value position 0 last stored; it starts at 0.0.
     */
    double performance_big;
     List<PerformanceRanking.DatasBean> mDataList ;
    public PerformanceRankingAdpter(List<PerformanceRanking.DatasBean> list) {
        super(R.layout.performance_layout, list);
    }

    public List<PerformanceRanking.DatasBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<PerformanceRanking.DatasBean> mDataList) {
        this.mDataList = mDataList;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Must be called before any row binds, because convert uses this context for the window
     * service and drawables.
     */
    public void setContext(Context context) {
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PerformanceRanking.DatasBean item) {


        RelativeLayout rl_top=helper.getView(R.id.rl_top);
        ImageView rank=helper.getView(R.id.rank);
        TextView name=helper.getView(R.id.tv_name);
        TextView performance=helper.getView(R.id.tv_money);
        TextView ranking=helper.getView(R.id.tv_rank);
        TextView performance_two=helper.getView(R.id.tv_money_two);

      // Position in the adapter drives every branch below, so rows are ranked by list order.
      int  redis=helper.getAdapterPosition();
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        //得到屏幕的宽度
        int width = windowManager.getDefaultDisplay().getWidth()-20;
        LOG.INFO(TAG, UserConfig.getInstance().getUserinfo().getUsername()+"UserConfig");
        LOG.INFO(TAG, item.sales+"Sales");
        // Compares against the logged-in username, so item.sales must be non-null here.
        if (item.sales.equals( UserConfig.getInstance().getUserinfo().getUsername())){
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape_two));
        }else {
            rl_top.setBackground(context.getResources().getDrawable(R.drawable.perform_ranking_shape));
        }


        // Visibility is set explicitly in every branch because recycled row views keep the state
        // left by the previous item.
        if (redis==0){

            ranking.setVisibility(View.GONE);
            rank.setVisibility(View.VISIBLE);
            performance_two.setVisibility(View.GONE);
            performance.setVisibility(View.VISIBLE);

            rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingone));

            // Zero or negative top amounts give a short 320 px bar and leave performance_big
            // unchanged.
            if (item.performance.equals("0.00") ||item.performance.contains("-")){
                rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320, RelativeLayout.LayoutParams.WRAP_CONTENT));

                performance.setVisibility(View.GONE);
                performance_two.setVisibility(View.VISIBLE);
            }else {
                // Parsing uses the string after StringUtil.deleteCharString removes ",", so a text
                // such as "12,345.00" must reduce to a plain number.
                rl_top.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
                String str = StringUtil.deleteCharString(item.performance, ",");
                if (!StringUtil.isEmpty(str)) {
                    performance_big = Double.parseDouble(str);
                }
            }

            LOG.INFO(TAG, "performance_big=" + performance_big);

            name.setText(item.sales);
            performance.setText("￥" +item.performance);
            performance_two.setText("￥" +item.performance);

        }else if (redis==1){
            ranking.setVisibility(View.GONE);
            rank.setVisibility(View.VISIBLE);
            rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingtwo));
            String str = StringUtil.deleteCharString(item.performance, ",");
            if (!StringUtil.isEmpty(str)) {
                double performances = Double.parseDouble(str);
                // With width 1080, top 10000 and this row 2500: 2500/10000 = 0.25, 0.25 × 760 =
                // 190, so the bar is 510 px and the amount goes in the second text view.
                double newwhith = performances / performance_big;
                int newperormance = (int) (newwhith * (width - 320));
                LOG.INFO(TAG, "第二名newwhith=" + newperormance);
                // 400 px of scaled length is the split between putting the amount in tv_money_two
                // (at or under) and tv_money (over).
                if (newperormance <= 400) {
                    // A negative amount yields a negative scaled length, always lands in this
                    // branch, and is clamped to the 320 px base.
                    if (item.performance.contains("-")) {
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        performance_two.setVisibility(View.VISIBLE);
                        performance.setVisibility(View.GONE);
                        name.setText(item.sales);
                        performance_two.setText("￥" +item.performance);
                    }else {
                        LOG.INFO(TAG, "第二名1=" + newperormance);
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(newperormance + 320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        performance_two.setVisibility(View.VISIBLE);
                        performance.setVisibility(View.GONE);
                        name.setText(item.sales);
                        performance_two.setText("￥" +item.performance);
                    }
                }else {
                    LOG.INFO(TAG, "第二名2=" + newperormance);
                    performance_two.setVisibility(View.GONE);
                    performance.setVisibility(View.VISIBLE);
                    rl_top.setLayoutParams(new RelativeLayout.LayoutParams(newperormance + 320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    //填充数据
                    name.setText(item.sales);
                    performance.setText("￥" + item.performance);
                }
            }

        }else if (redis==2){

            ranking.setVisibility(View.GONE);
            rank.setVisibility(View.VISIBLE);
            rank.setImageDrawable(context.getResources().getDrawable(R.drawable.paimingthree));

            String str = StringUtil.deleteCharString(item.performance,",");
            if (!StringUtil.isEmpty(str)) {
                double performances = Double.parseDouble(str);

                double newwhith = performances / performance_big;

                int  newperormance=  (int)(newwhith*(width-320));
                LOG.INFO(TAG, "newwhithg=" +newperormance);
                if (newperormance<=400){

                    // Same negative-amount handling as position 1: bar fixed at 320 px, amount in
                    // the second text view.
                    if (item.performance.contains("-")) {
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        performance_two.setVisibility(View.VISIBLE);
                        performance.setVisibility(View.GONE);
                        name.setText(item.sales);
                        performance_two.setText("￥" +item.performance);
                    }else {
                        // Small positive amounts still grow the bar, e.g. a scaled length of 150
                        // gives 470 px.
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(newperormance + 320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        performance_two.setVisibility(View.VISIBLE);
                        performance.setVisibility(View.GONE);
                        name.setText(item.sales);
                        performance_two.setText("￥" +item.performance);
                    }

                }else {
                    performance_two.setVisibility(View.GONE);
                    performance.setVisibility(View.VISIBLE);
                    rl_top.setLayoutParams(new RelativeLayout.LayoutParams(newperormance + 320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    //填充数据
                    name.setText(item.sales);
                    performance.setText("￥" + item.performance);
                }
            }

        }else if (redis>=3){



            rank.setVisibility(View.GONE);

            // Ranks from four down show the position plus one as text, so position 3 shows "4".
            ranking.setText(""+(redis+1));
           ranking.setVisibility(View.VISIBLE);

            String str = StringUtil.deleteCharString(item.performance,",");
            if (!StringUtil.isEmpty(str)) {
                double performances = Double.parseDouble(str);
                double newwhith = performances / performance_big;

              int  newperormance=   (int)(newwhith* (width-320));
                LOG.INFO(TAG, "newwhith+=" +newperormance);
                // Same 400 px threshold and width formula as positions 1 and 2.
                if (newperormance<=400){

                    LOG.INFO(TAG, "小于400"+newperormance+"价钱"+item.performance+"姓名"+item.sales);
                    if (item.performance.contains("-")) {
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        performance_two.setVisibility(View.VISIBLE);
                        performance.setVisibility(View.GONE);
                        name.setText(item.sales);
                        performance_two.setText("￥" +item.performance);
                    }else {
                        rl_top.setLayoutParams(new RelativeLayout.LayoutParams(newperormance + 320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                        performance_two.setVisibility(View.VISIBLE);
                        performance.setVisibility(View.GONE);
                        name.setText(item.sales);
                        performance_two.setText("￥" +item.performance);
                    }

                }else {
                    LOG.INFO(TAG, "大于400"+newperormance+"价钱"+item.performance+"姓名"+item.sales);
                    performance_two.setVisibility(View.GONE);
                    performance.setVisibility(View.VISIBLE);
                    rl_top.setLayoutParams(new RelativeLayout.LayoutParams(newperormance + 320, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    //填充数据
                    name.setText(item.sales);
                    performance.setText("￥" + item.performance);
                }
            }


        }

    }
}
