/*
 * Screen that searches advisers, or coaches when launched with type coach_resource, and lets the
 * user pick one. A search from the SearchView stores the keyword and calls getData. The request
 * callback passes a successful response to setData, which fills or extends the shared mDatasList
 * shown by AdviserAdapter. Tapping a row saves the keyword to a capped history in
 * SharedPreferences, then either returns the choice to the caller or opens SelectMemberActivity.
 * The page field decides whether a response replaces or extends the list, and it is stepped back
 * when a request fails.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.AdviserAdapter;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.JumpUtils;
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
 * 选择顾问
 */

public class AdviserSearchActivity extends BaseActivity implements SearchView.SearchViewListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = AdviserSearchActivity.class.getCanonicalName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    private AdviserAdapter adviserAdapter;
    private SearchView searchView;
    /**
     * Row last tapped; it is set in the click handler just before its id and name are forwarded.
     */
    PromotionList.DatasBean contractEntry;
    private List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    /**
     * Current page, starting at 1; page 1 makes setData replace the list, and higher pages make it
     * append.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Working copy of the stored search history, rebuilt from preferences on each save.
     */
    private List<String> hisList = new ArrayList<>();
    private String searchKey;
    /**
     * Last searched text; it is sent with every request and handed to the adapter along with
     * first-page results.
     */
    private String keyword;
    private String fromType;
    private int courseType;
    private String storeId;
    /**
     * True only when the type extra equals coach_resource; it picks the history key, the request
     * URL and the request params.
     */
    private boolean isCoachResource;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_view;
    }


    @Override
    protected void initView() {
        searchView = (SearchView) findViewById(R.id.main_search_layout);
        // Extras are read without a null check, so the launching intent is expected to carry a
        // bundle; empty values leave fromType and storeId null.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("type")))
            fromType = getIntent().getExtras().getString("type");
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("storeId")))
            storeId = getIntent().getExtras().getString("storeId");
        isCoachResource = !TextUtils.isEmpty(fromType) && fromType.equals("coach_resource");
        // Separate preference keys keep coach and adviser search histories apart.
        searchKey = isCoachResource ? "history_search_coach" : "history_search_adviser";
        searchView.setSearchViewListener(this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        searchView.setSaveKey(searchKey);
        searchView.setHintEditText(getResources().getString(R.string.et_adviser_search));
        adviserAdapter = new AdviserAdapter(mDatasList, this);
        mRecyclerView.setAdapter(adviserAdapter);
        adviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                contractEntry = mDatasList.get(position);
                LOG.INFO(TAG, contractEntry.toString());
                // The keyword is saved to history only once a result is chosen, not when the
                // search runs.
                saveSearchHis(keyword, searchKey);
                Bundle bundle = new Bundle();
                bundle.putString("adviserId", contractEntry.id);
                bundle.putString("adviserName", contractEntry.name);
                bundle.putString("type", fromType);
                // Types 1 to 4 return the choice to the caller with result code 1002; any other
                // type opens SelectMemberActivity with the same bundle. The screen finishes in
                // both cases.
                if (fromType.equals("1") ||
                        fromType.equals("2") ||
                        fromType.equals("3") ||
                        fromType.equals("4")) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(1002, intent);
                } else {
                    JumpUtils.JumpTo(AdviserSearchActivity.this, SelectMemberActivity.class, bundle);
                }
                finish();

            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Pull gestures start disabled; onRefresh turns load-more on, and refresh is never
        // re-enabled in this class.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mSwipeRefresh.setRefreshEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, the layout is put
                // into its loading-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });
        loadData();
    }


    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
        }
    }

    private void setData(PromotionList promotionList) {
        // On the first page the list is cleared and refilled, and an empty or null result shows
        // the no-search placeholder instead. Later pages add any returned rows to the end.
        // Example: page 2 returning 10 rows after a first page of 10 leaves 20 rows.
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            if (promotionList.getDatas() != null && promotionList.getDatas().size() > 0) {
                rlNoData.setVisibility(View.GONE);
                mDatasList.addAll(promotionList.getDatas());
                adviserAdapter.setData(mDatasList);
                adviserAdapter.setKeyword(keyword);
                adviserAdapter.notifyDataSetChanged();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
                adviserAdapter.notifyDataSetChanged();
            }
        } else {
            if (promotionList.getDatas() != null) {
                mDatasList.addAll(promotionList.getDatas());
            }
            adviserAdapter.setData(mDatasList);
            adviserAdapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        // Posted so it runs once the layout has been laid out; it only clears any refreshing state
        // and requests nothing.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void stopRefresh() {
        if (mSwipeRefresh.isLoadingMore())
            mSwipeRefresh.setLoadingMore(false);
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and empties the list before requesting again, so setData
        // rebuilds from scratch.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        if (mDatasList.size() > 0)
            mDatasList.clear();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances first so setData appends; getData steps the counter back if the request fails.
        page++;
        getData();
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The coach flag chooses both the URL and the parameter builder; keyword and storeId are
        // the values passed to either builder.
        ApiCenter.getAdviserList(isCoachResource ? RequestURL.Coach_Resource_CoachList : RequestURL.ADVISER_LIST,
                isCoachResource ? RequstParams.getCoachList(keyword, storeId) :
                        RequstParams.getAdviser(keyword, storeId), new DefaultApiCallBack<PromotionList>() {
                    @Override
                    public void onComplete(PromotionList promotionList, BaseResponse response, Throwable error) {
                        super.onComplete(promotionList, response, error);
                        dismissNetDialog();
                        // On a transport error or a non-200 code the page counter is stepped back,
                        // never below 1, so the next load-more asks for the same page again. A
                        // null body with no error changes nothing.
                        if (error != null) {
                            if (page > 1) {
                                page--;
                            }
                            return;
                        }
                        if (promotionList != null) {
                            if (promotionList.getCode().equals("200")) {
                                setData(promotionList);
                            } else {
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.setToast(promotionList.getMsg());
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
        // Clears both loading states so the indicators are not left running while paused.
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.isLoadingMore())
            mSwipeRefresh.setLoadingMore(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it finishes without setting a result, so a caller waiting
        // for 1002 receives none.
        if (keyCode == 4) {
            System.out.println("按下了back键   onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 通知adapter更新数据源
     * 当输入框为空时候清空数据源并通知adapter
     */
    @Override
    public void onRefreshAutoComplete(String text) {
        LOG.INFO(TAG, "keyword=" + text);
        // Clearing the input empties the list; non-empty text does nothing until a search is
        // submitted.
        if (TextUtils.isEmpty(text)) {
            mDatasList.clear();
            adviserAdapter.setNewData(mDatasList);
        }
    }

    /**
     * 点击搜索按钮时触发该方法
     */
    @Override
    public void onSearch(String keyword) {
        LOG.INFO(TAG, "keyword1=" + keyword);
        page = 1;
        // An empty keyword hides the list but still triggers a request.
        if (StringUtil.isEmpty(keyword)) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        getAutoCompleteData(keyword);
    }

    /**
     * 请求搜索
     */
    private void getAutoCompleteData(String keyword) {
        // Stores the keyword in the field so later pages and the first-page adapter update reuse
        // it.
        this.keyword = keyword;
        LOG.INFO(TAG, "keyword=" + this.keyword);
        getData();
    }

    public void saveSearchHis(String keyword, String key) {
        //搜索数据存储到本地
        if (!StringUtil.isEmpty(keyword)) {
            hisList.clear();
            // With stored history, the JSON array is loaded and the keyword appended if new; with
            // none, the list starts as just the keyword, which removeRepeatData then leaves alone.
            if (!StringUtil.isEmpty((String) SharedPreferencesUtils.get(this, key, ""))) {
                String strJson = (String) SharedPreferencesUtils.get(this, key, "");
                LOG.INFO(TAG, "历史及记录strJson=" + strJson);
                List<String> list = new Gson().fromJson(strJson,
                        new TypeToken<List<String>>() {
                        }.getType());
                LOG.INFO(TAG, "历史及记录=" + list.toString());
                hisList.addAll(list);
            } else {
                hisList.add(keyword);
            }
            //去重
            removeRepeatData(keyword);
            // One new entry can push the list to at most 11, so removing index 0 caps it at 10.
            // Example: 10 stored plus a new keyword gives 11, and the oldest is dropped.
            if (hisList.size() > 10) {
                hisList.remove(0);//如果超过10条数据  清除第一条最久远的
            }
            SharedPreferencesUtils.put(AdviserSearchActivity.this, key, new Gson().toJson(hisList));
            LOG.INFO(TAG, "搜索历史记录=" + SharedPreferencesUtils.get(this, key, ""));
        }
    }

    /**
     * 去重
     */
    private void removeRepeatData(String text) {
        // A repeated keyword keeps its old position rather than moving to the end.
        if (!hisList.contains(text)) {
            hisList.add(text);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
