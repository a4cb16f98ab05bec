/*
 * Shows store sales for a chosen store and period: a summary total, a per-day line chart for
 * longer periods, and a paged ranking list whose rows open MemberSarePerformanceActivity. initView
 * sets up the chart, list and tabs, then calls getStoreName to load the visible stores.
 * setStoreMsg picks the default store id into status, sets count to "0" and makes the first
 * getData call. After that, tab changes, the store popup, the custom date picker, pull-to-refresh
 * and load-more all lead to onRefresh or onLoadMore, which reset or advance page and call getData.
 * getData sends a chart request and a ranking request together, built from the shared fields
 * status, count, startdate, enddate, page and num, and each callback updates its own views.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.datacharts.bean.FindMemberShipStoreChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.datacharts.bean.PerformanceRanking;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.StoreNamePopwindow;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.dateview.view.ChangeDatePopwindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own chart gesture and value listener (through initEvents) and the swipe
 * layout's refresh and load-more listener. Most of the chart callbacks below are empty.
 */
public class MemberShopSalesActivity extends BaseActivity implements OnChartGestureListener,
        OnChartValueSelectedListener, OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = MemberShopSalesActivity.class.getName();


    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoData;

    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_data_two;

    @BindView(R.id.tv_no_data_net)
    TextView tv_no_data_net;
    @BindView(R.id.iv_bg_data_net)
    ImageView iv_bg_data_net;
    @BindView(R.id.tv_data)
    TextView tv_data;

    @BindView(R.id.tv_count_sum)
    TextView tv_count_sum;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    /**
     * 标题
     */
    private TitleManager titleManaget;
    /**
     * Rows behind the ranking adapter. The list is cleared and refilled in place, never replaced:
     * page 1 replaces its contents and later pages append to it, and each time the adapter is
     * given the same list again.
     */
    private List<PerformanceRanking.DatasBean> mDataList = new ArrayList<>();
    PerformanceRankingAdpter mAdapter;
    FloatingItemDecoration floatingItemDecoration;

    @BindView(R.id.layout_header)
    TabLayout mHeader;
    /**
     * Holds the last preset period index (0, 1 or 2), or 3 once a custom range is confirmed.
     * canCelCenlender uses it as a tab position to go back to the previous tab when the date
     * picker closes without a new range.
     */
    private int tempType = 0;

    /**
     * Ranking paging: page starts at 1 and num is the page size. page * num is taken as the number
     * of rows loaded so far when deciding whether another page exists.
     */
    int page = 1;
    int num = 10;
    boolean flag = false;
    private StoreNamePopwindow storeNamePopwindow;
    private String type = "coach";
    private String mainTitle;
    /**
     * mTitle is the selected store's display name, and status (above) holds its id. setStoreMsg
     * and the store popup callback always set both together.
     */
    private String mTitle;

    /**
     * 请求的所有拟定义参数
     */
    private String status;
    /**
     * Period code sent with both requests: "0", "1" and "2" come from the three preset tabs and
     * "3" from a custom range. setChartData also branches on this field when a chart reply
     * arrives.
     */
    String count;
    String userid;
    /**
     * Only the custom range picker assigns these. The preset tabs send whatever values they still
     * hold, and row clicks pass them on as start_time and end_time.
     */
    String startdate;
    String enddate;
    PerformanceRanking result;
    /**
     * Stores returned by the visible-store request. The store popup is built with this same list,
     * and its size decides whether the title acts as a dropdown.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();

    @BindView(R.id.wave)
    ImageView wave;
    @BindView(R.id.sale_money)
    TextView sale_money;

    private String start;
    private String end;


    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;

    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.ll_no_chart_data)
    RelativeLayout ll_no_chart_data;
    /**
     * Store chooser popup. It is created on the first title click and reused after that.
     */
    StoreNamePopwindow coachFollowPopwindow;
    /**
     * Custom range picker. It is created once, so its listeners and its initial start and end
     * dates come from the first selectDate call.
     */
    private ChangeDatePopwindow mChangeBirthDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_shop_sales;
    }

    /**
     * Chart state kept between loads. set1 is the single line data set and is reused while the
     * chart already has data. mv is the marker attached on selection. dataSets is rebuilt on every
     * chart load.
     */
    LineDataSet set1;
    MyMarkerView mv;
    XAxis xAxis;
    ArrayList<ILineDataSet> dataSets;
    /**
     * Runs once at setup. It configures the chart and the list, wires row clicks, bottom-of-list
     * load-more and the period tabs, and ends with getStoreName. That call starts the first data
     * load once the store list arrives.
     */
    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_adviser_sales);
        titleManaget = new TitleManager(this, mainTitle, this);
        titleManaget.setTitleIsClick(false);
        userid = UserConfig.getInstance().getUserID();

        mChart.setDrawGridBackground(false);
        mChart.setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // scaling and dragging
        mChart.setDragEnabled(true);
        // Scaling is turned off as a whole, then X scaling and pinch zoom are turned back on and Y
        // scaling is off. The line can therefore only be stretched horizontally.
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setScaleXEnabled(true);
        // disable double-tap to zoom
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getDescription().setEnabled(false);
        xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(1);
        xAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // The marker is created once here but only attached to the chart when a point is selected,
        // in the listener set by setChartData.
        mv = new MyMarkerView(this, R.layout.custom_marker_view);
        // horizontal grid lines
        leftAxis.setDrawGridLines(true);
        // dashed grid lines
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(getResources().getColor(R.color.heng_line));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        // right axis
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Registers this activity as the chart's gesture and value listener. The first chart load
        // with points replaces the value listener with its own.
        initEvents();
        Legend mLegend = mChart.getLegend();
        mLegend.setEnabled(false);
        // pull to refresh
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // White FloatingItemDecoration across the screen width; its floating header during
        // scrolling is switched off.
        floatingItemDecoration = new
                FloatingItemDecoration(this, getResources().getColor(R.color.c_white), Utils.getScreenWidth(this),
                6);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(floatingItemDecoration);
        mAdapter = new PerformanceRankingAdpter(mDataList);
        mAdapter.setContext(this);
        mRecyclerView.setAdapter(mAdapter);
        // A row click opens MemberSarePerformanceActivity for that row's id and sales. It passes
        // the current store id, period code and date range so the detail screen can use the same
        // period. "mytitle" is only added when a store name is set.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MemberShopSalesActivity.this, MemberSarePerformanceActivity.class);
                String coach_id = mDataList.get(position).id;
                String sales = mDataList.get(position).sales;
                if (!StringUtil.isEmpty(mTitle)) {
                    intent.putExtra("mytitle", mTitle);
                }
                intent.putExtra("srtoreid", status);
                intent.putExtra("mem_id", coach_id);
                intent.putExtra("count_id", count);
                intent.putExtra("start_time", startdate);
                intent.putExtra("end_time", enddate);
                intent.putExtra("sales", sales);
                intent.putExtra("page", 2);
                startActivity(intent);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the swipe layout is
                // put into its loading-more state. Reaching the bottom therefore starts the same
                // loading state as a pull-up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }

                }
            }


        });

        // Each preset tab sets count to its code and tempType to its index, then reloads from page
        // 1. "自定义" sets count to "3" and opens the date picker instead. tempType stays unchanged
        // until a range is confirmed.
        mHeader.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("今日")) {
                    count = "0";
                    tempType = 0;
                    onRefresh();
                } else if (tab.getText().equals("昨日")) {
                    count = "1";
                    tempType = 1;
                    onRefresh();
                } else if (tab.getText().equals("本月")) {
                    count = "2";
                    tempType = 2;
                    onRefresh();
                } else if (tab.getText().equals("自定义")) {
                    count = "3";
                    selectDate();

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselection repeats the selection logic, so tapping the current tab reloads, or
            // reopens the picker for the custom tab.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getText().equals("今日")) {
                    count = "0";
                    tempType = 0;
                    onRefresh();
                } else if (tab.getText().equals("昨日")) {
                    count = "1";
                    tempType = 1;
                    onRefresh();
                } else if (tab.getText().equals("本月")) {
                    count = "2";
                    tempType = 2;
                    onRefresh();
                } else if (tab.getText().equals("自定义")) {
                    count = "3";
                    selectDate();

                }
            }
        });

        getStoreName();
    }

    /**
     * Set to true each time the picker opens and updated by cancelSelect. canCelCenlender only
     * restores the previous tab while this is true.
     */
    private boolean iscancel = true;

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back text closes the screen. The title view is clickable only when setTitleOnclick
     * allows it. A click turns its arrow up and opens the store chooser, whose dismiss listener
     * turns the arrow back down.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
        }
    }

    // 选择动作
    StoreNamePopwindow.ChooseInterface choiceCoachFllowName = new StoreNamePopwindow.ChooseInterface() {
        // Called by the store popup with the chosen name and id. An empty name is ignored and the
        // popup stays open. Otherwise the id becomes status, load-more is re-enabled, the data
        // reloads from page 1, and the title becomes mainTitle plus "-" plus the store name.
        @Override
        public void getTitleData(String mTitleString, String statusId) {
            if (StringUtil.isEmpty(mTitleString)) {
                return;
            }
            coachFollowPopwindow.dismiss();
            status = statusId;
            mTitle = mTitleString;
            mSwipeRefresh.setLoadMoreEnabled(true);
            onRefresh();
            if (!StringUtil.isEmpty(mTitle)) {
                StringBuffer titleBuffer = new StringBuffer(mainTitle).append("-").append(mTitle);
                titleManaget.setTitleText(String.valueOf(titleBuffer));

            }
        }
    };

    /**
     * Shows the store chooser built on mTitleList, centred at the top. It sits below the status
     * bar height plus Utils.px(45), and the first call creates it for reuse.
     */
    private void showDateDiaLog() {
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, choiceCoachFllowName, mTitleList);
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, PackageUtils
                .getStateBarHeigh() + Utils.px(45));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Sends the chart request and the ranking request at once with the same store, period and
     * dates. Only the ranking request carries page and num. The callbacks can run in either order,
     * and each one dismisses the loading dialog and stops the refresh state on its own.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getStoreMemberSales

                (RequstParams.findMemberShipStoreChart("", status, count, startdate,
                        enddate, ""), new DefaultApiCallBack<FindMemberShipStoreChart>() {
                    @Override
                    public void onComplete(FindMemberShipStoreChart result, BaseResponse response, Throwable error) {
                        super.onComplete(result, response, error);
                        dismissNetDialog();
                        onStopRefresh();
                        // A chart request error also shows the network-error view, and that view
                        // clears the ranking rows.
                        if (error != null) {
                            netErrorOrException();
                            return;
                        }
                        if (result != null) {
                            isHasUpdatePermission(result.code);
                            if (result.getCode().equals("200")) {
                                setChartData(result);
                            } else {
                                ToastUtil.setToast(result.getMsg());
                            }
                        }
                    }
                });
        ApiCenter.getStoreMemberSalesRanking

                (RequstParams.performanceRanking(status, count, startdate,
                        enddate, page, num), new DefaultApiCallBack<PerformanceRanking>() {
                    @Override
                    public void onComplete(PerformanceRanking result, BaseResponse response, Throwable error) {
                        super.onComplete(result, response, error);
                        dismissNetDialog();
                        onStopRefresh();
                        // On failure, a page advanced by onLoadMore is rolled back so the next
                        // load-more asks for the same page again; page 1 is never lowered. For
                        // example, a failed load of page 3 leaves page at 2.
                        if (error != null) {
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
                                // A non-200 reply rolls the page back the same way before showing
                                // the server message.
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
     * 请求门店名称接口
     */
    private void getStoreName() {
        // This callback dismisses the dialog shown here, and getData then shows its own while its
        // two requests run.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getStoreMsg

                (RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""),
                        new DefaultApiCallBack<FindVisibleStore>() {
                            @Override
                            public void onComplete(FindVisibleStore result, BaseResponse response, Throwable error) {
                                super.onComplete(result, response, error);
                                dismissNetDialog();

                                if (error != null) {
                                    // On a network error the store call shows the network-error
                                    // view and ends here. No data request follows, because getData
                                    // is first reached only through setStoreMsg.
                                    netErrorOrException();
                                    return;
                                }
                                // Any reply without a transport error goes to setStoreMsg, which
                                // ignores a null result and toasts a non-200 message.
                                setStoreMsg(result);
                            }
                        });
    }

    /**
     * 设置门店名称，id
     *
     * @param result
     */
    private void setStoreMsg(FindVisibleStore result) {
        if (result != null) {
            if (result.getCode().equals("200")) {
                // Order matters here. status and count must be set before getData sends them.
                // setTitleOnclick and setDeafultStore need mTitleList filled first, and
                // setDeafultStore marks the entry whose id equals status.
                status = result.storeId;
                mTitle = result.storeName;
                titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
                // The store popup reads this same list when it is first opened.
                mTitleList.addAll(result.getDatas());
                count = "0";
                getData();
                setTitleOnclick();
                setDeafultStore();
                // 判断当前用户是否是特权用户，员工
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title), getResources()
                            .getString(R.string.tv_not_permission_content), getResources().getString(R.string
                            .tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(result.getMsg());
            }
        }
    }

    /**
     * 是否可以点击
     */
    private void setTitleOnclick() {
        // The title is a dropdown only when there is a store to switch to: more than one store, or
        // a single store whose id differs from the user's own store. For example, a list holding
        // only the user's store hides the arrow and turns clicks off, as does an empty list.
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

    /**
     * 判断时特权用户还是员工
     */
    private boolean isNotPermission() {
        // True only when no visible stores came back and the user's employee type is 0. In that
        // case setStoreMsg shows the no-permission dialog after loading.
        return (mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo()
                .getEmployeeType() == 0;
    }

    /**
     * 停止刷新
     */
    private void onStopRefresh() {
        // Ends both the refresh and load-more animations and closes the loading dialog. The
        // callbacks of both data requests call it.
        stopRefresh();
        dismissNetDialog();

    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * 网络错误和异常情况
     */
    private void netErrorOrException() {
        // Clears the ranking rows and hides the whole swipe layout behind the no-network view. The
        // next successful ranking reply makes the swipe layout visible again through noData or
        // dataIsNoEmpty.
        if (mDataList != null) {
            mDataList.clear();
        }
        mAdapter.setmDataList(mDataList);
        mAdapter.notifyDataSetChanged();
        rl_no_data_two.setEnabled(true);
        rl_no_data_two.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.GONE);
        tv_no_data_net.setText(getResources().getString(R.string.tv_no_net));
        iv_bg_data_net.setBackgroundResource(R.drawable.ic_no_net);
    }

    /**
     * 无数据情况
     */
    private void noData() {
        // Keeps the swipe layout visible so pull-to-refresh still works, but hides the list and
        // the no-more footer and shows the empty-data text.
        rlNoData.setVisibility(View.VISIBLE);
        rl_no_data_two.setVisibility(View.GONE);
        llNoMoreData.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_data_member));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 有数据的情况
     */
    private void dataIsNoEmpty() {
        // Hands the current rows to the adapter and shows the list, hiding both empty views.
        mAdapter.setmDataList(mDataList);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 没有更多数据
     *
     * @param result
     */
    private void noMoreData(PerformanceRanking result) {
        // Treats page * num as the rows loaded. For example, with num 10, page 2 and total 18, 20
        // ≥ 18, so load-more is turned off and the footer shown. With total 25, 20 < 25, so
        // load-more stays on and the footer is hidden.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setLoadMoreEnabled(true);
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * 设置排行榜数据
     *
     * @param result
     */
    private void setRankData(PerformanceRanking result) {
        // Page 1 replaces the rows. When total is 0 it also sets the total label to "0.00" and
        // shows the empty view. Later pages append and go through the same no-more check.
        this.result = result;
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(result.getDatas());
            if (result.total == 0) {
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
                noData();
            } else {
                noMoreData(result);
                dataIsNoEmpty();
            }

        } else {
            mDataList.addAll(result.getDatas());
            noMoreData(result);
            dataIsNoEmpty();

        }
    }

    /**
     * 已加载的总条数
     *
     * @return
     */
    private int getPageTotalItem() {
        // Counts whole pages, so a short last page is counted as full. For example, page 2 with
        // num 10 gives 20 even if only 18 rows came back; only the ≥ test in noMoreData uses it.
        return page * num;
    }

    /**
     * Branches on the current count field. For "0" and "1" it shows a single total with the wave
     * image, hides the chart and returns early. For other codes it shows the date range and then
     * either the line chart or the no-chart view, depending on whether datas has entries.
     */
    private void setChartData(FindMemberShipStoreChart result) {

        if (count.equals("0") || count.equals("1")) {
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.GONE);
            wave.setVisibility(View.VISIBLE);
            sale_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            // For a single-day period the date label shows only the formatted start date.
            Date time = DateUtil.transToDate(result.startDate);
            String timeStrig = DateUtil.ConverToStringDateStringTwo(time);
            tv_data.setText(timeStrig);
            // An empty totalPerformance shows as "0.00" in both the large amount and the summary
            // label.
            if (!StringUtil.isEmpty(result.totalPerformance)) {
                sale_money.setText(result.totalPerformance);
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText(result.totalPerformance);

            } else if (StringUtil.isEmpty(result.totalPerformance)) {
                sale_money.setText("0.00");
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
            }
            return;
        } else {
            wave.setVisibility(View.GONE);
            sale_money.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            if (result.getDatas().size() > 0) {

                // values and dataSets are only non-empty after an earlier chart load, so dataSets
                // is never null when cleared here. That path detaches the marker and resets the
                // shared arrays before refilling. Both branches size quarters and quarters_two to
                // the new point count, and arr is sized further down.
                if (values.size() > 0) {
                    mChart.removeAllViews();
                    if (mv != null) {
                        mChart.setMarker(null);
                    }
                    quarters = null;
                    quarters_two = null;
                    arr = null;
                    values.clear();
                    dataSets.clear();
                    quarters = new String[result.getDatas().size()];
                    quarters_two = new String[result.getDatas().size()];
                } else {
                    quarters = new String[result.getDatas().size()];
                    quarters_two = new String[result.getDatas().size()];
                }

                ll_no_chart_data.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(result.totalPerformance)) {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText(result.totalPerformance);

                } else if (StringUtil.isEmpty(result.totalPerformance)) {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText("0.00");
                }
                mChart.setVisibility(View.VISIBLE);
                Date time = DateUtil.transToDate(result.startDate);
                Date timeTwo = DateUtil.transToDate(result.endDate);
                // When isSameDate matches start and end under the "yyyy" pattern, the end date
                // uses the same formatter as the start. Otherwise it uses
                // ConverToStringDateString.
                boolean sameDat = DateUtil.isSameDate(time, timeTwo, "yyyy");
                String timeStrig = DateUtil.ConverToStringDateStringTwo(time);
                String timeStrigTwo = DateUtil.ConverToStringDateStringTwo(timeTwo);
                String timeStrigThree = DateUtil.ConverToStringDateString(timeTwo);
                if (sameDat) {
                    tv_data.setText(timeStrig + "" + "-" + "" + timeStrigTwo);
                } else {

                    tv_data.setText(timeStrig + "" + "-" + "" + timeStrigThree);
                }

                // Point i is plotted at X = i, so X is an array index, not a date. quarters,
                // quarters_two and arr share that index, which the axis formatter and the marker
                // depend on.
                arr = new String[result.getDatas().size()];
                for (int i = 0; i < result.getDatas().size(); i++) {
                    String date = result.getDatas().get(i).date;
                    String performance = result.getDatas().get(i).performance
                            ;
                    // Commas are stripped before parsing, and arr keeps this comma-free string
                    // rather than the server text. A string that is still not a number makes
                    // Double.valueOf throw NumberFormatException.
                    String floatStr = StringUtil.deleteCharString(performance, ",");
                    double performance_str= Double.valueOf(floatStr);
                    BigDecimal performance_two = new BigDecimal(performance_str);
                    performance_two = performance_two.setScale(2,BigDecimal.ROUND_HALF_UP);
                    // Rounds the plotted value to two decimals. For example, "1,234.567" becomes
                    // 1234.57 after setScale and is plotted as 1234.57. The exact string is kept
                    // in arr so the marker can still show it.
                    float f = (float) (Math.round(performance_two.doubleValue() * 100.0) / 100.0);
                    LOG.INFO(TAG,f+"转换后的数据" );
                    values.add(new Entry(i,f));
                    arr[i] = floatStr;
                    // Each date is formatted two ways. The ConverToStringDateString form in
                    // quarters_two labels the X axis, and the ConverToStringDateStringTwo form in
                    // quarters goes to the marker.
                    Date timeThree = DateUtil.transToDate(date);
                    String timeStrigFour = DateUtil.ConverToStringDateString(timeThree);
                    String timeStrigFive = DateUtil.ConverToStringDateStringTwo(timeThree);
                    quarters[i] = timeStrigFive;
                    quarters_two[i] = timeStrigFour;
                    LOG.INFO(TAG,"performance_two="+quarters_two[i]+"");
                    LOG.INFO(TAG,"performance_three="+quarters[i]+"");
                }


                // Axis values are floats. The formatter truncates them to an int index and returns
                // "" for any index outside quarters_two. For example, with 5 points, 2.0 gives
                // quarters_two[2] and 5.0 gives an empty label.
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int vue = (int) value;

                            if (quarters_two.length > vue && vue >= 0) {
                                return quarters_two[vue];
                            }

                        return "";
                    }
                };
                xAxis.setValueFormatter(formatter);


                // If the chart already holds a data set, it is reused with the new values and
                // keeps the styling from its first load. Otherwise a new styled set is built.
                // Either way a fresh LineData wrapping set1 is set below, with value labels off.
                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();
                } else {
                    set1 = new LineDataSet(values, "");
                    set1.setColor(getResources().getColor(R.color.c_btn_green_n));
                    set1.setLineWidth(1f);
                    set1.setDrawCircles(true);
                    set1.setCircleColor(getResources().getColor(R.color.c_btn_green_n));
                    set1.setCircleColorHole(Color.WHITE);
                    set1.setDrawFilled(true);
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set1.setDrawHighlightIndicators(false);
                    set1.setFillColor(getResources().getColor(R.color.heng_chart_back));
                }

                // create a data object with the data sets
                dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets
                LineData data = new LineData(dataSets);
                // set data
                data.setDrawValues(false);
                mChart.setData(data);

                // Replaces the listener from initEvents. On selection the marker gets the date
                // from quarters at the entry's X index, plus the whole arr and the chart. It is
                // attached only now, so no marker shows until a point is tapped.
                mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        int xIndex = (int) e.getX();
                        String timer = quarters[xIndex];
                        mv.setTime(timer);
                        mv.setArr(arr);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
            } else {
                // With no points, only the range header and the no-chart view are shown. values
                // and the arrays keep the previous load's contents until the next load with
                // points.
                Date time = DateUtil.transToDate(result.startDate);
                Date timeTwo = DateUtil.transToDate(result.endDate);
                boolean sameDat = DateUtil.isSameDate(time, timeTwo, "yyyy");
                String timeStrig = DateUtil.ConverToStringDateStringTwo(time);
                String timeStrigTwo = DateUtil.ConverToStringDateStringTwo(timeTwo);
                String timeStrigThree = DateUtil.ConverToStringDateString(timeTwo);
                if (sameDat) {
                    tv_data.setText(timeStrig + "" + "-" + "" + timeStrigTwo);
                } else {

                    tv_data.setText(timeStrig + "" + "-" + "" + timeStrigThree);
                }
                mChart.setVisibility(View.GONE);
                ll_no_chart_data.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Chart arrays indexed by point position. They start empty so the axis formatter and the reset
     * logic have non-null arrays before the first load.
     */
    String[] quarters = new String[0];
    String[] quarters_two = new String[0];
    String[] arr = new String[0];
    /**
     * Chart points, cleared and refilled on every chart load that has data.
     */
    ArrayList<Entry> values = new ArrayList<>();

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Empty. After the first chart load with points, setChartData registers its own value listener
     * in place of this one.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * 选择时间的日历
     * 日历
     */
    private String[] selectDate() {
        // Opens the custom range picker. A confirmed range sets startdate, enddate and tempType 3,
        // then reloads from page 1. Cancelling or dismissing goes through canCelCenlender to
        // return to the previous tab. The returned array is filled only later, by the picker's
        // onClick callback.
        final String[] arrs = new String[10];
        if (mChangeBirthDialog == null) {
            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate
                    , enddate);

            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    arrs[0] = year + "-" + month + "-" + day;
                    arrs[1] = year + "-" + month + "-" + day;
                }

                @Override
                public void selectStartAndEndTime(String startTime, String endTime) {
                    startdate = startTime;
                    enddate = endTime;
                    tempType = 3;
                    onRefresh();

                }

                @Override
                public void cancelSelect(boolean iscancel) {
                    // cancelSelect(true) restores the previous tab at once. cancelSelect(false)
                    // only clears the flag, so the dismiss that follows restores nothing.
                    if (iscancel) {
                        MemberShopSalesActivity.this.iscancel = iscancel;
                        canCelCenlender();
                    } else {
                        MemberShopSalesActivity.this.iscancel = iscancel;
                    }

                }

            });

            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    canCelCenlender();
                }
            });
        }
        // Reset on every open, so closing the picker without any choice falls back to the previous
        // tab.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(mHeader, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, PackageUtils
                .getStateBarHeigh() + Utils.px(90));
        return arrs;
    }

    //门店默认选中
    private void setDeafultStore() {
        // Marks only the store whose id equals status as selected, which lets the popup highlight
        // the current store.
        if (mTitleList.size() > 0) {
            for (int i = 0; i < mTitleList.size(); i++) {
                if (status.equals(mTitleList.get(i).id)) {
                    mTitleList.get(i).isSelect = true;
                } else {
                    mTitleList.get(i).isSelect = false;

                }
            }
        }
    }

    /**
     * 设置取消操作
     */
    private void canCelCenlender() {
        // Selecting tab tempType runs the tab listener again, which sets count back from "3" to
        // that tab's code and reloads. This relies on the tab at position tempType being the
        // preset with the same code. For example, tempType 1 with a cancelled picker selects tab
        // 1, giving count "1" and a reload. With tempType 3 a custom range is already in effect,
        // so nothing is restored.
        if (iscancel) {
            if (tempType != 3) {
                LOG.INFO(TAG, "onDismiss1" + tempType);
                type = String.valueOf(tempType);
                mHeader.getTabAt(tempType).select();
            }
        }
    }

    /**
     * Re-enables load-more and restarts from page 1. Every store, tab and range change reaches
     * getData through here.
     */
    @Override
    public void onRefresh() {
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    /**
     * Advances page before requesting. getData's failure paths lower it again.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Called from initView, before any chart data exists.
     */
    protected void initEvents() {
        mChart.setOnChartGestureListener(MemberShopSalesActivity.this);
        mChart.setOnChartValueSelectedListener(MemberShopSalesActivity.this);
    }

    /**
     * Required by OnChartGestureListener; none of the gesture callbacks below do anything.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }
}
