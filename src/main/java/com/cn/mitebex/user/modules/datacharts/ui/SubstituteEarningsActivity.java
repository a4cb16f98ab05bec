/*
 * Shows a course-earnings screen that combines a summary or line chart from one request with a
 * paged, day-grouped list from a second request. Both are driven by the same filter state: the
 * user id, the store id, the period code `count`, and a custom `startdate`/`enddate`. `initView`
 * reads the launch extras, configures the chart and list, then loads the store list and the first
 * page. Tab selection, the store popup, the date popup, pull-to-refresh and load-more all change
 * that shared filter state and call `getData`, which fires both requests. `tempType` remembers the
 * last concrete tab so that a cancelled custom-date choice can restore it.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.datacharts.adapter.SubstituteEarningsAdpter;
import com.cn.mitebex.user.modules.datacharts.bean.FindCourseProfitList;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseProfitChart;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程收益
 */
public class SubstituteEarningsActivity extends BaseActivity implements
        OnChartGestureListener, OnChartValueSelectedListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Per-point arrays rebuilt by `setChartData`, indexed by chart entry x. `quarters_two` feeds
     * the x-axis labels and `arr` holds the raw performance strings passed to the marker.
     */
    String[] quarters_two = new String[0], arr = new String[0];
    /**
     * Per-point `expendNum` values, parallel to `arr`, handed to the marker view when a point is
     * selected.
     */
    int[] enpendmun = new int[0];
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_shape_name)
    TextView tv_shape_name;
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_data_two;
    @BindView(R.id.sale_money)
    TextView sale_money;
    @BindView(R.id.tv_count_sum)
    TextView tv_count_sum;
    @BindView(R.id.swipe_target)
    ScrollView mSwipTarget;
    @BindView(R.id.wave)
    ImageView wave;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    @BindView(R.id.tv_count_class)
    TextView tv_count_class;
    @BindView(R.id.iv_bg_data_net)
    ImageView iv_bg_data_net;
    @BindView(R.id.tv_no_data_net)
    TextView tv_no_data_net;
    @BindView(R.id.ll_no_chart_data)
    RelativeLayout ll_no_chart_data;
    StoreNamePopwindow coachFollowPopwindow;
    MyMarkerView mv;
    @BindView(R.id.layout_header)
    TabLayout tab;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoData;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    SubstituteEarningsAdpter mAdapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    /**
     * Last list response kept by `setRankData`.
     */
    FindCourseProfitList result;
    private List<FindCourseProfitList.DatasBean> mDataList = new ArrayList<>();
    private ChangeDatePopwindow mChangeBirthDialog;
    private String mainTitle;
    /**
     * Index of the last period tab that triggered a load (0 to 2), or 3 after a custom range is
     * confirmed. `canCelCenlender` uses it to reselect a tab when the date popup is cancelled.
     */
    private int tempType = 0;
    private TitleManager titleManaget;
    ArrayList<Entry> values = new ArrayList<>();
    LineDataSet set1;
    /**
     * Per-point date labels formatted with `ConverToStringDateStringTwo`; the value-selected
     * listener reads one of them for the marker time.
     */
    String[] quarters = new String[]{};
    ArrayList<ILineDataSet> dataSets;
    XAxis xAxis;
    /**
     * 1-based page index. `onLoadMore` increments it before requesting, and the list callback
     * decrements it again when a later page fails.
     */
    int page = 1;
    int num = 20;
    /**
     * Period code sent with both requests: "0", "1" and "2" come from the fixed tabs and "3" from
     * the custom tab. `setChartData` shows the summary layout for "0" and "1" and the chart
     * otherwise.
     */
    String count = "0";
    private String type = "coach";
    private String start, end;
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    String mTitle;
    String storeid, userid, userName;
    /**
     * Chooses the store-list endpoint in `getStoreName`. It stays 1 without extras but becomes 0
     * when extras exist and carry no "page".
     */
    private int fromPage = 1;
    FloatingItemDecoration floatingItemDecoration;
    private String fromType;
    /**
     * Cleared by the date popup's cancelSelect(false) so the following dismiss leaves the custom
     * tab selected; reset to true each time the popup is shown.
     */
    private boolean iscancel = true;
    @Override
    protected void otherViewClick(View view) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_substitute_earnings;
    }

    @Override
    protected void initListener() {

    }




    /**
     * Registers the activity as the chart's gesture and value listener. `setChartData` later
     * replaces the value listener with its own marker handler.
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
    protected void initData() {

    }

    /**
     * Each identity value falls back to the logged-in user's config when the extra is missing or
     * empty. The date range is read only when the intent has extras.
     */
    private void getLastPageParams() {
        mTitle = !TextUtils.isEmpty(getIntent().getStringExtra("mytitle")) ? getIntent().getStringExtra("mytitle") : UserConfig.getInstance().getUserinfo().storename;
        storeid = !TextUtils.isEmpty(getIntent().getStringExtra("srtoreid")) ? getIntent().getStringExtra("srtoreid") : UserConfig.getInstance().getUserinfo().store;
        userid = !TextUtils.isEmpty(getIntent().getStringExtra("mem_id")) ? getIntent().getStringExtra("mem_id") : UserConfig.getInstance().getUserID();
        userName = !TextUtils.isEmpty(getIntent().getStringExtra("sales")) ? getIntent().getStringExtra("sales") : UserConfig.getInstance().getUserinfo().getUsername();
        // The period code defaults to "0". `initView` parses it as an int tab index, so it must be
        // numeric and within the tab count.
        count = !TextUtils.isEmpty(getIntent().getStringExtra("count_id")) ? getIntent().getStringExtra("count_id") : "0";
        if (getIntent().getExtras() != null) {
            // With extras present and no "page" key this yields 0, which `getStoreName` treats the
            // same as 1.
            fromPage = getIntent().getIntExtra("page", 0);
            fromType = getIntent().getExtras().getString("type");
            startdate = getIntent().getStringExtra("start_time");
            // For type "msg" both ends of the range come from "start_time", giving a single-day
            // range.
            enddate = !StringUtil.isEmpty(fromType) && fromType.equals("msg") ? getIntent().getStringExtra("start_time") : getIntent().getStringExtra("end_time");
        }
    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_course_earning);
        titleManaget = new TitleManager(this, mainTitle, this);
        titleManaget.setTitleIsClick(false);
        // Must run before the title text and tab index are used, because it fills `mTitle` and
        // `count`.
        getLastPageParams();
        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
        if (!StringUtil.isEmpty(count)) {
            int ponsion = Integer.parseInt(count);
            tempType = ponsion;
            // Runs before the tab listener is attached further down, so this selection triggers no
            // load; the initial load comes from `getData` at the end of this method.
            tab.getTabAt(ponsion).select();
        }
        tv_shape_name.setText(userName);
        mChart.setDrawGridBackground(false);


        mChart.setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);
        mChart.setDoubleTapToZoomEnabled(false);//设置不可双击放大
        // Scaling is horizontal only; y scaling is disabled even though pinch zoom is on.
        mChart.setScaleYEnabled(false);

        mChart.getXAxis().setAvoidFirstLastClipping(true);

        mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mChart.getDescription().setEnabled(false);
        xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole x values, which are the entry indexes that the
        // formatter in `setChartData` maps to dates.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(1);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid
        // overlapping lines
        leftAxis.setGridColor(getResources().getColor(R.color.heng_line));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));
        xAxis.setAxisLineColor(getResources().getColor(R.color.heng_line));

        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        mChart.getAxisRight().setEnabled(false);
        // Attaches the chart listeners before any data arrives.
        initEvents();

        mChart.getLegend().setEnabled(false);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Must come before any `dataIsNoEmpty` call, which removes and re-adds this decoration.
        intDecodeItemDecoration();
        mAdapter = new SubstituteEarningsAdpter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Once scrolling stops and the list cannot scroll further down, the swipe layout is
        // switched into its loading-more state.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //RecyclerView已经停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });
        // Tabs are matched by their exact label text. The three fixed tabs set `count` and
        // `tempType` and reload from page 1. The custom tab sets `count` to "3" but leaves
        // `tempType` unchanged and opens the date popup instead of loading.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabSe) {
                if (tabSe.getText().equals("今日")) {
                    count = "0";
                    tempType = 0;
                    onRefresh();
                } else if (tabSe.getText().equals("昨日")) {
                    count = "1";
                    tempType = 1;
                    onRefresh();
                } else if (tabSe.getText().equals("本月")) {
                    count = "2";
                    tempType = 2;
                    onRefresh();
                } else if (tabSe.getText().equals("自定义")) {
                    // `tempType` is not touched here, so a cancelled picker can still restore the
                    // previous tab.
                    count = "3";
                    selectDate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabSe) {

            }

            // Reselecting a tab repeats the same action, so tapping the current period reloads it
            // or reopens the date popup.
            @Override
            public void onTabReselected(TabLayout.Tab tabSe) {
                if (tabSe.getText().equals("今日")) {
                    count = "0";
                    tempType = 0;
                    onRefresh();
                } else if (tabSe.getText().equals("昨日")) {
                    count = "1";
                    tempType = 1;
                    onRefresh();
                } else if (tabSe.getText().equals("本月")) {
                    count = "2";
                    tempType = 2;
                    onRefresh();
                } else if (tabSe.getText().equals("自定义")) {
                    count = "3";
                    selectDate();
                }
            }
        });
        // Fetches the visible stores and starts the first data load; the two requests run
        // independently.
        getStoreName();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Also refetches the chart data, since `getData` always sends both requests.
        page = page + 1;
        getData();
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setLoadMoreEnabled(true);
        // Resetting to page 1 makes `setRankData` replace the list rather than append to it.
        page = 1;
        getData();
    }

    String startdate, enddate;

    /**
     * 设置折线图数据
     *
     * @param result
     */
    private void setChartData(final FindStoreCourseProfitChart result) {
        // The "0" and "1" periods show a single-day summary: the chart and its empty state are
        // hidden, and the total and expended class count are shown as text.
        if (count.equals("0") || count.equals("1")) {
            mChart.setVisibility(View.GONE);
            ll_no_chart_data.setVisibility(View.GONE);
            wave.setVisibility(View.VISIBLE);
            sale_money.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.VISIBLE);
            tv_count_class.setVisibility(View.VISIBLE);
            // Only the start date is shown for these single-day periods.
            String summTm = DateUtil.ConverToStringDateStringTwo(DateUtil.transToDate(result.startDate));
            tv_data.setText(summTm);
            tv_count_class.setText(result.expendNum + "节");
            if (!StringUtil.isEmpty(result.totalPerformance)) {
                sale_money.setText(result.totalPerformance);
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText(result.totalPerformance);
            } else {
                sale_money.setText("0.00");
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
            }
        } else {

            wave.setVisibility(View.GONE);
            sale_money.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.GONE);
            tv_count_class.setVisibility(View.GONE);
            // An empty data list skips chart building and shows only the range text and the
            // no-chart layout.
            if (result.getDatas().size() > 0) {
                // On a reload, the previous points, marker and data sets are discarded and the
                // label arrays are reallocated to the new point count. On the first load
                // `dataSets` is still null, but `values` is also empty then, so this branch is not
                // reached.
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
                } else {
                    tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                    tv_count_sum.setText("0.00");
                }

                Date start = DateUtil.transToDate(result.startDate);
                Date end = DateUtil.transToDate(result.endDate);
                // When start and end fall in the same year, both ends use the same format;
                // otherwise the end date is formatted with `ConverToStringDateString`.
                boolean isYear = DateUtil.isSameDate(start, end, "yyyy");
                String startDate = DateUtil.ConverToStringDateStringTwo(start);
                String endDate = DateUtil.ConverToStringDateStringTwo(end);
                String endDateTwo = DateUtil.ConverToStringDateString(end);
                if (isYear) {
                    tv_data.setText(startDate + "-" + endDate);
                } else {
                    tv_data.setText(startDate + "-" + endDateTwo);
                }
                // These arrays share their index with entry x, so entry i, its axis label, its
                // marker time, its raw amount and its expended count all describe the same server
                // row.
                arr = new String[result.getDatas().size()];
                enpendmun = new int[result.getDatas().size()];
                for (int i = 0; i < result.getDatas().size(); i++) {
                    String time = result.getDatas().get(i).date;
                    String price = StringUtil.deleteCharString(result.getDatas().get(i).performance, ",");
                    // Strips thousands separators first, so "1,234.56" becomes 1234.56. The
                    // value is rounded to two decimals for plotting, so 1234.56 plots as
                    // 1234.56f. The unrounded text is kept in arr for the marker. A value that is not
                    // numeric after stripping makes Double.valueOf throw.
                    float hh = Math.round(new BigDecimal(Double.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100) / 100f;
                    Date datel = DateUtil.transToDate(time);
                    String replace = DateUtil.ConverToStringDateString(datel);
                    values.add(new Entry(i, hh));
                    String date = DateUtil.ConverToStringDateStringTwo(datel);
                    quarters[i] = date;
                    quarters_two[i] = replace;
                    arr[i] = price;
                    enpendmun[i] = result.getDatas().get(i).expendNum;
                }

                // Maps an axis value to a label by truncating it to an index. Values outside the
                // array give an empty label, so a drag past the ends shows no text.
                IAxisValueFormatter formatter = new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        if (quarters_two.length > (int) value && (int) value >= 0) {
                            return quarters_two[(int) value];
                        }
                        return "";
                    }
                };
                xAxis.setValueFormatter(formatter);

                // An existing data set is reused and only its points are swapped, so its styling
                // is kept. On the first build a styled green cubic set with fill is created
                // instead.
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
                // A new LineData is built on both paths and set on the chart.
                dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set1); // add the datasets
                LineData data = new LineData(dataSets);
                data.setDrawValues(false);

                // set data
                mChart.setData(data);

                // Replaces the activity-level value listener from `initEvents`. The marker is
                // attached only after the first selection, and it receives the whole `arr` and
                // `enpendmun` arrays together with the selected date.
                mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Entry x equals the loop index from the build step, so it indexes
                        // `quarters` directly.
                        String time = quarters[(int) e.getX()];
                        mv.setTime(time);
                        mv.setArr(arr);
                        mv.setEnpendmun(enpendmun);
                        mv.setChartView(mChart); // For bounds control
                        mChart.setMarker(mv);
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });


            } else {
                Date start = DateUtil.transToDate(result.startDate);
                Date end = DateUtil.transToDate(result.endDate);
                boolean isYear = DateUtil.isSameDate(start, end, "yyyy");
                String startDate = DateUtil.ConverToStringDateStringTwo(start);
                String endDate = DateUtil.ConverToStringDateStringTwo(end);
                String endDateTwo = DateUtil.ConverToStringDateString(end);
                if (isYear) {
                    tv_data.setText(startDate + "-" + endDate);
                } else {
                    tv_data.setText(startDate + "-" + endDateTwo);
                }
                mChart.setVisibility(View.GONE);
                ll_no_chart_data.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title tap is handled only when `setTitleOnclick` made the title clickable, which
        // depends on the store list.
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view:
                // The arrow turns up while the store popup is open; the popup's dismiss listener
                // restores the down arrow.
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
        }
    }

    private void showDateDiaLog() {
        // The popup is created once and holds `mTitleList`, which `setStoreMsg` fills in place.
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(SubstituteEarningsActivity.this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String title, String storeId) {
                    if (!StringUtil.isEmpty(title)) {
                        coachFollowPopwindow.dismiss();
                        // A non-empty store choice switches the filter store and reloads from page
                        // 1 before the title is updated.
                        storeid = storeId;
                        mTitle = title;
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
        // Anchored at the top of the screen, offset by Utils.px(45) plus the status bar height.
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45) + PackageUtils.getStateBarHeigh());
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The chart request takes no page; each completion stops the refresh indicators and dialog
        // independently of the list request.
        ApiCenter.getStoreCourseProfitChart(RequstParams.findStoreCourseProfitChart(userid, storeid, count, startdate, enddate, "1"), new DefaultApiCallBack<FindStoreCourseProfitChart>() {

            @Override
            public void onComplete(FindStoreCourseProfitChart result,
                                   BaseResponse baseResponse, Throwable exception) {
                super.onComplete(result, baseResponse, exception);
                dismissNetDialog();
                onStopRefresh();
                if (exception != null) {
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
        // The list request pages with `page` and `num`. On failure `page` is decremented (never
        // below 1), so the next load-more asks for the same page again.
        ApiCenter.getCourseProfitList(RequstParams.findCourseProfitList(userid, storeid, count, startdate, enddate, page, num), new DefaultApiCallBack<FindCourseProfitList>() {

            @Override
            public void onComplete(FindCourseProfitList result,
                                   BaseResponse baseResponse, Throwable exception) {
                super.onComplete(result, baseResponse, exception);
                dismissNetDialog();
                onStopRefresh();
                // A network exception clears the list and switches to the network-error layout,
                // even during a load-more.
                if (exception != null) {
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
                        // A non-200 code only shows the message; the list stays as it was.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(result.getMsg());
                    }
                }
            }
        });
    }

    private void setRankData(FindCourseProfitList result) {
        this.result = result;
        // Page 1 replaces the list contents and later pages append. A total of 0 on page 1 zeroes
        // the total text and shows the empty state.
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(result.datas);
            // Only `total` decides emptiness here, not the size of `datas`.
            if (result.total == 0) {
                tv_count_sum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlternateGothicNo2BT-Regular.otf"));
                tv_count_sum.setText("0.00");
                noData();
            } else {
                noMoreData(result);
                dataIsNoEmpty();
            }

        } else {
            // A later page is appended after the existing rows, and `filterTitle` then recomputes
            // the group headers over the whole list.
            mDataList.addAll(result.datas);
            noMoreData(result);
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
     * Both request callbacks can reach this, so a failure in either one empties the list and hides
     * the swipe layout behind the no-network view.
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
        // Hiding the swipe layout also hides the list until a successful load calls
        // `dataIsNoEmpty` or `noData`.
        mSwipeRefresh.setVisibility(View.GONE);
        tv_no_data_net.setText(getResources().getString(R.string.tv_no_net));
        iv_bg_data_net.setBackgroundResource(R.drawable.ic_no_net);
    }

    /**
     * Keeps the swipe layout visible so the user can still pull to refresh from the empty state.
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
     * The decoration is removed and re-added after `keys` is recomputed, so the headers are placed
     * for the new positions.
     */
    private void dataIsNoEmpty() {
        filterTitle();
        mRecyclerView.removeItemDecoration(floatingItemDecoration);
        floatingItemDecoration.setKeys(keys);
        mRecyclerView.addItemDecoration(floatingItemDecoration);
        mAdapter.setmDataList(mDataList);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        rl_no_data_two.setVisibility(View.GONE);
        mSwipeRefresh.setVisibility(View.VISIBLE);
    }

    private void noMoreData(FindCourseProfitList result) {
        // Load-more stops once the pages requested so far cover the total. For example, page 2
        // with num 20 gives 40: a total of 35 disables it and a total of 50 keeps it on.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setLoadMoreEnabled(true);
            llNoMoreData.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the rows asked for rather than the rows received.
     */
    private int getPageTotalItem() {
        return page * num;
    }

    private void getStoreName() {
        // `fromPage` 2 uses `FIND_VISIBLE_STORE`; any other value uses the employee-based
        // endpoint.
        String port = fromPage == 2 ? RequestURL.FIND_VISIBLE_STORE : RequestURL.NewFindVisibleStoreByEmployee;
        ApiCenter.getStoreMsg(port, RequstParams.findVisibleStore(userid), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore responose, BaseResponse baseResponse, Throwable exception) {
                super.onComplete(responose, baseResponse, exception);
                dismissNetDialog();
                // A failed store request is dropped silently, so the title stays non-clickable.
                if (exception != null) {
                    return;
                }
                setStoreMsg(responose);
            }
        });
    }

    private void setStoreMsg(FindVisibleStore result) {
        if (result != null) {
            if (result.code.equals("200")) {
                // Appends to the list that the store popup already holds, then updates title
                // clickability and the selected flag, then checks permission.
                mTitleList.addAll(result.getDatas());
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
        // More than one store makes the title a store picker. A single store counts as a choice
        // only when it differs from the user's own store; no stores disables it.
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
        // True only when no visible store came back and the employee type is 0.
        return (mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0;
    }

    private String[] selectDate() {
        // The array is filled only later when the popup's onClick fires, so it is still empty when
        // returned.
        final String[] str = new String[10];
        if (mChangeBirthDialog == null) {
            // Created once, so the initial range passed here comes from the values at first
            // opening.
            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate, enddate);
            mChangeBirthDialog
                    .setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                        @Override
                        public void onClick(String year, String month, String day) {

                            str[0] = year + "-" + month + "-" + day;
                            str[1] = year + "-" + month + "-" + day;

                        }

                        @Override
                        public void selectStartAndEndTime(String start, String end) {
                            // A confirmed range sets `tempType` to 3, so a later dismiss does not
                            // reselect an earlier tab.
                            startdate = start;
                            enddate = end;
                            tempType = 3;
                            onRefresh();
                        }

                        @Override
                        public void cancelSelect(boolean cancelOrSend) {//取消 发送
                            // True restores the previous tab right away; false only records that
                            // the dismiss should leave the custom tab selected.
                            if (cancelOrSend) {
                                iscancel = cancelOrSend;
                                canCelCenlender();
                            } else {
                                iscancel = cancelOrSend;
                            }
                        }
                    });
            // Any dismissal, including an outside tap, goes through `canCelCenlender`, which
            // restores the tab unless `iscancel` was cleared or a range was confirmed.
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    canCelCenlender();
                }
            });
        }
        // Reset on every showing so a dismiss without an explicit choice counts as a cancel.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(90) + PackageUtils.getStateBarHeigh());
        return str;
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

    /**
     * Empty at activity level; points are handled by the listener installed in `setChartData`.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    private void intDecodeItemDecoration() {
        // `keys` is passed as the initial header map; `dataIsNoEmpty` resets it and re-adds the
        // decoration after each load.
        floatingItemDecoration = new FloatingItemDecoration(
                SubstituteEarningsActivity.this, getResources().getColor(R.color.c_f4), 1f, 8);
        floatingItemDecoration
                .setDefultLinePosion(2);
        floatingItemDecoration.setKeys(keys);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        // Header height is 40dp converted to pixels with the display metrics.
        floatingItemDecoration.setmTitleHeight((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, this.getResources().getDisplayMetrics())));
        mRecyclerView.addItemDecoration(floatingItemDecoration);

    }

    /**
     * Maps a list position to the day text shown as a group header above that row.
     */
    private Map<Integer, String> keys = new HashMap<Integer, String>();

    /**
     * 过滤出要显示分组标题的位置按时间分组将每一天的时间显示出来
     */
    private void filterTitle() {
        // Keys are rebuilt only for a non-empty list; an empty list leaves the previous map in
        // place.
        if (mDataList.size() > 0) {
            keys.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                String dayTime = DateUtil.getYearMonthDay(mDataList.get(i).time, "yyyy-MM-dd");
                // Only the first row of each day gets a header. For example, rows on days A, A, B
                // give {0: A, 2: B}; `containsValue` makes this quadratic in the list size.
                if (!keys.containsValue(dayTime)) {
                    keys.put(i, dayTime);
                }
            }
        }
    }


    /**
     * 设置默认门店
     */
    private void setDeafultStore() {
        // Marks as selected the single store whose id equals `storeid`, which must be non-null
        // here, and clears every other store.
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
        // Reselecting `tempType` fires the tab listener, which resets `count` from the custom "3"
        // back to that tab's code and reloads.
        if (iscancel) {
            if (tempType != 3) {
                type = String.valueOf(tempType);
                // `tempType` is always 0 to 2 here, matching the fixed tabs.
                tab.getTabAt(tempType).select();
            }
        }
    }
}
