/*
 * Pages through the history invite list with pull-to-refresh and load-more. getData requests the
 * page in page, num rows at a time; setData replaces the rows on page 1 or appends them otherwise.
 * noMoreData compares page*num with the reply's total to stop load-more and show a footer.
 * Failures roll page back so the same page is asked for again. Tapping a row opens
 * InvitationDetailActivity with that row's id.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.HistroyAdapter;
import com.cn.mitebex.user.modules.work.bean.OfferDataList;
import com.cn.mitebex.user.modules.work.bean.OfferManagerEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;

import java.util.ArrayList;

/**
 * 类描述：历史邀约记录列表页面
 */
public class HistroyOfferActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView            mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout       mSwipeRefresh;
    TitleManager            titleManaget;
    private HistroyAdapter  histroyAdapter;
    /**
     * Current 1-based page number, incremented by onLoadMore, reset by onRefresh and decremented
     * again when that page's request fails.
     */
    int                     page = 1;
    /**
     * Page size sent with every request and used to estimate how many rows have been loaded.
     */
    int                     num  = 20;
    /**
     * Backing list shared with histroyAdapter; setData mutates it in place and hands it back
     * through setNewData.
     */
    ArrayList<OfferDataList> mDatasList = new ArrayList<>();
    private ItemNoMoreDataView itemNoMoreDataView;
    private ItemNoDataView     adapterEmptyView;


    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_history_invite_record),
                this);
        mRecyclerView.setItemViewCacheSize(10);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        histroyAdapter = new HistroyAdapter(mDatasList);
        histroyAdapter.setContext(this);
        mRecyclerView.setAdapter(histroyAdapter);
        // When scrolling stops and the list cannot move further down, the layout is put into its
        // loading-more state, so reaching the bottom loads the next page.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean b = ViewCompat.canScrollVertically(recyclerView, 1);
                    if (!b) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }

        });
        histroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HistroyOfferActivity.this, InvitationDetailActivity.class);
                // position indexes mDatasList directly, which holds because the adapter is bound
                // to that same list.
                intent.putExtra("id", mDatasList.get(position).getId());
                startActivity(intent);
            }
        });
        // Page 1 is requested as soon as the views are ready; initData does nothing.
        getData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_histroy_offer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void otherViewClick(View v) {
        if (v.getId() == R.id.title_left_text) {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back finishes the activity here and returns false.
            System.out.println("按下了back键   onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, because an earlier last page or empty result may have switched it
        // off.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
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

    public void setData(OfferManagerEntry entry) {
        // On page 1 old rows are cleared before adding, and an empty reply shows the no-data view.
        // Later pages append and re-check the end.
        if (page == 1) {
            if (mDatasList.size() > 0) {
                mDatasList.clear();
            }
            mDatasList.addAll(entry.getDatas());
            if (mDatasList != null && mDatasList.size() > 0) {
                dataIsNoEmpty();
                noMoreData(entry);
            } else {
                noData();
            }
        } else {
            mDatasList.addAll(entry.getDatas());
            noMoreData(entry);
            dataIsNoEmpty();
        }
    }

    private void noMoreData(OfferManagerEntry entry) {
        // Any existing no-more footer is removed before deciding again, so repeated pages never
        // stack footers.
        if (histroyAdapter.getFooterLayout() != null)
            histroyAdapter.removeFooterView(itemNoMoreDataView);
        // The end is estimated from page*num: for example on page 2 with total 35, 40 >= 35, so
        // load-more is turned off and the footer is added; with total 60 it stays on.
        if (getPageTotalItem() >= entry.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (histroyAdapter.getFooterLayout() == null)
                getFooterView();
            histroyAdapter.addFooterView(itemNoMoreDataView);

        }
    }

    private void netErrorOrException() {
        // The no-network view replaces the list only when nothing is loaded; rows already shown
        // stay on error.
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    private void setEmptyView(int img, String msg) {
        // The empty view is created on first use, and tapping its title runs onRefresh to retry
        // from page 1.
        if (histroyAdapter.getEmptyView() == null)
            getEmptyView();
        adapterEmptyView.setEmptyView(img, msg, 1, true);
        histroyAdapter.setEmptyView(adapterEmptyView);
        histroyAdapter.notifyDataSetChanged();
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_data, getResources().getString(R.string.tv_no_his_invite));
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void dataIsNoEmpty() {
        histroyAdapter.setNewData(mDatasList);
    }

    private int getPageTotalItem() {

        return page * num;
    }


    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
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

    private void getData() {
        // Requests the "history" list for the current page and num, with the other filters fixed
        // as passed here.
        ApiCenter.getInviteList(RequstParams.offermanger("1", "", "", "", 1, page, num, "history"), new DefaultApiCallBack<OfferManagerEntry>() {
            @Override
            public void onComplete(OfferManagerEntry offerManagerEntry, BaseResponse response, Throwable throwable) {
                super.onComplete(offerManagerEntry, response, throwable);
                dismissNetDialog();
                // Indicators and dialog are stopped before the result is examined, so they end on
                // success, error and null replies alike.
                onStopRefresh();
                if (throwable != null) {
                    // Undoing the increment from onLoadMore means the next load-more asks for the
                    // same failed page again.
                    if (page > 1) page--;
                    netErrorOrException();
                    return;
                }
                if (offerManagerEntry != null) {
                    // Only code "200" is treated as success; other codes roll back the page and
                    // toast the server message.
                    if (offerManagerEntry.getCode().equals("200")) {
                        HistroyOfferActivity.this.setData(offerManagerEntry);
                    } else {
                        if (page > 1) page--;
                        ToastUtil.setToast(offerManagerEntry.getMsg());
                    }
                }
            }
        });
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

}
