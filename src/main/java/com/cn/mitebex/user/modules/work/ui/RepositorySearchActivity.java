/*
 * Searches a store's resource list in one of two variants, coach resources when the type extra
 * equals "coach" and the general repository otherwise, and shows the results as pages in a
 * RecyclerView. The SearchView drives it: onSearch resets to page 1, stores the keyword and calls
 * getData, and getData's callback passes the response to setData to replace or append rows.
 * Reaching the bottom of the list triggers load-more, which increments page and fetches again;
 * page is rolled back when a request fails. Tapping a row writes the item into the ApplicationInfo
 * singleton, records the keyword in a per-variant search history in SharedPreferences, and opens
 * UserBaseInfoActivity.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.RepositoryAdapter;
import com.cn.mitebex.user.modules.work.bean.RepositoryBean;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.SharedPreferencesUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.SearchView;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源库+教练资源搜索
 * */
public class RepositorySearchActivity extends BaseActivity implements SearchView.SearchViewListener, OnRefreshListener, OnLoadMoreListener,
        RepositoryAdapter.CheckLisener{
    private static final String TAG = RepositorySearchActivity.class.getName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private SearchView searchView;

    /**
     * The same instance is handed to the adapter; setData, onRefresh and onRefreshAutoComplete
     * clear or refill it in place.
     */
    private  List<RepositoryBean.DatasBean> mDatasList=new ArrayList<> ();

    /**
     * One-based page counter; setData uses it to choose between replacing the list (1) and
     * appending to it (above 1).
     */
    private int page=1;
    private int num=10;
    private RepositoryAdapter repositoryAdapter;
    /**
     * Last submitted search text; getData sends it, setData passes it to the adapter and
     * JumpNextPage saves it to history.
     */
    private String keyword;
    /**
     * History key for SharedPreferences, chosen per variant in initView so coach and repository
     * searches keep separate histories.
     */
    private String searchKey;
    private List<String> hisList = new ArrayList<>();
    private ApplicationInfo app = ApplicationInfo.getInstance();
    private String fromType;
    private String storeId;
    private String resourceType;
    /**
     * Selects the request URL, the parameters, the history key and which field of a tapped row
     * becomes the detail id.
     */
    private boolean isCoachResource = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        searchView = findViewById(R.id.main_search_layout);

        if(!StringUtil.isEmpty(getIntent().getExtras().getString("type"))){
            fromType = getIntent().getExtras().getString("type");
        }
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("store"))) {
            storeId = getIntent().getExtras().getString("store");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("resourceType"))) {
            resourceType = getIntent().getStringExtra("resourceType");
        }
        // The TextUtils check comes first so a missing type never reaches equals.
        isCoachResource = !TextUtils.isEmpty(fromType) && fromType.equals("coach");

        searchKey = isCoachResource?"history_search_coach_resource" : "history_search_repository";
        searchView.setSearchViewListener(this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //设置Key
        searchView.setSaveKey(searchKey);
        searchView.setHintEditText(getResources().getString(R.string.et_repository_search));

        repositoryAdapter = new RepositoryAdapter(mDatasList, fromType);
        mRecyclerView.setAdapter(repositoryAdapter);
        repositoryAdapter.setCheckLisener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Both pull gestures start disabled; onRefresh and onSearch turn load-more back on.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mSwipeRefresh.setRefreshEnabled(false);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped and the list cannot scroll further down
                // (direction 1), that is, at its last row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        // loadData only clears the refreshing state; the first request waits for onSearch.
        loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()){
        }
    }

    /**
     * Page 1 replaces the whole list and toggles the empty-state panel; later pages append what
     * came back and leave the panel as it is. Example: 10 rows on page 1 and 4 on page 2 leave 14
     * rows.
     */
    private void setData(RepositoryBean bean){
        if(page==1){
            if(mDatasList!=null){
                mDatasList.clear();
            }
            // A null or empty first page shows the no-results image and text, and
            // notifyDataSetChanged redraws after the clear so old rows disappear.
            if(bean.getDatas()!=null&&bean.getDatas().size()>0){
                rlNoData.setVisibility(View.GONE);
                mDatasList.addAll(bean.getDatas());
                repositoryAdapter.setKeyword(keyword);
                repositoryAdapter.setNewData(mDatasList);
            }else{
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
                repositoryAdapter.notifyDataSetChanged();
            }
        }else{
            if(bean.getDatas()!=null){
                mDatasList.addAll(bean.getDatas());
            }
            repositoryAdapter.setNewData(mDatasList);
        }
    }

    private void loadData(){
        // Posting to the layout's queue makes the reset run after the view is attached and laid
        // out.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing (false);
            }
        });
    }
    /**
     * Called at the start of every response, so the spinners stop on success and failure alike.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore (false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing (false);
        }
    }
    @Override
    public void onRefresh() {
        // Load-more starts disabled in initView; a refresh turns it on.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page=1;
        if(mDatasList.size()>0){
            mDatasList.clear();
        }
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances before fetching; getData's callback undoes the step on failure.
        page++;
        getData();
    }

    private void getData(){
        // The coach variant calls Coach_Resource_Pool with the resourceType extra, the other calls
        // PUBLIC_RESOURCE_LIST with a longer parameter list; both carry keyword and storeId.
        ApiCenter.getPublicResourceList(isCoachResource ? RequestURL.Coach_Resource_Pool : RequestURL.PUBLIC_RESOURCE_LIST,
            isCoachResource ? RequstParams.getPublicResource(keyword, storeId,"","","",resourceType,0,0) : RequstParams.getPublicResource(keyword, storeId, "", "", null, "", "", "", 0,0),
                new DefaultApiCallBack<RepositoryBean>(){
                    @Override
                    public void onComplete(final RepositoryBean bean, BaseResponse response, Throwable e) {
                        super.onComplete(bean, response, e);
                        rlNoData.setEnabled(false);
                        onStopRefresh();
                        if(e!=null){
                            // Rolling back keeps page at the last page that loaded, so the next
                            // load-more asks for the failed page again: page 3 fails, page returns
                            // to 2, the next scroll requests 3. Page never drops below 1.
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        if(bean!=null){
                            // Only code "200" counts as success; any other code rolls back the
                            // page and shows the server message. A null bean with no error changes
                            // nothing.
                            if(bean.getCode().equals("200")){
                                setData(bean);
                            }else{
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.setToast(bean.getMsg());
                            }
                        }
                    }
                });
    }
    private void onStopRefresh(){
            stopRefresh();
    }
    @Override
    public void onPause() {
        super.onPause();
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
        if(mSwipeRefresh.isLoadingMore()){
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键   onKeyDown()");
            finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        LOG.INFO(TAG, "keyword="+text);
        // Clearing the search text empties the list; non-empty text does nothing here and waits
        // for onSearch.
        if(TextUtils.isEmpty(text)){
            //更新自动补全列表
            mDatasList.clear();
            repositoryAdapter.setNewData(mDatasList);
        }
    }

    @Override
    public void onSearch(String keyword1) {
        LOG.INFO(TAG, "keyword1="+keyword1);
        // A new search starts again from page 1, so setData replaces the rows instead of
        // appending.
        page = 1;
        mSwipeRefresh.setLoadMoreEnabled(true);
        // An empty keyword hides the list but still goes on to request data.
        if (StringUtil.isEmpty(keyword1)) {
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        getAutoCompleteData(keyword1);
    }
    private void getAutoCompleteData(String keyword){
        this.keyword = keyword;
        LOG.INFO(TAG, "keyword="+this.keyword);
        getData();
    }
    /**
     * 保存搜索key
     */
    public void saveSearchHis(String saveKey, String hisKey) {
        // Loads the JSON list stored under hisKey, appends saveKey if absent, drops the oldest
        // entry (index 0) once there are more than 10, and writes the list back. Example: 10
        // stored keys plus a new one gives 11, the first is removed and 10 remain; a repeated key
        // leaves the list unchanged. An empty saveKey saves nothing.
        if(!StringUtil.isEmpty(saveKey)){
            hisList.clear();
            //执行保存方法，保存搜索key
            if(!StringUtil.isEmpty((String)SharedPreferencesUtils.get(this, hisKey, ""))){
                String strJson = (String)SharedPreferencesUtils.get(this, hisKey, "");
                LOG.INFO(TAG,"历史及记录strJson="+strJson);
                Gson gson = new Gson();
                List<String> list = gson.fromJson(strJson,
                        new TypeToken<List<String>>() {
                        }.getType());
                LOG.INFO(TAG, "历史及记录="+list.toString());
                hisList.addAll(list);
            }else{
                // With no stored history the list starts as just saveKey, and removeRepeatData
                // then finds it already present.
                hisList.add(saveKey);
            }
            //去重
            removeRepeatData(saveKey);
            // Removing one entry is enough to hold the cap, because each call adds at most one
            // key.
            if(hisList.size()>10){
                //只存10个搜索key
                hisList.remove(0);
            }
            //保存到sharedPreferences
            SharedPreferencesUtils.put(this, hisKey, new Gson().toJson(hisList));
            LOG.INFO(TAG, "搜索历史记录="+(String)SharedPreferencesUtils.get(this, hisKey, ""));
        }
    }
    /**
     * 去除重复数据
     */
    private void removeRepeatData(String saveKey) {
        // A key already in the list keeps its position instead of moving to the end.
        if(!hisList.contains(saveKey)){
            hisList.add(saveKey);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDistributeResource(int position, String type,int num) {

    }

    RepositoryBean.DatasBean contractEntry;
    /**
     * 跳转详情页
     * */

    @Override
    public void JumpNextPage(RepositoryBean.DatasBean reSourceBean) {
        // These singleton fields are set before startActivity so the detail page finds them.
        app.jumpDetailType = isCoachResource ? "coach_resource" : "repository";
        app.mStoreId = storeId;
        app.reSourceBean = reSourceBean;
        Intent intent = new Intent(this, UserBaseInfoActivity.class);
        // Coach rows are identified by their customer field, repository rows by getId().
        intent.putExtra("id", isCoachResource?reSourceBean.customer : reSourceBean.getId());
        intent.putExtra("member", reSourceBean.getMember());
        intent.putExtra("store", storeId);
        // History stores the current search keyword, not the tapped row.
        saveSearchHis(keyword,searchKey);
        startActivity(intent);
    }

    @Override
    public void onCheckChange(int checkPosition, List<String> idList) {

    }
}
