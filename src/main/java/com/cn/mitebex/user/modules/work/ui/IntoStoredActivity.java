/*
 * Shows a paged list of in-store records requested for a role taken from the intent extras, with
 * pull-to-refresh and scroll-to-bottom load-more. initView sets up the list, adapter and swipe
 * layout, then asks for page 1. getData sends the shared page and num counters to
 * ApiCenter.getIntoStoreData, and its callback either passes the result to setData or rolls page
 * back. setData replaces the list on page 1 and appends on later pages; noMoreData then compares
 * page times num with the server total to decide whether load-more stays on and a no-more footer
 * shows. Tapping a row opens UserBaseInfoActivity with that row's id and member, and for role "0"
 * sets the shared jumpCustomer flag, which onDestroy clears.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.IntoStoredAdapter;
import com.cn.mitebex.user.modules.work.bean.IntoStoreList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IntoStoredActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = IntoStoredActivity.class.getName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private IntoStoredAdapter mAdapter;
    private TitleManager titleManaget;
    private String role;
    private String type;
    /**
     * One-based page number shared by refresh, load-more and the request callback. onRefresh and
     * getNewData reset it to 1, onLoadMore raises it before the request, and a failed request
     * lowers it again so it points at the last page that loaded.
     */
    private int page = 1;
    /**
     * Page size sent with each request and multiplied by page in getPageTotalItem.
     */
    private int num = 10;
    /**
     * Last successful response; noMoreData and dataIsNoEmpty read its total, so they can run only
     * after setData has stored it.
     */
    private IntoStoreList result;
    /**
     * Backing list handed to the adapter; setData clears it for page 1 and appends to it for later
     * pages.
     */
    private List<IntoStoreList.DatasBean> mDataList = new ArrayList<>();
    /**
     * Count label inside the header; it is assigned only when getHeaderView inflates the header,
     * and dataIsNoEmpty writes the total into it.
     */
    private TextView tvPersonNo;
    /**
     * Application-wide object whose jumpCustomer field is set by a row tap for role "0" and
     * cleared in onDestroy.
     */
    ApplicationInfo app = ApplicationInfo.getInstance();
    private String date;
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;

    @Override
    protected void initView() {
        date = DateUtil.getNowDate();
        // When the extras are absent, role stays null and getData sends a null role.
        if (getIntent().getExtras() != null) {
            role = getIntent().getExtras().getString("role");
        }
        // Role "0" and role "1" each record a different statistics event; any other value,
        // including null, records none.
        if (!StringUtil.isEmpty(role) && role.equals("0")) {
            StatisticsUtils.setComEnvent("进入会籍进店管理");
        } else if (!StringUtil.isEmpty(role) && role.equals("1")) {
            StatisticsUtils.setComEnvent("进入教练进店管理");
        }
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_into_store_statistic), this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mAdapter = new IntoStoredAdapter(mDataList);
        // Installs the no-members placeholder before the first request, so the list shows it until
        // data arrives. setEmptyView also turns load-more off, and initView turns it back on a few
        // lines below.
        noData();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtil.isEmpty(role) && role.equals("0")) {
                    app.jumpCustomer = "customer";
                }
                Intent intent = new Intent(IntoStoredActivity.this, UserBaseInfoActivity.class);
                intent.putExtra("fromType", "sort");
                intent.putExtra("id", mDataList.get(position).getId());
                intent.putExtra("member", mDataList.get(position).getMember());
                startActivity(intent);
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        //启用上拉加载功能
        mSwipeRefresh.setLoadMoreEnabled(true);
        //上拉回调,该回调方法有list的滚动状态监控实现
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move any further down, the swipe layout
                // is asked to start loading more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean b = ViewCompat.canScrollVertically(recyclerView, 1);//1:上推 -1:下拉
                    if (!b) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });
        //开始请求数据,获取第一页
        getNewData();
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
     * Ends whichever of the two indicators is running; each is checked first, so only an active
     * one is reset.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which noMoreData or setEmptyView may have turned off, then reloads
        // from page 1. A tap on the empty view also comes here.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and getData's callback steps it back if the
        // request fails.
        page += 1;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The indicators are dropped when the screen pauses; a request still in flight calls
        // onStopRefresh again when it completes.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    /**
     * On page 1 the list is replaced: a total of 0 shows the no-members view; otherwise the header
     * is added once, the footer state is recomputed, and the count and rows are pushed. Later
     * pages append and skip the header step, relying on the header from page 1.
     */
    private void setData(IntoStoreList result) {
        this.result = result;
        if (page == 1) {
            if (null != mDataList) {
                mDataList.clear();
            }
            mDataList.addAll(this.result.getDatas());
            if (this.result.total == 0) {
                noData();
            } else {
                setHeaderView();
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
     * Inflates the header without attaching it, because the adapter attaches it. It keeps the
     * count label in tvPersonNo and hides the sort row.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_membership_top, mRecyclerView, false);
        tvPersonNo = headerView.findViewById(R.id.tv_person_no);
        View rlSortLayout = headerView.findViewById(R.id.rl_sort_layout);
        rlSortLayout.setVisibility(View.GONE);
        return headerView;
    }

    private void setHeaderView() {
        //设置头部
        if (mAdapter.getHeaderLayout() == null) {
            mAdapter.addHeaderView(getHeaderView(), 0);
        }
    }

    /**
     * Removes the earlier no-more footer. When the items requested so far reach the server total,
     * it turns load-more off and adds the footer again, creating the footer view only if the
     * adapter has no footer layout. Example: with num 10 and total 27, page 2 gives 20 < 27, so
     * load-more stays on; page 3 gives 30 >= 27, so paging stops and the footer shows.
     */
    private void noMoreData() {
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            //显示没有更多数据
            if (mAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            mAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    /**
     * The no-network view replaces the screen only when nothing is loaded; if a later page fails,
     * the rows already shown stay.
     */
    private void netErrorOrException() {
        if (null == mDataList || mDataList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * Builds the shared empty view on first use, sets its icon and text, installs it and refreshes
     * the adapter. It also turns load-more off, so any caller that wants paging again must
     * re-enable it, as onRefresh and initView do.
     */
    private void setEmptyView(int iconId, String TvName) {
        if (mAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(iconId, TvName,
                1, true);
        mAdapter.setEmptyView(adapterEmptyView);
        mAdapter.notifyDataSetChanged();
        mSwipeRefresh.setLoadMoreEnabled(false);
    }


    private void getFooterView() {//加载更多布局
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }


    /**
     * The title's click listener retries through onRefresh, which resets to page 1 and re-enables
     * load-more.
     */
    private void getEmptyView() {//数据为空或加载不成功布局
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));
    }

    /**
     * Writes the result's total into the header count with a unit suffix at sizes 50 and 14, then
     * hands mDataList to the adapter. tvPersonNo is non-null only after setHeaderView has run on
     * page 1.
     */
    private void dataIsNoEmpty() {
        tvPersonNo.setText(StringUtil.handleStyle(this,
                result.getTotal() + "", "人",
                50, 14,
                R.color.c_title, R.color.c_title));
        mAdapter.setNewData(mDataList);
    }


    /**
     * Runs at the start of every callback, so the indicators and the loading dialog close whatever
     * the outcome.
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * Number of items requested up to the current page; for example, page 3 with num 10 gives 30.
     */
    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * Initial load: resets to page 1 and leaves load-more as it is.
     */
    private void getNewData() {
        page = 1;
        getData();
    }

    /**
     * Bound to the title's left text; a tap closes the screen.
     */
    @OnClick({R.id.title_left_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, then asks for the current page of num items for role. On error,
     * page steps back, never below 1, and the network view shows if the list is empty. On a
     * response, its code goes to isHasUpdatePermission; "200" goes to setData, and any other code
     * steps page back without changing the list.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getIntoStoreData(page,
                num,
                role, new DefaultApiCallBack<IntoStoreList>() {
                    @Override
                    public void onComplete(IntoStoreList response, BaseResponse baseResponse, Throwable error) {
                        super.onComplete(response, baseResponse, error);
                        dismissNetDialog();
                        onStopRefresh();
                        if (error != null) {
                            if (page > 1) {
                                page -= 1;
                            }
                            netErrorOrException();
                            return;
                        }
                        if (response != null) {
                            isHasUpdatePermission(response.code);
                            if (response.getCode().equals("200")) {
                                setData(response);
                            } else if (page > 1) {
                                page -= 1;
                            }
                        }
                    }
                });
    }


    /**
     * Uses the membership status layout, which must contain swipeToLoadLayout, swipe_target and
     * title_left_text for the view lookups to succeed.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_status;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

    }

    /**
     * Clears jumpCustomer so the flag set by a row tap does not outlive this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearIdOrMember();
    }

    private void clearIdOrMember() {
        if (app.jumpCustomer != null) {
            app.jumpCustomer = null;
        }
    }
}
