/*
 * Shows a paged list of membership follow-up records, ten rows a page, with pull-to-refresh,
 * load-more at the bottom and a header checkbox that switches the server sort between ascending
 * and descending. Refresh, load-more and a sort change each set page (and orderType) and then call
 * getData. Its callback hands a "200" response to setData, or rolls page back to loadedPage on
 * failure. setData replaces or appends rows in mDataList, the list the adapter displays, then adds
 * the header once, sets the no-more footer and the load-more switch from the server total, and
 * writes that total into the header. Tapping a row opens UserBaseInfoActivity with the row's id
 * and member, after setting a shared application flag that onDestroy clears.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.cn.mitebex.user.modules.work.adapter.MembershipFollowAdapter;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MembershipFollowActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = MembershipFollowActivity.class.getName();
    private TitleManager titleManaget;
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    /**
     * Last successful response; noMoreData and dataIsNoEmpty read its total, so both may run only
     * after setData has stored it.
     */
    private FollowupList result;
    /**
     * Count label inside the header; it stays null until setHeaderView inflates the header, which
     * is why setData calls setHeaderView before dataIsNoEmpty.
     */
    private TextView tvPersonNo;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    /**
     * One-based page number sent with the next request; it is changed before the request is made
     * and set back to loadedPage when the request fails.
     */
    private int page = 1;
    /**
     * Last page whose rows were shown; 0 until the first successful response.
     */
    private int loadedPage = 0;
    private int num = 10;
    /**
     * The same list instance is given to the adapter, updated by setData and read by position in
     * the row click listener.
     */
    private List<FollowupList.DatasBean> mDataList = new ArrayList<>();
    private MembershipFollowAdapter membershipFollowAdapter;
    /**
     * Sort order sent to the server, "asc" or "desc"; its starting value matches the header
     * checkbox, which starts checked.
     */
    private String orderType = "asc";
    private CheckBox cbSort;
    ApplicationInfo app = ApplicationInfo.getInstance();
    private String date;
    private String type = "membership";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_status;
    }

    @Override
    protected void initView() {
        StatisticsUtils.setComEnvent("进入会籍跟进管理");
        date = DateUtil.getNowDate();
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_adviser_follow), this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        membershipFollowAdapter = new MembershipFollowAdapter(mDataList);
        noData();
        mRecyclerView.setAdapter(membershipFollowAdapter);
        membershipFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shared flag set for the screen being opened; this activity's onDestroy resets it
                // to null.
                app.jumpCustomer = "customer";
                Intent intent = new Intent(MembershipFollowActivity.this, UserBaseInfoActivity.class);
                intent.putExtra("fromType", "sort");
                intent.putExtra("id", mDataList.get(position).getId());
                intent.putExtra("member", mDataList.get(position).getMember());
                startActivity(intent);
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the layout is put
                // into its loading-more state, the same state a pull-up reaches, so reaching the
                // bottom starts the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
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
        // noMoreData or setEmptyView may have switched load-more off, so a refresh turns it back
        // on before starting again from page 1.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the request fails, the callback resets it to
        // loadedPage, so the next attempt asks for the same page again.
        page++;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators when the screen leaves the foreground; the request itself is left
        // running, so its callback can still arrive later.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    /**
     * The first load and the empty-view retry both go through onRefresh, so they also reset page
     * and re-enable load-more.
     */
    private void getNewData() {
        onRefresh();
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
        ApiCenter.getFollowData(RequestURL.ACCOUNT_FOLLOWUP_LIST, RequstParams.getTodayIntoStoreList(page, num, orderType, ""), new DefaultApiCallBack<FollowupList>() {
            @Override
            public void onComplete(FollowupList result, BaseResponse baseResponse, Throwable tr) {
                super.onComplete(result, baseResponse, tr);
                dismissNetDialog();
                onStopRefresh();
                if (tr != null) {
                    // Example: pages 1 and 2 are shown (loadedPage 2), load-more sets page 3 and
                    // fails, so page goes back to 2. Before any success loadedPage is 0, so page
                    // becomes 0 until a refresh or sort change sets it to 1.
                    page = loadedPage;
                    netErrorOrException();
                    return;
                }
                if (result != null) {
                    isHasUpdatePermission(result.code);
                    // Any other code leaves the list as it is and restores the page counter.
                    if (result.getCode().equals("200")) {
                        setData(result);
                    } else {
                        page = loadedPage;
                    }
                }
            }
        });
    }


    private void setData(FollowupList result) {
        this.result = result;
        // Assigned only here, so loadedPage names the last page that actually reached the list.
        loadedPage = page;
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(this.result.getDatas());
            if (this.result.total == 0) {
                noData();
            } else {
                // The header must exist before dataIsNoEmpty runs, because that method writes the
                // total into the header's count label.
                setHeaderView();
                noMoreData();
                dataIsNoEmpty();
            }

        } else {
            mDataList.addAll(this.result.getDatas());
            setHeaderView();
            noMoreData();
            dataIsNoEmpty();
        }
    }

    /**
     * Inflates the header with the count label and sort checkbox. It runs only when setHeaderView
     * finds no header layout, so it is called at most once.
     */
    private View getHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.header_membership_top, mRecyclerView, false);
        tvPersonNo = view.findViewById(R.id.tv_person_no);
        cbSort = view.findViewById(R.id.cb_sort);
        view.findViewById(R.id.rl_sort_layout).setVisibility(View.VISIBLE);
        // The checked state is set before the listener is attached, so inflating the header sends
        // no request; checked means ascending, matching orderType's starting value.
        cbSort.setChecked(true);
        cbSort.setText("跟进时长正序");
        cbSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Either direction restarts from page 1 with the new order; load-more is turned
                // back on because the previous order may have reached its end and switched it off.
                mSwipeRefresh.setLoadMoreEnabled(true);
                if (b) {
                    page = 1;
                    orderType = "asc";
                    cbSort.setText("跟进时长正序");
                    getData();

                } else {
                    page = 1;
                    orderType = "desc";
                    cbSort.setText("跟进时长倒序");
                    getData();
                }
            }
        });
        return view;
    }

    private void setHeaderView() {
        if (membershipFollowAdapter.getHeaderLayout() == null) {
            membershipFollowAdapter.addHeaderView(getHeaderView(), 0);
        }
    }

    private void noMoreData() {
        if (membershipFollowAdapter.getFooterLayout() != null) {
            membershipFollowAdapter.removeFooterView(itemNoMoreDataView);
        }
        // Example with num 10 and total 25: page 2 gives 20 < 25, so paging stays on; page 3 gives
        // 30 >= 25, so load-more is turned off and the footer shows.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // A new footer view is made only while the adapter reports no footer layout; otherwise
            // the existing itemNoMoreDataView is added again.
            if (membershipFollowAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            membershipFollowAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    private void netErrorOrException() {
        // Rows already shown are kept on a network error; the no-network empty view appears only
        // when the list is empty.
        if (mDataList == null || mDataList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * Creates the empty view on first use, sets its image and text, and switches load-more off,
     * since an empty list has nothing to page.
     */
    private void setEmptyView(int imge, String text) {
        if (membershipFollowAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(imge, text, 1, true);
        membershipFollowAdapter.setEmptyView(adapterEmptyView);
        membershipFollowAdapter.notifyDataSetChanged();
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the empty view's title retries from page 1 through getNewData.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewData();
            }
        });
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));
    }

    private void dataIsNoEmpty() {
        // Shows the server total, not the number of rows loaded, with the unit 人 styled beside it.
        tvPersonNo.setText(StringUtil.handleStyle(this, result.getTotal() + "", "人", 50, 14, R.color.c_title, R.color.c_title));
        membershipFollowAdapter.setNewData(mDataList);
    }

    //关闭刷新
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    //获取当前页面条目总数
    private int getPageTotalItem() {
        // Counts every page so far as full: page 3 with num 10 gives 30, even if the last page
        // returned fewer rows.
        return page * num;
    }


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
