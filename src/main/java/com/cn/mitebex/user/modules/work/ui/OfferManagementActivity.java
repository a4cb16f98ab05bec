/*
 * Shows a paged list of invitations and loads it page by page from ApiCenter.getInviteList.
 * initView reads the intent extras to pick either the record mode for one customer or the manager
 * mode, sets up the list, and requests page 1. Pull-to-refresh, load-more and the empty view's
 * retry tap all feed getData, whose callback passes successful results to setData. setData then
 * decides whether to show the empty view or the end-of-list footer, using the shared page counter
 * and the server total.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.cn.mitebex.user.modules.work.adapter.OfferMangerListAdapter;
import com.cn.mitebex.user.modules.work.bean.OfferDataList;
import com.cn.mitebex.user.modules.work.bean.OfferManagerEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;

import java.util.ArrayList;

/**
 * The refresh and load-more callbacks both adjust the shared page counter before calling getData.
 */
public class OfferManagementActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final String TAG = OfferManagementActivity.class.getSimpleName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    /**
     * One-based page index sent with each request; it is reset to 1 on refresh and rolled back
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Page size. getPageTotalItem multiplies it by page to judge whether the last page has been
     * reached.
     */
    private int num = 20;
    TitleManager titleManaget;
    private OfferManagerEntry result;
    /**
     * The same list instance is handed to the adapter, and item clicks index into it, so setData
     * keeps it in step with the loaded pages.
     */
    private ArrayList<OfferDataList> mDatasList = new ArrayList<>();
    private OfferMangerListAdapter offermangerAdapter;

    private ItemNoMoreDataView itemNoMoreDataView;
    private ItemNoDataView adapterEmptyView;
    /**
     * Customer id from the "id" extra, sent with every list request and passed on to
     * NewInvitationActivity.
     */
    private String mCustomerId = "";
    private String mInviteType = "1";
    /**
     * Either the "userDetail" extra value or "manager"; it is sent unchanged as the last request
     * parameter.
     */
    private String fromType;
    private String invite_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offer_management;
    }

    @OnClick({R.id.title_left_text, R.id.title_right_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:// 关闭
                finish();
                break;
            // The right title text is only made visible when the permission check in initView
            // passes.
            case R.id.title_right_text:
                // In record mode the new invitation is tied to the current customer, with type 3;
                // otherwise a member must first be picked from InviteMemberListActivity.
                if (isInviteRecord) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("customerId", mCustomerId);
                    mBundle.putInt("type", 3);
                    JumpUtils.JumpTo(this, NewInvitationActivity.class, mBundle);
                } else {
                    JumpUtils.JumpTo(this, InviteMemberListActivity.class);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatisticsUtils.setComEnvent("进入会籍邀约管理");
        if (getIntent() != null) {
            // The customer id is read before the request in getNewData, so it is included in the
            // first page request.
            mCustomerId = getIntent().getStringExtra("id");
            LOG.INFO(TAG, "mCustomerId=" + mCustomerId);
        }
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_invite_manager), this);
        // True only when the "userDetail" extra is present and equals "detail"; a missing or
        // different value falls back to manager mode.
        isInviteRecord = !(StringUtil.isEmpty(getIntent().getStringExtra("userDetail")) || !getIntent().getStringExtra("userDetail").equals("detail"));
        if (isInviteRecord) {
            titleManaget.setTitleText(getResources().getString(R.string.tv_invite_record));
            fromType = getIntent().getStringExtra("userDetail");
        } else {
            titleManaget.setTitleText(getResources().getString(R.string.tv_invite_manager));
            fromType = "manager";
        }
        // The "新增" (add) action in the title bar is only shown to users holding this permission.
        if (UserPermissionsUtil.isSamePermission("738ee4e8-aae8-11e6-8c51-6e30a7b2878d")) {
            titleManaget.showTextView(1, "新增");
        }
        mRecyclerView.setItemViewCacheSize(10);
        final LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        offermangerAdapter = new OfferMangerListAdapter(mDatasList);
        mRecyclerView.setAdapter(offermangerAdapter);
        // When scrolling stops and the list cannot move further down, the layout is put into its
        // loading-more state. This lets reaching the bottom take the place of a pull-up gesture.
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

        offermangerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is taken from mDatasList at the clicked position, which assumes the
                // adapter rows and this list hold the same items in the same order.
                invite_id = mDatasList.get(position).getId();
                Bundle mBundle = new Bundle();
                mBundle.putString("id", invite_id);
                JumpUtils.JumpTo(OfferManagementActivity.this, InvitationDetailActivity.class, mBundle);
            }
        });
        getNewData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {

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
     * Stops any spinning refresh or load-more indicator while the screen is paused.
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
     * Read by initView, onClick, getData and the footer and empty-view builders. It must be set in
     * initView before getNewData runs.
     */
    boolean isInviteRecord = false;

    /**
     * Page 1 replaces the list and shows the empty view when total is 0. Any later page is
     * appended.
     */
    private void setData(OfferManagerEntry result) {
        this.result = result;
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            mDatasList.addAll(this.result.getDatas());
            if (this.result.total == 0) {
                noData();
            } else {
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
     * The footer is removed first so that repeated pages cannot stack copies of it. It is added
     * back only once page × num reaches the total. For example, with num 20 and total 55, page 3
     * gives 60 ≥ 55, so load-more is turned off and the footer is shown.
     */
    private void noMoreData() {
        if (offermangerAdapter.getFooterLayout() != null) {
            offermangerAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= this.result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (offermangerAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            offermangerAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    /**
     * The no-network view is shown only when nothing has been loaded yet, so a failed load-more
     * keeps the rows already on screen.
     */
    private void netErrorOrException() {
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * The shared empty view is created lazily. Clearing the adapter data with setNewData(null)
     * makes the adapter show it in place of the rows.
     */
    private void setEmptyView(int type, String message) {
        if (offermangerAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(type, message, 1, true);
        offermangerAdapter.setEmptyView(adapterEmptyView);
        offermangerAdapter.setNewData(null);
        offermangerAdapter.notifyDataSetChanged();
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
        // The membership link is hidden in record mode; in manager mode it opens the history of
        // invitations.
        itemNoMoreDataView.setNoMoreMemberVisible(!isInviteRecord);
        itemNoMoreDataView.setOtherTv(getResources().getColor(R.color.c_btn_green_n), getResources().getString(R.string.tv_history_record));
        itemNoMoreDataView.getTvMembership().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfferManagementActivity.this, HistroyOfferActivity.class));
            }
        });
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.setNoMoreMemberVisible(!isInviteRecord);
        adapterEmptyView.setOtherTv(getResources().getColor(R.color.c_btn_green_n), getResources().getString(R.string.tv_history_record));
        // Tapping the empty view's title retries from page 1.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewData();
            }
        });
        adapterEmptyView.getTvMembership().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfferManagementActivity.this, HistroyOfferActivity.class));
            }
        });
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_data, getResources().getString(R.string.tv_no_invite_record));
    }

    /**
     * Page 1 replaces the adapter rows with the response data; later pages append to them.
     */
    private void dataIsNoEmpty() {
        if (page == 1) {
            offermangerAdapter.setNewData(result.getDatas());
        } else {
            offermangerAdapter.addData(result.getDatas());
        }
    }

    private int getPageTotalItem() {
        return num * page;
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private void getNewData() {
        page = 1;
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back closes the screen directly and reports the key as not handled.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // noMoreData may have turned load-more off, so a refresh turns it back on before reloading
        // page 1.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    /**
     * Both branches call the same endpoint and differ only in the middle parameters. In both, a
     * failure or a non-"200" code rolls page back by one when it is above 1, so the next load-more
     * asks for the same page again. For example, a failed page 2 leaves page at 1.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        if (isInviteRecord) {
            ApiCenter.getInviteList(RequstParams.offermanger(mInviteType, mCustomerId, "", "", -1, page, num, fromType), new DefaultApiCallBack<OfferManagerEntry>() {
                @Override
                public void onComplete(OfferManagerEntry value, BaseResponse resultResponse, Throwable e) {
                    super.onComplete(value, resultResponse, e);
                    dismissNetDialog();
                    // Indicators are stopped before the result is handled, so they also stop on
                    // error.
                    onStopRefresh();
                    if (e != null) {
                        if (page > 1) {
                            page--;
                        }
                        netErrorOrException();
                        return;
                    }

                    if (value != null) {
                        // The response code goes to isHasUpdatePermission before success is
                        // checked, so it runs for every non-null response.
                        isHasUpdatePermission(value.code);
                        if (value.getCode().equals("200")) {
                            setData(value);
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.setToast(value.getMsg());
                        }
                    }
                }
            });
        } else {
            ApiCenter.getInviteList(RequstParams.offermanger(mInviteType, mCustomerId, "1", "0", 0, page, num, fromType), new DefaultApiCallBack<OfferManagerEntry>() {
                @Override
                public void onComplete(OfferManagerEntry value, BaseResponse resultResponse, Throwable e) {
                    super.onComplete(value, resultResponse, e);
                    dismissNetDialog();
                    onStopRefresh();
                    if (e != null) {
                        if (page > 1) {
                            page--;
                        }
                        netErrorOrException();
                        return;
                    }

                    if (value != null) {
                        isHasUpdatePermission(value.code);
                        if (value.getCode().equals("200")) {
                            setData(value);
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.setToast(value.getMsg());
                        }
                    }
                }
            });
        }

    }

}
