/*
 * Lists the reports the user may open as a vertical list and opens one when a row is tapped. The
 * list is filled once in initView from UserPermissionsUtil. Each row's type picks, by the same
 * index, a screen in REPORTS and the statistics event in EVENTS that is recorded just before
 * navigating. When the permission list is empty, a no-data view is shown in place of the rows.
 */
package com.cn.mitebex.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.modules.datacharts.ui.CoachExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.CoachStoreExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MemberSarePerformanceActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MemberShopSalesActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MembershipExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MembershipStoreExecutiveStatisticsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.StoreSalesRankingActivity;
import com.cn.mitebex.user.modules.datacharts.ui.SubstituteEarningsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TakeClassActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TakeClassSarePerformanceActivity;
import com.cn.mitebex.user.modules.work.adapter.ChartDatasAdapter;
import com.cn.mitebex.user.statistics.StatisticsParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据页：按权限列出报表（Constants.mItemTitle），点击打开对应的报表
 */
public class DataChartsFragment extends BaseFragment {
    /**
     * The adapter is built on this same list, so a click position indexes straight into it.
     */
    private final List<AddItemBean> mChartDatas = new ArrayList<>();

    /** 报表的类型（下标加1）对应的页面 */
    private static final Class<?>[] REPORTS = {MemberShopSalesActivity.class, StoreSalesRankingActivity.class,
            TakeClassActivity.class, MemberSarePerformanceActivity.class, TakeClassSarePerformanceActivity.class,
            SubstituteEarningsActivity.class, MembershipStoreExecutiveStatisticsActivity.class,
            MembershipExecutiveStatisticsActivity.class, CoachStoreExecutiveStatisticsActivity.class,
            CoachExecutiveStatisticsActivity.class};
    /**
     * Kept parallel to REPORTS: entry i is recorded just before REPORTS[i] opens, so both arrays
     * must keep the same length and order.
     */
    private static final String[] EVENTS = {StatisticsParams.txt_store_card_sales, StatisticsParams.txt_store_course_sales,
            StatisticsParams.txt_store_course_earnings, StatisticsParams.txt_card_sales, StatisticsParams.txt_course_sales,
            StatisticsParams.txt_course_earnings, StatisticsParams.txt_store_adviser_statistics,
            StatisticsParams.txt_adviser_statistics, StatisticsParams.txt_store_coach_statistics,
            StatisticsParams.txt_coach_statistics};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_charts;
    }

    @Override
    protected void initView() {
        ((TextView) decorView.findViewById(R.id.title)).setText("数据");
        RecyclerView rvDataCharts = decorView.findViewById(R.id.rv_data_charts);
        // The order of the rows from the permission helper is the order shown on screen.
        mChartDatas.addAll(UserPermissionsUtil.getItemData());
        rvDataCharts.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider between the vertically stacked rows.
        rvDataCharts.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        ChartDatasAdapter adapter = new ChartDatasAdapter(mChartDatas);
        rvDataCharts.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // type is 1-based; for example, type 3 maps to index 2, which is TakeClassActivity
                // and the third event.
                int type = mChartDatas.get(position).type;
                // Types outside 1 to REPORTS.length (10) are ignored, so an unknown row does
                // nothing instead of indexing out of range; the bound comes from REPORTS, so
                // EVENTS must be at least as long.
                if (type >= 1 && type <= REPORTS.length) {
                    StatisticsUtils.setComEnvent(EVENTS[type - 1]);
                    JumpUtils.JumpTo(getActivity(), REPORTS[type - 1]);
                }
            }
        });
        // Evaluated after the list is filled, so the no-data view appears only when the user has
        // no report permissions.
        decorView.findViewById(R.id.tv_no_data).setVisibility(mChartDatas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }
}
