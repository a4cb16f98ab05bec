/*
 * Shows the membership purchases of one user, ten rows a page, with pull-to-refresh and load-more
 * at the bottom; the user id comes from the intent extra "id". Refresh, load-more and the
 * empty-view retry each set page and call getData. On success its callback hands a "200" response
 * to setData. On failure it steps page back by one, never below 1, and either shows the no-network
 * view when the list is empty or toasts the server message. setData replaces or appends rows in
 * mList, the list the adapter displays, and uses the server total to place the no-more footer and
 * switch load-more off. Tapping a row opens MembershipDetailActivity with the row's id as "buyid"
 * and the user id as "id".
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.view.View;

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
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.MemberShipListAdapter;
import com.cn.mitebex.user.modules.work.bean.MembershipList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MembershipListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = MembershipListActivity.class.getName();
    private TitleManager titleManaget;
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    /**
     * Last successful response; noMoreData reads its total.
     */
    private MembershipList result;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * One-based page requested next; raised before a load-more request and lowered by one if that
     * request fails.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Same list instance handed to the adapter, filled by setData and read by position on row
     * taps.
     */
    private List<MembershipList.DatasBean> mList = new ArrayList<>();
    private MemberShipListAdapter businessAdapter;
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_list;
    }

    @Override
    protected void initView() {
        // Sent with every page request and passed on to the detail screen.
        userId = getIntent().getExtras().getString("id");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_all_adviser), this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        businessAdapter = new MemberShipListAdapter(mList, this);
        mRecyclerView.setAdapter(businessAdapter);
        mRecyclerView.setHasFixedSize(true);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reaching the bottom while idle puts the layout into its loading-more state, as a
                // pull-up would.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });

        businessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in mList by the tapped position; its id travels as "buyid"
                // alongside the user id.
                MembershipList.DatasBean buyMembership = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("buyid", buyMembership.getId());
                bundle.putString("id", userId);
                JumpUtils.JumpTo(MembershipListActivity.this, MembershipDetailActivity.class, bundle);
            }
        });

        getNewData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View v) {

    }


    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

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
        // Re-enables load-more, which noMoreData or noData may have turned off, before reloading
        // page 1.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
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

    @OnClick({R.id.title_left_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getBuyMembershipList(RequstParams.getMemberShipList(userId, page, num), new DefaultApiCallBack<MembershipList>() {
            @Override
            public void onComplete(MembershipList result, BaseResponse baseResponse, Throwable tr) {
                super.onComplete(result, baseResponse, tr);
                dismissNetDialog();
                onStopRefresh();
                if (tr != null) {
                    // Example: page 3 fails and becomes 2, so the next load-more asks for 3 again;
                    // page 1 stays 1 because the guard stops there.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                if (result != null) {
                    if (result.getCode().equals("200")) {
                        setData(result);
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        // The server message is shown as a toast, and the rows already listed stay
                        // as they are.
                        ToastUtil.setToast(result.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Page 1 replaces the rows and page 2 onward appends to them; a total of 0 shows the
     * no-memberships view instead.
     */
    private void setData(MembershipList result) {
        this.result = result;
        if (page == 1) {
            if (mList != null) {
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

    private void noMoreData() {
        if (businessAdapter.getFooterLayout() != null) {
            businessAdapter.removeFooterView(itemNoMoreDataView);
        }
        // Example with num 10 and total 15: page 1 gives 10, so paging stays on; page 2 gives 20
        // >= 15, so load-more turns off and the no-more footer is added.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (businessAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            businessAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    private void netErrorOrException() {

        // A network error shows the no-network view only when no rows are listed; loaded rows stay
        // visible.
        if (mList == null || mList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * Creates the empty view on first use, then sets its image and text. Unlike noData, it leaves
     * load-more as it is, so the network-error path does not change paging.
     */
    private void setEmptyView(int imge, String text) {
        if (businessAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(imge, text, 1, true);
        businessAdapter.setEmptyView(adapterEmptyView);
        businessAdapter.notifyDataSetChanged();
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the empty view's title reloads from page 1 through getNewData.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewData();
            }
        });
    }


    private void noData() {
        setEmptyView(R.drawable.ic_no_data, getResources().getString(R.string.tv_no_membership));
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void dataIsNoEmpty() {
        // Passes the same mList instance, so the adapter shows the rows setData just merged.
        businessAdapter.setNewData(mList);
    }

    //关闭刷新
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    //获取当前页面条目总数
    private int getPageTotalItem() {
        // Counts every loaded page as full: page 2 with num 10 gives 20.
        return page * num;
    }


    /**
     * Like onRefresh, this re-enables load-more, so a retry from the empty view after noData
     * can page again.
     */
    private void getNewData() {
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }
}
