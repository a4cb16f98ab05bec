/*
 * Shows a paged list of members to invite, 20 per page, and opens NewInvitationActivity with the
 * name, id and store of the member that is tapped. Pull-to-refresh, load-more and the empty view's
 * retry all call getData, which sends the current page field; its callback stops the indicators
 * and then does one of three things. It fills the shared list and either shows a "no more data"
 * footer or the no-members view, or it shows a network-error view when nothing has loaded yet.
 * Load-more raises page before the request and the callback lowers it again on failure, so a
 * failed page is asked for again next time. Tapping the search field opens
 * InviteListSearchActivity.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.cn.mitebex.user.modules.add.adapter.adapter.InviteMemberAdapter;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户
 */
public class InviteMemberListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = InviteMemberListActivity.class.getName();
    private TitleManager titleManaget;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    private InviteMemberAdapter inviteMemberAdapter;
    private ItemNoMoreDataView itemNoMoreDataView;
    private ItemNoDataView adapterEmptyView;
    private MemberListEntry result;
    MemberListEntry.DatasBean contractEntry;
    /**
     * Page number sent with each request, starting at 1; refresh sets it back to 1 and load-more
     * raises it by one.
     */
    private int page = 1;
    /**
     * Page size, also used by getPageTotalItem to work out how many rows should be loaded so far.
     */
    private int num = 20;
    private String orderType;
    private String orderName;
    /**
     * The adapter gets this list instance in initView, and setData changes it in place before
     * passing it back to the adapter.
     */
    private List<MemberListEntry.DatasBean> mDatasList = new ArrayList<>();
    private String customerStatus;
    private String customerId = "";
    private String keyword;
    private String storeId;
    private String sex;
    private String formType = "invite";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_card_list;
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_select_member), this);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        inviteMemberAdapter = new InviteMemberAdapter(mDatasList, "");
        mRecyclerView.setAdapter(inviteMemberAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        // When scrolling stops and the list cannot move further down, this puts the layout into
        // its loading-more state, so onLoadMore runs without a drag gesture.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        inviteMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatasList directly; this matches the adapter rows because
                // the adapter holds the same list and no header is added here.
                contractEntry = mDatasList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("name", contractEntry.getName());
                bundle.putString("customerId", contractEntry.getId());
                bundle.putString("storeName", contractEntry.storeName);
                bundle.putString("storeId", contractEntry.storeId);
                JumpUtils.JumpTo(InviteMemberListActivity.this, NewInvitationActivity.class, bundle);
            }
        });
        // The first page is requested as soon as the views are set up.
        getNewData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void recoveryData() {
        page = 1;
        loadData();
    }

    /**
     * 设置数据
     *
     * @param result
     */
    private void setData(MemberListEntry result) {
        this.result = result;
        // The first page replaces the list instead of adding to it, so a refresh does not
        // duplicate rows; a server total of 0 shows the no-members view.
        if (page == 1) {
            if (mDatasList != null) mDatasList.clear();
            mDatasList.addAll(this.result.getDatas());
            if (this.result.total == 0)
                noData();
            else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mDatasList.addAll(this.result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * 没有更多数据
     */
    private void noMoreData() {
        // The footer is removed first so that running this after every page leaves at most one
        // footer.
        if (inviteMemberAdapter.getFooterLayout() != null) inviteMemberAdapter.removeFooterView(itemNoMoreDataView);
        // For example, with total 45 and num 20: page 1 gives 20 < 45, so load-more stays on and
        // there is no footer; page 3 gives 60 >= 45, so load-more is turned off and the footer is
        // added.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // The footer view is created the first time it is needed and reused after that.
            if (inviteMemberAdapter.getFooterLayout() == null) getFooterView();
            inviteMemberAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    //网络异常
    private void netErrorOrException() {
        // The error view only takes over when no rows are loaded, so rows from earlier pages stay
        // visible after a failed load-more.
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * 设置empty view 关联adapter
     *
     * @param drawable
     * @param title
     */
    private void setEmptyView(int drawable, String title) {
        // The empty view is created once, and tapping its title text reloads from page 1 as a
        // retry.
        if (inviteMemberAdapter.getEmptyView() == null) getEmptyView();
        adapterEmptyView.setEmptyView(drawable, title, 1, true);
        inviteMemberAdapter.setEmptyView(adapterEmptyView);
        inviteMemberAdapter.notifyDataSetChanged();
    }

    //获取footerview
    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    //获取empty view
    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewData();
            }
        });
    }

    //无数据
    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));
        // With no members, load-more is turned off so that scrolling to the end does not ask for
        // page 2.
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    //数据非空
    private void dataIsNoEmpty() {
        inviteMemberAdapter.setNewData(mDatasList);
    }

    /**
     * 停止刷新 隐藏dialog
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * 获取一页数据的总数
     *
     * @return
     */
    private int getPageTotalItem() {
        // Upper bound of the rows loaded up to this page, e.g. page 2 gives 2 × 20 = 40, even when
        // the last page came back short.
        return page * num;
    }

    /**
     * 重新请求数据
     */
    private void getNewData() {
        // Does the same reset as onRefresh; it is used on first load and for retry.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    @OnClick({R.id.title_left_text, R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.et_search:
                JumpUtils.JumpTo(this, InviteListSearchActivity.class);
                break;
        }
    }
    /**
     * 加载刷新动画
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
     * 停止刷新
     */
    private void stopRefresh() {
        // Only the indicator that is actually running is stopped.
        if (mSwipeRefresh.isLoadingMore()) mSwipeRefresh.setLoadingMore(false);
        if (mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
    }

    /**
     * 加载数据刷新重新加载数据
     */
    @Override
    public void onRefresh() {
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request; getData's callback lowers it again if the request
        // fails.
        page++;
        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getInviteVisitList(RequstParams.getInviteMemberParam(keyword, page, num, customerId), new DefaultApiCallBack<MemberListEntry>() {
            @Override
            public void onComplete(MemberListEntry result, BaseResponse response, Throwable t) {
                super.onComplete(result, response, t);
                dismissNetDialog();
                // The indicators are stopped before the result is checked, so they end on success
                // and on failure alike.
                onStopRefresh();
                if (t != null) {
                    // Page 1 is never lowered; for later pages, the next load-more asks again for
                    // the page that failed.
                    if (page > 1) page--;
                    onFailOrError(getResources().getString(R.string.tv_net_error), getResources().getString(R.string.tv_net_check), getResources().getString(R.string.btn_net_ok));
                    netErrorOrException();
                    return;
                }
                // Code "200" means success; any other code shows the server message and lowers the
                // page as on failure, and a null result with no error changes only the indicators.
                if (result != null) {
                    if (result.getCode().equals("200")) {
                        setData(result);
                    } else {
                        if (page > 1) page--;
                        ToastUtil.setToast(result.getMsg());
                    }
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh or load-more animation that is still running when the screen pauses.
        if (mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.isLoadingMore()) mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * keyCode 点击事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen here and does not go on to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {
    }
}
