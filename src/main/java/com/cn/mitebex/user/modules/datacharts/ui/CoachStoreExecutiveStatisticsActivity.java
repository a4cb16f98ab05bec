/*
 * Shows a coach execution statistics screen for one store: a three-cell summary grid of lessons
 * consumed, orders closed and contacts, with a ranked list of coaches below it. initView wires the
 * views and listeners, loads the stores the user may see into the title drop-down, then fetches
 * the summary and the first ranking page. The fields type (time tab), label (metric segment),
 * storeid, startdate/enddate and page are shared request state. Every tab, segment, store or date
 * change mutates that state and calls onRefresh, which resets paging and re-requests both
 * endpoints. Load-more is enabled and disabled against page, num and the last response's total.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.modules.datacharts.adapter.CoachStaticsRankingAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.ItemMemberGradeAdapter;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.datacharts.bean.StaticsStoreBean;
import com.cn.mitebex.user.modules.datacharts.bean.SummaryDataBean;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.SegmentedView;
import com.cn.mitebex.user.view.StoreNamePopwindow;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.dateview.view.ChangeDatePopwindow;
import com.cn.mitebex.user.view.decoration.GridItemDecoration;
import com.cn.mitebex.user.view.lisener.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CoachStoreExecutiveStatisticsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SegmentedView.OnItemSelectedListener{

    private static final String TAG = CoachStoreExecutiveStatisticsActivity.class.getName();

    /**
     * Views bound by ButterKnife from activity_executive_statistics_store; they are usable only
     * after binding, so initView relies on it having happened.
     */
    @BindView(R.id.swipe_target)
    CoordinatorLayout mSwipTarget;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;
    @BindView(R.id.al_bar_layout)
    AppBarLayout alBarLayout;
    @BindView(R.id.sv_tag)
    SegmentedView svTag;
    @BindView(R.id.layout_header)
    TabLayout tab;
    @BindView(R.id.middlePanel)
    View middlePanel;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.nv_slide)
    androidx.core.widget.NestedScrollView nvSlide;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoStaticData;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoStaticData;

    private ImageView ivCallPhone, ivContractPhone;
    /**
     * page is 1-based and num is the page size sent to the ranking request; page * num is the
     * count of rows assumed loaded so far.
     */
    private int page = 1, num = 40;
    private CoachStaticsRankingAdapter coachStaticsRankingAdapter;
    /**
     * Ranking rows shown by coachStaticsRankingAdapter; page 1 replaces the contents and later
     * pages append to them.
     */
    private List<StaticsStoreBean.DatasBean> mDataList = new ArrayList<>();
    /**
     * Cells for the summary grid, rebuilt from mTile, pic and mValue by getItemData.
     */
    private List<AddItemBean> datas = new ArrayList<>();

    private String userid, storeid, start, end, date, mainTitle, mTitle, startdate, enddate;
    private ItemMemberGradeAdapter memberGradeAdapter;
    private TitleManager titleManaget;
    /**
     * mTile, pic and mValue are parallel arrays indexed 0..2 for lessons consumed, orders closed
     * and contacts; mValue holds the counts as strings and is overwritten by setSummaryData.
     */
    private String[] mTile = {"消课量", "成单量", "联系量"};
    /**
     * Segment texts for svTag; the selected index becomes label, which picks the metric the
     * ranking is sorted and drawn by.
     */
    private String[] mTagTile = {"消课", "成单", "联系"};
    private String[] mValue = {"0", "0", "0"};
    int[] pic = {R.drawable.qianyueliasng, R.drawable.chengdanliang, R.drawable.lianxiliang};
    /**
     * Stores the user may view, filled by setStoreMsg and handed to the store picker popup, which
     * marks the current one through isSelect.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new
            ArrayList<>();
    private String labelType = "0";
    /**
     * tempType remembers the last time tab actually applied (0..2, or 3 once a custom range is
     * chosen), so cancelCalender can restore type and the tab when the date picker closes without
     * a choice.
     */
    private int tempType = 0;
    /**
     * type is the time tab sent with both requests: "0", "1" and "2" for the first three tabs, "3"
     * for a custom start/end range.
     */
    private String type = "0";
    private String label = "0";
    private ChangeDatePopwindow mChangeBirthDialog;
    /**
     * iscancel is reset to true each time the date picker opens; cancelSelect(false) clears it so
     * the following dismiss does not roll the tab back.
     */
    private boolean iscancel = true;
    StoreNamePopwindow coachFollowPopwindow;

    /**
     * Rebuilds datas in place instead of replacing the list, because memberGradeAdapter was built
     * around this same list object; one AddItemBean per index of the parallel arrays.
     */
    private void getItemData() {
        if (datas != null) {
            datas.clear();
        }
        for (int i = 0; i < mTile.length; i++) {
            AddItemBean itemBean = new AddItemBean();
            itemBean.title = mTile[i];
            itemBean.mBgResourse = pic[i];
            itemBean.valueNum = mValue[i];
            datas.add(itemBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_executive_statistics_store;
    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_coach_execute);
        storeid =
                UserConfig.getInstance().getUserinfo().store;
        mTitle = UserConfig.getInstance().getUserinfo().storename;

        // Local control flow: the initial tab is selected before its listener is attached, so it
        // triggers no request; the initial loads are issued explicitly at the end.
        date = DateUtil.getNowDate();
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_coach_execute), this);

        titleManaget.setTitleIsClick(false);
        getItemData();
        tab.getTabAt(0).select();
        // Reselect also calls selectTag, so tapping the custom-date tab again reopens the date
        // picker.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTag(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTag(tab.getPosition());
            }
        });
        // Adapters must exist before they are attached to the two RecyclerViews below.
        intAdapter();

        int dividerColor = getResources().getColor(R.color.c_f4);
        // Summary grid: three columns, one for each of the three summary cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvHeader.setLayoutManager(gridLayoutManager);
        rvHeader.addItemDecoration(new GridItemDecoration(2, dividerColor));
        memberGradeAdapter.setContext(this);
        rvHeader.setAdapter(memberGradeAdapter);

        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off because the list sits inside nvSlide; the outer NestedScrollView
        // does the scrolling and decides when load-more is allowed.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        FloatingItemDecoration decoration = new FloatingItemDecoration(this,
                getResources().getColor(R.color.c_white), Utils.getScreenWidth(this), 10.0F);
        decoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(coachStaticsRankingAdapter);

        tvSummaryTitle.setText("教练执行统计");

        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));

        svTag.setVisibility(View.VISIBLE);
        svTag.setOnItemSelectedListener(this);
        svTag.setTexts(mTagTile);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        // Load-more is switched off on every scroll and turned back on only when the content is
        // scrolled exactly to its bottom and hasMorePages holds; reaching the top also expands the
        // app bar.
        nvSlide.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mSwipeRefresh.setLoadMoreEnabled(false);
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                    alBarLayout.setExpanded(true, true);
                }

                // Bottom is reached when scrollY equals the child's measured height minus the
                // viewport height, the largest offset the view can scroll to.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                    mSwipeRefresh.setLoadMoreEnabled(hasMorePages());
                } else {
                    mSwipeRefresh.setLoadMoreEnabled(false);
                }


            }
        });

        // Pull-to-refresh is allowed only while the app bar is fully expanded and load-more only
        // while collapsed with pages left; each is left alone while its own operation is in
        // progress.
        alBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (!mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshEnabled(state == State.EXPANDED);
                }

                if (!mSwipeRefresh.isLoadingMore()) {
                    mSwipeRefresh.setLoadMoreEnabled(state == State.COLLAPSED && hasMorePages());
                }
            }
        });
        // Three requests start here: the store list, the summary, and the ranking through
        // getNewData.
        getStoreName();

        getSummaryData();
        getNewData();
    }

    /**
     * The summary grid ignores taps; a tap on a ranking row opens that coach's detail screen.
     */
    private void intAdapter() {
        memberGradeAdapter = new ItemMemberGradeAdapter(datas);
        memberGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        coachStaticsRankingAdapter = new CoachStaticsRankingAdapter(mDataList);
        coachStaticsRankingAdapter.setContext(this);
        coachStaticsRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpNextPage(position);
            }
        });

    }

    /**
     * Passes the tapped coach's id and name plus the current store, time tab and metric to
     * CoachExecutiveStatisticsActivity; start and end are added only for the custom range (type
     * "3") and only when set.
     */
    private void jumpNextPage(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mDataList.get(position).id);
        bundle.putString("name", mDataList.get(position).coachName);
        bundle.putString("storeid", storeid);
        bundle.putString("title", mTitle);
        bundle.putString("type", type);
        bundle.putString("label", label);
        bundle.putString("page", "2");
        if (type.equals("3")) {
            if (!StringUtil.isEmpty(startdate)) {
                bundle.putString("start", startdate);
            }
            if (!StringUtil.isEmpty(enddate)) {
                bundle.putString("end", enddate);
            }
        }
        JumpUtils.JumpTo(CoachStoreExecutiveStatisticsActivity.this, CoachExecutiveStatisticsActivity.class, bundle);

    }

    /**
     * Clears the custom range so preset tabs send no start or end dates.
     */
    private void setTimeEmpty() {
        startdate = null;
        enddate = null;
    }

    /**
     * Fetches the stores visible to the employee; on a transport error it only closes the loading
     * dialog and leaves the title and picker as they are.
     */
    private void getStoreName() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getStoreMsg(RequestURL.NewFindVisibleStoreByEmployee, RequstParams.findVisibleStore(userid), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore result, BaseResponse response, Throwable e) {
                super.onComplete(result, response, e);
                dismissNetDialog();
                if (e != null) {
                    return;
                }
                setStoreMsg(result);
            }
        });
    }

    /**
     * On code "200" appends the stores, shows the returned store name in the title, sets up the
     * drop-down and marks the current store; any other code is shown as a toast.
     */
    private void setStoreMsg(FindVisibleStore result) {
        if (result != null) {
            if (result.code.equals("200")) {
                mTitleList.addAll(result.getDatas());
                mTitle = result.storeName;
                if (!StringUtil.isEmpty(mTitle)) {
                    titleManaget.setTitleText(String.valueOf(new
                            StringBuffer(mainTitle).append("-").append(mTitle)));
                }
                setTitleOnclick();
                setDefaultStore();
                // With no visible stores and employee type 0, a no-permission notice is shown
                // instead.
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title), getResources().getString(R.string.tv_not_permission_content), getResources().getString(R.string.tv_not_permission_ok));
                }

            } else {
                ToastUtil.setToast(result.getMsg());
            }
        }
    }

    /**
     * The title opens the store picker when there are two or more stores, or a single store other
     * than the user's own; otherwise the arrow is hidden and the title is not clickable.
     */
    private void setTitleOnclick() {
        if (mTitleList.size() > 1) {
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
        } else if (mTitleList.size() == 1) {
            if (mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)) {
                titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            } else {
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }
        } else {
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);
        }
    }

    private boolean isNotPermission() {
        if ((mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Marks as selected exactly the entries whose id equals the current storeid.
     */
    private void setDefaultStore() {
        if (mTitleList.size() > 0) {
            for (int i = 0; i < mTitleList.size(); i++) {
                mTitleList.get(i).isSelect = (storeid.equals(mTitleList.get(i).id) ? true : false);
            }
        }
    }


    /**
     * Tabs 0..2 clear any custom range, record the type in both type and tempType, and reload at
     * once; tab 3 sets type but waits for the date picker, which reloads after a range is chosen.
     */
    private void selectTag(int position) {
        setLoadMoreTrue(true);
        switch (position) {
            case 0:
                setTimeEmpty();
                type = "0";
                tempType = 0;
                onRefresh();
                break;
            case 1:
                setTimeEmpty();
                type = "1";
                tempType = 1;
                onRefresh();
                break;

            case 2:
                setTimeEmpty();
                type = "2";
                tempType = 2;
                onRefresh();
                break;
            case 3:
                type = "3";
                selectDate();

                break;
        }
    }

    @Override
    public void onSelected(int index, String text) {
        resetTag(index);
        setLoadMoreTrue(true);
        switch (index) {

            case 0:
                label = "0";
                break;
            case 1:
                label = "1";
                break;

            case 2:
                label = "2";
                break;
        }
        onRefresh();
    }

    private void setLoadMoreTrue(boolean b) {
        mSwipeRefresh.setLoadMoreEnabled(b);
    }

    private void resetTag(int index) {
        if (svTag.getCurrentIndex() != index) {
            svTag.setCurrentIndex(index);
        }
    }

    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    /**
     * Ends whichever of the two swipe indicators is running; called from both request callbacks.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Starts over from page 1, re-enables load-more, and requests the summary and the ranking with
     * the current type, label, store and dates.
     */
    @Override
    public void onRefresh() {
        page = 1;
        setLoadMoreTrue(true);
        getSummaryData();
        getData();
    }

    /**
     * Requests the next page; if that request fails, getData steps page back so the same page is
     * asked for again.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Stops any running swipe indicators so none stays active after the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    /**
     * 获取统计结果总数
     */
    private void getSummaryData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCoachStatSummary(RequstParams.getSummaryDatas(userid, type,
                storeid, startdate, enddate, 1), new
                DefaultApiCallBack<SummaryDataBean>() {
                    @Override
                    public void onComplete(SummaryDataBean result, BaseResponse response,
                                           Throwable e) {
                        super.onComplete(result, response, e);
                        dismissNetDialog();
                        onStopRefresh();
                        if (e != null) {
                            return;
                        }

                        if (result != null) {
                            isHasUpdatePermission(result.code);
                            if (result.getCode().equals("200")) {
                                setSummaryData(result);
                            } else {
                                ToastUtil.setToast(result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Writes the three counts into mValue, rebuilds the grid cells and shows the reported period
     * in tvTime.
     */
    private void setSummaryData(SummaryDataBean result) {
        mValue[0] = String.valueOf(result.expendCourseNum);
        mValue[1] = String.valueOf(result.orderNum);
        mValue[2] = String.valueOf(result.contactNum);
        getItemData();
        memberGradeAdapter.setNewData(datas);

        // When both dates are given and fall in the same year, the end is written without its year
        // (start as yyyy.MM.dd, end as MM.dd); in different years both carry it; if either is
        // empty only the start date is shown.
        if (!StringUtil.isEmpty(result.startDate) && !StringUtil.isEmpty(result.endDate)) {
            boolean isSameYeay = DateUtil.isSameDate(DateUtil.transToDate(result.startDate), DateUtil.transToDate(result.endDate), "yyyy");
            if (isSameYeay) {
                StringBuffer stringBuffer = new StringBuffer(getDate(result.startDate, "yyyy.MM.dd"));
                stringBuffer.append("-");
                stringBuffer.append(getDate(result.endDate, "MM.dd"));
                tvTime.setText(stringBuffer);
            } else {
                StringBuffer stringBuffer = new StringBuffer(getDate(result.startDate, "yyyy.MM.dd"));
                stringBuffer.append("-");
                stringBuffer.append(getDate(result.endDate, "yyyy.MM.dd"));
                tvTime.setText(stringBuffer);
            }
        } else {
            tvTime.setText(getDate(result.startDate, "yyyy.MM.dd"));
        }
    }

    private String getDate(String time, String format) {
        return DateUtil.format(DateUtil.transToDate(time), format);
    }


    private StaticsStoreBean result;

    /**
     * Keeps the response for hasMorePages and noMoreData, and switches load-more off here; the
     * scroll and app bar listeners enable it again when the user reaches the bottom.
     */
    private void setRankData(StaticsStoreBean result) {
        this.result = result;
        rlNoData.setVisibility(View.GONE);
        mSwipeRefresh.setLoadMoreEnabled(false);
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(this.result.getDatas());

            // A total of 0 on page 1 shows the metric-specific empty panel instead of the list.
            if (this.result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }

        } else {
            mDataList.addAll(this.result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * Shows the end-of-list footer once page * num reaches total. Example: total 35 at page 1
     * gives 40 >= 35, so load-more stops; total 100 at page 2 gives 80 < 100, so the footer stays
     * hidden.
     */
    private void noMoreData() {
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * With nothing loaded, the full-screen no-network panel is shown and tapping it reloads
     * through onClick; with rows already on screen only a toast appears.
     */
    private void netErrorOrException() {
        if (mDataList != null && mDataList.size() == 0) {
            LOG.INFO(TAG, "网络异常");
            rlNoData.setEnabled(true);
            rlNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(getResources().getString(R.string.tv_no_net));
            ivBgData.setBackgroundResource(R.drawable.ic_no_net);
        } else {
            toast(getResources().getString(R.string.tv_net_disconnect));
        }
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * True before any ranking response arrives, otherwise while page * num is below total; for
     * example page 2 with total 80 gives 80 < 80 false.
     */
    private boolean hasMorePages() {
        return result == null || getPageTotalItem() < result.total;
    }

    /**
     * The empty-panel text follows label: no lesson consumption, no order, or no contact records.
     */
    private void setNoData() {
        rlNoStaticData.setVisibility(View.VISIBLE);
        switch (label) {
            case "0":
                tvNoStaticData.setText("暂无消课记录");
                break;
            case "1":
                tvNoStaticData.setText("暂无成单记录");
                break;

            case "2":
                tvNoStaticData.setText("暂无联系记录");
                break;
        }
    }

    private void noData() {
        llNoMoreData.setVisibility(View.GONE);
        setNoData();
        mRecyclerView.setVisibility(View.GONE);
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void dataIsNoEmpty() {
        rlNoData.setVisibility(View.GONE);
        rlNoStaticData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        notifyAdapter();
    }

    /**
     * Passes the metric to the adapter as selectTag 1..3 (label + 1) and takes the first row's
     * value for that metric as maxValue, the scale the other rows are drawn against.
     */
    private void notifyAdapter() {
        switch (label) {
            case "0":
                coachStaticsRankingAdapter.maxValue = mDataList.get(0).expendCourseNum;
                coachStaticsRankingAdapter.selectTag = 1;
                break;
            case "1":
                coachStaticsRankingAdapter.maxValue = mDataList.get(0).orderNum;
                coachStaticsRankingAdapter.selectTag = 2;
                break;
            case "2":
                coachStaticsRankingAdapter.maxValue = mDataList.get(0).contactNum;
                coachStaticsRankingAdapter.selectTag = 3;
                break;
        }
        coachStaticsRankingAdapter.setmDataList(mDataList);
        coachStaticsRankingAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.title_left_text, R.id.title_click_view, R.id.rl_no_data})
    public void onClick(View view) {
        // The title opens the store picker with its arrow pointing up; the dismiss listener turns
        // it back down.
        switch (view.getId()) {
            case R.id.rl_no_data:
                onRefresh();
                break;
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;

            case R.id.title_left_text:
                finish();
                break;
        }

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Sets page to 1 and requests the ranking, then onRefresh resets paging again and requests the
     * summary and the ranking.
     */
    private void getNewData() {
        page = 1;
        getData();
        onRefresh();

    }

    /**
     * The store popup is built once and reused; picking a store with a non-empty name closes it,
     * switches storeid and title, re-enables load-more and reloads both sections.
     */
    private void showDateDiaLog() {
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String mtitle, String storeid) {
                    if (!StringUtil.isEmpty(mtitle)) {
                        coachFollowPopwindow.dismiss();
                        CoachStoreExecutiveStatisticsActivity.this.storeid = storeid;
                        mTitle = mtitle;
                        mSwipeRefresh.setLoadMoreEnabled(true);
                        if (!StringUtil.isEmpty(mTitle)) {
                            titleManaget.setTitleText(String.valueOf(new
                                    StringBuffer(mainTitle).append("-").append(mTitle)));
                        }
                        getNewData();
                    }
                }
            }, mTitleList);
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });

        }
        // Shown below the status bar plus the title bar offset, centred horizontally.
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, PackageUtils.getStateBarHeigh() + Utils.px(45.0F));
    }


    /**
     * Ranking request with the current type, label, store, date range, page and page size; every
     * completion closes the dialog and stops the swipe indicators before the result is examined.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCoachStatRanking(RequstParams.getStaticsRanking(type, label,
                storeid, startdate, enddate, page, num), new
                DefaultApiCallBack<StaticsStoreBean>() {

                    @Override
                    public void onComplete(StaticsStoreBean result, BaseResponse response,
                                           Throwable e) {
                        super.onComplete(result, response, e);
                        dismissNetDialog();
                        onStopRefresh();

                        // On a transport error or a non-"200" code, page is stepped back (never
                        // below 1) so the failed page is requested again on the next load-more.
                        if (e != null) {
                            if (page > 1) {
                                page--;
                            }
                            netErrorOrException();
                            return;
                        }

                        if (result != null) {
                            isHasUpdatePermission(result.code);
                            if (result.getCode().equals("200")) {
                                setRankData(result);
                            } else {
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.setToast(result.getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * Opens the custom range picker, creating it once with the current range; choosing start and
     * end stores them, sets tempType to 3 and reloads.
     */
    private String[] selectDate() {
        final String[] returnDate = new String[10];
        if (mChangeBirthDialog == null) {
            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate, enddate);
            mChangeBirthDialog.setBirthdayListener(new
                                                           ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String
                        day) {
                    returnDate[0] = year + "-" + month + "-" + day;
                    returnDate[1] = year + "-" + month + "-" + day;
                }

                @Override
                public void selectStartAndEndTime(String start, String end) {
                    startdate = start;
                    enddate = end;
                    tempType = 3;
                    onRefresh();
                }

                @Override
                public void cancelSelect(boolean isCancel) {
                    // A cancel, and any dismiss while iscancel is still true, goes through
                    // cancelCalender to undo the tab switch.
                    if (isCancel) {
                        iscancel = isCancel;
                        cancelCalender();
                    } else {
                        iscancel = isCancel;
                    }

                }
            });
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cancelCalender();
                }
            });
        }
        // Reset on every opening so a dismiss without a choice counts as a cancel.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, PackageUtils.getStateBarHeigh() + Utils.px(90.0F));
        return returnDate;
    }

    /**
     * When cancelled and no custom range has been applied, type is restored from tempType and its
     * tab reselected; selecting that tab goes through selectTag, which reloads for that preset.
     */
    private void cancelCalender() {
        if (iscancel) {
            if (tempType != 3) {
                type = String.valueOf(tempType);
                tab.getTabAt(tempType).select();
            }
        }
    }
}
