/*
 * Shows course sales performance for one store and one seller. The top area is either a single
 * total or a line chart, and below it is a paged list of sale records. A period tab filters both:
 * 今日, 昨日 and 本月 by tab text, or a custom range. Intent extras set the starting store, user, period
 * and dates, with fallbacks from UserConfig. initView sets up the chart, list and tab listeners,
 * then starts the store-list request and the first data load. getData sends two requests that
 * share storeid, count, startdate and enddate: the chart response goes to setChartData and the
 * list page goes to setRankData. The period code in count is sent to the server and is also used
 * as a tab index.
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
import com.cn.mitebex.user.modules.datacharts.adapter.FindCourseSaleAdpter;
import com.cn.mitebex.user.modules.datacharts.bean.FindCourseSaleList;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseSaleChart;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程销售业绩汇总
 */
public class TakeClassSarePerformanceActivity extends BaseActivity implements OnChartGestureListener, OnChartValueSelectedListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.tv_shape_name)
    TextView tv_shape_name;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    @BindView(R.id.tv_count_sum)
    TextView tv_count_sum;
    @BindView(R.id.sale_money)
    TextView sale_money;
    @BindView(R.id.wave)
    ImageView wave;
    private TitleManager titleManaget;
    private String mainTitle;
    /**
     * Rebuilt on each chart load that has points. It is only cleared when values already holds
     * points, and values is only filled on a load that also assigns this list, so it is never null
     * at that clear.
     */
    ArrayList<ILineDataSet> dataSets;
    LineDataSet set1;
    ArrayList<Entry> values = new ArrayList<>();
    /**
     * Per-point text for the marker popup, indexed by the entry's x value, so it must be sized and
     * filled in step with values.
     */
    String[] quarters = new String[0];//x轴具体时间
    /**
     * Per-index x axis labels, read by the formatter built in setChartData.
     */
    String[] quarters_two = new String[0];//x轴具体时间
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoData;//无数据
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    @BindView(R.id.iv_bg_data_net)
    ImageView iv_bg_data_net;
    @BindView(R.id.tv_no_data_net)
    TextView tv_no_data_net;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_data_two;
    //表格告诉框
    MyMarkerView mv;
    private List<FindCourseSaleList.DatasBean> mDataList = new ArrayList<>();
    /**
     * Tab index to return to if a custom-range pick is abandoned: 0 to 2 for the fixed tabs, and 3
     * only after a custom range has been confirmed.
     */
    private int tempType = 0; //标记 当选择自定义没有点调时 需要调到上一次选择的模块
    @BindView(R.id.layout_header)
    TabLayout tab;//时间选择器
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.ll_no_chart_data)
    RelativeLayout ll_no_chart_data;
    /**
     * Performance strings with commas removed, one per chart point, handed whole to the marker.
     */
    String[] arr = new String[0];
    String startdate;
    String enddate;
    /**
     * getPageTotalItem multiplies page by num to tell whether more rows remain. onLoadMore raises
     * page before the request, and the list callback lowers it again on failure.
     */
    int page = 1;//页数
    int num = 20;//每页数
    FindCourseSaleAdpter mAdapter;
    FloatingItemDecoration floatingItemDecoration;
    //x轴坐标
    XAxis xAxis;
    /**
     * Period code sent to both requests: "0" 今日, "1" 昨日, "2" 本月, "3" custom, as set by the tab
     * listener. initView also parses it as the tab index to preselect.
     */
    String count = "0";
    private String type = "coach";
    private String fromType;//来自消息推送 msg
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    String userid;
    String userName;
    /**
     * Selects the store-list endpoint in getStoreName, where 2 means FIND_VISIBLE_STORE. The
     * default of 1 is overwritten with 0 whenever the intent has extras but no "page".
     */
    private int fromPage = 1;//进入页面
    private String storeid;
    private String mTitle;
    private String end;
    private String start;
    StoreNamePopwindow coachFollowPopwindow;
    /**
     * Reset to true before each date-popup show. Only a confirmed choice reported through
     * cancelSelect(false) clears it, and canCelCenlender reverts the tab only while it is true.
     */
    private boolean iscancel = true;
    /**
     * Maps a list position to the day key of the first row on that day. The same map instance is
     * shared with floatingItemDecoration, which draws the sticky headers.
     */
    private Map<Integer, String> keys = new HashMap<>();
    private ChangeDatePopwindow mChangeBirthDialog;
    /**
     * 接收上一个页面参数
     */
    private void getLastPageParams() {
        // Each of the first five values takes the intent extra when it is non-empty, and otherwise
        // falls back to the logged-in user's store name, store id, user id, user name, or period
        // "0".
        mTitle = !TextUtils.isEmpty(getIntent().getStringExtra("mytitle")) ?
                getIntent().getStringExtra("mytitle") : UserConfig.getInstance().getUserinfo().storename;
        storeid = !TextUtils.isEmpty(getIntent().getStringExtra("srtoreid")) ?
                getIntent().getStringExtra("srtoreid") : UserConfig.getInstance().getUserinfo().store;
        userid = !TextUtils.isEmpty(getIntent().getStringExtra("mem_id")) ?
                getIntent().getStringExtra("mem_id") : UserConfig.getInstance().getUserID();
        userName = !TextUtils.isEmpty(getIntent().getStringExtra("sales")) ?
                getIntent().getStringExtra("sales") : UserConfig.getInstance().getUserinfo().getUsername();
        count = !TextUtils.isEmpty(getIntent().getStringExtra("count_id")) ?
                getIntent().getStringExtra("count_id") : "0";
        if (getIntent().getExtras() != null) {
            fromPage = getIntent().getIntExtra("page", 0);
            fromType = getIntent().getExtras().getString("type");
            startdate = getIntent().getStringExtra("start_time");
            // For message-push entries ("msg"), the end date is taken from start_time, so the
            // query covers a single day. Any other source uses end_time.
            enddate = StringUtil.isEmpty(fromType) ||!fromType.equals("msg")? getIntent().getStringExtra("end_time") : getIntent().getStringExtra("start_time");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_class_sare_performance;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_course_sales);
        titleManaget = new TitleManager(this, mainTitle, this);
        titleManaget.setTitleIsClick(false);
        getLastPageParams();
        // The title reads as the page name, a dash, then the store name. showDateDiaLog rebuilds
        // it the same way after a store change.
        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
        if (!StringUtil.isEmpty(count)) {
            // count must parse as an integer that is a valid tab position, or this line fails. The
            // tab listener is only attached further down, so this select does not trigger a load;
            // getData at the end of this method does.
            int page = Integer.parseInt(count);
            tab.getTabAt(page).select();
        }
        tv_shape_name.setText(userName);

        mChart.setDrawGridBackground(false);
        mChart.setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(true);
        //关闭缩放Y轴
        //关闭双击缩放效果
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);
        // Keeps the first and last x labels from being cut off at the chart edges.
        mChart.getXAxis().setAvoidFirstLastClipping(true);//设置第一个和最后一个x坐标避免被剪切
        mv = new MyMarkerView(this, R.layout.custom_marker_view);

        mChart.getDescription().setEnabled(false);
        xAxis = mChart.getXAxis();
        // 设置坐标轴; 坐标轴双向不显示网格线
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which are the entry indexes used by the
        // formatter and the marker.
        xAxis.setGranularity(1f);//1表示完整的项目的自组变量，0.5表示两个跨度一半个项目的值
        xAxis.setLabelCount(1);

        // Only the left Y axis is drawn: dashed 10-on/10-off grid lines in the shared line colour.
        // The right axis and legend are turned off below.
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.removeAllLimitLines(); //清除Y轴上的LimitLines
        axisLeft.setGridColor(getResources().getColor(R.color.heng_line));//设置布线颜色
        axisLeft.setAxisLineColor(getResources().getColor(R.color.heng_line)); //设置坐标轴颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.heng_line)); //设置坐标轴颜色
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f); //添加网格虚线
        YAxis yAxisRight = mChart.getAxisRight();
        yAxisRight.setEnabled(false);
        initEvents();
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // The swipe layout sends pull-down to onRefresh and pull-up to onLoadMore.
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration has to exist before dataIsNoEmpty removes and re-adds it on each list
        // update.
        intDecodeItemDecoration();
        mAdapter = new FindCourseSaleAdpter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping the seller name only shows a short notice about what this summary counts.
        tv_shape_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(TakeClassSarePerformanceActivity.this, "课程销售业绩汇总只统计是私教课数据", Toast.LENGTH_SHORT).show();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the trading detail for the tapped row, passing its id and performance. The
                // position indexes mDataList, which is the list the adapter shows.
                Intent intent = new Intent(TakeClassSarePerformanceActivity.this, CourseTradingWaterActivity.class);
                String item_id = mDataList.get(position).id;
                intent.putExtra("performance", mDataList.get(position).performance);
                intent.putExtra("id", item_id);
                startActivity(intent);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, this starts the
                // swipe layout's load-more, which leads to onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });
        // Tabs are matched by their displayed text. The custom tab sets count to "3" but leaves
        // tempType alone until a range is confirmed, so abandoning the picker can return to the
        // earlier tab.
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

            // Reselection repeats the selection logic, so tapping the current tab reloads its
            // period or reopens the date picker.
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
        // getData uses the storeid already taken from the intent, so the first load does not wait
        // for the store list.
        getStoreName();
        getData();
    }

    /**
     * Periods "0" and "1" show a single total with the start date. Other periods draw a line chart
     * from getDatas(), with one entry per data row at x = row index, or show the empty-chart view
     * when there are no rows.
     */
    private void setChartData(FindStoreCourseSaleChart coachMessage) {
        if (count.equals("0") || count.equals("1")) {
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.GONE);
            wave.setVisibility(View.VISIBLE);
            sale_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            Date date1 = DateUtil.transToDate(coachMessage.startDate);
            String date = DateUtil.ConverToStringDateStringTwo(date1);
            tv_data.setText(date);
            // An empty totalPerformance is shown as "0.00" in both amount views.
            if (!StringUtil.isEmpty(coachMessage.totalPerformance)) {
                sale_money.setText(coachMessage.totalPerformance);
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText(coachMessage.totalPerformance);
            } else {
                sale_money.setText("0.00");
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
            }
        } else {
            wave.setVisibility(View.GONE);
            sale_money.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            if (coachMessage.getDatas().size() > 0) {
                // A reload over an existing chart drops the marker, so no popup is left from the
                // last selection, and empties the old points before the arrays are rebuilt at the
                // new size.
                if (values.size() > 0) {
                    mChart.removeAllViews();
                    if (mv != null) {
                        mChart.setMarker(null);
                    }
                    quarters = null;
                    arr = null;
                    values.clear();
                    dataSets.clear();
                    quarters = new String[coachMessage.getDatas().size()];
                    quarters_two = new String[coachMessage.getDatas().size()];
                } else {
                    quarters = new String[coachMessage.getDatas().size()];
                    quarters_two = new String[coachMessage.getDatas().size()];
                }
                ll_no_chart_data.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(coachMessage.totalPerformance)) {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText(coachMessage.totalPerformance);
                } else {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText("0.00");
                }
                Date date1 = DateUtil.transToDate(coachMessage.startDate);
                Date date2 = DateUtil.transToDate(coachMessage.endDate);
                // The range label shows the end date in the ...StringTwo format when both dates
                // are in the same year, and in the other format when the years differ.
                boolean isSameYear = DateUtil.isSameDate(date1, date2, "yyyy");
                String date = DateUtil.ConverToStringDateStringTwo(date1);
                String date_two = DateUtil.ConverToStringDateStringTwo(date2);
                String date_two_three = DateUtil.ConverToStringDateString(date2);
                if (isSameYear) {
                    tv_data.setText(date + "-" + date_two);
                } else {
                    tv_data.setText(date + "-" + date_two_three);
                }
                arr = new String[coachMessage.getDatas().size()];
                for (int i = 0; i < coachMessage.getDatas().size(); i++) {
                    String date_time = coachMessage.getDatas().get(i).date;
                    String to_money = StringUtil.deleteCharString(coachMessage.getDatas().get(i).performance, ",");
                    // Commas are stripped before parsing. The value is rounded half-up to two
                    // decimals, then scaled by 100, rounded and divided back as a float:
                    // "1,234.567" becomes 1234.567, then 1234.57, then 123457, then 1234.57f.
                    double money_d = new BigDecimal(Double.valueOf(to_money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // 保留两位小数
                    float y_number = (float) (100 * money_d);
                    y_number = Math.round(y_number);
                    y_number = y_number / 100;
                    Date date_time_other = DateUtil.transToDate(date_time);
                    String time_y = DateUtil.ConverToStringDateString(date_time_other);
                    values.add(new Entry(i, (float) y_number));
                    String date_times = DateUtil.ConverToStringDateStringTwo(date_time_other);
                    quarters[i] = date_times;
                    quarters_two[i] = time_y;
                    arr[i] = to_money;
                }

                // The bounds check returns an empty label for any index outside the current
                // points, such as negative or trailing axis positions.
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int index = (int) value;
                        return index >= 0 && quarters_two.length > index ? quarters_two[index] : "";
                    }
                };
                xAxis.setValueFormatter(formatter);
                // Reuses the chart's existing data set and updates its points, which keeps the
                // styling. Only the first chart load creates and styles a new set.
                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                    set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    //更新表格数据
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();
                } else {// 创建一个数据集
                    set1 = new LineDataSet(values, "");
                    set1.setColor(getResources().getColor(R.color.c_btn_green_n));//线颜色
                    set1.setLineWidth(1f);//线宽
                    set1.setDrawCircles(true);//是否显示点
                    set1.setCircleColor(getResources().getColor(R.color.c_btn_green_n));//点的颜色
                    set1.setCircleColorHole(Color.WHITE);//点中间小圆的颜色
                    set1.setDrawFilled(true);
                    set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置曲线的模式
                    set1.setDrawHighlightIndicators(false);
                    set1.setFillColor(getResources().getColor(R.color.heng_chart_back));//填充的颜色
                }
                // 添加多个数据集
                dataSets = new ArrayList<>();
                // Both branches wrap set1 in a fresh LineData and call setData, so the chart
                // always ends up holding exactly this one set.
                dataSets.add(set1); // add the datasets

                // 创建一个数据集的数据对象
                LineData data = new LineData(dataSets);
                // Values are hidden on the points; a tapped point's details appear only through
                // the marker.
                data.setDrawValues(false);//点上不显示value
                mChart.setData(data);


                // This replaces the listener that initEvents set, since the chart keeps one
                // value-selected listener. The marker is attached on the first tap after each
                // load.
                mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        int x = (int) e.getX();
                        // The entry's x is its index into quarters, which holds because entries
                        // are created with x = i.
                        String time = quarters[x];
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
                // With no points, the date range is still shown, and the chart is swapped for the
                // no-data layout.
                Date date1 = DateUtil.transToDate(coachMessage.startDate);
                Date date2 = DateUtil.transToDate(coachMessage.endDate);
                boolean isSameYear = DateUtil.isSameDate(date1, date2, "yyyy");
                String date = DateUtil.ConverToStringDateStringTwo(date1);
                String date_two = DateUtil.ConverToStringDateStringTwo(date2);
                String date_two_three = DateUtil.ConverToStringDateString(date2);
                if (isSameYear) {
                    tv_data.setText(date + "-" + date_two);
                } else {
                    tv_data.setText(date + "-" + date_two_three);
                }
                mChart.setVisibility(View.GONE);
                ll_no_chart_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Registers the activity's empty chart callbacks. The value-selected one is replaced as soon
     * as setChartData draws a chart.
     */
    protected void initEvents() {
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onLoadMore() {
        // The list callback undoes this increment if the request fails or returns a non-200 code.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and reloads both the chart and the list. The tab listener, the
        // store popup and the date picker all refresh through here.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view:
                // The arrow flips up while the store popup is open; its dismiss listener sets it
                // back down.
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
            default:
                break;
        }
    }

    /**
     * The popup is built once and keeps the mTitleList reference passed here. Picking an entry
     * with a non-empty name switches storeid, reloads from page 1 and updates the title. It is
     * shown at the top, offset by Utils.px(45f) plus the status bar height.
     */
    private void showDateDiaLog() {
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String name, String id) {
                    if (!StringUtil.isEmpty(name)) {
                        coachFollowPopwindow.dismiss();
                        storeid = id;
                        mTitle = name;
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
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45f) + PackageUtils.getStateBarHeigh());
    }

    /**
     * 获取会私教掌店门店列表
     */
    private void getStoreName() {
        // fromPage 2 uses FIND_VISIBLE_STORE; any other value uses the by-employee endpoint. A
        // failed request leaves the store list empty with no message.
        String api = fromPage == 2 ? RequestURL.FIND_VISIBLE_STORE : RequestURL.NewFindVisibleStoreByEmployee;
        ApiCenter.getStoreMsg(api, RequstParams.findVisibleStore(userid), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore findVisibleStore, BaseResponse baseResponse, Throwable error) {
                super.onComplete(findVisibleStore, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                } else {
                    setStoreMsg(findVisibleStore);
                }
            }
        });


    }

    private void setStoreMsg(FindVisibleStore findVisibleStore) {
        if (findVisibleStore != null) {
            if (findVisibleStore.code.equals("200")) {
                // Rows are appended rather than replaced, so the list grows if this runs more than
                // once on the same screen.
                mTitleList.addAll(findVisibleStore.getDatas());
                setTitleOnclick();
                setDeafultStore();
                //用于判断是否是非固定权限
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title),
                            getResources().getString(R.string.tv_not_permission_content), getResources().getString(R.string.tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(findVisibleStore.getMsg());
            }
        }
    }

    /**
     * The title is clickable only when there is more than one store, or when the single store
     * differs from the user's own store. Otherwise the arrow is hidden.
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

    /**
     * 判断是否是非固定权限
     */
    private boolean isNotPermission() {
        // True only when there are no visible stores and the user's employee type is 0.
        return (mTitleList == null || mTitleList.size() == 0)
                && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0;
    }

    /**
     * The two requests run concurrently and each hides the loading dialog and stops refresh, so
     * the first to return ends the spinner. A chart error also runs netErrorOrException, which
     * clears the list and hides the whole swipe area.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getStoreCourseSaleChart(RequstParams.findStoreCourseSaleChart(this.userid, storeid, count, startdate, enddate, "1"),
                new DefaultApiCallBack<FindStoreCourseSaleChart>() {
                    @Override
                    public void onComplete(FindStoreCourseSaleChart findStoreCourseSaleChart, BaseResponse baseResponse, Throwable error) {
                        super.onComplete(findStoreCourseSaleChart, baseResponse, error);
                        dismissNetDialog();
                        onStopRefresh();
                        if (error != null) {
                            netErrorOrException();
                            return;
                        }
                        if (findStoreCourseSaleChart != null) {
                            isHasUpdatePermission(findStoreCourseSaleChart.code);
                            if (findStoreCourseSaleChart.getCode().equals("200")) {
                                setChartData(findStoreCourseSaleChart);
                            } else {
                                ToastUtil.setToast(findStoreCourseSaleChart.getMsg());
                            }
                        }
                    }
                });
        // Uses the same filters as the chart request plus page and num. On error or a non-200
        // code, page is stepped back (never below 1) so the next load-more asks for the same page
        // again.
        ApiCenter.getCourseSaleList(RequstParams.findCourseSaleList(this.userid, storeid, count, startdate, enddate, page, num),
                new DefaultApiCallBack<FindCourseSaleList>() {
                    @Override
                    public void onComplete(FindCourseSaleList courseSaleList, BaseResponse baseResponse, Throwable error) {
                        super.onComplete(courseSaleList, baseResponse, error);
                        dismissNetDialog();
                        onStopRefresh();
                        if (error != null) {
                            if (page > 1) {
                                page--;
                            }
                            netErrorOrException();
                            return;
                        }
                        if (courseSaleList != null) {
                            isHasUpdatePermission(courseSaleList.code);
                            if (courseSaleList.getCode().equals("200")) {
                                setRankData(courseSaleList);
                            } else {
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.setToast(courseSaleList.getMsg());
                            }
                        }

                    }
                });
    }

    /**
     * 设置列表数据
     */
    private void setRankData(FindCourseSaleList courseSaleList) {
        // Page 1 replaces the list and any later page appends. A total of 0 shows the empty view
        // and writes "0.00" into tv_count_sum. The chart response also writes that view, so
        // whichever response arrives last decides its text.
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(courseSaleList.datas);
            if (courseSaleList.total == 0) {
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
                noData();
            } else {
                noMoreData(courseSaleList);
                dataIsNoEmpty();
            }
        } else {
            mDataList.addAll(courseSaleList.datas);
            noMoreData(courseSaleList);
            dataIsNoEmpty();
        }
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * Empties the adapter and replaces the whole swipe area with the no-network layout. A later
     * successful list load makes the swipe area visible again.
     */
    private void netErrorOrException() {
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
     * The swipe layout stays visible so a pull-down can still refresh from the empty state.
     */
    private void noData() {
        rlNoData.setVisibility(View.VISIBLE);
        llNoMoreData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_data_member_details));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The item decoration is removed and re-added after keys is recomputed, so the day headers are
     * redrawn for the new rows.
     */
    private void dataIsNoEmpty() {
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

    private void noMoreData(FindCourseSaleList courseSaleList) {
        // For example, with page 2 and num 20 the count is 40: a total of 35 turns off load-more
        // and shows the footer, while a total of 41 keeps load-more on.
        if (getPageTotalItem() >= courseSaleList.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setLoadMoreEnabled(true);
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * 已加载到的总条数
     */
    private int getPageTotalItem() {
        // Counts every loaded page as full, so a short last page still reaches or passes total.
        return page * num;
    }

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

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * 自定义时间
     */
    private String[] selectDate() {
        // The array is filled only later, inside the onClick callback, so the returned array is
        // still empty when this method returns.
        final String []str = new String[10];
        if (mChangeBirthDialog == null) {
            // Built once with the startdate and enddate current at that moment; later opens reuse
            // the same popup.
            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate, enddate);
            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String startDate, String endDate, String enddate) {
                    str[0] = startDate + "-" + endDate + "-" + enddate;
                    str[1] = startDate + "-" + endDate + "-" + enddate;

                }

                @Override
                public void selectStartAndEndTime(String startDate, String endTime) {
                    // Stores the confirmed range and sets tempType to 3, so the dismiss that
                    // follows keeps the custom tab, then reloads page 1.
                    startdate = startDate;
                    enddate = endTime;
                    tempType = 3;
                    onRefresh();
                }

                @Override
                public void cancelSelect(boolean iscanel) {
                    // A reported cancel reverts the tab at once. A non-cancel clears iscancel so
                    // that the later dismiss does not revert.
                    if (iscanel) {
                        iscancel = iscanel;
                        canCelCenlender();
                    } else {
                        iscancel = iscanel;
                    }
                }
            });
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing without a confirmed choice leaves iscancel true, so the tab
                    // reverts to tempType.
                    canCelCenlender();
                }
            });
        }
        // Set before showing so that any dismiss without a choice counts as a cancel. The popup
        // sits at the top, offset by Utils.px(90f) plus the status bar height.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(90f) + PackageUtils.getStateBarHeigh());
        return str;
    }


    /**
     * 初始化吸顶菜单
     */
    private void intDecodeItemDecoration() {
        // Header height is 40dp converted to pixels. keys is handed over by reference, so
        // filterTitle's updates reach the decoration.
        floatingItemDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.c_f4), 1f, 8f);
        floatingItemDecoration.setDefultLinePosion(2);
        floatingItemDecoration.setKeys(keys);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        floatingItemDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics()));
        mRecyclerView.addItemDecoration(floatingItemDecoration);
    }

    private void filterTitle() {
        // Only the first row of each distinct yyyy-MM-dd day gets a key. Rows on days 5, 5 and 6
        // give {0: day 5, 2: day 6}. An empty list leaves the old keys in place.
        if (mDataList.size() > 0) {
            keys.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                String key = DateUtil.getYearMonthDay(mDataList.get(i).time, "yyyy-MM-dd");
                if (!keys.containsValue(key)) {
                    keys.put(i, key);
                }
            }
        }
    }

    /**
     * 设置一个门店属性
     */
    private void setDeafultStore() {
        // Marks exactly the store whose id equals storeid as selected, so the popup can highlight
        // it. storeid must not be null here.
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

    /**
     * 取消或没有点调的时候回到之前的布局
     */
    private void canCelCenlender() {
        // Example: on 本月 (tempType 2), tapping 自定义 and then closing the picker selects tab 2
        // again. That fires onTabSelected, which sets count back to "2" and reloads. A confirmed
        // custom range (tempType 3) keeps the custom tab.
        if (iscancel) {
            if (tempType != 3) {
                type = String.valueOf(tempType);
                tab.getTabAt(tempType).select();
            }
        }
    }
}
