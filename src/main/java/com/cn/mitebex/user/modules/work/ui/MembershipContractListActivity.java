/*
 * Lists the contract records of one member page by page, with pull-to-refresh and load-more; the
 * member's ID arrives in the "member" extra. Every server request goes through getData with the
 * shared page counter: onResume, onRefresh and the empty-view retry reset it to 1, while
 * onLoadMore advances it. The response handler steps the page back on failure or hands the result
 * to setData. setData replaces or extends mList and uses the server's total to decide whether to
 * show the no-more footer or the empty view. The right title button opens the add-record screen
 * for the same member.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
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
import com.cn.mitebex.user.modules.schedule.ui.AddContractRecordActivity;
import com.cn.mitebex.user.modules.work.adapter.ContractListAdapter;
import com.cn.mitebex.user.modules.work.bean.MemberContractList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MembershipContractListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = MembershipContractListActivity.class.getName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    private ContractListAdapter contractListAdapter;
    /**
     * Most recent successful response; noMoreData reads its total to decide whether more pages
     * exist.
     */
    private MemberContractList result;
    private TitleManager titleManaget;
    private String userId;//会员ID
    /**
     * The adapter is built on this list and setData fills it in place, clearing it for page 1.
     */
    private List<MemberContractList.DatasBean> mList = new ArrayList();
    /**
     * page counts from 1; page * num is taken as the number of items requested so far.
     */
    private int page = 1, num = 10;//当前页，每页数量
    private ItemNoMoreDataView itemNoMoreDataView;
    private ItemNoDataView adapterEmptyView;
    String flag = "jump";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("member");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_contract_record_list), this);
        UserPermissionsUtil.isSamePermission("history_search");
        titleManaget.showTextView(1, "添加");
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager mManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        contractListAdapter = new ContractListAdapter(mList, this);
        mRecyclerView.setAdapter(contractListAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        // Once a scroll settles and the list cannot move further down (direction 1), load-more is
        // turned on, so reaching the bottom loads the next page without a pull gesture.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        // Reloads from page 1 each time the screen returns, so records added on the add screen
        // show up on return.
        super.onResume();
        getNewData();
    }

    //自动刷新
    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    /**
     * Each state is cleared only when it is active; this runs on every response, success or
     * failure.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore())
            mSwipeRefresh.setLoadingMore(false);
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRefresh() {
        // Re-enabled because a previous last page or empty result turned load-more off.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; the response handler steps it back on failure, so
        // the next attempt asks for the same page again.
        page++;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running spinner so none is left spinning while the screen is hidden.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    /*
     * 获取数据
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getContactRecordList(RequstParams.getMemberShipList(userId, page, num), new DefaultApiCallBack<MemberContractList>() {
            @Override
            public void onComplete(MemberContractList bean, BaseResponse response, Throwable e) {
                super.onComplete(bean, response, e);
                dismissNetDialog();
                onStopRefresh();
                if (e != null) {
                    // For example, a failed request for page 3 sets page back to 2, so the next
                    // load-more asks for page 3 again; page 1 stays 1.
                    if (page > 1) page--;
                    netErrorOrException();
                } else {
                    if (bean != null) {
                        isHasUpdatePermission(bean.code);
                        // Only the string "200" counts as success. Other codes step a load-more
                        // page back and show the server message.
                        if (bean.getCode().equals("200")) {
                            setData(bean);
                        } else {
                            if (page > 1) page--;
                            ToastUtil.setToast(bean.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param bean
     */
    private void setData(MemberContractList bean) {
        // Page 1 replaces the list contents; later pages append to it.
        this.result = bean;
        if (page == 1) {
            if (mList != null) {
                mList.clear();
            }
            mList.addAll(this.result.getDatas());
            // A total of 0 shows the empty view and turns load-more off instead of showing the
            // footer.
            if (result.total == 0) {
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
     * 没有更多数据
     */
    private void noMoreData() {
        // Removes the footer first, then adds it back only on the last page. With num 10 and total
        // 23, page 2 gives 20 < 23, so load-more stays on. Page 3 gives 30 >= 23, so load-more is
        // switched off and the footer is shown.
        if (contractListAdapter.getFooterLayout() != null) {
            contractListAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // The footer view is created only while the adapter has no footer container, so later
            // pages re-add the same view that was just removed.
            if (contractListAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            contractListAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    /**
     * 网络错误或者异常
     */
    private void netErrorOrException() {
        // The no-network view appears only when the list is empty; rows already shown stay after a
        // failed load-more.
        if (mList == null || mList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * 设置空数据视图
     *
     * @param resId 图片资源
     * @param text  提示文字
     */
    private void setEmptyView(int resId, String text) {
        // The empty view is built once and reused; each call changes only its image and text.
        if (contractListAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(resId, text, 1, true);
        contractListAdapter.setEmptyView(adapterEmptyView);
        contractListAdapter.notifyDataSetChanged();
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view's title retries from page 1.
                getNewData();
            }
        });
    }

    /**
     * 没有数据
     */
    private void noData() {
        setEmptyView(R.drawable.ic_no_data, getResources().getString(R.string.customer_detail_card_contract_title_no_data));
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    /**
     * 数据不为空
     */
    private void dataIsNoEmpty() {
        contractListAdapter.setNewData(mList);
    }

    /**
     * 停止刷新
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * 获取当前页面总item
     *
     * @return
     */
    private int getPageTotalItem() {
        // An upper bound on items loaded, not an exact count: page 3 with num 10 gives 30 even if
        // only 23 exist.
        return page * num;
    }

    /**
     * 清空分页状态
     */
    private void getNewData() {
        // Same reset as onRefresh but without the pull gesture; used on resume and by the empty
        // view's retry.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    @OnClick({R.id.title_left_text, R.id.title_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_right_text:
                // Opens the add-record screen with this member's ID under "memberid" and the fixed
                // flag value under "flag".
                Intent intent = new Intent(this, AddContractRecordActivity.class);
                intent.putExtra("memberid", userId);
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }
}
