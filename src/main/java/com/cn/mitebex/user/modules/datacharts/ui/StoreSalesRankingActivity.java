/*
 * Shows course sales for one store over a chosen period: a total, a line chart for month and
 * custom ranges, and a paged ranking list below them. The tabs and the date popup set count (the
 * period code) and the custom start and end dates, and the title popup sets storeid. Each change
 * goes through onRefresh to getData, which sends the chart request and the ranking request one
 * after the other. The chart reply feeds setCourseChartData, and the ranking reply feeds
 * setRankingData, which replaces or extends mDataList depending on page. getStoreName runs once at
 * start, fills the store list and may switch the store and reload.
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
import android.widget.Toast;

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
import com.cn.mitebex.user.modules.datacharts.adapter.StoreSalesRankingAdapter;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseSaleChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseSaleRanking;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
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
import java.util.Map;

/**
 * Registers itself as the chart's gesture and selection listener and as the refresh and load-more
 * listener of the swipe layout; the chart gesture callbacks and the activity-level selection
 * callbacks below do nothing.
 */
public class StoreSalesRankingActivity extends BaseActivity implements  OnChartGestureListener,
        OnChartValueSelectedListener ,OnRefreshListener,OnLoadMoreListener {


    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoData;
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.wave)
    ImageView wave;
    @BindView(R.id.tv_count_sum)
    TextView tv_count_sum;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.ll_no_chart_data)
    RelativeLayout ll_no_chart_data;
    @BindView(R.id.tv_no_statics_chart_data)
    TextView tv_no_statics_chart_data;
    @BindView(R.id.tv_sale)
    TextView tv_sale;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.sale_money)
    TextView sale_money;
    /**
     * Custom date range popup, built on the first selectDate call and reused after that, so it
     * receives startdate and enddate only when it is created.
     */
    private ChangeDatePopwindow mChangeBirthDialog;
    @BindView(R.id.iv_bg_data_net)
    ImageView iv_bg_data_net;
    @BindView(R.id.tv_no_data_net)
    TextView tv_no_data_net;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_data_two;


    public static final String TAG = StoreSalesRankingActivity.class.getName();
    String userid;
    /**
     * startdate and enddate stay null until a custom range is confirmed, and getData sends them
     * with every request, including the today, yesterday and month periods.
     */
    String startdate;
    String enddate;
    @BindView(R.id.layout_header)
    TabLayout tab;

    /**
     * First assigned inside setCourseChartData; it is cleared only when values is non-empty, which
     * can only happen after that first assignment.
     */
    ArrayList<ILineDataSet> dataSets;
    LineDataSet set1;
    /**
     * Marker shown on a selected point; setCourseChartData detaches it on each rebuild and the
     * selection listener attaches it again with the current labels.
     */
    MyMarkerView mv;

    XAxis xAxis;

    private String end;
    private String start;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;

    StoreSalesRankingAdapter mAdapter;
    private String mainTitle;

    private List<FindStoreCourseSaleRanking.DatasBean> mDataList = new ArrayList<>();
    FloatingItemDecoration floatingItemDecoration;

    /**
     * Position of the last fixed tab (0 today, 1 yesterday, 2 this month), or 3 after a confirmed
     * custom range; canCelCenlender passes it to getTabAt to fall back to that tab when the date
     * popup is cancelled.
     */
    private int tempType =0;

    /**
     * Chart points for the current range; x is the position in the reply list, so for n points x
     * runs from 0 to n-1.
     */
    ArrayList<Entry> values = new ArrayList<>();
    /**
     * Per-point labels from DateUtil.ConverToStringDateStringTwo, read by the marker when a point
     * is selected.
     */
    String[] quarters = new String[0];
    /**
     * Per-point labels from DateUtil.ConverToStringDateString, read by the x-axis formatter.
     */
    String[] quarters_two = new String[0];
    /**
     * Performance strings with commas removed, indexed like values and handed whole to the marker.
     */
    String[] arr = new String[0];
    /**
     * One-based page of the ranking list; num is the page size of 20 rows.
     */
    int page =1;
    int num =20;
    /**
     * Period code sent with both requests, set from the tab text: "0" today, "1" yesterday, "2"
     * this month, "3" custom range.
     */
    String count="0";

    /**
     * Receives tempType as a string in canCelCenlender.
     */
    private String type = "coach";

    /**
     * Stores the user may view, filled from the visible-store reply and passed to the store popup;
     * setDeafultStore flags the entry whose id matches storeid.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();

    private StoreNamePopwindow storeNamePopwindow;
    private String storeid;
    private String mTitle;
    private TitleManager titleManaget;

    /**
     * Set to true each time the date popup opens; the popup's cancelSelect callback overwrites it,
     * and canCelCenlender reverts the tab only while it is true.
     */
    private boolean iscancel  =true ;
    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Only the back text and the title view are handled here; the title view turns the title arrow
     * upward and opens the store picker, whose dismiss listener turns the arrow back down.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view :
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();                break;
            }

    }
    /**
     * Store picker popup, created on first use by showDateDiaLog and reused afterwards.
     */
    StoreNamePopwindow coachFollowPopwindow;
    /**
     * Opens the store picker popup, built once with mTitleList and shown under the title bar at
     * Utils.px(45f) plus the status bar height.
     */
    private void showDateDiaLog() {
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String storeName, String store_id) {


                        //获取门店
                    if (!StringUtil.isEmpty(storeName)) {
                        // Reached only for a non-empty store name, so an empty pick leaves the
                        // popup open. A valid pick switches storeid and mTitle, re-enables load
                        // more and reloads from page one, then shows the store in the title.
                        coachFollowPopwindow.dismiss();
                        storeid = store_id;
                        mTitle = storeName;
                        mSwipeRefresh.setLoadMoreEnabled(true);
                        onRefresh();
                            if (!StringUtil.isEmpty(mTitle))
                                titleManaget.setTitleText(new StringBuffer(mainTitle).append("-").append(mTitle) + "");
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

        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45f) + PackageUtils.getStateBarHeigh());



    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_sales_ranking;
    }

    @Override
    protected void initView() {
        // The title starts as the course sales title joined to the default store name from
        // UserConfig with a dash.
        mainTitle = getResources().getString(R.string.tv_course_sales);
        titleManaget = new TitleManager(this, mainTitle, this);
        titleManaget.setTitleIsClick(false);
        userid = UserConfig.getInstance().getUserID();
        storeid = UserConfig.getInstance().getUserinfo().store;
        mTitle = UserConfig.getInstance().getUserinfo().storename;
        titleManaget.setTitleText(new StringBuffer(mainTitle).append("-").append(mTitle) + "");

        mChart.setDrawGridBackground(false);
        mChart.setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
        mChart.setDoubleTapToZoomEnabled(false);
        // Zoom is horizontal only and double-tap zoom is off, so pinching stretches the dates
        // without rescaling the sales axis.
        mChart.setScaleYEnabled(false);
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mv = new MyMarkerView(this, R.layout.custom_marker_view);

        mChart.getDescription().setEnabled(false);
        xAxis = mChart.getXAxis();
        //隐藏x轴竖直线
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole x values, which equal the list positions used
        // as entry x, so the formatter can index its label array.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(1);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setDrawGridLines(true);
        //虚线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


        leftAxis.setGridColor(getResources().getColor(R.color.heng_line));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        xAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));


        initEvents();
        Legend l = mChart.getLegend();
        l.setEnabled(false);


        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        // The ranking list uses a vertical linear layout and a floating item decoration whose
        // floating header is turned off while scrolling.
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        floatingItemDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.c_white), Utils.getScreenWidth(this), 6.0f);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(floatingItemDecoration);
        mAdapter = new StoreSalesRankingAdapter(mDataList);
        mAdapter.setContext(this);
        mRecyclerView.setAdapter(mAdapter);
        // The sales label shows a toast saying the course sales summary counts only private
        // coaching course data.
        tv_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(StoreSalesRankingActivity.this,"课程销售业绩汇总只统计是私教课数据",Toast.LENGTH_SHORT).show();

            }
        });
        // Opens the per-item performance screen with the row's id and sales plus the current
        // store, store name, period code and custom dates, so the next screen queries the same
        // range; position indexes mDataList, the same list the adapter was given.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StoreSalesRankingActivity.this,TakeClassSarePerformanceActivity.class);
                String mem_id =  mDataList.get(position).id;
                LOG.INFO("mem_id",mem_id);
                String sales = mDataList.get(position).sales;
                if(!StringUtil.isEmpty(mTitle)){
                    intent.putExtra("mytitle",mTitle);
                }
                intent.putExtra("mem_id",mem_id);
                intent.putExtra("srtoreid", storeid);
                intent.putExtra("count_id", count);
                intent.putExtra("start_time", startdate);
                intent.putExtra("end_time", enddate);
                intent.putExtra("srtoreid", storeid);
                intent.putExtra("sales", sales);
                intent.putExtra("page", 2);
                startActivity(intent);
            }
        });
        // When the list is idle and cannot scroll further down, the swipe layout is asked to start
        // loading more.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean canScroll = ViewCompat.canScrollVertically(recyclerView, 1);
                if(!canScroll && newState == RecyclerView.SCROLL_STATE_IDLE){
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        // Each fixed tab sets count and tempType to its position and reloads; the custom tab sets
        // count to "3" but leaves tempType on the previous tab, so a cancelled range can fall back
        // to it.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("今日")) {
                    count = "0";

                    tempType =0;
                    onRefresh();
                } else if (tab.getText().equals("昨日")) {
                    count = "1";

                    tempType =1;
                    onRefresh();
                } else if (tab.getText().equals("本月")) {
                    count = "2";

                    tempType =2;
                    onRefresh();
                } else if (tab.getText().equals("自定义")) {
                    count = "3";
                    selectDate();

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting repeats the reload; reselecting the custom tab sets tempType to 3, so
            // cancelling that popup keeps the custom tab.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getText().equals("今日")) {
                    count = "0";
                    tempType =0;
                    onRefresh();
                } else if (tab.getText().equals("昨日")) {
                    count = "1";
                    tempType =1;
                    onRefresh();
                } else if (tab.getText().equals("本月")) {
                    count = "2";
                    tempType =2;
                    onRefresh();
                } else if (tab.getText().equals("自定义")) {
                    count = "3";
                    tempType =3;
                    selectDate();

                }
            }
        });


        // The first getData uses the store id from UserConfig. The store-list reply may later
        // replace storeid and mTitle, and it reloads the data when the store differs.
        getStoreName();
        getData();
    }

    /**
     * Goes back to page one and re-enables load more, which noMoreData may have turned off on the
     * last page, then reloads both the chart and the list.
     */
    @Override
    public void onRefresh() {

        mSwipeRefresh.setLoadMoreEnabled(true);
        page=1;
        getData();

    }

    /**
     * Moves to the next page before fetching; the ranking callback steps page back when the
     * request fails, so the next try asks for the same page. The chart request is sent again as
     * well.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * setCourseChartData later installs its own value-selected listener, which replaces the one
     * registered here.
     */
    protected void initEvents() {

        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Periods "0" and "1" show only the total and the start date; other periods rebuild the line
     * chart from the reply's points, or show the no-chart view when there are none. getData calls
     * this only for a reply whose code is "200".
     */
    private void setCourseChartData(FindStoreCourseSaleChart storeCourseSaleChart) {

        //今日、昨日只显示总额，其他显示折线图
        if (count.equals("0") || count.equals("1")) {
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.GONE);
            wave.setVisibility(View.VISIBLE);
            sale_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            String startDate = DateUtil.ConverToStringDateStringTwo(DateUtil.transToDate(storeCourseSaleChart.startDate));
            tv_data.setText(startDate);
            // An empty total shows as 0.00 in both the money label and the total label.
            if (!StringUtil.isEmpty(storeCourseSaleChart.totalPerformance)) {
                sale_money.setText(storeCourseSaleChart.totalPerformance);
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf");
                tv_count_sum.setTypeface(typeFace);
                tv_count_sum.setText(storeCourseSaleChart.totalPerformance);
            } else {
                sale_money.setText("0.00");
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf");
                tv_count_sum.setTypeface(typeFace);

                tv_count_sum.setText("0.00");
            }
        } else {
            wave.setVisibility(View.GONE);
            sale_money.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            if (storeCourseSaleChart.getDatas().size() > 0) {
                // A non-empty values means a chart was drawn before: the old marker is detached so
                // it cannot show labels from the previous arrays, and values and dataSets are
                // emptied before refilling. Both branches then size the label arrays to the new
                // point count.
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
                    quarters = new String[storeCourseSaleChart.getDatas().size()];
                    quarters_two = new String[storeCourseSaleChart.getDatas().size()];
                } else {
                    quarters = new String[storeCourseSaleChart.getDatas().size()];
                    quarters_two = new String[storeCourseSaleChart.getDatas().size()];

                }

                //起始时间
                Date startDate = DateUtil.transToDate(storeCourseSaleChart.startDate);

                //终止时间
                Date endDate = DateUtil.transToDate(storeCourseSaleChart.endDate);
                //是否是同一年
                boolean isSameYear = DateUtil.isSameDate(startDate, endDate, "yyyy");
                //转出月与日
                String starDate = DateUtil.ConverToStringDateStringTwo(startDate);
                // When start and end fall in the same year, both ends use the
                // ConverToStringDateStringTwo form; otherwise the end date uses the
                // ConverToStringDateString form.
                String ends_Date = DateUtil.ConverToStringDateStringTwo(endDate);
                String ends_date = DateUtil.ConverToStringDateString(endDate);
                if (isSameYear) {


                    tv_data.setText(starDate + "-" + ends_Date);
                } else {
                    tv_data.setText(starDate + "-" + ends_date);

                }
                ll_no_chart_data.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(storeCourseSaleChart.totalPerformance)) {
                    Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf");
                    tv_count_sum.setTypeface(typeFace);

                    tv_count_sum.setText(storeCourseSaleChart.totalPerformance);
                } else {
                    Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf");
                    tv_count_sum.setTypeface(typeFace);

                    tv_count_sum.setText("0.00");
                }

                // The loop fills values, quarters, quarters_two and arr at the same index i, so a
                // point's x finds its labels and raw value at that index.
                arr = new String[storeCourseSaleChart.getDatas().size()];
                for (int i = 0; i < storeCourseSaleChart.getDatas().size(); i++) {

                    String date = storeCourseSaleChart.getDatas().get(i).date;
                    // Commas are stripped before parsing; a string that is still not a number
                    // makes Double.valueOf throw NumberFormatException, which ends the rebuild.
                    String value = StringUtil.deleteCharString(storeCourseSaleChart.getDatas().get(i).performance, ",");
                    BigDecimal bigDecimal = new BigDecimal(Double.valueOf(value).doubleValue());
                    double a = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Each point is rounded to two decimals. For example, "1,234.56" becomes
                    // 1234.56 and is plotted at 1234.56, while arr[i] still holds "1234.56".
                    float vles =Math.round(a*100)/100f;
                    values.add(new Entry(i, vles));
                    Date date_time = DateUtil.transToDate(date);
                    //格式转化
                    String quarters_todayTwo = DateUtil.ConverToStringDateString(date_time);
                    String quarters_today = DateUtil.ConverToStringDateStringTwo(date_time);

                    String grid = quarters_today;
                    quarters[i] = grid;
                    quarters_two[i] = quarters_todayTwo;
                    arr[i] = value;
                    LOG.INFO(TAG, "quarters_two=" + quarters_two[i]);

                }
                // Maps an axis position to its quarters_two label: with five points, x 2.0 gives
                // quarters_two[2], while x -1 or 5 gives an empty string.
                IAxisValueFormatter formatter = new IAxisValueFormatter() {


                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {

                        int mvalue = (int) value;
                        if (quarters_two.length > mvalue && mvalue >= 0) {
                            return quarters_two[(int) value];
                        } else
                            return "";
                    }
                };
                xAxis.setValueFormatter(formatter);
                // Once a chart exists, its first data set is reused and only its values change, so
                // the styling below is applied only when no chart data exists yet.
                if (mChart.getData() != null &&
                        mChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();
                } else {
                    // create a dataset and give it a type
                    set1 = new LineDataSet(values, "");
                    set1.setColor(getResources().getColor(R.color.c_btn_green_n));
                    set1.setLineWidth(1f);
                    set1.setDrawCircles(true);
                    set1.setCircleColor(getResources().getColor(R.color.c_btn_green_n));
                    set1.setCircleColorHole(Color.WHITE);

                    // set the filled area
                    set1.setDrawFilled(true);
                    //线条平滑度
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set1.setDrawHighlightIndicators(false);
                    // set color of filled area
                    set1.setFillColor(getResources().getColor(R.color.heng_chart_back));
                }

                // A new LineData wraps the single data set on each rebuild, with value labels off
                // so that only the marker shows numbers.
                dataSets = new ArrayList<>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);
                data.setDrawValues(false);
                // set data
                mChart.setData(data);
                // On selection, the entry's x, which is a list position, picks the marker's time
                // label from quarters; the marker also gets the whole arr array and the chart, and
                // is attached only after a point is touched.
                mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry entry, Highlight highlight) {
                        float entry_x = entry.getX();
                        int ent = (int) entry_x;


                        String valuea = quarters[ent];
                        mv.setTime(valuea);
                        mv.setArr(arr);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);

                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
            } else {

                // With no points, the date range is still shown, the total falls back to 0.00 when
                // empty, and the chart is replaced by the no-chart view.
                Date starts_Date = DateUtil.transToDate(storeCourseSaleChart.startDate);
                Date ends_Date = DateUtil.transToDate(storeCourseSaleChart.endDate);
                //是否是同一年
                boolean isSameYear = DateUtil.isSameDate(starts_Date, ends_Date, "yyyy");
                //转出月与日
                String starDate = DateUtil.ConverToStringDateStringTwo(starts_Date);
                String ends_date = DateUtil.ConverToStringDateStringTwo(ends_Date);
                String ends_date_two = DateUtil.ConverToStringDateString(ends_Date);
                if (isSameYear) {
                    tv_data.setText(starDate + "-" + ends_date);
                } else {
                    tv_data.setText(starDate + "-" + ends_date_two);

                }

            tv_count_sum.setText(StringUtil.isEmpty(storeCourseSaleChart.totalPerformance) ? "0.00" : storeCourseSaleChart.totalPerformance);
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.VISIBLE);
        }
        }
    }


    /**
     * Sends the chart request and the ranking request under one loading dialog; each callback
     * closes the dialog and stops the refresh indicators, and the replies can arrive in either
     * order.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getStoreCourseSales(RequstParams.findStoreCourseSaleChart(userid, storeid, count, startdate, enddate, ""), new DefaultApiCallBack<FindStoreCourseSaleChart>() {

            @Override
            public void onComplete(FindStoreCourseSaleChart storeCourseSaleChart, BaseResponse baseResponse, Throwable error) {
                dismissNetDialog();
                onStopRefresh();
                super.onComplete(storeCourseSaleChart, baseResponse, error);

                // A network error empties the list and puts the no-network view in place of the
                // swipe layout.
                if (error != null) {
                    netErrorOrException();
                    return;
                }
                // A null reply without an error is ignored; a code other than "200" shows the
                // server message as a toast and leaves the chart as it was.
                if (storeCourseSaleChart != null) {
                    isHasUpdatePermission(storeCourseSaleChart.code);
                    if (storeCourseSaleChart.getCode().equals("200")) {
                        setCourseChartData(storeCourseSaleChart);
                    } else {
                        ToastUtil.setToast(storeCourseSaleChart.getMsg());
                    }
                }
            }

        });

        // Only this request carries page and num; the chart request has no page parameter, so
        // every load more fetches the same chart again.
        ApiCenter.getStoreCourseRanking(RequstParams.findStoreCourseSaleRanking(storeid, count, startdate, enddate, page, num), new DefaultApiCallBack<FindStoreCourseSaleRanking>() {

            @Override
            public void onComplete(FindStoreCourseSaleRanking o, BaseResponse baseResponse, Throwable error) {
                dismissNetDialog();
                onStopRefresh();
                super.onComplete(o, baseResponse, error);

                if (error != null) {
                    // A failed page after the first is undone, so the next load more retries it:
                    // page 2 that fails goes back to 1, while page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                if (o != null) {
                    isHasUpdatePermission(o.code);
                    if (o.getCode().equals("200")) {
                        setRankingData(o);
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(o.getMsg());
                    }
                }
            }

        });
    }

    /**
     * Fetches the stores the user may view; an error is dropped without a message and the current
     * store stays in use.
     */
    private void getStoreName() {
        Map<String, Object> requstParam = RequstParams.findVisibleStore("");
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, requstParam, new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore findMyStoreName, BaseResponse baseResponse, Throwable error) {
                super.onComplete(findMyStoreName, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                }
                setStoreMsg(findMyStoreName);
            }
        });
    }

    private void setStoreMsg(FindVisibleStore stroreMsg) {
        if (stroreMsg != null) {
            if (stroreMsg.code.equals("200")) {
                // The reply's stores are added to mTitleList without clearing it first.
                mTitleList.addAll(stroreMsg.getDatas());

                // The previous storeid is kept so that a second load happens only when the reply
                // names another store: with default store A, a reply naming B reloads for B, while
                // a reply naming A sends nothing more.
                String oldStoreid = storeid;
                mTitle = stroreMsg.storeName;
                storeid =stroreMsg.storeId;
                if(!StringUtil.isEmpty(mTitle))titleManaget.setTitleText(new StringBuffer(mainTitle).append("-").append(mTitle)+"");
                setTitleOnclick();
                setDeafultStore();
                if (storeid != null && !storeid.equals(oldStoreid)) {
                    onRefresh();
                }
                // With no visible stores and employee type 0, the no-permission dialog is shown
                // with its title, content and button texts.
                if ( isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title), getResources().getString(R.string.tv_not_permission_content), getResources().getString(R.string.tv_not_permission_ok));
                }

            } else {
                ToastUtil.setToast(stroreMsg.getMsg());
            }
        }
    }

    /**
     * More than one store makes the title a picker; a single store is pickable only if it differs
     * from the user's own store in UserConfig; with no stores the title has no arrow and cannot be
     * clicked.
     */
    private void setTitleOnclick() {
        if(mTitleList.size() >1){
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
        }else if(mTitleList.size() == 1){
            if(mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)){
              titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            }else{
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }

        }else{
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);

        }
    }

    private boolean isNotPermission() {
        return (mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0;
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations and closes the loading dialog,
     * whichever request finished.
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }
    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * Empties the list and hides the whole swipe layout behind the no-network view; noData or
     * dataIsNoEmpty make the swipe layout visible again on the next successful ranking reply.
     */
    private void netErrorOrException() {
        if(mDataList!=null){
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
        //无网络
    }

    /**
     * Used for an empty first page: the list and the end-of-list footer are hidden behind the
     * no-data view.
     */
    private void noData() {
        rlNoData.setVisibility(View.VISIBLE);
        llNoMoreData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_data_member));
        mRecyclerView.setVisibility(View.GONE);
        //无数据
    }

    /**
     * Pushes mDataList to the adapter and shows it, hiding both empty views.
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
     * @param response 判断是不是还可以刷新
     */
    private void noMoreData(FindStoreCourseSaleRanking response) {
        // page * num is the number of rows requested so far: with page 2, num 20 and total 35, 40
        // >= 35 turns off load more and shows the end-of-list footer, while a total of 41 keeps
        // load more on.
        if (getPageTotalItem() >= response.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setLoadMoreEnabled(true);
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * Page one replaces the list; later pages are appended to it.
     */
    private void setRankingData(FindStoreCourseSaleRanking salesRanking) {
        if (page == 1) {
            if(mDataList!=null){
                mDataList.clear();
            }
            mDataList.addAll(salesRanking.getDatas());
            // A total of 0 also resets the total label to 0.00, the same view the chart reply
            // fills, so what it shows depends on which reply arrives last.
            if (salesRanking.total == 0) {
                Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf");
                tv_count_sum.setTypeface(typeFace);

                tv_count_sum.setText("0.00");
                noData();
            } else {
                noMoreData(salesRanking);
                dataIsNoEmpty();
            }

        } else {
            // Later pages are appended without a total-0 check, so an empty later page leaves the
            // list as it is and only runs the end-of-list check.
            mDataList.addAll(salesRanking.getDatas());
            noMoreData(salesRanking);
            dataIsNoEmpty();
        }
    }

    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * Chart gesture callbacks required by OnChartGestureListener; none of them act.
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
     * Activity-level selection callbacks; once a chart is drawn, the listener set in
     * setCourseChartData receives selections instead.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }


    /**
     * Opens the custom range popup under the tabs, building it and its listeners once. A confirmed
     * range stores startdate and enddate, sets tempType to 3 and reloads; a cancel or a dismiss
     * goes to canCelCenlender. The returned array is filled only by the popup's onClick callback,
     * which runs after this method has returned.
     */
    private String[] selectDate() {
        final String dates[] = new String[10];
        if (mChangeBirthDialog == null) {

            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate, enddate);
            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    dates[0] = year + "-" + month + "-" + day;
                    dates[1] = year + "-" + month + "-" + day;
                }

                @Override
                public void selectStartAndEndTime(String start_time, String end_time) {

                    startdate = start_time;
                    enddate = end_time;

                    tempType = 3;
                    onRefresh();

                }

                @Override
                public void cancelSelect(boolean iscancels) {
                    // cancelSelect(true) reverts the tab at once; false records that the following
                    // dismiss should not revert it.
                    if (iscancels) {
                        iscancel = iscancels;
                        canCelCenlender();
                    } else {
                        iscancel = iscancels;
                    }


                }
            });
            // Every dismiss also runs canCelCenlender; after a confirmed range tempType is 3, so
            // the custom tab stays selected.
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    canCelCenlender();
                }
            });
        }

        // Reset before each showing, so a dismiss with no cancel callback reverts to the previous
        // tab.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(90f) + PackageUtils.getStateBarHeigh());

        return dates;
    }

    /**
     * Marks the entry whose id equals storeid as selected and clears the flag on all others, so
     * the store popup's list shows the current store.
     */
    private void setDeafultStore() {

        if(mTitleList.size()>0){
            for(int i= 0;i<mTitleList.size();i++){
                if(storeid.equals(mTitleList.get(i).id)){
                    mTitleList.get(i).isSelect = true;
                }else{
                    mTitleList.get(i).isSelect = false;

                }
            }
        }
    }

    /**
     * Selecting tab tempType fires onTabSelected for that fixed tab, which resets count and
     * reloads: tempType 2 selects this month and sends count "2".
     */
    private void canCelCenlender() {

        if (iscancel && tempType != 3) {
            LOG.INFO(TAG, "onDismiss1" + tempType);
            type = String.valueOf(tempType);

            tab.getTabAt(tempType).select();
        }
    }
}
