/*
 * Shows membership staff execution statistics for one store. The top is a two-column grid of four
 * summary counts, and below it is a paged ranking of staff for one chosen metric. Every filter
 * change ends in onRefresh, whether it comes from the time tab, the metric segment, the store
 * popup or a custom date range. onRefresh resets to page 1 and requests both the summary and the
 * ranking, using the shared type, label, storeid and date fields. Ranking pages go into one
 * mDataList that both ranking adapters wrap, and notifyAdapter chooses which adapter to attach
 * from label. Load-more is switched from several places: the scroll position, the app bar state,
 * the page totals and each ranking response.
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
import com.cn.mitebex.user.modules.datacharts.adapter.ItemMemberGradeAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.MembershipStaticsInviteRankingAdapter;
import com.cn.mitebex.user.modules.datacharts.adapter.MembershipStaticsRankingAdapter;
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
import java.util.Date;
import java.util.List;

public class MembershipStoreExecutiveStatisticsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener
        , SegmentedView.OnItemSelectedListener{

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.rv_membership_card)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvLoadMore)
    TextView tvLoadMore;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.al_bar_layout)
    AppBarLayout alBarLayout;//滑动的头部
    @BindView(R.id.swipe_target)
    CoordinatorLayout mSwipTarget;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_nomore_data)
    LinearLayout llNoMoreData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.tv_no_more_data)
    TextView tvNoMoreData;
    @BindView(R.id.tv_summary_title)
    TextView tvSummaryTitle;

    @BindView(R.id.rl_no_statics_data)
    RelativeLayout rlNoStaticData;
    @BindView(R.id.tv_no_statics_data)
    TextView tvNoStaticData;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.sv_tag)
    SegmentedView svTag;
    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;
    @BindView(R.id.layout_header)
    TabLayout tab;
    @BindView(R.id.middlePanel)
    View middlePanel;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;

    //用来检测NestedScrollView是否滑倒顶部或者底部
    @BindView(R.id.nv_slide)
    NestedScrollView nvSlide;

    private TitleManager titleManaget;
    private String mainTitle;
    /**
     * One-based index of the ranking page; onLoadMore increments it and a failed request rolls it
     * back, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Also decides whether another page exists: page * num is compared with the server total, so
     * page 2 covers 80 rows.
     */
    private int num = 40;//每页条数
    /**
     * Shared by both ranking adapters and read by position in jumpNextPage, so it must stay the
     * same list instance; it is cleared and refilled, never replaced.
     */
    private List<StaticsStoreBean.DatasBean> mDataList = new ArrayList<>();
    /**
     * Last successful ranking response; it is null until the first one arrives, and hasMorePages
     * treats null as more pages available.
     */
    private StaticsStoreBean result;
    private String storeid;
    private String mTitle;//当前选定的门店名称
    private String userid;
    /**
     * Time range sent with both requests, equal to the tab position: "0" to "2" for the fixed tabs
     * and "3" for a custom range taken from startdate and enddate.
     */
    private String type = "0";
    private String end;
    private String start;
    private MembershipStaticsRankingAdapter membershipStaticsRankingAdapter;
    private MembershipStaticsInviteRankingAdapter membershipStaticsInviteRankingAdapter;

    private List<AddItemBean> datas = new ArrayList<>();//数据
    private ItemMemberGradeAdapter memberGradeAdapter;
    /**
     * mTile, pic and mValue are read by getItemData at the same index as title, background and
     * value; pic and mValue must hold at least as many entries as mTile, and the values stay "0"
     * until a summary arrives.
     */
    private String[] mTile = {"新客量", "联系量", "到访/邀约量", "成单量"};
    private String[] mTagTile = {"新客", "联系", "到访/邀约", "成单"};
    int[] pic = {R.drawable.new_custom, R.drawable.lianxiliang, R.drawable.qianyueliasng, R.drawable.chengdanliang};
    private String[] mValue = {"0", "0", "0","0"};
    /**
     * Tab position whose data was last requested; canCelCenlender returns to it when the date
     * popup closes without a choice, and it only becomes 3 once a range is picked.
     */
    private int tempType = 0;
    /**
     * Metric code sent to the server and read by setNoData and notifyAdapter: "0" new customers,
     * "1" visits/invitations, "2" orders, "3" contacts.
     */
    private String label = "0";
    private ChangeDatePopwindow mChangeBirthDialog;
    /**
     * Custom range bounds; setTimeEmpty nulls them for the fixed tabs and the date popup sets
     * them.
     */
    private String startdate;
    private String enddate;
    /**
     * Stores the user can switch to, filled by setStoreMsg; the store popup is given this same
     * list.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    /**
     * Segment index as a string, passed to the detail page as "label"; unlike label it follows the
     * segment order directly.
     */
    private String labelType;
    private ImageView ivCallPhone, ivContractPhone;
    private String nowDate;
    StoreNamePopwindow coachFollowPopwindow;
    private static final String TAG = MembershipStoreExecutiveStatisticsActivity.class.getName();
    /**
     * While true, dismissing the date popup reverts to the previous tab; it is reset to true on
     * every show and changed by cancelSelect.
     */
    private boolean iscancel = true;

    //获取总统计数据
    private void getItemData() {
        // Rebuilt in place because memberGradeAdapter was built around this list; after a summary
        // with newCustomerNum 5 the first tile gets valueNum "5".
        if (datas != null)
            datas.clear();
        for (int i = 0; i < mTile.length; i++) {
            AddItemBean item = new AddItemBean();
            item.title = mTile[i];
            item.mBgResourse = pic[i];
            item.valueNum = mValue[i];
            datas.add(item);
        }
    }

    @Override
    @OnClick({R.id.rl_no_data, R.id.title_click_view, R.id.title_left_text})
    public void onClick(View view) {
        switch (view.getId()) {
            // The no-data panel doubles as a retry button once netErrorOrException has shown it.
            case R.id.rl_no_data:
                onRefresh();
                break;
            case R.id.title_left_text: //返回点击事件
                finish();
                break;
            case R.id.title_click_view: //切换门店点击事件
                // The arrow points up while the store list is open; the popup's dismiss listener
                // turns it back down.
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
            default:
                break;
        }
    }

    /**
     * 切换门店
     */
    private void showDateDiaLog() {
        // The popup is created once and reused; it is handed mTitleList itself, so it lists
        // whatever setStoreMsg has added by then.
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new StoreNamePopwindow(MembershipStoreExecutiveStatisticsActivity.this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String title, String storeId) {
                    // An empty title leaves the popup open and triggers no reload.
                    if (!StringUtil.isEmpty(title)) {
                        coachFollowPopwindow.dismiss();
                        storeid = storeId;
                        mTitle = title;
                        // Load-more is turned back on because the previous store may have run out
                        // of pages; onRefresh then loads page 1 for the new store with the title
                        // shown as "mainTitle-store".
                        mSwipeRefresh.setLoadMoreEnabled(true);
                        if (!StringUtil.isEmpty(mTitle)) {
                            titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
                            onRefresh();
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
        // Anchored top-center and pushed down by Utils.px(45) plus the status bar height so it
        // opens below the title.
        coachFollowPopwindow.showAtLocation(mSwipTarget, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45) + PackageUtils.getStateBarHeigh());
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_executive_statistics_store;
    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_adviser_execute);
        nowDate=DateUtil.getNowDate();
        titleManaget = new TitleManager(this, mainTitle, this);
        // The title starts non-clickable; setTitleOnclick enables it once the store list shows
        // there is a store to switch to.
        titleManaget.setTitleIsClick(false);
        getItemData();
        labelType = "0";
        // Tab 0 is selected before the listener is attached, so this triggers no load; loading
        // starts at the end of initView.
        tab.getTabAt(0).select();
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectTag(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection also goes through selectTag, so tapping the current tab reloads it
                // and tapping the custom-range tab reopens the date popup.
                int position = tab.getPosition();
                selectTag(position);
            }
        });
        // The adapters must exist before they are set on the lists below; they wrap datas and
        // mDataList.
        intAdapter();//初始化adapter
        int mDecoratorColor = getResources().getColor(R.color.c_f4);
        GridLayoutManager layoutmanager = new GridLayoutManager(this, 2);
        rvHeader.setLayoutManager(layoutmanager);
        rvHeader.addItemDecoration(new GridItemDecoration(2, mDecoratorColor));
        memberGradeAdapter.setContext(MembershipStoreExecutiveStatisticsActivity.this);
        rvHeader.setAdapter(memberGradeAdapter);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager itemManager = new LinearLayoutManager(this);
        itemManager.setOrientation(RecyclerView.VERTICAL);
        itemManager.setSmoothScrollbarEnabled(true);
        itemManager.setAutoMeasureEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off on the ranking list so the outer NestedScrollView does the
        // scrolling that the listener below watches.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(itemManager);
        FloatingItemDecoration decoration = new FloatingItemDecoration(MembershipStoreExecutiveStatisticsActivity.this, getResources().getColor(R.color.c_white), Utils.getScreenWidth(this), 10f);
        decoration.setShowFloatingHeaderOnScrolling(false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(membershipStaticsRankingAdapter);
        // Starts on the user's own store from UserConfig.
        storeid = UserConfig.getInstance().getUserinfo().store;
        mTitle = UserConfig.getInstance().getUserinfo().storename;
        titleManaget.setTitleText(String.valueOf(new StringBuffer(mainTitle).append("-").append(mTitle)));
        tvSummaryTitle.setText("会籍执行统计");
        svTag.setVisibility(View.VISIBLE);
        svTag.setOnItemSelectedListener(this);
        svTag.setTexts(mTagTile);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        //监听NestedScrollView是否滚动到底部或者顶部，控制loadmore开关
        nvSlide.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //因为AppBarCollapsingBarbehavior的存在，若NestedScrollView为滑倒底部，上拉将会导致AppBarLayout回滚，所以屏蔽
                mSwipeRefresh.setLoadMoreEnabled(false);

                // The content child of the ScrollView determines the bottom position.
                View view = v.getChildAt(0);
                if (scrollY > oldScrollY) {
                    Log.i(TAG, "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i(TAG, "Scroll UP");
                }
                // At the very top the app bar is expanded again with animation.
                if (scrollY == 0) {
                    Log.i(TAG, "TOP SCROLL");
                    alBarLayout.setExpanded(true, true);
                }
                // Bottom is reached when scrollY equals the child height minus the viewport
                // height, so a 2400 child in a 1600 view gives 800; load-more can only turn on
                // here, and only while hasMorePages is true.
                if (scrollY == (view.getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i(TAG, "BOTTOM SCROLL");
                    mSwipeRefresh.setLoadMoreEnabled(hasMorePages());
                } else {
                    mSwipeRefresh.setLoadMoreEnabled(false);
                }


            }
        });

        alBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Each switch changes only when its own gesture is not running, so a refresh or
                // load in progress is not disabled midway. Refresh is allowed only with the app
                // bar expanded, and load-more only when it is collapsed and another page exists.
                if (!mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshEnabled(state == State.EXPANDED);
                }
                if (!mSwipeRefresh.isLoadingMore()) {
                    mSwipeRefresh.setLoadMoreEnabled(state == State.COLLAPSED && hasMorePages());
                }
            }
        });
        // Three requests are issued back to back; each shows the loading dialog and each callback
        // dismisses it.
        getStoreName();//获取下拉可切换的门店信息
        getSummaryData();
        getNewData();

    }

    private void intAdapter() {
        // The grid adapter wraps datas, so refills done by getItemData reach it.
        memberGradeAdapter = new ItemMemberGradeAdapter(datas);
        memberGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //新客、联系、成单榜adapter
        membershipStaticsRankingAdapter = new MembershipStaticsRankingAdapter(mDataList);
        membershipStaticsRankingAdapter.setContext(this);
        membershipStaticsRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpNextPage(position);
            }
        });
        // Both ranking adapters wrap the same mDataList, and a click on either opens the detail
        // page for that row.
        membershipStaticsInviteRankingAdapter = new MembershipStaticsInviteRankingAdapter(mDataList);//到访/邀约榜
        membershipStaticsInviteRankingAdapter.setContext(this);
        membershipStaticsInviteRankingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpNextPage(position);
            }
        });
    }

    /**
     * Passes the row's id and name plus the current store, type and labelType to
     * MembershipExecutiveStatisticsActivity, with "page" fixed to "2". start and end are added
     * only for type "3" and only when set.
     */
    private void jumpNextPage(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", mDataList.get(position).id);
        bundle.putString("name", mDataList.get(position).adviserName);
        bundle.putString("storeid", storeid);
        bundle.putString("title", mTitle);
        bundle.putString("type", type);
        bundle.putString("label", labelType);
        bundle.putString("page", "2");
        if (type.equals("3")) {
            if (!StringUtil.isEmpty(startdate)) {
                bundle.putString("start", startdate);
            }
            if (!StringUtil.isEmpty(enddate)) {
                bundle.putString("end", enddate);
            }
        }
        JumpUtils.JumpTo(MembershipStoreExecutiveStatisticsActivity.this, MembershipExecutiveStatisticsActivity.class, bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void setTimeEmpty() {
        // With the range cleared, requests for the fixed tabs send null dates.
        startdate = null;
        enddate = null;
    }

    /**
     * @Description: 获取门店名称
     */
    private void getStoreName() {
        showNetDialog(getResources().getString(R.string.tv_loading));

        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore responseInfo, BaseResponse baseResponse, Throwable error) {
                super.onComplete(responseInfo, baseResponse, error);
                dismissNetDialog();
                if (error != null) {
                    return;
                }
                setStoreMsg(responseInfo);
            }
        });
    }

    /**
     * @param responseInfo:
     * @Description: 设置门店数据
     */
    private void setStoreMsg(FindVisibleStore responseInfo) {
        if (responseInfo != null) {
            if (responseInfo.code.equals("200")) {
                // addAll appends, so this relies on the single call made from initView.
                mTitleList.addAll(responseInfo.getDatas());
                setTitleOnclick();
                setDefaultStore();
                //判断权限
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title), getResources().getString(R.string.tv_not_permission_content),
                            getResources().getString(R.string.tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(responseInfo.getMsg());
            }
        }
    }

    /**
     * @Description: 设置标题是否可以查看下拉列表
     */

    private void setTitleOnclick() {
        // With two or more stores the title opens the picker; with none it is disabled.
        if (mTitleList.size() > 1) {
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
        } else if (mTitleList.size() == 1) {
            // A single store that is the user's own leaves nothing to switch to, so the arrow is
            // hidden; a single different store keeps the title clickable.
            if (mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)) {
                titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            } else {
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }

        } else {//没有可切换的门店
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);
        }
    }

    private boolean isNotPermission() {
        // True only when no store is visible and the employee type is 0.
        return (mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0;

    }

    /**
     * @Description: 设置默认选中本门店
     */
    private void setDefaultStore() {
        if (mTitleList.size() > 0) {
            for (int i = 0; i < mTitleList.size(); i++) {
                // Marks the entry whose id equals storeid so the popup highlights the current
                // store; storeid must be non-null here.
                mTitleList.get(i).isSelect = storeid.equals(mTitleList.get(i).id);
            }
        }
    }

    private void getSummaryData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Uses the same type, storeid and date fields as the ranking request so both parts show
        // the same filters; its callback also stops the swipe indicators.
        ApiCenter.getMemberShipStatSummary(RequstParams.getSummaryDatas(userid, type, storeid, startdate, enddate, 1), new DefaultApiCallBack<SummaryDataBean>() {
            @Override
            public void onComplete(SummaryDataBean responseInfo, BaseResponse baseResponse, Throwable error) {
                super.onComplete(responseInfo, baseResponse, error);
                dismissNetDialog();
                onStopRefresh();
                if (error != null) {
                    return;
                }
                if (responseInfo != null) {
                    // The code reaches isHasUpdatePermission before the "200" check, so non-200
                    // codes are passed to it too.
                    isHasUpdatePermission(responseInfo.code);
                    if (responseInfo.getCode().equals("200")) {
                        setSummaryData(responseInfo);
                    } else {
                        ToastUtil.setToast(responseInfo.getMsg());
                    }
                }
            }

        });
    }

    private void setSummaryData(SummaryDataBean summaryDataBean) {
        mValue[0] = String.valueOf(summaryDataBean.newCustomerNum);
        mValue[1] = String.valueOf(summaryDataBean.contactNum);
        // Visits and invitations share one tile, so 3 visits and 5 invitations show "3/5".
        mValue[2] = summaryDataBean.visitNum+"/"+summaryDataBean.invitationNum;
        mValue[3] = String.valueOf(summaryDataBean.orderNum);
        // Tiles are rebuilt from mValue and then the grid is redrawn.
        getItemData();
        memberGradeAdapter.setData(datas);
        memberGradeAdapter.notifyDataSetChanged();
        // When either date is missing, only the start date is shown. Otherwise both use yyyy.MM.dd
        // when the years differ, and the end date is shortened to MM.dd when they fall in the same
        // year.
        if (StringUtil.isEmpty(summaryDataBean.startDate) || StringUtil.isEmpty(summaryDataBean.endDate)) {
            tvTime.setText(getDate(summaryDataBean.startDate, "yyyy.MM.dd"));
        } else {
            if (DateUtil.isSameDate(DateUtil.transToDate(summaryDataBean.startDate), DateUtil.transToDate(summaryDataBean.endDate), "yyyy")) {
                tvTime.setText(new StringBuffer(getDate(summaryDataBean.startDate, "yyyy.MM.dd")).append("-").append(getDate(summaryDataBean.endDate, "MM.dd")));
            } else {
                tvTime.setText(new StringBuffer(getDate(summaryDataBean.startDate, "yyyy.MM.dd")).append("-").append(getDate(summaryDataBean.endDate, "yyyy.MM.dd")));
            }
        }
    }

    private String getDate(String datetime, String pattern) {
        // Parses the server string with DateUtil.transToDate and reformats it with the given
        // pattern.
        Date date = DateUtil.transToDate(datetime);
        String dateStr = DateUtil.format(date, pattern);
        return dateStr;
    }

    private void selectTag(int position) {
        // Load-more is turned back on for every tab change, since the new range may have more
        // pages.
        setLoadMoreTrue(true);
        switch (position) {
            case 0:
                // The fixed tabs drop any custom range, record themselves in tempType and reload
                // at once.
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
                // The custom tab only sets type; tempType and the reload wait for a range from the
                // popup, and a dismissal without one falls back through canCelCenlender.
                type = "3";
                selectDate();
                break;
            default:
                break;

        }

    }

    @Override
    public void onSelected(int index, String tagText) {
        LOG.INFO(TAG, "index=" + index);
        // Keeps the SegmentedView index in step with the selection.
        resetTag(index);
        setLoadMoreTrue(true);
        // Segment order differs from the metric codes: segment 1 (contacts) sends label "3",
        // segment 2 (visits/invitations) "1" and segment 3 (orders) "2".
        switch (index) {
            case 0:
                label = "0";
                labelType = "0";
                break;
            case 1:
                label = "3";
                labelType = "1";
                break;
            case 2:
                label = "1";
                labelType = "2";
                break;
            case 3:
                label = "2";
                labelType = "3";
                break;
            default:
                break;

        }
        onRefresh();
    }

    /**
     * 设置是否可以上拉加载
     */
    private void setLoadMoreTrue(boolean b) {
        mSwipeRefresh.setLoadMoreEnabled(b);

    }

    /**
     * @Description: 标签点击选中时-其他的都设为未选中
     */
    private void resetTag(int index) {
        // The index is set only when it differs, so a selection coming from the view itself is not
        // applied twice.
        if (svTag.getCurrentIndex() != index) {
            svTag.setCurrentIndex(index);
        }
    }

    /**
     * @Description: 开始加载数据
     */
    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    /**
     * @Description: 停止刷新和加载
     */
    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Resetting page first makes setRankData clear and replace the rows instead of appending.
        page = 1;
        setLoadMoreTrue(true);
        getSummaryData();
        getData();

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; getData steps it back on failure.
        page++;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any swipe indicator so none keeps spinning while the activity is paused.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    private void setRankData(StaticsStoreBean responseInfo) {
        result = responseInfo;
        rlNoData.setVisibility(View.GONE);
        // Page 1 replaces the rows, and a total of 0 shows the empty panel for the current metric;
        // later pages append.
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(result.getDatas());
            if (result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }

        } else {
            mDataList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * @Description: 是否无更多数据
     */
    private void noMoreData() {
        // With num 40 and a total of 30, page 1 covers 40 >= 30, so load-more turns off and the
        // footer shows; a total of 95 at page 2 gives 80 < 95 and hides the footer.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            llNoMoreData.setVisibility(View.VISIBLE);
        } else {
            llNoMoreData.setVisibility(View.GONE);
        }

    }

    private void netErrorOrException() {

        // With no rows the no-network panel is shown and can be tapped to retry; with rows already
        // listed only a toast appears and the rows stay.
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

    private boolean hasMorePages() {
        // With 40 rows per page and a total of 80, page 2 gives 80 < 80, which is false, so no
        // further page is offered.
        return result == null || getPageTotalItem() < result.total;
    }

    /**
     * @Description: 没有数据显示
     */
    private void setNoData() {
        rlNoStaticData.setVisibility(View.VISIBLE);
        // label is first mapped to a number and then to the message; an unknown label shows the
        // panel with its text unchanged.
        int tag = -1;
        switch (label) {
            case "0":
                tag = 0;
                break;
            case "1":
                tag = 1;
                break;
            case "2":
                tag = 2;
                break;
            case "3":
                tag = 3;
                break;
            default:
                break;
        }
        switch (tag) {
            case 0:
                tvNoStaticData.setText("暂无新客记录");
                break;
            case 1:
                tvNoStaticData.setText("暂无到访/邀约记录");
                break;
            case 2:
                tvNoStaticData.setText("暂无成单记录");

                break;
            case 3:
                tvNoStaticData.setText("暂无联系记录");
                break;
            default:
                break;
        }
    }

    private void noData() {
        llNoMoreData.setVisibility(View.GONE);
        setNoData();
        mRecyclerView.setVisibility(View.GONE);
        // Load-more is turned off since there is nothing to page through.
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    /**
     * @Description:数据不为空
     */
    private void dataIsNoEmpty() {
        rlNoData.setVisibility(View.GONE);
        rlNoStaticData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        notifyAdapter();
    }

    /**
     * @Description: 更新adapter
     */
    private void notifyAdapter() {
        // Detaching first makes the RecyclerView rebind every row even when the same adapter is
        // attached again.
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.setAdapter(null);
        }
        int tag = -1;
        switch (label) {
            case "0":
                tag = 0;
                break;
            case "1":
                tag = 1;
                break;
            case "2":
                tag = 2;
                break;
            case "3":
                tag = 3;
                break;
            default:
                break;
        }
        switch (tag) {
            case 0:
                // selectTag and maxValue tell the shared ranking adapter which count to show and
                // what to scale it against; maxValue comes from the first row, so mDataList must
                // not be empty here.
                membershipStaticsRankingAdapter.selectTag = 1;
                membershipStaticsRankingAdapter.maxValue = mDataList.get(0).newCustomerNum;
                membershipStaticsRankingAdapter.setmDataList(mDataList);
                mRecyclerView.setAdapter(membershipStaticsRankingAdapter);
                break;
            case 1:
                membershipStaticsInviteRankingAdapter.setmDataList(mDataList);
                // The invitation ranking scales by the first row's visit/invitation ratio, so 6
                // visits and 8 invitations give 0.75; zero invitations give 0 instead of dividing
                // by zero.
                if (mDataList.get(0).invitationNum != 0) {
                    double maxValue = mDataList.get(0).visitNum / (double)mDataList.get(0).invitationNum;
                    membershipStaticsInviteRankingAdapter.maxValue = maxValue;
                }else{
                    membershipStaticsInviteRankingAdapter.maxValue = 0;
                }
                mRecyclerView.setAdapter(membershipStaticsInviteRankingAdapter);
                
                break;
            case 2:
                membershipStaticsRankingAdapter.selectTag = 4;
                membershipStaticsRankingAdapter.maxValue = mDataList.get(0).orderNum;
                membershipStaticsRankingAdapter.setmDataList(mDataList);
                mRecyclerView.setAdapter(membershipStaticsRankingAdapter);
                break;
            case 3:
                membershipStaticsRankingAdapter.selectTag = 2;
                membershipStaticsRankingAdapter.maxValue = mDataList.get(0).contactNum;
                membershipStaticsRankingAdapter.setmDataList(mDataList);
                mRecyclerView.setAdapter(membershipStaticsRankingAdapter);
                break;
            default:
                break;
        }

    }


    /**
     * @Description:初始化数据
     */
    private void getNewData() {
        // Page 1 is set before loading so the rows are replaced rather than appended.
        page = 1;
        getData();
    }


    /**
     * @Description:获取绩效排名
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Sends page and num with the current type, label, store and dates.
        ApiCenter.getMemberShipStatRanking(RequstParams.getStaticsRanking(type, label, storeid, startdate, enddate, page, num), new DefaultApiCallBack<StaticsStoreBean>() {
            @Override
            public void onComplete(StaticsStoreBean responseInfo, BaseResponse baseResponse, Throwable error) {
                super.onComplete(responseInfo, baseResponse, error);
                dismissNetDialog();
                onStopRefresh();
                if (error != null) {
                    // A failed load-more rolls page back; page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                if (responseInfo != null) {
                    isHasUpdatePermission(responseInfo.code);
                    if (responseInfo.getCode().equals("200")) {
                        setRankData(responseInfo);
                        // Runs after setRankData, so load-more ends up depending on whether this
                        // page came back full: 40 rows enable it and fewer disable it.
                        mSwipeRefresh.setLoadMoreEnabled(responseInfo.getDatas().size() == num);
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(responseInfo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * @Description: 选择日期
     */

    private String[] selectDate() {
        // The array is returned before the user picks; the listener's onClick fills slots 0 and 1
        // later.
        final String dates[] = new String[10];
        // The popup is built once, so startdate and enddate are handed to it only at creation.
        if (mChangeBirthDialog == null) {
            mChangeBirthDialog = new ChangeDatePopwindow(MembershipStoreExecutiveStatisticsActivity.this, startdate, enddate);

            mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
                @Override
                public void onClick(String year, String month, String day) {
                    dates[0] = year + "-" + month + "-" + day;
                    dates[1] = year + "-" + month + "-" + day;
                }

                @Override
                public void selectStartAndEndTime(String startTime, String endTime) {
                    // The chosen range is stored, tempType marks the custom tab as loaded and
                    // onRefresh reloads.
                    startdate = startTime;
                    enddate = endTime;
                    tempType = 3;
                    onRefresh();
                }

                @Override
                public void cancelSelect(boolean tag) {
                    // true reverts the tab at once; false clears iscancel so the dismiss that
                    // follows keeps the custom tab.
                    if (tag) {
                        iscancel = tag;
                        canCelCenlender();
                    } else {
                        iscancel = tag;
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
        // Reset on every show, so a plain dismissal reverts unless cancelSelect(false) arrives
        // first.
        iscancel = true;
        mChangeBirthDialog.showAtLocation(tab, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(90) + PackageUtils.getStateBarHeigh());


        return dates;
    }

    private void canCelCenlender() {
        if (iscancel) {
            // Selecting the earlier tab fires onTabSelected, which reloads that tab through
            // selectTag; if a custom range was already loaded, type stays "3" with the old dates.
            if (tempType != 3) {
                //取消日期选择的时候回滚上一次位置
                type = String.valueOf(tempType);
                tab.getTabAt(tempType).select();
            }
        }
    }

}
