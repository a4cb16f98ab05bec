/*
 * Shows one staff member's membership-card sales for a store and period: a total and, for longer
 * periods, a daily line chart, above a paged list of sale records grouped under date headers.
 * getLastPageParams fills userid, storeid, the period code count and optional start and end dates
 * from the Intent, falling back to the logged-in user. Each refresh goes through getData, which
 * sends two requests with the same parameters. The chart response goes to setChartData, and the
 * list response goes to setRankData, which replaces or appends to mDataList depending on page. The
 * period tabs, the custom date popup and the store popup each change that shared state and then
 * call onRefresh.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.datacharts.adapter.MemberSarePerFormanAdpter;
import com.cn.mitebex.user.modules.datacharts.bean.FindMemberShipStoreChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipData;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会籍销售业绩图表与明细列表
 */
@SuppressWarnings("ALL")
public class MemberSarePerformanceActivity extends BaseActivity implements
        OnChartGestureListener,
        OnChartValueSelectedListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Marker shown above a tapped chart point. It is attached to the chart only inside the
     * value-selected callback in setChartData, and detached again when a new plot replaces an old
     * one.
     */
    MyMarkerView mv;
    XAxis xAxis;
    // 没有更多数据提示
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    // 是否没有数据视图
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoData;
    @BindView(R.id.tv_data)
    TextView tv_data;
    // 下拉刷新上拉加载组件
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    // 下拉刷新的目标View
    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    // 会籍卡销售列表
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    /**
     * Adapter over mDataList; it is handed the list again and notified after every change to it.
     */
    MemberSarePerFormanAdpter mAdapter;
    // 数据集合
    private List<MemberShipData.DatasBean> mDataList = new ArrayList<>();
    //头部TabLayout
    @BindView(R.id.layout_header)
    TabLayout tab;
    @BindView(R.id.tv_no_data_net)
    TextView tv_no_data_net;
    private TitleManager titleManaget;
    /**
     * Store picker popup, built on first use in showDateDiaLog and reused on later title clicks.
     */
    StoreNamePopwindow coachFollowPopwindow;
    /**
     * Range sent with both requests; null unless given by the Intent extras or chosen in the
     * custom date popup.
     */
    String startdate;
    String enddate;
    private String start;
    private String end;
    // 来源类型，为msg时结束时间取开始时间
    private String fromType;
    private ChangeDatePopwindow mChangeBirthDialog;

    //无网络，异常时候加载页
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_data_two;
    @BindView(R.id.iv_bg_data_net)
    ImageView iv_bg_data_net;

    @BindView(R.id.chart1)
    LineChart mChart;

    @BindView(R.id.sale_money)
    TextView sale_money;
    @BindView(R.id.wave)
    ImageView wave;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    @BindView(R.id.ll_no_chart_data)
    RelativeLayout ll_no_chart_data;

    @BindView(R.id.tv_shape_name)
    TextView tv_shape_name;


    // 当期点击的门店信息
    private String mTitle;
    /**
     * Store sent with every request and compared with the visible-store ids in setDeafultStore, so
     * it must not be null when that runs.
     */
    private String storeid;
    String userid;

    private String mainTitle;

    //当前选中的Tab位置
    private int tempType = 0;
    /**
     * The chart's single line data set. When the chart already holds data, it is reused with new
     * values; otherwise setChartData creates and styles it.
     */
    LineDataSet set1;

    /**
     * Holds set1. setChartData clears it before a rebuild, which relies on it having been assigned
     * by an earlier build whenever values is non-empty.
     */
    ArrayList<ILineDataSet> dataSets;
    //图表数据
    ArrayList<Entry> values = new ArrayList<Entry>();
    /**
     * Per-point date strings for the marker, indexed by the entry's x value.
     */
    String quarters[] = new String[]{};
    /**
     * Per-point date strings used as x-axis labels, indexed by the entry's x value.
     */
    String quarters_two[] = new String[]{};
    /**
     * Performance strings with commas removed, one per point, handed to the marker together with
     * the selected time.
     */
    String arr[] = new String[]{};

    /**
     * Current list page, starting at 1. onLoadMore raises it, onRefresh resets it, and it is
     * lowered again when a page after the first fails.
     */
    int page = 1;
    /**
     * Page size; page * num is compared with the server total to decide whether more pages exist.
     */
    int num = 20;
    /**
     * Period code sent with both requests and also used as the tab index: 0 today, 1 yesterday, 2
     * this month, 3 custom, per the tab handler. setChartData draws the chart only for codes other
     * than 0 and 1.
     */
    String count = "0";

    String userName;

    private String type = "coach";
    /**
     * Stores the user may view, filled from getStoreName; its size decides whether the title opens
     * the store picker.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    @BindView(R.id.tv_count_sum)
    TextView tv_count_sum;
    FloatingItemDecoration floatingItemDecoration;
    /**
     * 来源页面
     */
    private int fromPage = 1;
    public static final String TAG = MemberSarePerformanceActivity.class.getName();
    /**
     * Maps the list position of the first record of each date to that date string; shared with
     * floatingItemDecoration for its date groups and rebuilt by filterTitle.
     */
    private Map<Integer, String> keys = new HashMap<>();
    /**
     * True while a dismissal of the date popup should revert the tab selection; set to true before
     * each show and overwritten by cancelSelect.
     */
    private boolean iscancel = true;

    /**
     * 获取首页点击页面上页传递的数据
     */
    private void getLastPageParams() {

        // Each of the title, store id, member id and display name takes the Intent extra when it
        // is non-empty and otherwise the logged-in user's value.
        mTitle = TextUtils.isEmpty(getIntent().getStringExtra("mytitle"))
                ? UserConfig.getInstance().getUserinfo().storename
                : getIntent().getStringExtra("mytitle");

        storeid = TextUtils.isEmpty(getIntent().getStringExtra("srtoreid"))
                ? UserConfig.getInstance().getUserinfo().store
                : getIntent().getStringExtra("srtoreid");


        userid = TextUtils.isEmpty(getIntent().getStringExtra("mem_id"))
                ? UserConfig.getInstance().getUserID()
                : getIntent().getStringExtra("mem_id");

        userName = TextUtils.isEmpty(getIntent().getStringExtra("sales"))
                ? UserConfig.getInstance().getUserinfo().getUsername()
                : getIntent().getStringExtra("sales");
        // count_id becomes both the initial tab index and the period code; a missing or empty
        // extra means 0.
        count = TextUtils.isEmpty(getIntent().getStringExtra("count_id")) ? "0" : getIntent().getStringExtra("count_id");
        // Page, source type and dates are read only when extras exist; otherwise startdate and
        // enddate stay null and fromPage keeps 1. Here an absent page extra yields 0, not 1.
        if (getIntent().getExtras() != null) {
            fromPage = getIntent().getIntExtra("page", 0);
            fromType = getIntent().getExtras().getString("type");
            startdate = getIntent().getStringExtra("start_time");
            //传递过来的fromType为msg时，结束时间与开始时间相同
            enddate = !StringUtil.isEmpty(fromType) && fromType.equals("msg") ? getIntent().getStringExtra("start_time") : getIntent().getStringExtra("end_time");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_sare_performance;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_adviser_sales);
        titleManaget = new TitleManager(this, mainTitle, this);
        // The title stays unclickable until setTitleOnclick decides from the fetched store list.
        titleManaget.setTitleIsClick(false);
        // Must run before the title text and the tab selection below, because both read mTitle and
        // count.
        getLastPageParams();

        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));

        if (!StringUtil.isEmpty(count)) {
            // count must parse to an existing tab index, or getTabAt returns null. The selection
            // happens before the tab listener is attached, so it triggers no request; getData at
            // the end of initView does the first load.
            int position = Integer.parseInt(count);
            TabLayout.Tab mTab = tab.getTabAt(position);
            mTab.select();
        }

        tv_shape_name.setText(userName);

        mChart.setDrawGridBackground(false);
        mChart.setEnabled(false);
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
        // Double-tap zoom and vertical scaling are off, so the user can only stretch and drag
        // along the x axis.
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);

        mChart.getXAxis().setAvoidFirstLastClipping(true);
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        mv = new MyMarkerView(this, R.layout.custom_marker_view);

        mChart.getDescription().setEnabled(false);
        xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(1);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines
        leftAxis.setGridColor(getResources().getColor(R.color.heng_line));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        xAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        mChart.getAxisRight().setEnabled(false);

        // Registers the activity as gesture and value listener; once data is plotted, setChartData
        // replaces the value listener with one that drives the marker.
        initEvents();
        mChart.getLegend().setEnabled(false);

        // Pull-down triggers onRefresh and pull-up triggers onLoadMore.
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The date-group decoration is added before the adapter; its keys are still empty at this
        // point.
        intDecodeItemDecoration();
        // 创建Adapter，并指定数据集
        mAdapter = new MemberSarePerFormanAdpter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(MemberSarePerformanceActivity.this, TransactionFlowingActivity.class);
                String voucherid = mDataList.get(position).voucherid;
                String id = mDataList.get(position).id;
                String membershipname = mDataList.get(position).membershipname;
                mIntent.putExtra("voucherid", voucherid);
                mIntent.putExtra("id", id);
                mIntent.putExtra("membershipname", membershipname);
                startActivity(mIntent);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the swipe layout is
                // put into its load-more state, as if the user had pulled up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });

        // Today, yesterday and this month set count and tempType and reload at once. The custom
        // tab sets count to 3 but leaves tempType until a range is confirmed in selectDate, so a
        // cancelled popup can fall back to the previous tab.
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

            // Reselection repeats the selection logic, so tapping the current tab reloads it or
            // reopens the date popup.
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
        // The store list request and the first chart and list load are sent back to back; their
        // callbacks may finish in any order.
        getStoreName();
        getData();
    }

    /**
     * 配置分组信息
     */
    private void intDecodeItemDecoration() {
        floatingItemDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.c_f4), 1f, 8);
        floatingItemDecoration.setDefultLinePosion(2);
        // keys is empty here; dataIsNoEmpty sets it again after filterTitle fills it.
        floatingItemDecoration.setKeys(keys);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        // Group header height is 40dp converted to pixels for the current screen density.
        floatingItemDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics()));
        mRecyclerView.addItemDecoration(floatingItemDecoration);
    }

    /**
     * Fills the summary area from the chart response and picks its layout by count. Codes 0 and 1
     * show only the date and total. Other codes plot one point per entry in data.getDatas(), or
     * show the date range and the empty-chart view when there are no entries.
     */
    private void setChartData(FindMemberShipStoreChart data) {

        if (count.equals("0") || count.equals("1")) { //今日,昨日
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.GONE);
            wave.setVisibility(View.VISIBLE);
            sale_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            // A single-day period shows only its start date.
            Date date1 = DateUtil.transToDate(data.startDate);
            String startDate = DateUtil.ConverToStringDateStringTwo(date1);
            tv_data.setText(startDate);
            // An empty total is shown as 0.00 in both the headline amount and the sum view.
            if (!StringUtil.isEmpty(data.totalPerformance)) {
                sale_money.setText(data.totalPerformance);
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText(data.totalPerformance);
            } else {
                sale_money.setText("0.00");
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
            }
        } else {
            wave.setVisibility(View.GONE);
            sale_money.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            if (data.getDatas().size() > 0) {


                // A previous plot exists, so the marker is detached, the old points and data set
                // list are cleared, and the label arrays are reallocated to the new point count.
                // Both branches allocate the same two arrays.
                if (values.size() > 0) {
                    mChart.removeAllViews();
                    if (mv != null) {
                        mChart.setMarker(null);
                    }
                    quarters = null;
                    arr = null;
                    values.clear();
                    dataSets.clear();
                    quarters = new String[data.getDatas().size()];
                    quarters_two = new String[data.getDatas().size()];
                } else {
                    quarters = new String[data.getDatas().size()];
                    quarters_two = new String[data.getDatas().size()];
                }


                ll_no_chart_data.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(data.totalPerformance)) {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText(data.totalPerformance);
                } else {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText("0.00");
                }

                Date date1 = DateUtil.transToDate(data.startDate);
                Date date2 = DateUtil.transToDate(data.endDate);

                // When both ends fall in the same year, both are formatted with
                // ConverToStringDateStringTwo. Otherwise the end date uses
                // ConverToStringDateString.
                boolean issame_year = DateUtil.isSameDate(date1, date2, "yyyy");

                String startDate = DateUtil.ConverToStringDateStringTwo(date1);
                String endDate = DateUtil.ConverToStringDateStringTwo(date2);
                String endDateTwo = DateUtil.ConverToStringDateString(date2);
                if (issame_year) {
                    tv_data.setText(startDate + "-" + endDate);
                } else {
                    tv_data.setText(startDate + "-" + endDateTwo);
                }
                // Point i gets x = i, so the axis formatter and the marker look up their labels by
                // that index.
                arr = new String[data.getDatas().size()];
                for (int i = 0; i < data.getDatas().size(); i++) {
                    String time = data.getDatas().get(i).date;
                    // Thousands separators are stripped first because Double.valueOf would reject
                    // them.
                    String bean = StringUtil.deleteCharString(data.getDatas().get(i).performance, ",");
                    BigDecimal num1 = new BigDecimal(Double.valueOf(bean));
                    // The plotted y value keeps two decimals: "1,234.56" becomes 1234.56. The
                    // unrounded string stays in arr for the marker.
                    float value = (float) (Math.round(num1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100.0) / 100.0);
                    // Each date is formatted twice: with ConverToStringDateString for the axis
                    // array and with ConverToStringDateStringTwo for the marker array.
                    Date currentTime = DateUtil.transToDate(time);
                    String dateTime = DateUtil.ConverToStringDateString(currentTime);
                    values.add(new Entry(i, value));
                    String str = DateUtil.ConverToStringDateStringTwo(currentTime);
                    quarters[i] = str;
                    quarters_two[i] = dateTime;
                    arr[i] = bean;
                }

                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The x value is truncated to an index, and anything outside 0 to length-1
                        // gets an empty label. For example, with 5 points, x = 5 or x = -1 both
                        // yield "".
                        int val = (int) value;
                        if (quarters_two.length > val && val >= 0) {
                            String returnStrin = quarters_two[val];
                            return returnStrin;
                        } else if (val < 1) {
                            return "";
                        } else {
                            return "";
                        }
                    }
                };
                xAxis.setValueFormatter(formatter);
                // set data

                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                    // When the chart already has data, its first data set is reused and only its
                    // values are swapped, so the styling set in the else branch carries over.
                    set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
                    set1.setValues(values);
                    ((LineData) mChart.getData()).notifyDataChanged();
                    mChart.notifyDataSetChanged();

                } else {
                    // create a dataset and give it a type

                    set1 = new LineDataSet(values, "");
                    // Green line and point circles with white holes, a filled area under a
                    // smoothed cubic curve, and no highlight crosshair lines.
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
                // A new LineData is built around set1 and set on the chart whether set1 was reused
                // or just created.
                dataSets = new ArrayList<>();
                dataSets.add(set1);
                // create a data object with the dataset
                LineData linedata = new LineData(dataSets);

                // Point values are not drawn on the line itself.
                linedata.setDrawValues(false);
                // set data
                mChart.setData(linedata);

                // Replaces the listener from initEvents. Tapping a point passes its date from
                // quarters and the whole arr to the marker and attaches it, so the marker appears
                // only after a selection.
                mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        String time = quarters[(int) e.getX()];
                        mv.setTime(time);
                        mv.setArr(arr);
                        mv.setChartView(mChart);
                        mChart.setMarker(mv);
                    }

                    @Override
                    public void onNothingSelected() {


                    }
                });
            } else {
                // No points: only the date range is shown, and the chart is hidden in favour of
                // the empty-chart view.
                Date date1 = DateUtil.transToDate(data.startDate);
                Date date2 = DateUtil.transToDate(data.endDate);

                boolean issame_year = DateUtil.isSameDate(date1, date2, "yyyy");

                String startDate = DateUtil.ConverToStringDateStringTwo(date1);
                String endDate = DateUtil.ConverToStringDateStringTwo(date2);
                String endDateTwo = DateUtil.ConverToStringDateString(date2);
                if (issame_year) {
                    tv_data.setText(startDate + "-" + endDate);
                } else {
                    tv_data.setText(startDate + "-" + endDateTwo);
                }

                mChart.setVisibility(View.GONE);
                ll_no_chart_data.setVisibility(View.VISIBLE);
            }

        }

        // Runs for every count: a non-empty total is written again to both amount views, the same
        // text either branch already set.
        if (!StringUtil.isEmpty(data.totalPerformance)) {
            sale_money.setText(data.totalPerformance);
            tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
            tv_count_sum.setText(data.totalPerformance);
        }
    }

    protected void initEvents() {
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
    }


    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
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
     * Left empty; after a plot is built, the listener set in setChartData handles selection
     * instead.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; getData's list callback lowers it again if that
        // page fails.
        page = page + 1;
        getData();
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 so setRankData replaces the list. Load-more is re-enabled because
        // noMoreData may have turned it off.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_left_text://返回
                finish();
                break;
            case R.id.title_click_view://显示隐藏门店列表
                // The arrow points up while the store picker is open; the popup's dismiss listener
                // sets it back to down.
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    private void showDateDiaLog() {
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String groupName, String storeid) {
                    // An empty group name is ignored and the popup stays open. Otherwise the
                    // chosen store replaces storeid and mTitle, data reloads from page 1, and the
                    // title is rewritten.
                    if (!StringUtil.isEmpty(groupName)) {
                        coachFollowPopwindow.dismiss();
                        MemberSarePerformanceActivity.this.storeid = storeid;
                        mTitle = groupName;
                        mSwipeRefresh.setLoadMoreEnabled(true);
                        onRefresh();
                        if (!StringUtil.isEmpty(mTitle)) {
                            titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
                        }
                    }
                }
            }, mTitleList);
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Any dismissal, by a choice or an outside tap, restores the down arrow.
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        // Shows the store picker near the top, centred, offset by Utils.px(45) plus the status bar
        // height. It is created once with mTitleList and reused.
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45) + PackageUtils.getStateBarHeigh());
    }

    /**
     * 获取图表与列表数据
     */
    private void getData() {
        // One loading dialog covers both requests, and each callback dismisses it, so it closes
        // when the first one returns.
        showNetDialog(getResources().getString(R.string.tv_loading));

        // Chart request with the same user, store, period and dates as the list request, plus a
        // fixed final argument "1". An error here also empties the list and shows the no-network
        // view through netErrorOrException.
        ApiCenter.getMemberShipStoreChart(RequstParams.findMemberShipStoreChart(userid, storeid, count + "", startdate, enddate, "1"), new DefaultApiCallBack<FindMemberShipStoreChart>() {
            @Override
            public void onComplete(FindMemberShipStoreChart bean, BaseResponse response, Throwable throwable) {
                super.onComplete(bean, response, throwable);
                dismissNetDialog();
                onStopRefresh();

                if (throwable != null) {
                    netErrorOrException();
                    return;
                }

                if (bean != null) {
                    // isHasUpdatePermission gets the response code before success is checked, for
                    // successful and failed codes alike.
                    isHasUpdatePermission(bean.code);
                    if (bean.getCode().equals("200")) {
                        setChartData(bean);
                    } else {
                        ToastUtil.setToast(bean.getMsg());
                    }

                }
            }
        });

        // The page at send time is captured so that a reply for a page that is no longer current
        // is dropped. For example, if a refresh resets page to 1 while page 3 is in flight, the
        // page-3 reply is not appended.
        final int requestPage = page;
        ApiCenter.getMembershipSales(RequstParams.getMembershipList(userid, storeid, count + "", startdate, enddate, page, num), new DefaultApiCallBack<MemberShipData>() {
            @Override
            public void onComplete(MemberShipData bean, BaseResponse response, Throwable throwable) {
                super.onComplete(bean, response, throwable);
                if (requestPage != page) {
                    return;
                }
                dismissNetDialog();
                onStopRefresh();

                if (throwable != null) {
                    // A failed later page rolls page back so the next load-more asks for the same
                    // page again; page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }

                if (bean != null) {
                    isHasUpdatePermission(bean.code);
                    if (bean.getCode().equals("200")) {
                        setRankData(bean);
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(bean.getMsg());
                    }

                }
            }
        });
    }

    /**
     * 获取门店数据
     */
    private void getStoreName() {

        // Requested from initView. This callback also dismisses the loading dialog. On an error
        // the store list stays empty and the title stays unclickable.
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(userid), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore bean, BaseResponse response, Throwable throwable) {
                super.onComplete(bean, response, throwable);
                dismissNetDialog();
                if (throwable != null) {
                    return;
                }
                setStoreMsg(bean);

            }
        });
    }

    /**
     * //返回所有可见门店
     *
     * @param bean
     */
    private void setStoreMsg(FindVisibleStore bean) {
        if (bean != null) {
            // On success, title clickability, the selected-store flag and the permission check all
            // depend on the filled list, so they run after addAll.
            if (bean.code.equals("200")) {
                mTitleList.addAll(bean.getDatas());
                setTitleOnclick();
                setDeafultStore();
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title), getResources().getString(R.string.tv_not_permission_content), getResources().getString(R.string.tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(bean.getMsg());
            }
        }
    }

    private void setTitleOnclick() {

        // Several stores make the title a picker. A single store does too, unless it is the user's
        // own store. No stores leave the title plain with no arrow.
        if (mTitleList.size() > 1) {
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
        } else if (mTitleList.size() == 1) {
            if(mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)){
                titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            }else {
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }

        } else {
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);
        }
    }

    /**
     * 没有可见门店且员工类型为0时视为没有权限
     *
     * @return
     */
    private boolean isNotPermission() {
        // Employee type 0 with a null or empty store list counts as having no permission; any
        // other type passes even with no stores.
        return (mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0;
    }

    /**
     * 设置会籍销售列表数据
     */
    private void setRankData(MemberShipData bean) {
        // Page 1 replaces the list. A total of 0 resets the sum to 0.00 and shows the empty view,
        // which hides the recycler. Later pages only append, then recompute paging and the date
        // groups.
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(bean.getDatas());
            if (bean.total == 0) {
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
                noData();
            } else {
                noMoreData(bean);
                dataIsNoEmpty();
            }

        } else {
            mDataList.addAll(bean.getDatas());
            noMoreData(bean);
            dataIsNoEmpty();
        }
    }

    /**
     * 停止上啦下拉属性显示
     */
    private void onStopRefresh() {
        // Ends both the pull-to-refresh and the load-more indicators, and also dismisses the
        // loading dialog.
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * 停止刷新方法
     */
    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * 网路错误或抛出异常时候
     */
    private void netErrorOrException() {
        // Shared by the error paths of both requests: the list is emptied, and the swipe layout is
        // replaced by the no-network view with its text and image.
        if (mDataList != null) {
            mDataList.clear();
        }
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
        rl_no_data_two.setEnabled(true);
        rl_no_data_two.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.GONE);
        tv_no_data_net.setText(getResources().getString(R.string.tv_no_net));
        iv_bg_data_net.setBackgroundResource(R.drawable.ic_no_net);
    }

    /**
     * 没有数据显示视图
     */
    private void noData() {
        // The swipe layout stays visible so the user can pull to retry, but the recycler is hidden
        // behind the empty-data view.
        rlNoData.setVisibility(View.VISIBLE);
        llNoMoreData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_data_member_details));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 当列表有数据显示试图
     */
    private void dataIsNoEmpty() {
        // filterTitle must run first. The decoration is then removed and re-added with keys
        // matching the new list, so the RecyclerView lays out the groups again.
        filterTitle();
        mRecyclerView.removeItemDecoration(floatingItemDecoration);
        floatingItemDecoration.setKeys(keys);
        mRecyclerView.addItemDecoration(floatingItemDecoration);
        mAdapter.setData(mDataList);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 按日期分组，记录每个日期首条数据的位置
     */
    private void filterTitle() {
        // keys is rebuilt only for a non-empty list. containsValue keeps just the first position
        // per date, so records dated A, A, B give {0: A, 2: B}. Each time is reduced with
        // DateUtil.getYearMonthDay and the yyyy-MM-dd pattern, so records from the same day share
        // one group.
        if (mDataList.size() > 0) {
            keys.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                String secondTime = DateUtil.getYearMonthDay(mDataList.get(i).time, "yyyy-MM-dd");
                if (!keys.containsValue(secondTime)) {
                    keys.put(i, secondTime);
                    LOG.INFO(TAG, "不存在当前值");
                }
                LOG.INFO(TAG, "secondTimedd==" + keys.toString());
            }
        }
    }


    /**
     * 没有更多数据显示视图
     */
    private void noMoreData(MemberShipData bean) {
        // Example: page 2 with num 20 gives 40. A total of 35 means everything is loaded, so
        // load-more is disabled and the end-of-list row shows; a total of 41 keeps load-more on.
        if (getPageTotalItem() >= bean.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setLoadMoreEnabled(true);
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * 通过当前页数和条目数返回当前
     *
     * @return
     */
    private int getPageTotalItem() {
        return page * num;
    }

    // 选择活动搜索时间
    private String[] selectDate() {
        // The range popup is built once, with the startdate and enddate current at that moment,
        // and reused on later opens. The returned array is filled only later, by the popup's
        // onClick callback.
        final String[] seldate = new String[10];
        // 显示选择日期框

        if (mChangeBirthDialog == null) {
            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate, enddate);
            // 时间选择后回调
            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

                @Override
                public void onClick(String year, String month, String day) {
                    // 返回的时间
                    seldate[0] = year + "-" + month + "-" + day;
                    seldate[1] = year + "-" + month + "-" + day;
                }

                /**
                 * 设置开始结束时间
                 *
                 * @param mStartdate
                 * @param mEnddate
                 */
                @Override
                public void selectStartAndEndTime(String mStartdate, String mEnddate) {
                    // 开始结束时间
                    startdate = mStartdate;
                    // Confirming a range stores it, sets tempType to 3 and reloads from page 1;
                    // count is already 3 from the tab handler.
                    enddate = mEnddate;
                    tempType = 3;
                    onRefresh();

                }

                /**
                 * 点击取消后回掉
                 *
                 * @param iscanel
                 */
                @Override
                public void cancelSelect(boolean iscanel) {
                    // A true cancel reverts the tab at once. false records that the popup closed
                    // without cancelling, so the dismiss that follows keeps the custom tab.
                    if (iscanel) {
                        iscancel = iscanel;
                        canCelCenlender();
                    } else {
                        iscancel = iscanel;
                    }
                }
            });

            // 点击隐藏框后
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    canCelCenlender();
                }
            });
        }
        // Each show starts as a cancel, so a plain dismissal reverts the tab unless
        // cancelSelect(false) runs or a range is confirmed.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(90) + PackageUtils.getStateBarHeigh());
        return seldate;
    }

    /**
     * 设置deafult门店
     */
    private void setDeafultStore() {
        // Marks the entries whose id equals storeid as selected and clears the flag on all others.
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
        // After a cancelled date popup, reselects the tab of the last period chosen through the
        // tabs (tempType 0 to 2). That fires onTabSelected, which resets count and reloads. Once a
        // custom range has been applied, tempType is 3, so the custom tab stays selected with its
        // previous range.
        if (iscancel && tempType != 3) {
            LOG.INFO(TAG, "onDismiss1" + tempType);
            type = String.valueOf(tempType);
            TabLayout.Tab mTab = tab.getTabAt(tempType);
            mTab.select();
        }
    }
}
