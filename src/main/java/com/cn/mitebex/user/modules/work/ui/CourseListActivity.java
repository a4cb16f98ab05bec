/*
 * Shows a paged, pull-to-refresh list of the courses bought by the user whose id comes in the
 * launch intent, and opens a detail screen for a tapped row. Swipe refresh, onResume, a matching
 * pushed event and a tap on the empty view all reset page to 1 and call getData, while load-more
 * increments page first. getData sends userId, page and num to the API. Its callback ignores stale
 * pages, rolls page back on failure, or hands the response to setData. setData fills mList, which
 * the adapter shares, and noMoreData compares page*num with the server total to decide whether
 * load-more stays enabled.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.util.Log;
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
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.work.adapter.CourseListAdapter;
import com.cn.mitebex.user.modules.work.bean.CourseList;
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

/**
 * Implementing both listener interfaces lets SwipeToLoadLayout call onRefresh and onLoadMore on
 * this activity directly, as registered in initView.
 */
public class CourseListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = CourseListActivity.class.getName();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    /**
     * The same list instance is given to CourseListAdapter and later to setNewData, so clearing or
     * adding here changes what the adapter shows.
     */
    private List<CourseList.DatasBean> mList = new ArrayList<>();
    private CourseListAdapter courseAdapter;
    /**
     * page is 1-based and num is the page size; their product is the number of items assumed
     * loaded so far.
     */
    private int page = 1;
    private int num = 10;
    private ItemNoMoreDataView itemNoMoreDataView;
    private ItemNoDataView adapterEmptyView;
    /**
     * Holds the last successful response; noMoreData reads its total, so noMoreData may only run
     * after setData has assigned it.
     */
    private CourseList result;
    private String userId;
    private TitleManager titleManaget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Requires an "id" extra; getExtras() returns null when the intent carries no extras, and
        // this line would then throw.
        userId = getIntent().getExtras().getString("id");
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_all_course), this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        courseAdapter = new CourseListAdapter(mList, this);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.setHasFixedSize(true);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(…, 1) is false once the list cannot move further down, so
                // stopping at the bottom starts load-more without a pull gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which matches the adapter rows because the
                // adapter holds this same list.
                CourseList.DatasBean result = mList.get(position);
                Bundle bundle = new Bundle();
                // CourseProduceActivity reads this id back under the same "buyid" key.
                bundle.putString("buyid", result.getId());
                JumpUtils.JumpTo(CourseListActivity.this,CourseDetailActivity.class,bundle);
            }
        });
        getNewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, for example after coming
        // back from the detail screen.
        onRefresh();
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

    /**
     * Each indicator is checked before it is cleared, so only the active one is changed.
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
        // Load-more is re-enabled because noMoreData or noData may have turned it off when the
        // last page was reached.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; if the request fails, the callback in getData lowers
        // it again, so the next load-more retries the same page.
        page++;
        getData();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The indicators are cleared when the screen leaves the foreground; a response that
        // arrives later still runs onStopRefresh.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }


    /**
     * 获取购买的团操课列表数据
     */
    private void getData() {
        // Snapshot of the page being requested. If a refresh resets page while a load-more is in
        // flight (requestPage 3, page now 1), the late reply for page 3 is ignored.
        final int requestPage = page;
        showNetDialog((getResources().getString(R.string.tv_loading)));
        ApiCenter.getBuyCourseList(RequstParams.getCourseList(userId,page,num), new DefaultApiCallBack<CourseList>() {
            @Override
            public void onComplete(CourseList bean, BaseResponse response, Throwable e) {
                super.onComplete(bean, response, e);
                if (requestPage != page) {
                    return;
                }

                // The dialog and indicators are closed before the result is checked, so they end
                // on every outcome of the current request.
                dismissNetDialog();
                onStopRefresh();
                // The rollback stops at 1, so page never drops below the first page; the
                // no-network view appears only when nothing is listed yet.
                if (e != null) {
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                } else if(bean != null) {
                    // The code is compared as the string "200"; any other code shows the server
                    // message and rolls page back like an error. A null bean with no error changes
                    // nothing further.
                    if(bean.getCode().equals("200")){
                        setData(bean);
                    }else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(bean.getMsg());
                    }
                }

            }
        });
    }


    /**
     * 给CourseAdapter 设置数据
     *
     */
    private void setData(CourseList bean) {
        result = bean;
        // Page 1 replaces the list and a total of 0 shows the empty view; later pages append to
        // what is already listed.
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


    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * Example: page 3 with num 10 gives 30.
     */
    private int getPageTotalItem() {
        return (page * num);
    }


    private void noMoreData() {
        // The footer is removed first so repeated calls never stack footers. With total 25, page 2
        // gives 20 < 25 and leaves load-more on; page 3 gives 30 ≥ 25, turns it off and adds the
        // footer.
        if (courseAdapter.getFooterLayout() != null) {
            courseAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // The footer view is created lazily, the first time a last page is reached.
            if (courseAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            courseAdapter.addFooterView(itemNoMoreDataView);//到最后一页也就是true的时候设置设置
        }
    }

    private void netErrorOrException() {
        // Existing items stay visible after a failed load-more; the no-network view is shown only
        // when the list is empty.
        if (mList == null || mList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }



    /**
     * 设置空布局
     *
     */
    private void setEmptyView(int drawable, String title) {
        // The empty view is built once and then reconfigured with the given drawable and title on
        // each call.
        if (courseAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(drawable, title, 1, true);
        courseAdapter.setEmptyView(adapterEmptyView);
        courseAdapter.notifyDataSetChanged();
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the empty view's title reloads page 1, which gives a retry from the no-network
        // or no-course state.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewData();
            }
        });

    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_course, getResources().getString(R.string.tv_no_course));
        // With no data at all there is nothing more to load, so the load-more gesture is disabled.
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void dataIsNoEmpty() {
        courseAdapter.setNewData(mList);
    }

    /**
     * 获取最新数据
     */
    private void getNewData() {
        // Same steps as onRefresh, used for the first load and for retries from the empty view.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @OnClick(R.id.title_left_text)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_text) {
            finish();
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only events with this code refresh the list; all other codes are ignored.
        if (event.getCode() == 7829367) {
            Log.e(TAG, "receiveEvent: ----->推送消息");
            onRefresh();
        }
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
