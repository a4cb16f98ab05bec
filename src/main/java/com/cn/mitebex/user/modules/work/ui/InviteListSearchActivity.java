/*
 * Member search screen for starting an invitation. SearchView callbacks store the keyword, reset
 * paging to the first page and request one page of matching members through ApiCenter. Responses
 * feed a list shared with the adapter: page 1 replaces it and later pages append to it.
 * Pull-to-refresh reloads page 1, and stopping at the bottom of the list starts load-more. Tapping
 * a member saves the keyword to the search history in shared preferences and opens
 * NewInvitationActivity with the member and store details, and this screen then finishes.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.adapter.adapter.InviteMemberAdapter;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InviteListSearchActivity extends BaseActivity implements SearchView.SearchViewListener,
        OnRefreshListener, OnLoadMoreListener {


    private static final String TAG = InviteListSearchActivity.class.getName();

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Member from the most recent tap; its fields fill the bundle for the invitation screen.
     */
    MemberListEntry.DatasBean datasBean;

    /**
     * Page sent with the next request; starts at 1 and is moved back by one when a later page
     * fails.
     */
    private int page = 1;

    /**
     * Page size sent with every request.
     */
    private int num = 10;

    private InviteMemberAdapter inviteMemberAdapter;

    /**
     * Same list instance handed to the adapter, so changes here reach the adapter once it is
     * notified.
     */
    private List<MemberListEntry.DatasBean> mDatasList = new ArrayList<>();

    private SearchView searchView;

    /**
     * Scratch list that saveSearchHis rebuilds from preferences on every save.
     */
    private List<String> hisList = new ArrayList<>(); //搜索历史
    /**
     * Latest text from the search view; it is sent with each request, passed to the adapter, and
     * saved to history on a tap.
     */
    private String keyword; //关键字

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    ApplicationInfo app = ApplicationInfo.getInstance();

    /**
     * getData fills url and params before getMemberResearch reads them.
     */
    private String url = null;
    private Map<String, Object> params = null;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_view;
    }

    @Override
    protected void initView() {
        searchView = (SearchView) findViewById(R.id.main_search_layout);
        searchView.setSearchViewListener(this);

        /*recycleView 设置*/
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        // Uses the same preference key that the item click passes to saveSearchHis.
        searchView.setSaveKey("history_search_member");

        inviteMemberAdapter = new InviteMemberAdapter(mDatasList, "");
        mRecyclerView.setAdapter(inviteMemberAdapter);
        inviteMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatasList directly, which works because the adapter shows
                // that same list.
                datasBean = mDatasList.get(position);
                /*搜索保存历史记录*/
                saveSearchHis(keyword, "history_search_member");
                /*跳转*/
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("name", datasBean.getName());
                bundle.putString("customerId", datasBean.getId());
                bundle.putString("storeName",datasBean.storeName);
                bundle.putString("storeId",datasBean.storeId);
                JumpUtils.JumpTo(InviteListSearchActivity.this, NewInvitationActivity.class, bundle);
               // Finishing removes the search screen, so going back from the invitation screen
               // does not return here.
               finish();
            }
        });

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot scroll further down, the swipe layout
                // is switched into loading-more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }

        });
        // No request is made here; the first one comes from a search view callback or a swipe.
        loadData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View view) {
        int viewId = view.getId();
        switch (viewId) {

        }
    }

    //初始化数据
    private void setData(MemberListEntry memberListEntry) {
        // On page 1 the list is replaced: an empty or null result shows the no-results view, and
        // otherwise the keyword goes to the adapter along with the new data. Later pages append
        // whatever came back and redraw even when nothing was added.
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            if (memberListEntry.getDatas() != null && memberListEntry.getDatas().size() > 0) {
                rlNoData.setVisibility(View.GONE);
                mDatasList.addAll(memberListEntry.getDatas());
                inviteMemberAdapter.setKeyword(keyword);
                inviteMemberAdapter.setNewData(mDatasList);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
                inviteMemberAdapter.notifyDataSetChanged();
            }
        } else {
            if (memberListEntry.getDatas() != null) {
                mDatasList.addAll(memberListEntry.getDatas());
            }
            inviteMemberAdapter.setData(mDatasList);
            inviteMemberAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 取消刷新状态
     */
    private void loadData() {
        // Posting defers the call until the view's message queue runs it, after the view is
        // attached.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled and the list emptied before the request, so page 1 rebuilds it
        // from scratch.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        if (mDatasList.size() > 0) {
            mDatasList.clear();
        }
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before requesting; getMemberResearch rolls it back on failure.
        page += 1;
        getData();
    }

    private void getData() {
        url = RequestURL.INVITAIION_VISIST_LIST;
        // Only keyword and page vary between calls; the url, the page size of 10 and the empty
        // last argument stay fixed.
        params = RequstParams.getInviteMemberParam(keyword, page, num, "");
        getMemberResearch();
    }

    private void getMemberResearch() {
        // Both spinners stop before the result is examined, so they stop on success, error and
        // server failure alike. A failed later page is undone: if loading page 3 fails, page goes
        // back to 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
        ApiCenter.getMemberResearch(url, params, new DefaultApiCallBack<MemberListEntry>() {
            @Override
            public void onComplete(MemberListEntry entry, BaseResponse response, Throwable error) {
                super.onComplete(entry, response, error);
                onStopRefresh();
                if (error != null) {
                    if (page > 1) {
                        page -= 1;
                    }
                    return;
                }
                if (entry != null) {
                    if (entry.getCode().equals("200")) {
                        setData(entry);
                    } else {
                        if (page > 1) {
                            page -= 1;
                        }
                        ToastUtil.setToast(entry.getMsg());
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
        // Stops any running spinner so none is left animating while the screen is paused.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    /*按下返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /************************************下面是自动补全代码******************************/
    @Override
    public void onRefreshAutoComplete(String text) {
        LOG.INFO(TAG, "keyword=" + text);
        // Every text change resets to page 1 and requests again; an empty text hides the list but
        // still sends a request with that empty keyword.
        page = 1;
        if (StringUtil.isEmpty(text)) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        getAutoCompleteData(text);  //获得自动补全的数据
    }

    @Override
    public void onSearch(String keyword) {
        LOG.INFO(TAG, "keyword1=" + keyword);
        // Takes the same path as a text change, but leaves the list's visibility as it is.
        page = 1;
        //发起搜索数据
        getAutoCompleteData(keyword);
    }


    /**
     * 获得自动补全的数据
     */
    private void getAutoCompleteData(String keyword) {
        // The keyword is stored first because getData reads this field to build the parameters.
        this.keyword = keyword;
        LOG.INFO(TAG, "keyword=" + this.keyword);
        getData();
    }

    /**
     * 搜索记录保存
     *
     * @param keyword
     * @param saveKey
     */
    public void saveSearchHis(String keyword, String saveKey) {
        // An empty keyword saves nothing. Otherwise the stored JSON list is loaded and the keyword
        // is appended only if absent. When the list passes 10, the oldest entry at index 0 is
        // dropped: ten stored keywords plus a new one make 11, and removing the first leaves 10. A
        // repeated keyword keeps its old position.
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        // Cleared so that entries from an earlier save are not doubled.
        hisList.clear();
        if (!StringUtil.isEmpty((String) SharedPreferencesUtils.get(this, saveKey, ""))) {
            String strJson = (String) SharedPreferencesUtils.get(this, saveKey, "");
            LOG.INFO(TAG, "历史及记录strJson=" + strJson);
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = new Gson().fromJson(strJson, listType);
            LOG.INFO(TAG, "历史及记录=" + list.toString());
            hisList.addAll(list);
        } else {
            // With no stored history the keyword is added here, and removeRepeatData then finds it
            // and adds nothing more.
            hisList.add(keyword);
        }
        removeRepeatData(keyword);
        if (hisList.size() > 10) {   //如果超过10条，就删除第一条
            hisList.remove(0);
        }
        // Written back as a JSON array under the given key.
        SharedPreferencesUtils.put(this, saveKey, new Gson().toJson(hisList));
        LOG.INFO(TAG, "搜索历史记录=" + SharedPreferencesUtils.get(this, saveKey, ""));
    }

    /**
     * 关键字不在历史中时才添加
     *
     * @param keyword
     */
    private void removeRepeatData(String keyword) {
        // List.contains compares with String.equals, so keywords that differ only in case count as
        // distinct entries.
        if (!hisList.contains(keyword)) {
            hisList.add(keyword);
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
