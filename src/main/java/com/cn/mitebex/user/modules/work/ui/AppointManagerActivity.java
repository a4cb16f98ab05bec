/*
 * Shows a paged list of appointments in a RecyclerView inside a SwipeToLoadLayout, with date
 * headers drawn by a FloatingItemDecoration. Each resume, pull-to-refresh or tap on the empty view
 * resets to page 1 and calls getData. A load-more gesture, or a scroll that stops at the bottom,
 * advances the page first. getData asks ApiCenter for that page, and its callback hands successful
 * results to setData. setData replaces or appends to the shared mDatasList, chooses between the
 * empty view and the end-of-list footer, and rebuilds the date keys the decoration reads.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
import android.util.TypedValue;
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
import com.cn.mitebex.user.modules.schedule.ui.ScheduleCourseDetailActivity;
import com.cn.mitebex.user.modules.work.adapter.AppointManagerAdapter;
import com.cn.mitebex.user.modules.work.bean.AppointManagerList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AppointManagerActivity 预约管理界面
 */
public class AppointManagerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = AppointManagerActivity.class.getName();
    /**
     * Latest successful response. noMoreData reads its total, so setData must assign it before
     * calling noMoreData.
     */
    private AppointManagerList result;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;

    private AppointManagerAdapter appointManagerAdapter;
    /**
     * Shared backing list: the adapter is built on this same list, and row clicks index into it by
     * position.
     */
    private List<AppointManagerList.DatasBean> mDatasList = new ArrayList<>();
    private TitleManager titleManaget;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails, so the next load-more retries the same page.
     */
    private int page = 1;
    private int num = 10;
    private int courseType = 0;

    /**
     * Maps the list index of the first row on each day to that day as "yyyy-MM-dd". The decoration
     * holds this same map, and filterTitle clears and refills it in place.
     */
    private Map<Integer, String> keys = new HashMap<>();
    FloatingItemDecoration floatingItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_manager_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatisticsUtils.setComEnvent("进入教练预约管理");
        titleManaget = new TitleManager(AppointManagerActivity.this, getResources().getString(R.string.tv_appoint_manager), this);
        //创建布局管理器对象(线性)
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppointManagerActivity.this);
        //设置RecyclerView的方向(垂直)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器对象
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置RecyclerView分割线
        intDecodeItemDecoration();


        //创建适配器
        appointManagerAdapter = new AppointManagerAdapter(mDatasList, this);
        //为RecyclerView设置适配器
        mRecyclerView.setAdapter(appointManagerAdapter);
        mRecyclerView.setHasFixedSize(true);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        // When a scroll settles and the list cannot move further down (direction 1), this starts a
        // load-more without the user dragging.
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

        appointManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The row's id and course type go to the detail screen, with type "appoint"
                // marking where it was opened from.
                bundle.putString("id", mDatasList.get(position).id);
                bundle.putInt("courseType", mDatasList.get(position).courseType);
                bundle.putString("type", "appoint");
                JumpUtils.JumpTo(AppointManagerActivity.this, ScheduleCourseDetailActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, so returning from the detail screen shows fresh
        // data.
        getNewData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LOG.INFO(TAG, "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LOG.INFO(TAG, "onRestart");
    }


    private void setData(AppointManagerList appointManagerList) {
        result = appointManagerList;
        // Page 1 replaces the list; any later page is appended to it.
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            mDatasList.addAll(result.getDatas());

            // A total of 0 shows the no-course view and stops load-more. Otherwise the footer
            // check runs, then the headers are rebuilt.
            if (result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }

        } else {
            mDatasList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();

        }

    }


    /**
     * The footer is removed first so it is never added twice. The end of the list is assumed once
     * page * num reaches total. For example, page 3 with num 10 gives 30 ≥ 25, so load-more is
     * disabled and the footer is shown.
     */
    private void noMoreData() {
        if (appointManagerAdapter.getFooterLayout() != null) {
            appointManagerAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);//禁止上拉加载
            if (appointManagerAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            appointManagerAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    private void netErrorOrException() {
        // The no-network view appears only when nothing is loaded yet; rows already shown stay
        // visible after a failed load.
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private void getEmptyView() {
        // Tapping the empty view's title retries from page 1.
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewData();
            }
        });
    }

    private void setEmptyView(int imgRes, String middleText) {
        // The empty view is created lazily, on first use, and then reused.
        if (appointManagerAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(imgRes, middleText, 1, true);
        appointManagerAdapter.setEmptyView(adapterEmptyView);
        appointManagerAdapter.notifyDataSetChanged();
    }

    private int getPageTotalItem() {
        // Counts rows the loaded pages could hold, not rows actually received. For example, page 2
        // gives 20.
        return page * num;
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_course, getResources().getString(R.string.tv_no_course));
        mSwipeRefresh.setLoadMoreEnabled(false);//禁止上拉加载
    }


    private void dataIsNoEmpty() {
        // Date keys are recomputed before setNewData, so the decoration has headers for any newly
        // added rows.
        filterTitle();
        floatingItemDecoration.setKeys(keys);
        appointManagerAdapter.setNewData(mDatasList);
    }

    private void getNewData() {
        // Load-more is re-enabled here because noData or noMoreData may have switched it off.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    private void intDecodeItemDecoration() {
        floatingItemDecoration = new FloatingItemDecoration(this, getResources().getColor(R.color.c_f4), 1, 8);
        floatingItemDecoration.setDefultLinePosion(1);
        floatingItemDecoration.setKeys(keys);
        // 40 dp is converted to pixels for the screen density, so 80 px at density 2.0.
        floatingItemDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        mRecyclerView.addItemDecoration(floatingItemDecoration);
    }

    // 按日期分组，记录每个日期第一次出现的位置作为悬浮标题
    private void filterTitle() {
        // The keys are left unchanged when the list is empty. Rows 0 and 1 on one day and row 2 on
        // the next give {0: first day, 2: second day}. containsValue scans every entry, so the
        // cost grows with rows times days.
        if (mDatasList.size() > 0) {
            keys.clear();
            for (int index = 0; index < mDatasList.size(); index++) {
                String firstTime = DateUtil.getYearMonthDay(mDatasList.get(index).getStartTime(), "yyyy-MM-dd");
                if (!keys.containsValue(firstTime)) {
                    keys.put(index, firstTime);
                    LOG.INFO(TAG, "不存在当前值");
                }
                LOG.INFO(TAG, "secondTimedd==" + keys.toString());
            }
        }
    }


    @Override
    protected void initListener() {
    }

    @Override
    @OnClick({R.id.title_left_text})
    public void onClick(View v) {
        // Tapping the title's left text closes the screen.
        if (v.getId() == R.id.title_left_text) {
            finish();
        }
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

    private void stopRefresh() {
        // Both indicators are cleared, because either a refresh or a load-more may have started
        // the request.
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        // Same reset as getNewData: load-more is turned back on and loading restarts from page 1.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the callback lowers it again if the load fails.
        page++;
        getData();
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getAppointData(RequstParams.getStoreList(page, num), new DefaultApiCallBack<AppointManagerList>() {
            @Override
            public void onComplete(AppointManagerList appointManagerList, BaseResponse base, Throwable e) {
                super.onComplete(appointManagerList, base, e);
                dismissNetDialog();
                onStopRefresh();
                // On a thrown error the page is rolled back, except on page 1. For example, a
                // failed page 3 leaves page at 2.
                if (e != null) {
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                } else {
                    if (appointManagerList != null) {
                        // The permission check runs on every non-null response, before success is
                        // tested.
                        isHasUpdatePermission(appointManagerList.code);
                        // Only the code string "200" counts as success. Any other code rolls back
                        // the page and shows the server's message in a toast.
                        if (appointManagerList.getCode().equals("200")) {
                            setData(appointManagerList);
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.setToast(appointManagerList.getMsg());
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears any running spinners so none is left animating while the screen is paused.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity here and returns false instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
