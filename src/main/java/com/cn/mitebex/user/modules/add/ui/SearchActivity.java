/*
 * Runs a keyword search over members or customer records and shows the result pages in one swipe
 * list; the intent extra type chooses the endpoint, the adapter and what tapping a row does. The
 * SearchView reports a submitted keyword through onSearch, which resets to page 1 and calls
 * getData, and pull-to-refresh and load-more call getData again with the same keyword. getData
 * picks url and params from type, then the card type goes through the customer request and every
 * other type through the member request. Each response callback stops the indicators, steps the
 * page back on failure and hands the rows to a setData method that replaces the list on page 1 and
 * appends to it otherwise.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.add.adapter.ContractAdapter;
import com.cn.mitebex.user.modules.add.adapter.CourseListAdapter;
import com.cn.mitebex.user.modules.add.entry.CourseListEntry;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.schedule.ui.AddContractRecordActivity;
import com.cn.mitebex.user.modules.work.adapter.PurperseAdapter;
import com.cn.mitebex.user.modules.work.bean.ContentRecordEntry;
import com.cn.mitebex.user.modules.work.bean.CustomerList;
import com.cn.mitebex.user.modules.work.ui.SignContractActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.SearchView;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements SearchView.SearchViewListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = SearchActivity.class.getCanonicalName();
    private SearchView searchView;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Page 1 replaces the shown rows and later pages append, so every path that starts a new
     * search resets this to 1 first.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int num = 10;
    /**
     * Backs contractAdapter; it is cleared and refilled in place, never replaced.
     */
    private List<MemberListEntry.DatasBean> mDatasList = new ArrayList<>();
    /**
     * Backs purperseAdapter when type is card.
     */
    private List<CustomerList.DatasBean> mList = new ArrayList<>();
    private List<CourseListEntry.DatasBean> mCourseList = new ArrayList<>();
    private ArrayList<ContentRecordEntry.ContentRecord> mContentRecordList = new ArrayList<>();
    private ContractAdapter contractAdapter;
    private CourseListAdapter courseListAdapter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    MemberListEntry.DatasBean datasBean;
    CustomerList.DatasBean cardBean;
    /**
     * Compared against card, sort, coach, member_userid, add, appoint and invite in initView and
     * getData; a null or empty value matches none of them.
     */
    private String type ;
    private String mStoreId;
    private PurperseAdapter purperseAdapter;
    /**
     * Shared application object that some row taps write into before leaving this screen.
     */
    ApplicationInfo app = ApplicationInfo.getInstance();
    private int courseType;
    /**
     * Together with params, set by getData before each request; a type that matches no branch
     * reuses the previous values, null at first.
     */
    private String url = null;
    private Map<String, Object> params = null;
    private String keyword;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Without extras, type stays null. It then takes the member branch with adapter mode "",
        // and getData sets no endpoint: callers pass a type.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            // Bundle.getInt gives 0 when the extra is missing; this is only used by the appoint
            // request.
            courseType = getIntent().getExtras().getInt("courseType");
            mStoreId = getIntent().getExtras().getString("store");
        }
        searchView = (SearchView) findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // Only one of purperseAdapter and contractAdapter is ever created, so code that checks
        // them for null finds exactly the active one.
        if (!StringUtil.isEmpty(type) && type.equals("card")){
            searchView.setHintEditText("请输入会籍类型名称");
            searchView.setSaveKey("history_search_card");
            purperseAdapter = new PurperseAdapter(mList);
            mRecyclerView.setAdapter(purperseAdapter);
            purperseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Saves the keyword under the same key given to setSaveKey above, so it shows
                    // up in this mode's history.
                    saveSearchHis(keyword,"history_search_card");
                    Object selected = mList.get(position);
                    // Sends the selected customer entry on the event bus under this code, then
                    // brings SignContractActivity back; CLEAR_TOP with SINGLE_TOP reuses an
                    // instance already in the task and finishes the screens above it.
                    EventBusUtil.sendEvent(new Event<>(3355443, selected));
                    Intent intent = new Intent(SearchActivity.this, SignContractActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            });
        }else {
            searchView.setSaveKey("history_search_member");
            // The adapter gets the mode sort only when type is sort; every other type, null
            // included, gets "".
            contractAdapter = new ContractAdapter(mDatasList, StringUtil.isEmpty(type)?"":(type.equals("sort")?"sort":""));
            mRecyclerView.setAdapter(contractAdapter);
            contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    datasBean = mDatasList.get(position);
                    saveSearchHis(keyword,"history_search_member");
                    // The four branches check type in order; anything that isn't sort, coach or
                    // member_userid, such as add, appoint, invite or null, falls to the schedule
                    // branch.
                    if (!StringUtil.isEmpty(type) && type.equals("sort")){
                        app.jumpCustomer = "customer" ;
                        LOG.INFO(TAG, datasBean.toString());
                        Intent intent = new Intent();
                        Log.e(TAG, "onItemClick: "+getIntent().getComponent().getPackageName() );
                        // The target is named by class within this activity's own package, and the
                        // request code 1003 goes with the result check in onActivityResult.
                        intent.setClassName(getIntent().getComponent().getPackageName(), UserBaseInfoActivity.class.getName());
                        intent.putExtra("member_id", datasBean.getMember());
                        intent.putExtra("fromType",type);
                        intent.putExtra("staus",datasBean.status);
                        intent.putExtra("id",datasBean.getId());
                        intent.putExtra("member",datasBean.getMember());
                        intent.putExtra("store",mStoreId);
                        startActivityForResult(intent,1003);
                    }else if (!StringUtil.isEmpty(type) && type.equals("coach")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", datasBean.getId());
                        bundle.putString("member", datasBean.getMember());
                        LOG.INFO(TAG, datasBean.toString());
                        JumpUtils.JumpTo(SearchActivity.this, UserBaseInfoActivity.class, bundle);
                    } else if (!StringUtil.isEmpty(type) && type.equals("member_userid")){
                        // The member's id, not its member field, is sent as memberid.
                        Intent intent=new Intent(SearchActivity.this,AddContractRecordActivity.class);
                        intent.putExtra("flag","add_contract");
                        intent.putExtra("memberid",mDatasList.get(position).getId());
                        SearchActivity.this.startActivity(intent);
                    }else{
                        // The selected id and name travel through the shared application object
                        // instead of intent extras, and the existing AddScheduleActivity is
                        // brought back to the front.
                        app.setId(datasBean.getId());
                        app.setName(datasBean.getName());
                        Intent intent = new Intent(SearchActivity.this, AddScheduleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }

                }
            });
        }

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);

        mSwipeRefresh.setLoadMoreEnabled(true);

        // Load more once the list stops at its bottom
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so the check passes only when the list cannot scroll
                // further down; it is checked only once scrolling has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        // Only switches the refresh indicator off after layout; no request is sent until a keyword
        // is submitted.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code: when a child returns 1003, this screen
        // passes 1003 with refresh=true back to its own caller and closes.
        if (resultCode == 1003){
            setResult(1003,getIntent().putExtra("refresh",true));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_view;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 装载课程日志数据
     *
     * @param entry
     */
    private void setData(CourseListEntry entry) {

        if (page == 1) {
            if (mCourseList != null) mCourseList.clear();
            if (entry.getDatas() != null && entry.getDatas().size() > 0) {
                rlNoData.setVisibility(View.GONE);
                this.mCourseList.addAll(entry.getDatas());
                courseListAdapter.setData(mCourseList);
                courseListAdapter.notifyDataSetChanged();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
            }
        } else {
            this.mCourseList.addAll(entry.getDatas());
            courseListAdapter.setData(mCourseList);
            courseListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 装载会员数据
     *
     * @param memberEntry
     */
    private void setData(final MemberListEntry memberEntry) {
        // Set before new rows are bound so the adapter works with the current keyword.
        contractAdapter.setKeyword(keyword);
        // Example: page 1 with 10 rows shows those 10, and page 2 with 10 more grows the list to
        // 20 in the same backing list.
        if (page == 1) {
            if (mDatasList != null) mDatasList.clear();
            if (memberEntry.getDatas() != null && memberEntry.getDatas().size() > 0) {
                rlNoData.setVisibility(View.GONE);
                this.mDatasList.addAll(memberEntry.getDatas());
                contractAdapter.setNewData(mDatasList);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
                // The list was already cleared above, so this redraws it empty behind the no-data
                // panel.
                contractAdapter.notifyDataSetChanged();
            }
        } else if (memberEntry.getDatas() != null) {
            this.mDatasList.addAll(memberEntry.getDatas());
            contractAdapter.setNewData(mDatasList);
        }
    }

    private void loadData() {
        // Posted so the call runs once the layout has been attached and measured.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {

                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Each indicator is switched off only if it is running.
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
        // Load-more is enabled again before page 1 is requested.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and the callbacks step it back on failure: if
        // page 3 fails it returns to 2, so the next load-more asks for 3 again.
        page++;
        getData();
    }

    private void getData() {
        // member_userid and add share one endpoint, and the coach and sort requests differ only in
        // the store id passed.
        if (!StringUtil.isEmpty(type) && type.equals("card")) {
            url = RequestURL.ACCOUNT_CUSTOMER_RECORD;
            params = RequstParams.getCustomerRecordList(mStoreId, keyword, page, num);
        }else if (!StringUtil.isEmpty(type) && type.equals("coach")) {
            //教练搜索接口
            url = RequestURL.ACCOUNT_SEARCH_BYCOACH;
            params = RequstParams.selectMember(keyword, page, num, "");
        } else if (!StringUtil.isEmpty(type) && type.equals("appoint")) {
            url = RequestURL.ACCOUNT_APPOINT_COURSE_LIST;
            params = RequstParams.getAppointCourseList(page, num, keyword, courseType);
        } else if (!StringUtil.isEmpty(type) && (type.equals("member_userid")||type.equals("add"))) {
            //会员搜索接口
            url = RequestURL.ADD_CONTRACT_MEMBER;
            params = RequstParams.getContentRecord(keyword, page, num);
        } else if(!StringUtil.isEmpty(type) && type.equals("invite")){
            url = RequestURL.INVITAIION_VISIST_LIST;
            params = RequstParams.getInviteMemberParam(keyword, page, num,"");
        } else if (!StringUtil.isEmpty(type) && type.equals("sort")) {
            url = RequestURL.ACCOUNT_SELECT_MEMBER;
            params = RequstParams.selectMember(keyword, page, num,mStoreId);
        }
        // Only card is parsed as a CustomerList; every other type, appoint and invite included, is
        // parsed as a MemberListEntry and shown by contractAdapter.
        if (!StringUtil.isEmpty(type) && type.equals("card")) {

            getCardResearch();
        }else {

            getMemberResearch();
        }
    }

    private void getCardResearch(){
        ApiCenter.getCardResearch(url, params, new DefaultApiCallBack<CustomerList>() {
            @Override
            public void onComplete(CustomerList response, BaseResponse base, Throwable error) {
                super.onComplete(response, base, error);
                // Indicators stop before the error and code checks, so they stop on every outcome.
                // On error only the page counter steps back.
                onStopRefresh();
                if (error != null) {
                    if (page > 1) page--;
                    return;
                }
                if (response != null) {
                    // The code is compared as the string "200". Any other code steps a load-more
                    // page back, shows the server message and keeps the current list.
                    if (response.getCode().equals("200")) {
                        setCustomerData(response);
                    } else {
                        if (page > 1) page--;
                        ToastUtil.setToast(response.getMsg());
                    }

                }
            }
        });
    }


    private void getMemberResearch(){
        ApiCenter.getMemberResearch(url, params, new DefaultApiCallBack<MemberListEntry>() {
            @Override
            public void onComplete(MemberListEntry response, BaseResponse base, Throwable error) {
                super.onComplete(response, base, error);
                // Same stop-then-check order as the card callback, but successful rows go to the
                // member setData.
                onStopRefresh();
                if (error != null) {
                    if (page > 1) page--;
                    return;
                }
                if (response != null) {
                    if (response.getCode().equals("200")) {
                        setData(response);
                    } else {
                        if (page > 1) page--;
                        ToastUtil.setToast(response.getMsg());
                    }

                }
            }
        });
    }
    private void onStopRefresh() {
        stopRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the indicators are stopped; a request already sent still calls back later and
        // updates the list.
        if (mSwipeRefresh.isRefreshing()) mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.isLoadingMore()) mSwipeRefresh.setLoadingMore(false);
    }
    private void setCustomerData(CustomerList customerList){

        // Same page rule as the member setData: page 1 replaces the list or shows the no-data
        // panel, and later pages append non-null rows.
        purperseAdapter.setKeyword(keyword);
        if (page == 1) {
            if (mList != null) mList.clear();
            if (customerList.getDatas() != null && customerList.getDatas().size() > 0) {
                this.mList.addAll(customerList.getDatas());
                purperseAdapter.setNewData(mList);
                rlNoData.setVisibility(View.GONE);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
                purperseAdapter.notifyDataSetChanged();
            }
        } else if (customerList.getDatas() != null) {
            this.mList.addAll(customerList.getDatas());
            purperseAdapter.setNewData(mList);
        }

        stopRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity on key down itself, without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            System.out.println("按下了back键   onKeyDown()");

            finish();

            return false;

        } else {

            return super.onKeyDown(keyCode, event);

        }

    }

    /**
     * 点击搜索按钮时触发
     *
     * @param text
     */
    @Override
    public void onRefreshAutoComplete(String text) {
        //更新autoComplete数据
        LOG.INFO(TAG, "keyword=" + text);
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(text)){
            // Clearing the text empties whichever adapter is active, but the page counter and
            // stored keyword stay unchanged until the next search.
            if (contractAdapter !=  null) {
                mDatasList.clear();
                contractAdapter.setNewData(mDatasList);
            }else if (purperseAdapter != null){
                mList.clear();
                purperseAdapter.setNewData(mList);
            }

        }

    }

    /**
     * 点击搜索键时edit text触发的回调
     *
     * @param text
     */
    @Override
    public void onSearch(String text) {
        LOG.INFO(TAG, "keyword1=" + text);
        //更新result数据
        page = 1;
        getAutoCompleteData(text);
    }

    private void getAutoCompleteData(String keyword) {
        // Stored in the field because getData, the setData methods and the history save on row tap
        // all read it from there.
        this.keyword = keyword;
        LOG.INFO(TAG, "keyword=" + this.keyword);
        // An empty keyword hides the list and sends no request, so the rows from the previous
        // search stay in the adapter.
        mRecyclerView.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(keyword)) {
            getData();
        }
    }

    public void saveSearchHis(String name,String key){
        // The key names which history list gets the entry; the callers pass the same keys that
        // initView gives to setSaveKey.
        UserConfig.getInstance().saveHistorySearch(name,key);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
