/*
 * Lists members for booking a course. Member pages come from ApiCenter.getAppiontMember with the
 * search keyword, the page, the page size num and fromType, and feed a RecyclerView inside a
 * pull-to-refresh, load-more layout. Refresh, load-more and auto-search all change page and then
 * call the same fetch. That fetch's callback steps page back on failure and otherwise merges the
 * results through setData. Tapping a row stores that member and fetches their courses; the course
 * popup then calls dataCallBack, which opens CheckInfoActivity with the member, the chosen course
 * and fromType.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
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
import com.cn.mitebex.user.modules.add.adapter.adapter.AppointMembershipNewAdapter;
import com.cn.mitebex.user.modules.add.entry.AppointCourseBean;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.CoursePopupWindow;
import com.cn.mitebex.user.view.FitLinearLayoutManager;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.cn.mitebex.user.view.widget.CustomPopDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择预约会员名称界面列表化-暂时显示（课程界面列表预约会员进入）
 */
public class AppointMembershipSelectNewActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, CoursePopupWindow.ItemCallBack, ClearEditText.SearchLisener {
    private static final String TAG =AppointMembershipSelectNewActivity.class.getName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    private TitleManager titleManaget;
    /**
     * page counts from 1 and is shared by refresh, load-more, search and the response handlers;
     * num is the page size sent to the server and is also used to work out when the last page is
     * reached.
     */
    private int page = 1;
    private int num = 20;
    private String phone;
    private String keyWord;
    private String member;
    private String headerUrl;
    private String sex;
    private String status;
    private AppointMembershipNewAdapter appointMembershipAdapter;
    /**
     * Holds every loaded member in display order, so the item click handler can use an adapter row
     * position directly as an index into it.
     */
    private List<AppointMembershipEntry.DatasBean> mDatasList = new ArrayList<>();
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    /**
     * True only when the screen was opened with type "personal"; it decides whether the footer and
     * empty views show the add-member hint.
     */
    private boolean isNoMoreMember;
    private String name;
    /**
     * The member chosen by the latest row tap; dataCallBack sends it on together with the course
     * picked in the popup.
     */
    AppointMembershipEntry.DatasBean data;
    private AppointMembershipEntry result;
    /**
     * initView replaces this with the intent's "type" extra, which may be null. The value is then
     * sent with both server calls and passed on to CheckInfoActivity.
     */
    private String fromType = "-1" ; //预约会员默认状态信息
    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {
        if(getIntent() != null){
            fromType =  getIntent().getStringExtra("type");
            if(!TextUtils.isEmpty(fromType) && fromType.equals("personal")){
                isNoMoreMember = true;
            }else{
                isNoMoreMember = false;
            }

        }
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_select_course_member), this);
        etSearch.setSearchLisener(this);
        mRecyclerView.setItemViewCacheSize(10);
        FitLinearLayoutManager mLayoutManager = new FitLinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        appointMembershipAdapter = new AppointMembershipNewAdapter(mDatasList);
        mRecyclerView.setAdapter(appointMembershipAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // Runs once scrolling stops at a point where the list cannot scroll further
                    // down, and switches the layout into its loading-more state.
                    mSwipeRefresh.setLoadingMore(true);
                }
            }

        });
        appointMembershipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //显示课程选择信息
                  data = mDatasList.get(position);
                  member = data.member;
                  name = data.name;
                  getCourseInfo();

            }
        });
    }

    /** 弹出购买课程信息
     */
    private void showComBottomDialog(AppointCourseBean bean){
        CoursePopupWindow popupWindow = new CoursePopupWindow(this,bean.getDatas(),name);
        popupWindow.show(this);
        popupWindow.setItemLisener(this);
    }

    /**
     * 获取筛选的预约会员课程信息
     */

    private void getCourseInfo() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        final String orderType = fromType;
        ApiCenter.getAppiontCourse(member,orderType,new DefaultApiCallBack<AppointCourseBean>(){
            @Override
            public void onComplete(AppointCourseBean bean, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(bean, baseResponse, throwable);
                dismissNetDialog();
                // On a network error the loading dialog is already dismissed and nothing else is
                // shown.
                if(throwable != null){
                    return;
                }
                if (bean != null) {
                    // The permission check sees the code before it is compared; only "200" opens
                    // the course popup, and any other code shows the server's message.
                    isHasUpdatePermission(bean.code);
                    if (bean.getCode().equals("200")) {
                        showComBottomDialog(bean);
                    } else {
                        ToastUtil.setToast(bean.getMsg());
                    }

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     *  处理预约会员数据信息
     */
    private void setData(AppointMembershipEntry result) {
        this.result = result;
        // The first page replaces the list and later pages append to it; for example, after pages
        // 1 and 2 of 20 each, mDatasList holds 40 members. A total of 0 on the first page shows
        // the no-members empty view instead of rows.
        if(page == 1){
            if(mDatasList != null){
                mDatasList.clear();
            }
            mDatasList.addAll(this.result.getDatas());
            if(this.result.total == 0){
                noData();
            }else{
                noMoreData();
                dataIsNoEmpty();
            }
        }else{
            mDatasList.addAll(this.result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }
    /**
     * 没有更多数据的处理
     */
    private void noMoreData() {
        //判断返回数据总条目数是否已到最后一页
        if(appointMembershipAdapter.getFooterLayout()!=null){
            // The footer is removed first so it is never added twice; it is put back below only
            // once the last page has been reached.
            appointMembershipAdapter.removeFooterView(itemNoMoreDataView);
        }
        // num * page is the most rows loaded so far; with num 20 and page 2 that is 40. A total of
        // 35 therefore ends paging and shows the footer, while a total of 50 keeps load-more on.
        if ((getPageTotalItem()) >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            //处理没有更多数据的的提示图标
            if (appointMembershipAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            appointMembershipAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    /**
     * 网络错误或发生异常
     */
    private void netErrorOrException() {
        // If rows are already shown, they stay on screen and the error shows no empty view.
        if(mDatasList == null || mDatasList.size() == 0){
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * 显示错误数据布局
     */
    private void setEmptyView(int icResId, String message) {
        // The empty view is created once and then reused; setNewData(null) empties the adapter so
        // that this view is what shows.
        if (appointMembershipAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(icResId, message, 1, true);
        appointMembershipAdapter.setEmptyView(adapterEmptyView);
        appointMembershipAdapter.setNewData(null);
        appointMembershipAdapter.notifyDataSetChanged();
    }

    /**
     * 没有更多会员的数据处理
     */
    private void getFooterView() {
        // The footer's member link opens the same no-member dialog as the empty view's link.
        itemNoMoreDataView = new ItemNoMoreDataView(this);
        itemNoMoreDataView.setNoMoreMemberVisible(isNoMoreMember);//设置是否有添加会员的提示信息
        itemNoMoreDataView.getTvMembership().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustome();
            }
        });
    }
    /**
     * 创建空数据布局
     */
    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        adapterEmptyView.setNoMoreMemberVisible(isNoMoreMember);//设置是否有添加会员的提示信息
        // Tapping the empty view's title reloads from the first page through onRefresh.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        adapterEmptyView.getTvMembership().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustome();
            }
        });
    }
    /**
     *  没有数据时，显示没有数据信息
     */
    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));
    }
    /**
     * 有数据的正常的处理
     */
    private void dataIsNoEmpty() {
        if(page == 1){
            // The current keyword goes to the adapter with the first page; later pages are
            // appended without changing it.
            appointMembershipAdapter.keyWord=keyWord;
            appointMembershipAdapter.setNewData(result.getDatas());
        }else{
            appointMembershipAdapter.addData(result.getDatas());
        }
    }
    /**
     *  计算分页的数目，是为了显示没有更多数据的处理
     */
    private int getPageTotalItem() {
        return num * page;
    }

    /**
     * 停止加载更多或刷新
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    @OnClick({R.id.et_search,R.id.title_left_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_search:
                break;
            case R.id.title_left_text:
                finish();
                break;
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

    /**
     * 显示没有会员提示框
     */
    private void showCustome() {
        CustomPopDialog.Builder builder = new CustomPopDialog.Builder(AppointMembershipSelectNewActivity.this);
        builder.setTitle("没有要预约的会员");
        builder.setContent(getResources().getString(R.string.tv_no_member_tip));
        CustomPopDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void initListener() {
    }
    /**
     * 停止加载更多刷新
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
    protected int getLayoutId() {
        return R.layout.activity_appoint_membership_select_new_list;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Load-more is turned back on because noMoreData turns it off once the last page is
        // reached.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page moves ahead before the request, and the response handler moves it back if the
        // request fails.
        page++;
        getData();
    }

    private void getData() {
        getAppointMembershipData();
    }

    /**
     * 获取筛选的预约会员信息
     */
    private void getAppointMembershipData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getAppiontMember(RequstParams.getOrderCourseMemberList(keyWord,page, num,fromType), new DefaultApiCallBack<AppointMembershipEntry>() {
            @Override
            public void onComplete(AppointMembershipEntry appointMembershipEntry, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(appointMembershipEntry, baseResponse, throwable);
                dismissNetDialog();
                // Both refresh indicators stop on every outcome, before the result is examined.
                onStopRefresh();
                if(throwable != null){
                    // Stepping page back means the next load-more asks again for the page that
                    // failed; for example, a failed page 3 leaves page at 2. Page 1 is never
                    // stepped below 1.
                    if (page > 1) {
                        page--;
                    }
                    // Errors go to netErrorOrException, while a non-200 code only shows the
                    // server's message and leaves the list as it is.
                    netErrorOrException();
                    return;
                }
                if (appointMembershipEntry != null) {
                    isHasUpdatePermission(appointMembershipEntry.code);
                    if (appointMembershipEntry.getCode().equals("200")) {
                        setData(appointMembershipEntry);
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(appointMembershipEntry.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The indicators are cleared on pause so they are not still running when the screen
        // returns.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }
    @Override
    public void dataCallBack(AppointCourseBean.DatasBean bean) {
            // A null course is ignored; otherwise the stored member, the course and fromType are
            // passed to CheckInfoActivity.
            if(bean != null){
                Intent intent = new Intent(this,CheckInfoActivity.class);
                intent.putExtra("memberData",data);
                intent.putExtra("courseData",bean);
                intent.putExtra("type",fromType);
                startActivity(intent);
            }
    }

    /**
     *  自动搜索
     */
    @Override
    public void onAutoSearch(String search) {
        // A new keyword always restarts at page 1, and load-more is turned back on because the
        // previous search may have reached its last page.
        page = 1;
        keyWord = search;
        getAppointMembershipData();
        mSwipeRefresh.setLoadMoreEnabled(true);

    }

    /**
     *   点击系统返回键的时候
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and returns false; all other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
