/*
 * Shows a paged list of membership types for a store, whose id comes from the launching Intent
 * under "store", and returns the one the user taps. initView builds the list and adapter, then
 * getNewData requests page 1. Pull-to-refresh resets the shared page counter and load-more
 * advances it, and both then call getData to hit the API. The callback passes results to setData,
 * which replaces or appends to mList, and noMoreData compares page times num with the server total
 * to decide when paging stops. Failures roll the page back and show an empty view only when
 * nothing is listed.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.cn.mitebex.user.modules.add.ui.SearchActivity;
import com.cn.mitebex.user.modules.work.adapter.PurperseAdapter;
import com.cn.mitebex.user.modules.work.bean.CustomerList;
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

public class MembershipPurposeListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    private static final String TAG = "MembershipPurposeListActivity";
    /**
     * Backing list shared with the adapter; it is cleared on page 1 and appended to on later
     * pages, and the item click indexes into it by position.
     */
    private List<CustomerList.DatasBean> mList = new ArrayList<>();
    private int page = 1; //初始页码
    private int num = 10; //每一页显示多少条数据
    private String storeId;
    private PurperseAdapter purperseAdapter;
    private ItemNoMoreDataView itemNoMoreDataView;
    private ItemNoDataView adapterEmptyView;
    /**
     * Last successful response; noMoreData reads its total, so it must be set before that runs.
     */
    private CustomerList result;
    private TitleManager titleManaget;
    private CustomerList.DatasBean datasBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_card_list;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_select_adviser_card), this);
        if (getIntent() != null) {
            // May stay null when the extra is absent; it is sent as-is in every request and
            // forwarded to search.
            storeId = getIntent().getStringExtra("store");
        }

        SpannableString spanString = new SpannableString(getResources().getString(R.string.et_adviser_card_search));
        etSearch.setHint(spanString);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setHasFixedSize(true);
        purperseAdapter = new PurperseAdapter(mList);
        mRecyclerView.setAdapter(purperseAdapter);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        // When scrolling stops and the list cannot move further down, this puts the swipe layout
        // into its load-more state, so reaching the bottom pages without a pull.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });

        // Return the selected membership to the caller
        purperseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                datasBean = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", datasBean.getId());
                intent.putExtra("memberShip", datasBean.getName());
                // The caller receives result code 1000 with the extras "id" and "memberShip", and
                // the screen closes straight after.
                setResult(1000, intent);
                finish();
            }
        });
        // Starts the first load as soon as the views are ready, since initData is left empty.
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
     * Clears only whichever indicator is active, so it works after either a refresh or a
     * load-more.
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
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }


    @Override
    public void onRefresh() {
        // Re-enables load-more because an earlier last-page result may have disabled it.
        page = 1;
        mSwipeRefresh.setLoadMoreEnabled(true);
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting; getData's callback undoes this if the request
        // fails.
        ++page;
        getData();
    }

    private void getData() {
        // The loading dialog stays up until the callback, which dismisses it and stops both swipe
        // indicators before any other handling.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberShipTypeByStore(RequstParams.getCustomerRecordList(storeId, "", page, num), new DefaultApiCallBack<CustomerList>() {
            @Override
            public void onComplete(CustomerList response, BaseResponse baseResponse, Throwable exception) {
                super.onComplete(response, baseResponse, exception);
                dismissNetDialog();
                onStopRefresh();
                if (exception != null) {
                    // Rolls the page back so the next load-more asks again for the page that
                    // failed; for example, a failed page 3 returns to 2. Page 1 never drops below
                    // 1.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                // A null response with no exception changes nothing. Only code "200" counts as
                // success, and any other code shows the server's message as a toast.
                if (response != null) {
                    if (response.getCode().equals("200")) {
                        setData(response);
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(response.getMsg());
                    }
                }
            }
        });
    }

    private void setData(CustomerList response) {
        result = response;
        // Page 1 replaces the list. A total of 0 shows the no-membership empty view; otherwise the
        // footer check runs and the adapter gets the refreshed list.
        if (page == 1) {
            if (mList != null) {
                mList.clear();

            }

            mList.addAll(result.getDatas());
            if (result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }

    }

    private void noMoreData() {
        // Removes any old footer first so it is not added twice across pages.
        if (purperseAdapter.getFooterLayout() != null) {
            purperseAdapter.removeFooterView(itemNoMoreDataView);
        }
        // For example, with num 10 and a total of 25, page 2 gives 20 and paging continues, while
        // page 3 gives 30, so load-more is disabled and the no-more-data footer appears. A total
        // below 10 ends paging on page 1.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (purperseAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            purperseAdapter.addFooterView(itemNoMoreDataView);
        }
    }


    private void netErrorOrException() {
        // Shows the no-network view only when nothing is listed, so a failed load-more keeps the
        // rows already shown.
        if (mList == null || mList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }

    }

    private void setEmptyView(int drawableId, String contentTxt) {
        // The empty view is created once and reused; later calls only change its image and text.
        if (purperseAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(drawableId, contentTxt, 1, true);
        purperseAdapter.setEmptyView(adapterEmptyView);
        purperseAdapter.notifyDataSetChanged();
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the empty view's title retries from page 1, which covers both the no-network and
        // the no-data states.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewData();
            }
        });
    }


    private void noData() {
        setEmptyView(R.drawable.ic_no_data, getResources().getString(R.string.tv_no_membership));
        // Disables load-more so scrolling an empty list does not request page 2.
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void dataIsNoEmpty() {
        // Hands mList to the adapter again after each change so the rows redraw.
        purperseAdapter.setNewData(mList);
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();

    }

    private int getPageTotalItem() {
        return page * num;
    }

    private void getNewData() {
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any active swipe indicator when the screen leaves the foreground, so none remains
        // showing on return.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    @OnClick({R.id.et_search, R.id.title_left_text})
    @Override
    public void onClick(View v) {
        // The search field acts as a button: it opens SearchActivity with type "card" and the
        // store id instead of filtering this list. The title's left text closes the screen without
        // setting a result.
        switch (v.getId()) {
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", "card");
                bundle.putString("store", storeId);
                JumpUtils.JumpTo(this, SearchActivity.class, bundle);
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }


}
