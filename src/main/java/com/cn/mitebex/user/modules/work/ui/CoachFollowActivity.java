/*
 * Shows a paged list of coach follow-up records from the server. It supports pull-to-refresh,
 * loading more at the bottom, a popup filter by follow-up status, and a header checkbox that flips
 * ascending and descending order. initView wires the list and swipe layout, then starts the first
 * request through onRefresh. Refresh, load more, status choice, sort toggle and empty-view taps
 * all end in getData, which hands a successful response to setData. The shared page counter
 * decides whether rows are replaced or appended, and page*num against the server total decides
 * when loading more stops.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.cn.mitebex.user.modules.work.adapter.CoachFollowAdapter;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.CoachFollowPopwindow;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练跟进管理
 */

public class CoachFollowActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = CoachFollowActivity.class.getName();
    /**
     * Page numbers start at 1. Refresh, filter and sort set it back to 1, load more raises it, and
     * a failed or rejected load-more request lowers it again.
     */
    private int page = 1;
    /**
     * Page size, used both in the request and in getPageTotalItem.
     */
    private int num = 10;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    private ItemNoDataView adapterEmptyView;
    private CoachFollowAdapter mAdapter;
    private TitleManager titleManaget;
    /**
     * The same list instance is given to the adapter, so clearing or appending here changes what
     * it shows, and item clicks read rows from it by position.
     */
    private List<FollowupList.DatasBean> mDataList = new ArrayList<>();
    /**
     * Stays null until a status is picked in the popup, and is sent as the filter with every later
     * request.
     */
    private String status;
    private String mTitle;
    private String date;
    /**
     * Holds either "asc" or "desc". initView overwrites it before the first request.
     */
    private String orderType = "asc";
    private String type = "coach";
    private String jpshType;

    /**
     * The last successful response. noMoreData and dataIsNoEmpty read its total, so they run only
     * after setData assigns it.
     */
    private FollowupList result;
    private ItemNoMoreDataView itemNoMoreDataView;
    private CheckBox cbSort;
    private CoachFollowPopwindow coachFollowPopwindow;
    /**
     * Assigned in getHeaderView, which setHeaderView calls on the first non-empty page before
     * dataIsNoEmpty uses it.
     */
    private TextView tvPersonNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_status;
    }

    @Override
    protected void otherViewClick(View v) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        StatisticsUtils.setComEnvent("进入教练跟进管理");
        date = DateUtil.getNowDate();
        titleManaget = new TitleManager(this, this.getResources().getString(R.string.tv_all_follow_status), this);
        titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
        titleManaget.setTitleIsClick(true);

        if (getIntent().getExtras() != null) {
            jpshType = getIntent().getExtras().getString("jpshtype");
        }
        // For example, extra "7" gives "asc", while a missing extra or any other value gives
        // "desc". The header checkbox later starts with the matching state and label.
        orderType = !StringUtil.isEmpty(jpshType) && jpshType.equals("7") ? "asc" : "desc";

        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mAdapter = new CoachFollowAdapter(mDataList);
        // Installs the no-members placeholder before the first response arrives. setEmptyView also
        // turns load more off, which the following lines turn back on.
        noData();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", mDataList.get(position).getId());
                mBundle.putString("member", mDataList.get(position).getMember());
                JumpUtils.JumpTo(CoachFollowActivity.this, UserBaseInfoActivity.class, mBundle);
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Direction 1 checks downward scrolling. When scrolling stops at the very bottom,
                // this puts the layout into its loading-more state without a pull gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        getNewData();
    }


    @Override
    protected void initListener() {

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
        // Each indicator is reset only when it is active.
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        // Turned back on because noMoreData or setEmptyView may have turned it off for the
        // previous list.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        page++;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears both indicators when the screen pauses; a response arriving later also calls
        // stopRefresh.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }


    private void getNewData() {
        onRefresh();
    }

    @Override
    @OnClick({R.id.title_click_view, R.id.title_left_text})
    public void onClick(View v) {
        // Clicks arrive through the view binding class. The title view turns its arrow up here,
        // and the popup's dismiss listener turns it back down.
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
        }
    }


    /**
     * 显示跟进状态选择
     */
    private void showDateDiaLog() {
        // The popup and its listeners are created on first use and reused afterwards.
        if (coachFollowPopwindow == null) {
            coachFollowPopwindow = new CoachFollowPopwindow(this, new CoachFollowPopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String title, String status) {
                    // An empty title is ignored: the popup stays open and nothing reloads.
                    if (!StringUtil.isEmpty(title)) {
                        coachFollowPopwindow.dismiss();

                        // The status is stored before getNewData so the reload already uses the
                        // new filter.
                        CoachFollowActivity.this.status = status;
                        mTitle = title;
                        LOG.INFO(TAG, "mTitle=" + mTitle);

                        mSwipeRefresh.setLoadMoreEnabled(true);
                        getNewData();
                        if (!StringUtil.isEmpty(mTitle)) {
                            titleManaget.setTitleText(mTitle);
                        }

                    }
                }
            });
            coachFollowPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        // Shown at the top, centred, offset downward by Utils.px(45.0F) plus the status bar
        // height.
        coachFollowPopwindow.showAtLocation(mSwipeRefresh, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45.0F) + PackageUtils.getStateBarHeigh());
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The page may change before the response arrives. The rollback below runs only when page
        // still equals this value and is above 1. For example, if a load more moves page to 3 and
        // fails, page drops back to 2. If a refresh has reset page to 1 in the meantime, it is
        // left alone.
        final int requestPage = page;
        ApiCenter.getFollowData(RequestURL.ACCOUNT_COACH_FOLLOWUP_LIST, RequstParams.getTodayIntoStoreList(page, num, orderType, status), new DefaultApiCallBack<FollowupList>() {

            @Override
            public void onComplete(FollowupList entity, BaseResponse response, Throwable e) {
                super.onComplete(entity, response, e);
                dismissNetDialog();
                // Indicators and the dialog are cleared for every outcome before the result is
                // examined.
                onStopRefresh();
                if (e != null) {
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    netErrorOrException();
                } else {
                    if (entity != null) {
                        isHasUpdatePermission(entity.code);
                        // Only code "200" counts as success. Any other code leaves the list
                        // unchanged and undoes a load-more page step.
                        if (entity.getCode().equals("200")) {
                            setData(entity);
                        } else if (requestPage > 1 && page == requestPage) {
                            page--;
                        }
                    }
                }
            }
        });
    }

    //设置数据
    private void setData(FollowupList t) {
        result = t;
        //区分下拉刷新和上拉加载
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(result.getDatas());
            // A total of 0 leaves the cleared list empty, so the adapter shows the no-members
            // placeholder with load more off.
            if (result.total == 0) {
                noData();
            } else {
                setHeaderView();
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mDataList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    private View getHeaderView() {
        // Inflated with the list as parent for layout parameters but not attached, because the
        // adapter attaches it as a header.
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_membership_top, mRecyclerView, false);
        tvPersonNo = (TextView) mHeaderView.findViewById(R.id.tv_person_no);
        cbSort = (CheckBox) mHeaderView.findViewById(R.id.cb_sort);
        mHeaderView.findViewById(R.id.rl_sort_layout).setVisibility(View.VISIBLE);
        cbSort.setChecked(!StringUtil.isEmpty(jpshType) && jpshType.equals("7"));
        cbSort.setText(!StringUtil.isEmpty(jpshType) && jpshType.equals("7") ? "跟进时长正序" : "跟进时长倒序");
        // isChecked is ignored. The listener flips orderType itself, relabels the box and reloads
        // from page 1; for example, "desc" becomes "asc" with the label 跟进时长正序.
        cbSort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSwipeRefresh.setLoadMoreEnabled(true);
                if (orderType.equals("asc")) {
                    page = 1;
                    orderType = "desc";
                    cbSort.setText("跟进时长倒序");
                    getData();
                } else {
                    page = 1;
                    orderType = "asc";
                    cbSort.setText("跟进时长正序");
                    getData();
                }
            }
        });

        return mHeaderView;
    }

    private void setHeaderView() {
        if (mAdapter.getHeaderLayout() == null) {
            mAdapter.addHeaderView(getHeaderView(), 0);
        }
    }

    private void noMoreData() {
        // The footer is removed first so it returns only while the end is still reached.
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.removeFooterView(itemNoMoreDataView);
        }
        // Example: num 10, page 2, total 18 gives 20 >= 18, so load more turns off and the footer
        // is shown. With a total of 25, load more stays enabled and no footer appears.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (mAdapter.getFooterLayout() == null) {
                // A new footer view is created only when the adapter has no footer layout yet.
                getFooterView();
            }
            mAdapter.addFooterView(itemNoMoreDataView);
        }
    }


    private void netErrorOrException() {
        // The no-network placeholder replaces the list only when nothing is shown, so a failed
        // load more keeps the existing rows.
        if (mDataList == null || mDataList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, this.getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * The empty view is created on first use and then reused. Every call also turns load more off.
     */
    private void setEmptyView(int resId, String message) {
        if (mAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(resId, message, 1, true);
        mAdapter.setEmptyView(adapterEmptyView);
        mAdapter.notifyDataSetChanged();
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the placeholder title retries from page 1.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewData();
            }
        });
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, this.getResources().getString(R.string.tv_no_members));
    }

    private void dataIsNoEmpty() {
        // Shows the server total followed by 人, styled by StringUtil.handleStyle with sizes 50 and
        // 14.
        tvPersonNo.setText(StringUtil.handleStyle(this, "" + result.getTotal(), "人", 50, 14, R.color.c_title, R.color.c_title));
        // The adapter is given the same shared list again so it redraws with the appended or
        // replaced rows.
        mAdapter.setNewData(mDataList);
    }


    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * Counts rows requested so far rather than rows received; for example, page 3 with num 10
     * gives 30.
     */
    private int getPageTotalItem() {
        return page * num;
    }

}
