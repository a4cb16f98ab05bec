/*
 * Shows a store's course-earnings statistics: a summary figure or a line chart of performance over
 * a period, and a paged ranking list below it, both fetched for the current store and period.
 * initView sets up the chart, the list, pull-to-refresh and the period tabs, then loads the
 * visible-store list and the first data page. Every refresh, load-more, tab change or store switch
 * goes through getData, which sends two independent requests built from the shared fields userid,
 * storeid, count, startdate, enddate, page and num. The chart response goes to setChartData and
 * the ranking response to setRankData. The store popup replaces storeid and the custom-date popup
 * sets startdate and enddate before refreshing, so these fields must be set before getData runs.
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
import com.cn.mitebex.user.modules.datacharts.adapter.TakeClassAdpter;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseProfitChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseProfitRanking;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.DateUtil;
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

public class TakeClassActivity extends BaseActivity
        implements OnChartGestureListener, OnChartValueSelectedListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Logged-in user id from UserConfig, sent only with the chart request.
     */
    String userid;
    /**
     * Starts as the logged-in user's store, is replaced when a store is picked in the title popup,
     * and is sent with both requests and passed on in item clicks.
     */
    private String storeid;
    /**
     * Fixed title prefix; the title bar always shows it as "prefix-storeName".
     */
    private String mainTitle;
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.layout_header)
    TabLayout tab;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_chart_data)
    RelativeLayout ll_no_chart_data;
    @BindView(R.id.wave)
    ImageView wave;
    @BindView(R.id.sale_money)
    TextView sale_money;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoData;
    @BindView(R.id.iv_bg_data_net)
    ImageView iv_bg_data_net;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_data_two;
    @BindView(R.id.tv_no_data_net)
    TextView tv_no_data_net;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.tv_count_sum)
    TextView tv_count_sum;
    @BindView(R.id.tv_count_class)
    TextView tv_count_class;
    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    /*下拉刷新*/
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    /**
     * Created anew in setChartData whenever there are chart points; it stays null until the first
     * chart with data has been drawn.
     */
    ArrayList<ILineDataSet> dataSets;
    LineDataSet set1;
    TakeClassAdpter mAdapter;
    FloatingItemDecoration floatingItemDecoration;
    /**
     * Last successful ranking response, kept only for reference.
     */
    FindStoreCourseProfitRanking result;
    /**
     * Backing list shared with the adapter; it is cleared on page 1 and appended to for later
     * pages.
     */
    private List<FindStoreCourseProfitRanking.DatasBean> mDataList = new ArrayList<>();
    /**
     * Index of the last loaded period tab (0 to 2), or 3 once a custom range has been loaded;
     * canCelCenlender uses it to restore the tab when the custom-date popup closes without a
     * choice.
     */
    private int tempType = 0;
    private ChangeDatePopwindow mChangeBirthDialog;
    private String mTitle;
    private StoreNamePopwindow storeNamePopwindow;
    StoreNamePopwindow coachFollowPopwindow;
    private String start;
    private String end;
    /**
     * One-based page number; num is the page size, and both feed the ranking request and
     * getPageTotalItem.
     */
    int page = 1;
    int num = 10;
    /**
     * Period code sent to the server, set from the tab: "0", "1", "2" or "3" for custom; codes "0"
     * and "1" show a summary instead of a chart.
     */
    String count = "0";
    /**
     * Custom range set by the date popup; sent with every request, whatever the period code.
     */
    String startdate;
    String enddate;
    boolean flag = false;
    private String type = "coach";
    /**
     * Marker created once in initView and attached to the chart only after a point has been
     * tapped.
     */
    MyMarkerView mv;
    /**
     * Chart entries, reused across loads; the x value of each entry is its index into the arrays
     * below.
     */
    ArrayList<Entry> values = new ArrayList<>();
    private TitleManager titleManaget;
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    /**
     * Per-point data indexed by entry x: quarters holds marker time labels, quarters_two holds
     * axis labels in a second date format, arr holds comma-stripped performance strings, and
     * enpendmun holds expendNum.
     */
    String[] quarters = new String[]{};
    String[] quarters_two = new String[]{};
    String[] arr = new String[]{};
    int[] enpendmun = new int[]{};
    /**
     * Whether closing the custom-date popup should restore the previous tab; it is reset to true
     * each time the popup opens.
     */
    private boolean iscancel = true;
    XAxis xAxis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_class;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Title text starts with the user's own store name and is replaced once the visible-store
        // response arrives.
        mainTitle = getResources().getString(R.string.tv_course_earning);
        titleManaget = new TitleManager(this, mainTitle, this);
        titleManaget.setTitleIsClick(false);
        userid = UserConfig.getInstance().getUserID();
        storeid = UserConfig.getInstance().getUserinfo().store;
        mTitle = UserConfig.getInstance().getUserinfo().storename;
        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
        mChart.setDrawGridBackground(false);
        mChart.setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
        // Zoom is limited to the horizontal axis through pinch or drag, and double-tap zoom is
        // off, so the value axis keeps its range.
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);
        // Keeps the first and last x labels inside the chart instead of cutting them at the edges.
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mv = new MyMarkerView(this, R.layout.custom_marker_view);

        mChart.getDescription().setEnabled(false);
        // xAxis
        xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole numbers, which match the integer indices the
        // formatter looks up in quarters_two.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(1);

        final YAxis yAxis = mChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        //设置Y轴网格线颜色
        yAxis.setGridColor(getResources().getColor(R.color.heng_line));
        //设置坐标轴颜色
        yAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        xAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        //只画水平网格线
        yAxis.setDrawGridLines(true);
        //设置虚线
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        mChart.getAxisRight().setEnabled(false);
        // Registers this activity as the gesture and value-selection listener; setChartData later
        // replaces the value listener with its own.
        initEvents();

        mChart.getLegend().setEnabled(false);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        // Keeps up to ten off-screen rows bound so short scrolls do not rebind them.
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TakeClassActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        floatingItemDecoration = new FloatingItemDecoration(TakeClassActivity.this,
                getResources().getColor(R.color.c_white), Utils.getScreenWidth(TakeClassActivity.this), 6);
        // Decoration added with its floating header turned off while scrolling.
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(floatingItemDecoration);
        mAdapter = new TakeClassAdpter(mDataList);
        mAdapter.setContext(TakeClassActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the row's id and sales, the current store, the
                // period code and the custom range; the "page" extra is always 2.
                Intent intent = new Intent(TakeClassActivity.this, SubstituteEarningsActivity.class);
                String id = mDataList.get(position).id;
                String sales = mDataList.get(position).sales;
                if (!StringUtil.isEmpty(mTitle)) {
                    intent.putExtra("mytitle", mTitle);
                }
                intent.putExtra("srtoreid", storeid);
                intent.putExtra("mem_id", id);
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
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops and the list cannot scroll further down (direction
                        // 1), this starts load-more, which calls onLoadMore.
                        if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                            mSwipeRefresh.setLoadingMore(true);
                        }
                        break;
                }
            }
        });
        // Selecting a tab sets count and tempType and reloads page 1; the custom tab only sets
        // count to "3" and opens the date popup, so nothing loads until a range is picked and
        // tempType keeps the previous tab for restoring.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting uses the same mapping, so tapping the active tab reloads it and
                // tapping the active custom tab reopens the date popup.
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
        // The store list and the first data load run at the same time; the first load uses count
        // "0" and the user's own store.
        getStoreName();
        getData();
    }

    @Override
    protected void otherViewClick(View v) {

    }

    /**
     * The page is raised before the request; both ranking failure paths in getData lower it again,
     * so the same page is asked for on the next load-more.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on because noMoreData may have disabled it on the last page of
        // the previous list.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    /**
     * Ends both the refresh and load-more animations and hides the loading dialog; both request
     * callbacks call it, so whichever finishes first stops the spinners.
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    protected void initEvents() {
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void setChartData(FindStoreCourseProfitChart histogramChart) {
        // Codes "0" and "1" cover a single day: the chart and its empty view are hidden, and the
        // start date, total and expendNum (with its unit suffix) are shown as text.
        if (count.equals("0") || count.equals("1")) {
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.GONE);
            wave.setVisibility(View.VISIBLE);
            sale_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            tv_count_class.setVisibility(View.VISIBLE);

            Date startDate = DateUtil.transToDate(histogramChart.startDate);
            String startTime = DateUtil.ConverToStringDateStringTwo(startDate);
            tv_data.setText(startTime);
            sale_money.setText(histogramChart.totalPerformance);
            tv_count_class.setText(histogramChart.expendNum + "节");
            // An empty totalPerformance is shown as "0.00" in both the summary and the count text,
            // with the bundled font applied.
            if (!StringUtil.isEmpty(histogramChart.totalPerformance)) {
                sale_money.setText(histogramChart.totalPerformance);
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText(histogramChart.totalPerformance);

            } else {
                sale_money.setText("0.00");
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
            }

        } else {
            // Codes "2" and "3" cover a range: the summary views are hidden, and the line chart or
            // the no-chart view is shown.
            wave.setVisibility(View.GONE);
            sale_money.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            tv_count_class.setVisibility(View.GONE);
            if (histogramChart.getDatas().size() > 0) {
                // Because values is reused, earlier points must be dropped before rebuilding; the
                // marker is detached so it cannot show old arrays. dataSets is not null here,
                // since values only holds points after an earlier build that also created
                // dataSets.
                if (values.size() > 0) {
                    mChart.removeAllViews();
                    if (mv != null) {
                        mChart.setMarker(null);
                    }
                    quarters = null;
                    arr = null;
                    enpendmun = null;
                    values.clear();
                    dataSets.clear();
                    quarters = new String[histogramChart.getDatas().size()];
                    quarters_two = new String[histogramChart.getDatas().size()];
                } else {
                    quarters = new String[histogramChart.getDatas().size()];
                    quarters_two = new String[histogramChart.getDatas().size()];
                }

                Date startDate = DateUtil.transToDate(histogramChart.startDate);
                Date endDate = DateUtil.transToDate(histogramChart.endDate);
                // isSameDate with a year pattern decides the range text: in the same year both
                // ends use the start's format, otherwise the end uses the second format from
                // ConverToStringDateString.
                boolean flowers = DateUtil.isSameDate(startDate, endDate, "yyyy");
                String startTime = DateUtil.ConverToStringDateStringTwo(startDate);
                String endTime = DateUtil.ConverToStringDateStringTwo(endDate);
                String endTimeTwo = DateUtil.ConverToStringDateString(endDate);
                if (flowers) {
                    tv_data.setText(startTime + "-" + endTime);
                } else {
                    tv_data.setText(startTime + "-" + endTimeTwo);
                }
                ll_no_chart_data.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);

                if (!StringUtil.isEmpty(histogramChart.totalPerformance)) {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText(histogramChart.totalPerformance);

                } else {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText("0.00");
                }
                arr = new String[histogramChart.getDatas().size()];
                enpendmun = new int[histogramChart.getDatas().size()];
                for (int i = 0; i < histogramChart.getDatas().size(); i++) {
                    String date = histogramChart.getDatas().get(i).date;
                    // Commas are removed before parsing, for example "1,200.5" becomes "1200.5",
                    // then 1200.50 after two-place half-up rounding, and 1200.5f; a string that
                    // does not parse makes Double.valueOf throw.
                    String performance = StringUtil.deleteCharString(histogramChart.getDatas().get(i).performance, ",");
                    float value = (float) (java.lang.Math.round(new BigDecimal(Double.valueOf(performance)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100.0) / 100.0);
                    Date mydate = DateUtil.transToDate(date);
                    String timeTwo = DateUtil.ConverToStringDateString(mydate);
                    // The x value is the loop index, so the axis formatter and the marker can find
                    // this point's labels, performance and expendNum at the same index.
                    Entry entry = new Entry((float) i, value);
                    values.add(entry);
                    String mTime = DateUtil.ConverToStringDateStringTwo(mydate);
                    quarters[i] = mTime;
                    quarters_two[i] = timeTwo;
                    arr[i] = performance;
                    enpendmun[i] = histogramChart.getDatas().get(i).expendNum;
                }
                // Returns an empty label for any x outside the data, because the axis may ask for
                // positions before the first or after the last point while the chart is zoomed or
                // dragged.
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        if ((int) value >= quarters_two.length || (int) value < 0) {
                            return "";
                        } else {
                            return quarters_two[(int) value];
                        }
                    }
                };
                xAxis.setValueFormatter(formatter);
                // When the chart already has a data set, that set and its styling are reused and
                // only its values are replaced; otherwise a new set is created and styled once.
                if (mChart.getData() != null &&
                        mChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();
                } else {
                    set1 = new LineDataSet(values, "");
                    set1.setColor(getResources().getColor(R.color.c_btn_green_n));
                    set1.setLineWidth(1f);
                    // 圆形
                    set1.setDrawCircles(true);
                    //外层填充颜色
                    set1.setCircleColor(getResources().getColor(R.color.c_btn_green_n));
                    set1.setCircleColorHole(Color.WHITE);
                    // 填充折线下面部分
                    set1.setDrawFilled(true);
                    // Cubic Bezier mode draws a smoothed curve through the points, with the area
                    // under it filled.
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set1.setDrawHighlightIndicators(false);
                    set1.setFillColor(getResources().getColor(R.color.heng_chart_back));
                }
                // A new LineData wraps set1 on every load, and setData replaces whatever the chart
                // showed before.
                dataSets = new ArrayList<>();
                dataSets.add(set1);
                LineData lineData = new LineData(dataSets);
                lineData.setDrawValues(false);
                mChart.setData(lineData);
                // Replaces the listener set in initEvents: tapping a point reads that point's
                // entries in the arrays by its x index and then attaches the marker, so no marker
                // appears before the first tap.
                mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {

                        int index = (int) e.getX();
                        String tiem = quarters[index];
                        mv.setTime(tiem);
                        mv.setArr(arr);
                        mv.setEnpendmun(enpendmun);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });

            } else {
                // With no points, only the range text is updated; the chart is hidden and the
                // no-chart view is shown.
                Date startDate = DateUtil.transToDate(histogramChart.startDate);
                Date endDate = DateUtil.transToDate(histogramChart.endDate);
                boolean flowers = DateUtil.isSameDate(startDate, endDate, "yyyy");
                String startTime = DateUtil.ConverToStringDateStringTwo(startDate);
                String endTime = DateUtil.ConverToStringDateStringTwo(endDate);
                String endTimeTwo = DateUtil.ConverToStringDateString(endDate);
                if (flowers) {
                    tv_data.setText(startTime + "-" + endTime);
                } else {
                    tv_data.setText(startTime + "-" + endTimeTwo);
                }

                mChart.setVisibility(View.GONE);
                ll_no_chart_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the loading dialog, then sends the chart and ranking requests; they finish in either
     * order, and each callback hides the dialog and stops refreshing.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getStoreChartEarning(RequstParams.findStoreCourseProfitChart(userid, storeid, count, startdate,
                enddate, ""), new DefaultApiCallBack<FindStoreCourseProfitChart>() {
            @Override
            public void onComplete(FindStoreCourseProfitChart histogramChart, BaseResponse baseResponse, Throwable error) {
                super.onComplete(histogramChart, baseResponse, error);
                dismissNetDialog();
                onStopRefresh();
                // A chart request failure is silent and leaves the last chart or summary on
                // screen.
                if (error != null) {
                    return;
                }
                if (histogramChart != null) {
                    isHasUpdatePermission(histogramChart.code);
                    // Only code "200" updates the chart; any other code shows the server message
                    // as a toast.
                    if (histogramChart.getCode().equals("200")) {
                        setChartData(histogramChart);
                    } else {
                        ToastUtil.setToast(histogramChart.getMsg());

                    }
                }
            }
        });

        // The ranking request uses the same store, period and range as the chart, plus page and
        // num for paging.
        ApiCenter.getStoreCourseProfitRanking(RequstParams.findStoreCourseProfitRanking(storeid, count, startdate,
                enddate, page, num), new DefaultApiCallBack<FindStoreCourseProfitRanking>() {

            @Override
            public void onComplete(FindStoreCourseProfitRanking result, BaseResponse baseResponse, Throwable error) {
                super.onComplete(result, baseResponse, error);
                dismissNetDialog();
                onStopRefresh();
                if (error != null) {
                    // On failure the page number is rolled back before the no-network view
                    // replaces the list.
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
                        // A non-200 code rolls back the page and shows the server message, keeping
                        // the rows already loaded.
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
     * Fetches the stores the user may see; a successful response is handled in setStoreMsg, and an
     * error is ignored.
     */
    private void getStoreName() {
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""),
                new DefaultApiCallBack<FindVisibleStore>() {

            @Override
            public void onComplete(FindVisibleStore result, BaseResponse baseResponse, Throwable error) {
                super.onComplete(result, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                }
                setStoreMsg(result);
            }
        });
    }

    /**
     * On code "200" this appends the store list, takes the response's storeName as the title, sets
     * how the title can be clicked, flags the current store, and then checks whether the user has
     * permission.
     */
    private void setStoreMsg(FindVisibleStore result) {

        if (result != null) {
            if (result.code.equals("200")) {
                mTitleList.addAll(result.getDatas());
                mTitle = result.storeName;
                if (!StringUtil.isEmpty(mTitle)) {
                    titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
                }
                setTitleOnclick();
                setDeafultStore();
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title),
                            getResources().getString(R.string.tv_not_permission_content),
                            getResources().getString(R.string.tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(result.getMsg());
            }
        }
    }

    private void setTitleOnclick() {
        // The title becomes a clickable dropdown when there are several stores, or exactly one
        // that differs from the user's own store; with none, or with only the user's store, it is
        // neither clickable nor shows an arrow.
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
     * True only when no visible store came back and the user's employee type is 0.
     */
    private boolean isNotPermission() {
        if (mTitleList == null || mTitleList.size() == 0) {
            if (UserConfig.getInstance().getUserinfo().getEmployeeType() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the list and hides the whole swipe layout behind the no-network view; the layout is
     * shown again only when a later ranking success reaches noData or dataIsNoEmpty.
     */
    private void netErrorOrException() {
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
     * Empty-result state: the swipe layout stays visible so the user can pull to refresh, but the
     * list and the no-more footer are hidden.
     */
    private void noData() {
        rlNoData.setVisibility(View.VISIBLE);
        llNoMoreData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_data_member));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Gives the adapter the shared list, redraws it, and hides both placeholder views.
     */
    private void dataIsNoEmpty() {
        mAdapter.setmDataList(mDataList);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Estimates the loaded count as page times num. For example, page 2 with num 10 gives 20: a
     * total of 18 turns off load-more and shows the footer, and a total of 25 keeps load-more on.
     */
    private void noMoreData(FindStoreCourseProfitRanking result) {
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setLoadMoreEnabled(true);
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    private void setRankData(FindStoreCourseProfitRanking result) {
        this.result = result;
        // Page 1 replaces the list and later pages append to it; a total of 0 also resets the
        // shared count text to "0.00" and shows the empty state.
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


    private int getPageTotalItem() {
        int t = page * num;
        return t;
    }

    /**
     * The left title text closes the screen; the title area turns its arrow up and opens the store
     * popup.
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

    private void showDateDiaLog() {
        // The store popup is built once and reused. Its callback takes the first argument as the
        // title and the second as storeid, then reloads page 1 for the new store; an empty first
        // argument leaves everything unchanged.
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(TakeClassActivity.this, new StoreNamePopwindow.ChooseInterface() {
                        @Override
                        public void getTitleData(String id, String store) {
                            if (!StringUtil.isEmpty(id)) {
                                coachFollowPopwindow.dismiss();
                                storeid = store;
                                mTitle = id;
                                mSwipeRefresh.setLoadMoreEnabled(true);
                                onRefresh();
                                if (!StringUtil.isEmpty(mTitle)) {
                                    titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
                                }
                            }
                        }
                    },
                    mTitleList);
            // Dismissing the popup in any way turns the title arrow back down.
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });

        }
        // Placed under the title bar, offset by Utils.px(45) plus the status bar height.
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                Utils.px(45) + PackageUtils.getStateBarHeigh());
    }

    private String[] selectDate() {
        // The returned array is only filled later by the popup's onClick callback, with the same
        // date string in both slots.
        final String[] Dates = new String[10];
        if (mChangeBirthDialog == null) {
            // The popup is created once with the range in force at that moment, and is reused for
            // later opens.
            mChangeBirthDialog = new ChangeDatePopwindow(TakeClassActivity.this, startdate, enddate);
            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    Dates[0] = year + "-" + month + "-" + day;
                    Dates[1] = year + "-" + month + "-" + day;
                }

                @Override
                public void selectStartAndEndTime(String startDate, String endDate) {
                    startdate = startDate;
                    enddate = endDate;
                    tempType = 3;
                    onRefresh();
                }

                @Override
                public void cancelSelect(boolean isCancel) {
                    if (isCancel) {
                        iscancel = isCancel;
                        canCelCenlender();
                    } else {
                        iscancel = isCancel;
                    }
                }
            });
            // Dismissing while iscancel is still true restores the previous tab, so closing
            // without choosing goes back to the period shown before.
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    canCelCenlender();
                }
            });
        }
        // Reset on each open so that a plain dismiss counts as a cancel unless cancelSelect(false)
        // is received.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                Utils.px(90) + PackageUtils.getStateBarHeigh());

        return Dates;
    }


    /**
     * Flags only the store whose id equals storeid as selected; storeid must be non-null here or
     * equals throws.
     */
    private void setDeafultStore() {
        if (mTitleList.size() > 0) {
            for (int i = 0; i < mTitleList.size(); i++) {
                if (storeid.equals(mTitleList.get(i).id)) {
                    mTitleList.get(i).isSelect = true;
                } else {
                    mTitleList.get(i).isSelect = false;
                }
            }
        }
    }

    private void canCelCenlender() {
        // Selecting the tab at position tempType fires onTabSelected, which resets count and
        // reloads; this expects tabs 0 to 2 to match codes "0" to "2". For example, from tab 1 a
        // user opens custom and dismisses it, tab 1 is selected again, and count "1" is reloaded.
        // With tempType 3, the custom tab stays selected and count stays "3" with the previous
        // range.
        if (iscancel) {
            if (tempType != 3) {
                type = String.valueOf(tempType);
                tab.getTabAt(tempType).select();
            }

        }
    }

    /**
     * The gesture callbacks from here on are required by OnChartGestureListener and do nothing.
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

    /**
     * Registered in initEvents; it is replaced by the listener in setChartData once chart points
     * exist.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }


}
