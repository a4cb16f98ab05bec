/*
 * Lists all in-store records for one member id taken from the intent extras, paging with
 * pull-to-refresh and scroll-to-bottom load-more. getData builds the request from userId, page and
 * num through RequstParams.getCourseList and sends it with ApiCenter.inStoreRecordList. The
 * callback either stores the page through setData or rolls page back, and it toasts the server
 * message for a non-200 code. setData replaces the list on page 1 and appends on later pages, and
 * noMoreData compares page times num with the server total to end paging and show a no-more
 * footer.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.InStoreListAdapter;
import com.cn.mitebex.user.modules.work.bean.IntoStoredList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IntoStoredListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = IntoStoredListActivity.class.getName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private TitleManager titleManaget;
    private String userId;
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    /**
     * Backing list given to the adapter; it is cleared on page 1 and appended to on later pages.
     */
    private List<IntoStoredList.DatasBean> mList = new ArrayList<>();
    /**
     * One-based page counter: reset to 1 for a reload, raised before a load-more, and lowered
     * again when that request fails.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Last successful response; noMoreData reads its total, so it runs only after setData has
     * stored it.
     */
    private IntoStoredList result;
    private InStoreListAdapter inStoreListAdapter;

    @Override
    protected void initView() {
        // The extras must be present, because there is no null check before reading the "id" used
        // in every request.
        userId = getIntent().getExtras().getString("id");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_all_into_store_record), this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        inStoreListAdapter = new InStoreListAdapter(mList, this);
        mRecyclerView.setAdapter(inStoreListAdapter);
        mRecyclerView.setHasFixedSize(true);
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
     * Resets both indicators unconditionally, while onPause checks each one first.
     */
    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which noMoreData or noData may have turned off, then reloads from
        // page 1.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and the callback steps it back if the request
        // fails.
        page += 1;
        getData();
    }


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
     * On error, page steps back, never below 1, and the network view shows only if nothing is
     * loaded. A "200" response goes to setData; any other code steps page back and shows the
     * server message, leaving the list as it was.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.inStoreRecordList(RequstParams.getCourseList(userId,
                page, num),
                new DefaultApiCallBack<IntoStoredList>() {
                    @Override
                    public void onComplete(IntoStoredList response, BaseResponse baseResponse, Throwable error) {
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
                            if (response.getCode().equals("200")) {
                                setData(response);
                            } else {
                                if (page > 1) {
                                    page -= 1;
                                }
                                ToastUtil.setToast(response.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * No header is added on this screen. Page 1 with a total of 0 shows the no-data view and turns
     * load-more off.
     */
    private void setData(IntoStoredList result) {
        this.result = result;
        if (page == 1) {
            if (null != mList) {
                mList.clear();
            }
            mList.addAll(this.result.getDatas());
            if (this.result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mList.addAll(this.result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * Drops the earlier footer, then ends paging once the items requested reach the total.
     * Example: num 10 and total 15 give 10 < 15 on page 1, so paging continues; page 2 gives 20 >=
     * 15, so load-more turns off and the footer is added.
     */
    private void noMoreData() {
        if (inStoreListAdapter.getFooterLayout() != null) {
            inStoreListAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            //显示没有更多数据
            if (inStoreListAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            inStoreListAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    private void netErrorOrException() {
        if (null == mList || mList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * Installs the placeholder and refreshes the adapter but leaves load-more as it is; noData
     * turns it off separately.
     */
    private void setEmptyView(int iconId, String TvName) {
        if (inStoreListAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(iconId, TvName,
                1, true);
        inStoreListAdapter.setEmptyView(adapterEmptyView);
        inStoreListAdapter.notifyDataSetChanged();
    }


    private void getFooterView() {//加载更多布局
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }


    private void getEmptyView() {//数据为空或加载不成功布局
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retries from page 1 through getNewData, not onRefresh, so load-more is
                // switched back on here first.
                mSwipeRefresh.setLoadMoreEnabled(true);
                getNewData();
            }
        });
    }

    /**
     * Shows the no-data placeholder and stops load-more, because an empty first page has nothing
     * further to fetch.
     */
    private void noData() {
        setEmptyView(R.drawable.ic_no_course, getResources().getString(R.string.tv_no_data));
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    /**
     * Hands mList to the adapter after every successful page, so the adapter shows the whole
     * accumulated list.
     */
    private void dataIsNoEmpty() {
        inStoreListAdapter.setNewData(mList);
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * Used for the first load and by the empty view's retry.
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
     * Uses the membership list layout, which must contain swipeToLoadLayout, swipe_target and
     * title_left_text for the view lookups to succeed.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_list;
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
}
