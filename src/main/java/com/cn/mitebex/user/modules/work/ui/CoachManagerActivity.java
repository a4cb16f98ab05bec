/*
 * Shows a paged, sortable, filterable list of coach customers in a pull-to-refresh RecyclerView.
 * Every load goes through getData, which builds request parameters from the current sort fields
 * (orderName, orderType), the filter fields (storeId, sex, promotionId), page and num. It hands a
 * successful response to setData, which replaces the list on page 1 and appends to it on later
 * pages. Sort-tab clicks, the filter screen's result, the search screen's result and a bus event
 * each start a reload from page 1. Scrolling to the bottom loads the next page. mDatasList is the
 * same list object the adapter holds, so it is cleared and refilled in place rather than replaced.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.add.adapter.ContractAdapter;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.add.ui.SearchActivity;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TabMenuTopSelectView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe 教练客户管理
 */

public class CoachManagerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = CoachManagerActivity.class.getName();

    @BindView(R.id.et_search)
    ClearEditText etSearch;//搜索
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    @BindView(R.id.btn_reset)
    Button btnNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_select)
    TabMenuTopSelectView tabMenuTopSelectView;

    private TitleManager titleManaget;
    private ContractAdapter contractAdapter;
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    /**
     * Starts at 1. onRefresh resets it, onLoadMore increments it before the request, and a failed
     * request for a later page steps it back so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent with each request. getPageTotalItem multiplies it by page to decide when
     * paging is finished.
     */
    private int num = 20;
    /**
     * Last successful response; noMoreData compares its total against the rows requested so far.
     */
    private MemberListEntry result;
    /**
     * Handed to the adapter in initAdapter and mutated in place by setData, so the adapter and
     * this activity always see the same rows.
     */
    private List<MemberListEntry.DatasBean> mDatasList = new ArrayList<>();
    /**
     * Shared with the adapter through setCheckArray; this class never writes to it directly.
     */
    private SparseBooleanArray checkArray = new SparseBooleanArray();//状态集合
    /**
     * Which tab is highlighted: 0 is default sort, 1 is contact-time sort, 2 means a filter was
     * just applied. The contact-time click also reads it to decide whether to start ascending or
     * toggle the direction.
     */
    private int type = 0;
    private MemberListEntry.DatasBean data;
    private boolean isContract = true;
    /**
     * Set once a filter result arrives. It keeps the filter tab highlighted while the user
     * switches between the two sort tabs.
     */
    private boolean isSelected = false;
    private String orderName;//contactTime、followUpTime用来定义已排序获取传参
    private String orderType;//asc、desc 升序、降序
    private String fromType;//入口类型，由Intent传入
    public static List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    private boolean isCoach;


    /**
     * Filter values from the filter screen. They stay null until one arrives and are sent with
     * every request after that.
     */
    private String promotionId;
    private String sex;
    private String storeId;
    private String keyword;
    /**
     * Position of the row last opened for detail.
     */
    private int mPotision;
    /**
     * Shared application singleton. onActivityResult reads memberInfoBean from it, and onDestroy
     * clears several of its fields.
     */
    ApplicationInfo app = ApplicationInfo.getInstance();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_repository_list;
    }

    @Override
    protected void initView() {
        fromType = "coach";
        // fromType ends up as the Intent's "type" extra. It is passed to the adapter and forwarded
        // to the search screen.
        fromType = getIntent().getStringExtra("type");
        tabMenuTopSelectView.setMenuTitle(getResources().getString(R.string.tv_tab_membership_default)
                , getResources().getString(R.string.tv_tab_membership_contract_time)
                , getResources().getString(R.string.tv_tab_membership_select));
        // Tab index 2 is the contact-time tab; this icon is its neutral state before a direction
        // is chosen.
        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_contract_time);

        titleManaget = new TitleManager(this, "", this);
        titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
        StatisticsUtils.setComEnvent("进入教练客户管理");
        tabMenuTopSelectView.setVisibility(View.VISIBLE);
        // Default sort is followUpTime descending, the same values the default-sort tab sets when
        // clicked.
        orderName = "followUpTime";
        orderType = "desc";
        titleManaget.setTitleText(getResources().getString(R.string.tv_coach_manager));
        setTvSelectTitleColor(type);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManger);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);

        mSwipeRefresh.setLoadMoreEnabled(true);
        // When scrolling settles and the list cannot move further down, this turns on the layout's
        // loading-more state, which runs the registered onLoadMore while load-more is enabled.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //当前状态为停止滑动状态SCROLL_STATE_IDLE且无法继续向下滚动时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        initAdapter();
        onRefresh();  //数据获取需放在initAdapter()转换器后
    }

    private void initAdapter() {
        contractAdapter = new ContractAdapter(mDatasList, fromType);
        mRecyclerView.setAdapter(contractAdapter);
        contractAdapter.setCheckArray(checkArray);
        // Saves the position and row, then opens the detail screen with the row's id and member.
        // Clicks are ignored while the list is empty.
        contractAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到详情时保存位置 更新数据
            if (mDatasList != null && mDatasList.size() > 0) {
                mPotision = position;
                data = mDatasList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getId());
                bundle.putString("member", data.getMember());
                JumpUtils.JumpTo(this, UserBaseInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置会员数据
     */

    private void setData(MemberListEntry contractListEntry) {
        this.result = contractListEntry;
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            mDatasList.addAll(result.getDatas());
            if (result.total == 0) {
                noData();//没有数据
            } else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mDatasList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * 设置view
     */
    private void setEmptyView(int resId, String resString) {
        if (contractAdapter.getFooterLayout() != null) contractAdapter.removeAllFooterView();
        if (contractAdapter.getEmptyView() == null) getEmptyView();
        adapterEmptyView.setEmptyView(resId, resString, 1, true);
        contractAdapter.setEmptyView(adapterEmptyView);
        contractAdapter.setNewData(mDatasList);
    }

    /**
     * footer
     */
    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    /**
     * emptyView
     */
    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the empty view's title retries the load from page 1.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /**
     * Drops any existing footer, then ends paging once the requested row count reaches total.
     * Example: page 2 × 20 = 40 ≥ total 37 disables load-more and adds the footer. The check uses
     * rows requested, not rows actually received.
     */
    private void noMoreData() {
        //没有更多数据
        if (contractAdapter.getFooterLayout() != null) {
            contractAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // The footer view is created only when the adapter currently has no footer.
            if (contractAdapter.getFooterLayout() == null) getFooterView();
            contractAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    /**
     * 网络异常
     */
    private void netErrorOrException() {
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * Ends both swipe indicators and closes the loading dialog.
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * 获取请求数
     */
    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * 没有数据
     */
    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    /**
     * The adapter gets the active sort field before rebinding.
     */
    private void dataIsNoEmpty() {
        contractAdapter.orderName = orderName;
        contractAdapter.setNewData(mDatasList);

    }

    @Override
    @OnClick({R.id.title_left_text, R.id.tv_default_sort, R.id.tv_select, R.id.tv_sort_time, R.id.et_search, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search://搜索
                Bundle bundle = new Bundle();
                bundle.putString("type", fromType);
                // Opens search with request code 1003. Its result is matched on resultCode 1003 in
                // onActivityResult.
                JumpUtils.JumpToForResult(this, SearchActivity.class, 1003,bundle);
                break;
            case R.id.title_left_text:
                finish();
                break;
            // Resets the highlight and the contact-time icon and goes back to followUpTime
            // descending. The filter fields are kept, so an active filter still applies to the
            // reload.
            case R.id.tv_default_sort:
                type = 0;
                setTvSelectTitleColor(type);
                tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_contract_time);
                orderName = "followUpTime";
                orderType = "desc";
                onRefresh();
                break;
            case R.id.tv_sort_time:
                // The first tap coming from another tab starts ascending. Later taps toggle: tap 1
                // gives asc, tap 2 gives desc, tap 3 gives asc.
                if (type != 1) {
                    type = 1;
                    orderType = "asc";
                    tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_asc);

                } else {
                    if (orderType.equals("desc")) {
                        orderType = "asc";
                        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_asc);
                    } else {
                        orderType = "desc";
                        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_desc);
                    }
                }
                orderName = "contactTime";
                setTvSelectTitleColor(type);
                onRefresh();
                break;
            case R.id.tv_select://筛选
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "coach");
                // Opens the filter screen with request code 1001. onActivityResult matches its
                // result on resultCode, not requestCode.
                JumpUtils.JumpToForResult(this, SelectMemberActivity.class, 1001,bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题颜色
     *
     * @param type
     */
    private void setTvSelectTitleColor(int type) {
        switch (type) {
            case 0:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.c_title));
                tvSortTime.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSelect.setTextColor(isSelected ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));
                break;
            case 1:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSortTime.setTextColor(getResources().getColor(R.color.c_title));
                tvSelect.setTextColor(isSelected ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));

                break;
            case 2:
                tvDefaultSort.setTextColor(orderName.equals("followUpTime") ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));
                tvSortTime.setTextColor(orderName.equals("contactTime") ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));//联系
                tvSelect.setTextColor(getResources().getColor(R.color.c_title));
                break;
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
     * Only turns off the indicators that are currently on.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore()) mSwipeRefresh.setLoadingMore(false);
        if (mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled here because noData or noMoreData may have turned it off during
        // the previous round.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; getData rolls it back if the request fails.
        page++;
        getData();

    }

    /**
     * 获取会员数据
     */

    private void getData() {
        // Sort and filter fields are read at call time, so any change made just before this call
        // goes into the request.
        Map<String, Object> params = RequstParams.getCoachManagerList(storeId, "", sex, orderName, orderType, page, num, promotionId);
        String url = RequestURL.ACCOUNT_COACH_MANNAGER_LIST;
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCoachCustomerList(url, params, new DefaultApiCallBack<MemberListEntry>() {
            @Override
            public void onComplete(MemberListEntry response, BaseResponse baseResponse, Throwable error) {
                super.onComplete(response, baseResponse, error);
                dismissNetDialog();
                onStopRefresh();
                // On a transport error the page is rolled back, and the empty view is shown only
                // when no rows are loaded.
                if (error != null) {
                    if (page > 1) page--;
                    netErrorOrException();
                    return;
                }
                // A null response only stops the indicators; the list is left as it was.
                if (response != null) {
                    isHasUpdatePermission(response.code);
                    // Only code "200" counts as success. Any other code rolls the page back and
                    // shows the server message as a toast.
                    if (response.getCode().equals("200")) {
                        setData(response);
                    } else {
                        if (page > 1) page--;
                        ToastUtil.setToast(response.getMsg());
                    }
                }
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators when the screen leaves the foreground.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode (1001 from the filter screen, 1003 from search), not on
        // requestCode.
        if (resultCode == 1001) {
            //条件获取用户
            if (data != null) {
                // Each filter value is replaced. A missing extra gives null and so drops that
                // filter from the next request.
                sex = data.getStringExtra("sex");
                storeId = data.getStringExtra("id");
                promotionId = data.getStringExtra("activeId");
                Log.e(TAG, "onActivityResult: ---promotionId----->" + promotionId);
                Log.e(TAG, "onActivityResult: ----sex----->" + sex);
                // Marks the filter as active and reloads from page 1, doing the same work as
                // onRefresh inline.
                type = 2;
                isSelected = true;
                setTvSelectTitleColor(type);
                mSwipeRefresh.setLoadMoreEnabled(true);
                page = 1;
                getData();
            }

        } else if (resultCode == 1003) {
            boolean refresh = data.getBooleanExtra("refresh", false);
            boolean itemRefresh = data.getBooleanExtra("itemRefresh", false);
            // refresh reloads everything. itemRefresh copies status and memberId from
            // app.memberInfoBean into the row whose member matches, or reloads when none does.
            if (refresh) {
                //刷新
                page = 1;
                onRefresh();
            } else if (itemRefresh) {
                // A linear scan finds the first row whose member equals memberId. A null memberId
                // never matches and leads to a full reload.
                int index = -1;
                for (int i = 0; i < mDatasList.size(); i++) {
                    if (app.memberInfoBean.memberId != null && app.memberInfoBean.memberId.equals(mDatasList.get(i).member)) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    onRefresh();
                } else {
                    mDatasList.get(index).status=app.memberInfoBean.status;
                    mDatasList.get(index).member=app.memberInfoBean.memberId;
                    // Updates only that row in the adapter instead of reloading the whole list.
                    contractAdapter.setData(index, mDatasList.get(index));
                }
            }
            Log.e(TAG, "onActivityResult:resultCode---> " + resultCode);
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void receiveEvent(Event event) {
        // Reacts only to events with this code; a true payload reloads from page 1.
        if(event.getCode()== 2236962){
            Log.d("EventBus","接收到A类型的Event="+event.getData());
            boolean refresh= (Boolean) event.getData();
            if(refresh){
                onRefresh();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns false, so the superclass never handles the back
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearIdOrMember();
    }

    private void clearIdOrMember() {
        if (app.jumpCustomer != null) app.jumpCustomer = null;
        app.userType = null;
        app.sexs = null;
        app.data = null;
        app.activeData = null;
        app.jumpDetailType = null;
        app.mStoreId = null;
        app.jumpReplaceCoach = null;
    }
}
