/*
 * Shows a paged member list for one of four list kinds, picked by the "type" argument: initView
 * chooses the endpoint and default filters, and initList wires the RecyclerView, the header and
 * the swipe layout. getData sends the current sort, filter and page state to the server. Its
 * callback passes the result to setData, which replaces or appends rows and updates the header
 * count and the footer or empty views. Sort tabs, filter screens and the event bus only change the
 * shared fields and then call onRefresh, which restarts from page 1. storeSelectListener must be
 * set before any request, because getData and the filter tab call it without a null check.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.work.adapter.ComMemberAdapter;
import com.cn.mitebex.user.modules.work.bean.ExecuteBean;
import com.cn.mitebex.user.modules.work.bean.ExecuteMemberBean;
import com.cn.mitebex.user.modules.work.lisenter.ViewOnClick;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TabMenuTopSelectView;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Takes refresh and load-more callbacks from SwipeToLoadLayout, which drive pageNum between 1 and
 * the last loaded page.
 */
public class ExecuteManagerFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener{
    private static final String TAG = "ExecuteManagerFragment";
    /**
     * onRefresh sets this to 1 and onLoadMore increments it before requesting; a failed or
     * rejected request decrements it again, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Also decides paging: a page of exactly 20 rows keeps load-more enabled, while a shorter page
     * disables it and shows the no-more footer.
     */
    private int pageSize = 20;


    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    private LinearLayoutManager manager;

    private TabMenuTopSelectView tabMenuTopSelectView;
    private TextView tvFirst, tvSecond, tvThird,  tvPersonNo;
    private ItemNoDataView itemNoDataView;
    private ComMemberAdapter mAdapter;

    /**
     * The same list is handed to the adapter's constructor and is read by the item click handler,
     * so its rows must stay in step with what the adapter shows.
     */
    private List<ExecuteMemberBean> mDatasList = new ArrayList<>();
    private ExecuteBean result;
    private StoreSelectListener  storeSelectListener;
    /**
     * advisorId and adviserName come back from the filter screens and are sent with every request;
     * they are also passed back into those screens when they reopen.
     */
    private String type,advisorId,adviserName;
    /**
     * Only type "2" sets these, as yyyy-MM-dd strings; for other types they stay null when passed
     * into the request parameters.
     */
    private String startDate, endDate;
    /**
     * -1 means no bound. Type "3" starts at 14 to 30 days, and a maxDays of -1 makes the header
     * read as "N天以上未到店".
     */
    private int minDays = -1,maxDays = -1;
    /**
     * Endpoint path picked in initView from the type; it stays null for any type other than "1" to
     * "4".
     */
    private String url = null;
    /**
     * The last picked birthday range is kept so the time filter screen can reopen with it.
     */
    private Calendar calendarStart = null;
    private Calendar calendarEnd = null;
    ApplicationInfo app = ApplicationInfo.getInstance();
    private String orderName,orderType;
    /**
     * tabPosition is 0 for default sort, 1 for contact time and 2 for filter; rangeTime is the
     * day-range index (0 to 2) returned for type "3".
     */
    private int tabPosition = 0,rangeTime = 0;
    private int totalPerson;
    /**
     * Becomes true after any filter result arrives, and setTvSelectTitleColor reads it to keep the
     * filter tab highlighted.
     */
    private boolean isSelected=false;

    public ExecuteManagerFragment() {
    }

