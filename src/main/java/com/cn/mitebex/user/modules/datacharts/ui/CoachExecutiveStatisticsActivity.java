/*
 * Shows a coach's execution statistics: a row of three summary tiles and a paged list whose row
 * layout depends on the chosen segment. Two selectors drive every request. The header tabs set a
 * time range held in type, where tab 3 opens a date-range picker. The segmented view sets label,
 * which picks one of three adapters. Both feed getSummaryData and getData through shared fields
 * (type, label, storeid, startdate, enddate, page), and each reload goes through onRefresh with
 * page reset to 1. The visible-store list is loaded first; its reply fills the store chooser and
 * the permission check.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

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
import com.cn.mitebex.user.modules.datacharts.adapter.CoachConsumptionAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.CoachContractAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.CoachOrderAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.ItemMemberGradeAdapter;
import com.cn.mitebex.user.modules.datacharts.bean.CoachStaticsBean;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.datacharts.bean.SummaryDataBean;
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

/**
 * 教练执行统计
 */

public class CoachExecutiveStatisticsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SegmentedView.OnItemSelectedListener {
    /**
     * Tag for the scroll-direction log lines written by the NestedScrollView listener.
     */
    private static final String TAG = CoachExecutiveStatisticsActivity.class.getName();
    @BindView(R.id.layout_header)
    TabLayout mHeader;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_target)
    CoordinatorLayout mSwipTarget;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoStaticData;
    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoStaticData;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.middlePanel)
    View middlePanel;
    @BindView(R.id.sv_tag)
    SegmentedView svTag;
    @BindView(R.id.al_bar_layout)
    AppBarLayout alBarLayout;
    @BindView(R.id.nv_slide)
    NestedScrollView nvSlide;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    private CoachConsumptionAdapter consumptionAdpter;
    private CoachContractAdapter coachContractAdapter;
    private CoachOrderAdapter coachOrderAdapter;
    /**
     * One-based page index sent with each list request. onLoadMore raises it before the request,
     * and getData lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Page size sent to the server. It is also used to judge whether more rows remain.
     */
    private int num = 40;
    /**
     * Last successful list response. It stays null until the first list arrives, so the
     * bottom-scroll check tests it before reading total.
     */
    private CoachStaticsBean result;
    /**
     * Single list instance shared by all three list adapters, so refills made here are what each
     * adapter shows.
     */
    private List<CoachStaticsBean.DatasBean> mDataList = new ArrayList<>();
    private TitleManager titleManaget;
    private String storeid;
    private String mTitle;
    private String startdate;
    private String enddate;
    private String start;
    private String end;
    private String nowDate;
    private ImageView ivCallPhone;
    private ImageView ivContractPhone;
    private ItemMemberGradeAdapter memberGradeAdapter;
    /**
     * Summary tile models for the header grid. Rebuilt in place by getItemData.
     */
    private List<AddItemBean> datas = new ArrayList<>();
    private String name;
    private String userid;
    /**
     * Tile titles. Index i lines up with pic[i] and mValue[i] in getItemData.
     */
    private String[] mTile = {"消课量", "成单量", "联系量"};
    private String[] mTagTile = {"消课", "成单", "联系"};
    /**
     * Tile counts as text. Indices 0 to 2 are overwritten by setSummaryData with the course, order
     * and contact counts.
     */
    private String[] mValue = {"0", "0", "0", "0"};
    private String mainTitle;
    int[] pic = new int[]{R.drawable.ic_sale_course, R.drawable.chengdanliang, R.drawable.lianxiliang};
    /**
     * Stores visible to this employee. It feeds the store chooser popup, the title arrow state and
     * the permission check.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    /**
     * Time-range tab index as a string, "0" to "3", sent with both requests. "3" means the custom
     * range held in startdate and enddate.
     */
    private String type = "0";
    /**
     * List segment as a string: "0" selects the consumption list, "1" the order list and "2" the
     * contact list, both for the request and in notifyAdapter.
     */
    private String label = "0";
    /**
     * "2" means the screen was opened with a preset tab and segment in its extras. initView then
     * applies them.
     */
    private String pageType = "1";
    /**
     * Set when the screen opens preset to the custom-range tab. It lets the first programmatic
     * selection of tab 3 skip the date picker.
     */
    private boolean isLastPage = false;
    /**
     * Tab index of the last range that actually led to a load. cancelCalender uses it to return to
     * that tab when the picker is closed without a choice.
     */
    private int tempType = 0;
    private FloatingItemDecoration floatingItemDecoration;
    private String typeLabel;

    /**
     * Rebuilds the tiles from the three parallel arrays. The list is cleared and refilled rather
     * than replaced, so the adapter built on datas in intAdapter keeps seeing the same list.
     */
    private void getItemData() {
        if (datas != null) {
            datas.clear();
        }
        for (int i = 0; i < mTile.length; i++) {
            AddItemBean addItemBean = new AddItemBean();
            addItemBean.title = mTile[i];
            addItemBean.mBgResourse = pic[i];
            addItemBean.valueNum = mValue[i];
            datas.add(addItemBean);
        }
    }

    /**
     * Overrides the user-config defaults set in initView with the caller's extras, when there are
     * any. type is also parsed into tempType so a later cancel can restore that tab.
     */
    private void getLastPageParam() {
        if (getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString("name");
            userid = getIntent().getExtras().getString("id");
            storeid = getIntent().getExtras().getString("storeid");
            mTitle = getIntent().getExtras().getString("title");
            type = getIntent().getExtras().getString("type");
            label = getIntent().getExtras().getString("label");
            startdate = getIntent().getExtras().getString("start");
            enddate = getIntent().getExtras().getString("end");
            pageType = getIntent().getExtras().getString("page");
            tempType = Integer.parseInt(type);
            // A preset of page "2" with type "3" means dates already came in the extras, so the
            // picker is suppressed once.
            if (pageType.equals("2") && type.equals("3")) {
                isLastPage = true;
            }
        }
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_executive_statistics;
    }

    /**
     * The order matters here. Defaults from the logged-in user come first, then the extras
     * override them, then the title, tiles and selectors are built from the merged values.
     */
    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_coach_execute);
        mTitle = UserConfig.getInstance().getUserinfo().storename;
        storeid = UserConfig.getInstance().getUserinfo().store;
        name = UserConfig.getInstance().getUserinfo().getUsername();
        getLastPageParam();
        nowDate = DateUtil.getNowDate();
        titleManaget = new TitleManager(this, mainTitle, this);
        titleManaget.setTitleIsClick(false);
        getItemData();
        // Selected before the listener is attached, so this initial selection fires no request.
        mHeader.getTabAt(0).select();
        mHeader.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectTag(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // A repeat tap reloads the same range. For tab 3, clearing isLastPage makes the picker
            // open again instead of being skipped.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isLastPage = false;
                int position = tab.getPosition();
                selectTag(position);
            }
        });
        // Adapters must exist before they are handed to the RecyclerViews below.
        intAdapter();
        // A color value passed to GridItemDecoration together with the number 2.
        int space = getResources().getColor(R.color.c_white);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvHeader.setLayoutManager(layoutManager);
        rvHeader.addItemDecoration(new GridItemDecoration(2, space));
        memberGradeAdapter.setContext(this);
        rvHeader.setAdapter(memberGradeAdapter);
        mRecyclerView.setItemViewCacheSize(10);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        floatingItemDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.c_f4),
                Utils.getScreenWidth(this), 6f);
        floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(floatingItemDecoration);
        // When the list stops with its first row fully visible, the collapsed app bar is expanded
        // again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem == 0) {
                        alBarLayout.setExpanded(true, true);
                    }
                }
            }
        });
        // Header caption, with "-" and the coach's name appended only when a name is known.
        StringBuffer testBuffer = new StringBuffer();
        if (!StringUtil.isEmpty(name)) {
            testBuffer.append("教练执行统计-");
            testBuffer.append(name);
        } else {
            testBuffer.append("教练执行统计");
        }
        tvSummaryTitle.setText(testBuffer);
        StringBuffer sbTitle = new StringBuffer(mainTitle);
        sbTitle.append("-").append(mTitle);
        titleManaget.setTitleText(String.valueOf(sbTitle));
        svTag.setVisibility(View.VISIBLE);
        svTag.setOnItemSelectedListener(this);
        svTag.setTexts(mTagTile);
        // Applies a preset tab and segment. Selecting tabs 1 to 3 fires onTabSelected and so
        // selectTag. Selecting tab 0, which is already selected, fires onTabReselected instead. A
        // type outside "0" to "3" leaves typeIndex at -1, and no tab changes.
        if (pageType.equals("2")) {
            int typeIndex = -1;
            switch (type) {
                case "0":
                    typeIndex = 0;
                    break;
                case "1":
                    typeIndex = 1;
                    break;
                case "2":
                    typeIndex = 2;
                    break;
                case "3":
                    typeIndex = 3;
                    break;
            }
            switch (typeIndex) {
                case 0:
                    mHeader.getTabAt(0).select();
                    break;
                case 1:
                    mHeader.getTabAt(1).select();
                    break;
                case 2:
                    mHeader.getTabAt(2).select();
                    break;
                case 3:
                    mHeader.getTabAt(3).select();
                    break;
                default:
                    break;
            }
            // Shows the preset segment. A label outside "0" to "2" leaves the segment as it is.
            switch (label) {
                case "0":
                    svTag.setCurrentIndex(0);
                    break;
                case "1":
                    svTag.setCurrentIndex(1);
                    break;
                case "2":
                    svTag.setCurrentIndex(2);
                    break;
            }
        }
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view's scroll position decides load-more below.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Every scroll change first turns load-more off. It is turned back on only at the exact
        // bottom, and only while rows remain on the server.
        nvSlide.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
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
                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                    // page * num counts the rows requested so far. For example, page 2 with num 40
                    // gives 80, so a total of 75 means nothing is left to load. Until a first
                    // list has arrived, there is nothing to load more of.
                    if (result == null || getPageTotalItem() >= result.total) {
                        mSwipeRefresh.setLoadMoreEnabled(false);
                    } else {
                        mSwipeRefresh.setLoadMoreEnabled(true);
                    }
                } else {
                    mSwipeRefresh.setLoadMoreEnabled(false);
                }
            }
        });
        // Pull-to-refresh works only with the app bar fully expanded, and load-more only with it
        // collapsed. A gesture already in progress is not cut off.
        alBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (!mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshEnabled(state == State.EXPANDED);
                }
                if (!mSwipeRefresh.isLoadingMore()) {
                    mSwipeRefresh.setLoadMoreEnabled(state == State.COLLAPSED);
                }
            }
        });
        // Store request and first list request both start here. The store reply also triggers the
        // first summary request.
        getStoreName();
        getNewData();
    }

    /**
     * All three list adapters wrap mDataList. notifyAdapter only decides which one is attached.
     */
    private void intAdapter() {
        memberGradeAdapter = new ItemMemberGradeAdapter(datas);
        memberGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        consumptionAdpter = new CoachConsumptionAdapter(mDataList);
        consumptionAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        coachContractAdapter = new CoachContractAdapter(mDataList, this);
        coachOrderAdapter = new CoachOrderAdapter(mDataList);
        coachOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    /**
     * A failed store request (non-null throwable) is ignored. The title then keeps its initial
     * non-clickable state.
     */
    private void getStoreName() {
        ApiCenter.getStoreMsg(RequestURL.NewFindVisibleStoreByEmployee, RequstParams.findVisibleStore(userid), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore result, BaseResponse response, Throwable t) {
                super.onComplete(result, response, t);
                if (t != null) return;
                setStoreMsg(result);
            }
        });
    }

    /**
     * On code "200", the returned stores are appended to mTitleList without clearing it. Then the
     * title state and the selected store are set, the summary is loaded, and the no-permission
     * dialog is shown when no store came back for an employee of type 0.
     */
    private void setStoreMsg(FindVisibleStore result) {
        if (result == null) return;
        if (result.code.equals("200")) {
            mTitleList.addAll(result.getDatas());
            setTitleOnclick();
            setDefaultStore();
            getSummaryData();
            if (isNotPermission()) {
                onNotPermission(getResources().getString(R.string.tv_not_permission_title),
                        getResources().getString(R.string.tv_not_permission_content),
                        getResources().getString(R.string.tv_not_permission_ok));
            }
        } else {
            ToastUtil.setToast(result.getMsg());
        }

    }


    /**
     * The title gets a down arrow and opens the chooser when there is more than one store, or a
     * single store other than the user's own store. Otherwise it stays plain.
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
     * True only when there are no visible stores and the user's employee type is 0.
     */
    private boolean isNotPermission() {
        if ((mTitleList == null || mTitleList.size() == 0)
                && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks as selected the store whose id equals storeid, and unmarks every other one, so the
     * chooser highlights the current store.
     */
    private void setDefaultStore() {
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
     * Tabs 0 to 2 clear the custom dates and reload at once. Tab 3 sets type to "3" but leaves
     * tempType unchanged and defers loading until a range is chosen, so a cancel can restore the
     * prior tab.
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
                // The preset custom range from the extras is loaded once without the picker, then
                // the flag is cleared so later taps open the picker.
                if (pageType.equals("2") && isLastPage == true) {
                    isLastPage = false;
                } else {
                    selectDate();
                }
                break;
            default:
                break;
        }
    }

    private void setTimeEmpty() {
        startdate = null;
        enddate = null;
    }

    /**
     * A segment change keeps the time range and store, switches the list kind, and reloads both
     * the summary and the list from page 1.
     */
    @Override
    public void onSelected(int labelIndex, String labelText) {
        resetTag(labelIndex);
        setLoadMoreTrue(true);
        switch (labelIndex) {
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

    private void setLoadMoreTrue(boolean isEnabled) {
        mSwipeRefresh.setLoadMoreEnabled(isEnabled);
    }

    /**
     * Moves the segment only when it differs, which avoids a redundant update when the callback
     * came from the segment itself.
     */
    private void resetTag(int labelIndex) {
        if (svTag.getCurrentIndex() != labelIndex) {
            svTag.setCurrentIndex(labelIndex);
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
     * Ends both the refresh and the load-more spinners, whichever one was running.
     */
    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * A full reload: the page goes back to 1, load-more is re-armed, and both the summary and the
     * list are requested with the current filters.
     */
    @Override
    public void onRefresh() {
        page = 1;
        setLoadMoreTrue(true);
        getSummaryData();
        getData();
    }

    /**
     * The next page is requested. If the request fails, getData steps page back so a retry asks
     * for the same page.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }


    /**
     * Spinners left running while the screen is paused are cleared.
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

    /**
     * Sends the same filters as the list request except label and paging, plus the constant 2. The
     * permission code is checked before success is tested.
     */
    private void getSummaryData() {
        ApiCenter.getCoachStatSummary(RequstParams.getSummaryDatas(userid, type, storeid, startdate, enddate, 2), new DefaultApiCallBack<SummaryDataBean>() {
            @Override
            public void onComplete(SummaryDataBean result, BaseResponse response, Throwable t) {
                super.onComplete(result, response, t);
                if (t != null) return;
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
     * Copies the three counts into mValue and rebuilds the tiles. The range caption then drops the
     * end date's year when both ends fall in the same year, giving the pattern yyyy.MM.dd-MM.dd;
     * across years it gives yyyy.MM.dd-yyyy.MM.dd.
     */
    private void setSummaryData(SummaryDataBean result) {
        if (result == null) return;
        if (result.code.equals("200")) {
            mValue[0] = String.valueOf(result.expendCourseNum);
            mValue[1] = String.valueOf(result.orderNum);
            mValue[2] = String.valueOf(result.contactNum);
            getItemData();
            memberGradeAdapter.setNewData(datas);
            if (!StringUtil.isEmpty(result.startDate) && !StringUtil.isEmpty(result.endDate)) {
                boolean sameYear = DateUtil.isSameDate(DateUtil.transToDate(result.startDate), DateUtil.transToDate(result.endDate), "yyyy");
                StringBuffer timeBuffer;
                if (!sameYear) {
                    timeBuffer = new StringBuffer(getDate(result.startDate, "yyyy.MM.dd"));
                    timeBuffer.append("-");
                    timeBuffer.append(getDate(result.endDate, "yyyy.MM.dd"));
                } else {
                    timeBuffer = new StringBuffer(getDate(result.startDate, "yyyy.MM.dd"));
                    timeBuffer.append("-");
                    timeBuffer.append(getDate(result.endDate, "MM.dd"));
                }
                tvTime.setText(timeBuffer);
            } else {
                // If either end date is empty, only the start date is formatted.
                tvTime.setText(getDate(result.startDate, "yyyy.MM.dd"));
            }
        } else {
            ToastUtil.setToast(result.getMsg());
        }
    }

    /**
     * Parses a server date string with DateUtil and reformats it with the given pattern.
     */
    private String getDate(String stamp, String update_time_format) {
        return DateUtil.format(DateUtil.transToDate(stamp), update_time_format);
    }

    /**
     * Keeps the response for the later total checks. Page 1 replaces the rows and shows the empty
     * state when total is 0. Later pages append. Load-more is turned off here, and getData sets it
     * again right after.
     */
    private void setData(CoachStaticsBean result) {
        this.result = result;
        mSwipeRefresh.setLoadMoreEnabled(false);
        rlNoData.setVisibility(View.GONE);
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(this.result.getDatas());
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
     * Example: page 2 with num 40 gives 80 requested rows. A total of 75 or 80 shows the no-more
     * footer, while 81 hides it.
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
     * With no rows on screen, a full-screen network error is shown and enabled so a tap on it
     * calls onRefresh. If rows are already shown, they are kept and only a toast appears.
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

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Counts rows requested so far (page × num), not rows received.
     */
    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * Shows the empty-state block with a message matching the current segment: no course, order or
     * contact records.
     */
    private void setNoData() {
        llNoMoreData.setVisibility(View.GONE);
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
            default:
                break;
        }
    }

    private void noData() {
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
     * Detaches the current adapter, then attaches the one for label after handing it the shared
     * rows. Each segment therefore gets its own row layout, and a label outside "0" to "2" leaves
     * the list without an adapter.
     */
    private void notifyAdapter() {
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.setAdapter(null);
        }
        switch (label) {
            case "0":
                consumptionAdpter.setData(mDataList);
                mRecyclerView.setAdapter(consumptionAdpter);
                break;
            case "1":
                coachOrderAdapter.setData(mDataList);
                mRecyclerView.setAdapter(coachOrderAdapter);
                break;
            case "2":
                coachContractAdapter.setData(mDataList);
                mRecyclerView.setAdapter(coachContractAdapter);
                break;
            default:
                break;
        }
    }

    private void getNewData() {
        page = 1;
        getData();
    }

    /**
     * The title click turns the arrow up and opens the store chooser. A tap on the error view
     * retries.
     */
    @Override
    @OnClick({R.id.title_left_text, R.id.title_click_view, R.id.rl_no_data})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
            case R.id.rl_no_data:
                onRefresh();
                break;
        }
    }

    /**
     * Created lazily on first use with the mTitleList instance, then reused.
     */
    StoreNamePopwindow coachFollowPopwindow;

    /**
     * The chooser is placed at the top and centre, offset down by Utils.px(45f) plus the
     * status-bar height.
     */
    private void showDateDiaLog() {
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String titleName, String titleID) {
                    // An empty name is ignored and the popup stays open. Otherwise the store and
                    // the title change, and everything reloads for the new store.
                    if (!StringUtil.isEmpty(titleName)) {
                        coachFollowPopwindow.dismiss();
                        storeid = titleID;
                        mTitle = titleName;
                        mSwipeRefresh.setLoadMoreEnabled(true);
                        if (!StringUtil.isEmpty(mTitle)) {
                            StringBuffer sb = new StringBuffer(mainTitle);
                            sb.append("-").append(mTitle);
                            titleManaget.setTitleText(String.valueOf(sb));
                            onRefresh();
                        }
                    }
                }

            }, mTitleList);

            // Any dismissal turns the title arrow back down.
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                Utils.px(45f) + PackageUtils.getStateBarHeigh());
    }


    /**
     * Shows a loading dialog and requests the current page. Both paths close the dialog and the
     * spinners first. On failure, a page above 1 is stepped back and the error state is shown.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCoachStatDetail(RequstParams.getMemberShipStatics(userid, type, label, storeid, startdate, enddate, page, num), new DefaultApiCallBack<CoachStaticsBean>() {
            @Override
            public void onComplete(CoachStaticsBean result, BaseResponse response, Throwable t) {
                super.onComplete(result, response, t);
                dismissNetDialog();
                onStopRefresh();
                if (t != null) {
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                if (result != null) {
                    // The permission code is checked before success, so it is examined for error
                    // replies as well.
                    isHasUpdatePermission(result.code);
                    // Once any reply arrives, the error view no longer triggers a retry.
                    rlNoData.setEnabled(false);
                    if (result.getCode().equals("200")) {
                        setData(result);
                        // Load-more is offered only when a full page came back. Example: 40 rows
                        // with num 40 enables it, and 12 rows disable it.
                        mSwipeRefresh.setLoadMoreEnabled(result.getDatas().size() == num ? true : false);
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
     * Built once with the dates current at that moment and reused on later opens.
     */
    private ChangeDatePopwindow mChangeBirthDialog;

    /**
     * 弹出起止时间选择框
     */
    private String[] selectDate() {
        String[] timeName = new String[10];
        if (mChangeBirthDialog == null) {
            mChangeBirthDialog = new ChangeDatePopwindow(this, startdate, enddate);

            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    timeName[0] = year + "-" + month + "-" + day;
                    timeName[1] = year + "-" + month + "-" + day;
                }

                @Override
                public void selectStartAndEndTime(String startTime, String endTime) {
                    startdate = startTime;
                    enddate = endTime;
                    tempType = 3;
                    onRefresh();
                }

                @Override
                public void cancelSelect(boolean cancel) {
                    if (cancel) {
                        iscancel = cancel;
                        cancelCalender();
                    } else {
                        iscancel = cancel;
                    }
                }
            });
            // Closing the picker in any way also goes through cancelCalender. It takes effect only
            // while iscancel is still true.
            mChangeBirthDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    cancelCalender();
                }
            });
        }
        // Reset before each showing, so dismissing without a choice reverts the tab by default.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(mHeader, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                Utils.px(90f) + PackageUtils.getStateBarHeigh());
        return timeName;
    }

    /**
     * True while closing the picker should undo the switch to the custom-range tab.
     */
    private boolean iscancel = true;

    /**
     * Example: the user is on tab 1 and taps tab 3, so type becomes "3", then closes the picker.
     * tempType is still 1, so type returns to "1" and tab 1 is selected, which reloads through
     * selectTag. When tempType is 3, tab 3 stays and the earlier custom range remains in effect.
     */
    private void cancelCalender() {
        if (iscancel) {
            if (tempType != 3) {
                type = String.valueOf(tempType);
                mHeader.getTabAt(tempType).select();
            }
        }
    }
}