    public static ExecuteManagerFragment newInstance() {
        return new ExecuteManagerFragment();
    }
    /**
     * 初始化实例
     *
     * @param type
     * @param storeId
     * @return
     */
    public static ExecuteManagerFragment newInstance(String type, String storeId, StoreSelectListener lisener) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("store", storeId);
        Log.e(TAG, "newInstance: --type--->"+type );
        ExecuteManagerFragment fragment = new ExecuteManagerFragment();
        if(lisener!=null)fragment.setStoreSelectListener(lisener);
        fragment.setArguments(bundle);
        return fragment;
    }
    public static ExecuteManagerFragment newInstance(String type, String storeId) {
        return newInstance(type,storeId, null);


    }
    /**
     * Asked for the store id at request time, so each request and each filter screen uses the
     * store chosen at that moment.
     */
    public interface StoreSelectListener{
        String getSelectedStoreId();
    }

    public void setStoreSelectListener(StoreSelectListener storeSelectListener) {
        this.storeSelectListener = storeSelectListener;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_excute_manager_list;
    }

    @Override
    protected void initView() {
        // The arguments must hold "type"; a switch on a null String throws a NullPointerException.
        type = getArguments().getString("type");
        orderName = "FollowUpDate";
        orderType = "asc";

        switch (type){
            case "1":
                url = "advisor_manager/followUp";
                break;
            case "2":
                url = "advisor_manager/birthdayList";
                // Birthday lists start with today as both the start and the end of the range.
                startDate = DateUtil.getNowDate();
                endDate = DateUtil.getNowDate();
                break;
            case "3":
                url = "advisor_manager/comeBefore";
                minDays = 14;
                maxDays = 30;
                break;
            case "4":
                url = "advisor_manager/willExpired";
                break;
        }

        // Runs after type is known, because the adapter is built with the type.
        initList();
    }

    @Override
    protected void loadData() {
       getData();
    }

    private void initList() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        // When scrolling stops and the list can no longer scroll down (direction 1), the layout is
        // put into its load-more state, so reaching the bottom pages in without a pull gesture.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }

            }
        });


        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setLayoutManager(manager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setSupportsChangeAnimations(true);
        mRecyclerView.setItemAnimator(animator);
        // The adapter wraps mDatasList, and setHeaderView must run before setAdapter so the header
        // is in place on the first layout.
        mAdapter = new ComMemberAdapter(mDatasList, type);
        setHeaderView();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag lives on the shared application singleton and is cleared again in
                // onDestroy.
                app.jumpCustomer = "customer";//从顾问这里跳转到会员详情
                Intent intent = new Intent(getActivity(),UserBaseInfoActivity.class);
                intent.putExtra("fromType","sort");
                // The row is looked up in mDatasList by the clicked position, so that list has to
                // hold the same rows, in the same order, as the adapter.
                intent.putExtra("id", mDatasList.get(position).getId());//跳到会员详情需要的id
                intent.putExtra("member", mDatasList.get(position).getMember());
                startActivity(intent);
            }
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the jump flag set by item clicks so it does not outlive this screen.
        clearIdOrMember();
    }
    private void clearIdOrMember() {
        if (app.jumpCustomer!=null)app.jumpCustomer = null;
    }
    /**
     * 设置头布局并添加
     *
     * @return View
     */
    private View getHeaderView() {
        // The header shows "0 人" until the first response replaces it in setHeaderData.
        SpannableStringBuilder spannableStringBuilder = StringUtil.handleStyle(getActivity(), "0", "  人", 50, 14, R.color.c_title, R.color.c_title);
        // Inflated against the RecyclerView for layout params but not attached; the adapter
        // attaches it as its header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_membership_excute_top, mRecyclerView, false);
        tvPersonNo = (TextView) headerView.findViewById(R.id.tv_person_no);
        tvPersonNo.setText(spannableStringBuilder);
        itemNoDataView = (ItemNoDataView) headerView.findViewById(R.id.item_no_data);



        tabMenuTopSelectView = (TabMenuTopSelectView) headerView.findViewById(R.id.ll_select);
        tvFirst = tabMenuTopSelectView.getTvFirst();
        tvSecond =  tabMenuTopSelectView.getTvSecond();
        tvThird =  tabMenuTopSelectView.getTvThird();

        tabMenuTopSelectView.setViewOnClick(new ViewOnClick() {
            @Override
            public void onMoreClick(Object str, int id) {
                switch (id){
                    case R.id.tv_default_sort:
                        // Default sort always goes back to ascending FollowUpDate and resets the
                        // time icon, even when this tab was already active.
                        if(tabPosition!=0){
                            tabPosition=0;
                        }
                        tabMenuTopSelectView.setTvDrawable(2,R.drawable.ic_contract_time);
                        orderType = "asc";
                        setTvSelectTitleColor(tabPosition);
                        orderName = "FollowUpDate";
                        onRefresh();
                        break;

                    case R.id.tv_sort_time:
                        // The first tap on the time tab picks ascending, and each later tap flips
                        // the order, for example asc, desc, asc, with the icon kept in step.
                        if(tabPosition!=1){
                            orderType = "asc";
                            tabPosition=1;
                            tabMenuTopSelectView.setTvDrawable(2,R.drawable.ic_asc);
                        }else {
                            if(orderType.equals("desc")){
                                orderType = "asc";
                                tabMenuTopSelectView.setTvDrawable(2,R.drawable.ic_asc);
                            }else{
                                orderType = "desc";
                                tabMenuTopSelectView.setTvDrawable(2,R.drawable.ic_desc);
                            }
                        }
                        orderName = "contactTime";
                        setTvSelectTitleColor(tabPosition);
                        onRefresh();
                        break;

                    // Types "2" and "3" open the time filter with request 1000; the other types
                    // open the adviser picker with request 1002. Both receive the current store
                    // and adviser.
                    case R.id.tv_select://筛选
                        Bundle bundle = new Bundle();
                        bundle.putString("type",type);
                        bundle.putString("store",storeSelectListener.getSelectedStoreId());
                        bundle.putString("adviserId", advisorId);
                        bundle.putString("adviserName", adviserName);
                        Intent intent = new Intent();
                        if(type.equals("2")||type.equals("3")){//几天未到店、生日顾客进行时间筛选
                            intent.setClass(getActivity(), ExecuteSelectActivity.class);

                            if(type.equals("2")){//生日顾客，传入时间
                                // The Calendar objects travel as Serializable extras so the
                                // previous birthday range can be restored.
                                bundle.putSerializable("calendarStart", calendarStart);
                                bundle.putSerializable("calendarEnd", calendarEnd);

                            }else if(type.equals("3")){//几天未到店，传入天数限制
                                bundle.putInt("rangeTimeType",rangeTime);
                            }
                            intent.putExtras(bundle);
                            startActivityForResult(intent,1000);
                        }else{ //其他筛选列表
                            intent.setClass(getActivity(), AdviserListActivity.class);//跳转到选择顾问页面
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 1002);
                        }
                        break;
                }
            }
        });
        itemNoDataView.setVisibility(View.GONE);
        itemNoDataView.setEmptyView( R.drawable.ic_no_customer, this.getResources().getString(R.string.tv_no_members), 1, true);
        itemNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        tabMenuTopSelectView.setMenuTitle("默认排序","联系时间","筛选");
        return headerView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Switches on resultCode, not requestCode, so the child screens must return 1000 or 1002
        // as their result code for the choice to be applied.
        switch (resultCode){
            case 1000://选择时间筛选，生日，几天未到店
                if (data != null) {
                    advisorId = data.getStringExtra("adviserId");
                    adviserName = data.getStringExtra("adviserName");
                    if (type.equals("3")){
                        rangeTime = data.getIntExtra("rangeTimeType",0);
                        // Index to day bounds: 0 gives 14 to 30, 1 gives 31 to 60, and 2 gives 60
                        // with no upper bound. Any other index leaves the earlier bounds.
                        switch (rangeTime){
                            case 0:
                                minDays = 14;
                                maxDays = 30;
                                break;
                            case 1:
                                minDays = 31;
                                maxDays = 60;
                                break;
                            case 2:
                                minDays = 60;
                                maxDays = -1;
                                break;
                        }
                    }else if(type.equals("2")) {
                        calendarEnd = (Calendar) data.getSerializableExtra("calendarEnd");
                        calendarStart = (Calendar) data.getSerializableExtra("calendarStart");
                        String sDate, eDate;
                        // With both ends set the range is used as is; with only a start it becomes
                        // a one-day range; with neither the earlier dates stay.
                        if (calendarStart != null && calendarEnd != null) {  //两者选择不同时间
                            int sMonth = calendarStart.getMonth();
                            int eMonth = calendarEnd.getMonth();
                            int sDay = calendarStart.getDay();
                            int eDay = calendarEnd.getDay();
                            // Month and day are zero-padded, so month 3 and day 5 become "03" and
                            // "05" in the yyyy-MM-dd string.
                            sDate = calendarStart.getYear() + "-" + String.format("%02d", sMonth) + "-" + String.format("%02d", sDay);
                            eDate = calendarEnd.getYear() + "-" + String.format("%02d", eMonth) + "-" + String.format("%02d", eDay);
                            startDate = sDate;
                            endDate = eDate;
                        } else if (calendarStart != null) { //选择同一时间
                            int month = calendarStart.getMonth();
                            int day = calendarStart.getDay();
                            sDate = calendarStart.getYear() + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
                            eDate = sDate;
                            startDate = sDate;
                            endDate = eDate;
                        }
                    }
                    Log.e(TAG, "onActivityResult: ,advisorId:"+advisorId+",rangeTime:"+data.getIntExtra("rangeTimeType",-1)+
                            ",startDate:"+startDate+",endDate:"+endDate );
                    // Applying a filter marks the filter tab active and reloads from page 1.
                    isSelected=true;
                    tabPosition=2;
                    setTvSelectTitleColor(tabPosition);
                    onRefresh();

                }
                break;
            case 1002://选择顾问
                if (data != null) {
                    advisorId = data.getStringExtra("adviserId");
                    isSelected=true;
                    tabPosition=2;
                    setTvSelectTitleColor(tabPosition);
                    onRefresh();
                }
                break;
            default:
                break;
        }

    }
    /**
     * 设置头布局
     */
    private void setHeaderView() {
        // The check stops the header being added twice if initList runs again.
        if (mAdapter.getHeaderLayout() == null) {
            View headerView = getHeaderView();
            mAdapter.addHeaderView(headerView, 0);
        }
    }
    /**
     * 获取数据
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading_data));
        // Every current sort, filter and page field goes into this one parameter map, so a change
        // to any of them takes effect only on the next getData.
        Map<String, Object> param = RequstParams.getExcuteParams(orderName,storeSelectListener.getSelectedStoreId(),orderType,pageNum,pageSize,advisorId,startDate,endDate,minDays,maxDays);
        ApiCenter.getExecuteList(url,param, new DefaultApiCallBack<ExecuteBean>() {
            @Override
            public void onComplete(ExecuteBean resultBean, BaseResponse response, Throwable throwable) {
                super.onComplete(resultBean, response, throwable);
                // Spinners and the loading dialog stop before the result is handled, so error
                // paths clear them too.
                onStopRefresh();
                if (throwable != null) {
                    // For example, if page 3 fails, pageNum drops back to 2 and the next load-more
                    // asks for page 3 again.
                    if (pageNum > 1) pageNum--;
                    netErrorOrException();
                } else {
                    // A null bean with no throwable changes nothing beyond stopping the spinners.
                    if (resultBean != null) {
                        isHasUpdatePermission(resultBean.code);
                        if (resultBean.getCode().equals("200")) {
                            setData(resultBean);
                        } else {
                            // A non-"200" code is treated like a failure: the page step is undone
                            // and the server message is shown.
                            if (pageNum > 1) pageNum--;
                            ToastUtil.setToast(resultBean.getMsg());
                        }
                    }

                }
            }
        });
    }
    private void getEmptyView() {
        // Built once and reused; clicking its title reloads from page 1.
        adapterEmptyView = new ItemNoDataView(getActivity());
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }
    /**
     * 请求数据成功并放置数据
     *
     * @param result
     */
    private void setData(ExecuteBean result) {
        this.result = result;
        // Load-more stays on only for a full page: 20 rows allow another page, while 7 rows turn
        // it off.
        mSwipeRefresh.setLoadMoreEnabled(this.result.getList().size()==pageSize);
        // Page 1 replaces the list and refreshes the header total; later pages only append.
        if(pageNum==1){
            if (mDatasList != null) {
                mDatasList.clear();
            }
            mDatasList.addAll(this.result.getList());
            totalPerson = result.total;
            setHeaderData();

            // An empty first page drops footers and clears the adapter's empty container, so only
            // the header's own no-data view shows, below the header with a count of 0.
            if (this.result.getList().size() == 0) {
                if (mAdapter.getFooterLayout() != null) {
                    mAdapter.removeAllFooterView();
                }
                if (mAdapter.getEmptyView() != null) {
                    ((FrameLayout) mAdapter.getEmptyView()).removeAllViews();
                }
                itemNoDataView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(mDatasList);
            }else{
                itemNoDataView.setVisibility(View.GONE);
                noMoreData();
                dataIsNoEmpty();
            }
        }else{
            mDatasList.addAll(this.result.getList());
            noMoreData();
            dataIsNoEmpty();
        }
    }
    private void setHeaderData() {
        SpannableStringBuilder spannableStringBuilder = null;
        String day;
        switch (type) {
            case "1"://跟进
                spannableStringBuilder = StringUtil.handleStyle(getActivity(), totalPerson+"", "  人", 50, 14, R.color.c_title, R.color.c_title);
                break;
            case "2"://生日
                // One day is shown alone, while a range is shown as start and end joined by "～".
                day = startDate.equals(endDate)?(startDate):(startDate + "～" + endDate);
                spannableStringBuilder = StringUtil.setThreeText(getActivity(), totalPerson+"", "  人", "\n" + day, 50, 14, 12, R.color.c_title, R.color.c_title, R.color.c_et_gray);
                break;
            case "3"://几天未到店
                // maxDays of -1 gives "60天以上未到店"; otherwise the text is like "14～30天未到店".
                day = maxDays == -1 ? (minDays + "天以上未到店") : (minDays + "～" + maxDays + "天未到店");
                spannableStringBuilder = StringUtil.setThreeText(getActivity(), totalPerson+"", "  人",
                        "\n" + day, 50, 14, 12, R.color.c_title, R.color.c_title, R.color.c_et_gray);
                break;
            case "4"://即将过期
                spannableStringBuilder = StringUtil.handleStyle(getActivity(), totalPerson+"", "  人", 50, 14, R.color.c_title, R.color.c_title);
                break;
        }
        tvPersonNo.setText(spannableStringBuilder);
    }

    private void noMoreData() {
        // The old no-more footer is removed first, so appending pages never stacks duplicates.
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.removeFooterView(itemNoMoreDataView);
        }
        // Only a short page adds it back: a 20-row page leaves no footer, while a 12-row page
        // shows it.
        if (pageSize > result.getList().size()) {
            // The footer view is created the first time there is no footer layout yet.
            if (mAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            mAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    /**
     * 网络异常
     */
    private void netErrorOrException() {
        // The network error view replaces the list only when nothing is loaded, so rows already
        // shown stay after a failed load-more.
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, this.getResources().getString(R.string.tv_no_net));
        }
    }
    private ItemNoDataView adapterEmptyView;
    /**
     * 设置空视图
     *
     * @param resId
     * @param msg
     */

    private void setEmptyView(int resId, String msg) {
        // Footers are removed so the no-more line does not show under the empty view.
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.removeAllFooterView();
        }
        if (mAdapter.getEmptyView() == null) {//当没有数据时（空视图为空时）
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(resId, msg, 1, true);
        mAdapter.setEmptyView(adapterEmptyView);
        // Setting the data again makes the adapter redraw and show the empty view for an empty
        // list.
        mAdapter.setNewData(mDatasList);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Spinners are stopped so they do not stay stuck after leaving the screen.
        if(mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
        if(mSwipeRefresh.isLoadingMore()) mSwipeRefresh.setLoadingMore(false);

    }

    private ItemNoMoreDataView itemNoMoreDataView;
    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(getActivity());
    }
    /**
     * 空数据
     */
    private void noData() {
        setEmptyView(R.drawable.ic_no_data, this.getResources().getString(R.string.tv_no_data));
    }

    /**
     * 数据不为空时
     */
    private void dataIsNoEmpty() {
        // Page 1 replaces the adapter's rows and later pages append, while setData adds the same
        // rows to mDatasList so both lists match.
        if (pageNum == 1) {
            mAdapter.setNewData(result.getList());
        } else {
            mAdapter.addData(result.getList());
        }
    }

    /**
     * 关闭弹出框，停止刷新
     */
    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();//关闭等待框
    }

    /**
     * 小菊花停止刷新
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }

    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        v.getId();

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; getData's callback undoes this on failure.
        pageNum++;
        getData();
    }


    @Override
    public void onRefresh() {
        // Page 1 makes setData clear the list and reset the header count.
        pageNum = 1;
        getData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Subscribes this fragment to the event bus so receiveEvent gets called.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only an event with this exact code reloads the list; all other codes are ignored.
        switch (event.getCode()) {//收到该事件时刷新列表
            case 8947848:
                onRefresh();
                break;
            default:
                break;
        }
    }
    /**
     * 设置当前选中状态
     *
     * @param position
     */
    private void setTvSelectTitleColor(int position) {
        // The active tab uses c_title and the others c_et_gray, and the filter tab stays
        // highlighted once isSelected is true.
        switch (position) {
            case 0://默认排序
                tvFirst.setTextColor(getResources().getColor(isSelected ? R.color.c_title : R.color.c_title));
                tvSecond.setTextColor(getResources().getColor(isSelected ? R.color.c_et_gray : R.color.c_et_gray));
                tvThird.setTextColor(getResources().getColor(isSelected ? R.color.c_title : R.color.c_et_gray));
                break;
            case 1://时间
                tvFirst.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSecond.setTextColor(getResources().getColor(isSelected ? R.color.c_title : R.color.c_title));
                tvThird.setTextColor(getResources().getColor(isSelected ? R.color.c_title : R.color.c_et_gray));
                break;
            case 2://筛选
                tvFirst.setTextColor(getResources().getColor(isSelected ? R.color.c_et_gray : R.color.c_et_gray));
                tvSecond.setTextColor(getResources().getColor(isSelected ? R.color.c_et_gray : R.color.c_et_gray));
                tvThird.setTextColor(getResources().getColor(R.color.c_title));
                // While the filter tab is active, the sort tab that matches orderName is
                // highlighted too, so both the sort and the filter show as in use.
                if(orderName.equals("FollowUpDate")){
                    tvFirst.setTextColor(getResources().getColor(R.color.c_title));
                }else if(orderName.equals("contactTime")){
                    tvSecond.setTextColor(getResources().getColor(R.color.c_title));
                }
                break;
        }
    }

}
