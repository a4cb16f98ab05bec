/*
 * Searches promotions by keyword and lets the user pick one to continue to member selection.
 * Search-box callbacks store the keyword and call getData, which queries
 * ApiCenter.getPromotionList. The response passes through setData into mDatasList, the same list
 * the adapter displays. Scrolling to the bottom asks the swipe layout for load-more, whose handler
 * steps the page counter and fetches again. Tapping a row saves the keyword to a history list in
 * SharedPreferences, then opens SelectMemberActivity with the row's id and name and closes this
 * screen.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.ActiveAdapter;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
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

public class ActiveSearchActivity extends BaseActivity implements SearchView.SearchViewListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = ActiveSearchActivity.class.getName();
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
     * Backing list shared with activeAdapter; the item click listener indexes into it by adapter
     * position, so it must stay in step with what is displayed.
     */
    private List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    private ActiveAdapter activeAdapter;
    /**
     * Starts at 1; onSearch and onRefresh reset it to 1, onLoadMore increments it, and failed
     * loads step it back only while it is above 1.
     */
    private int page = 1;
    private int num = 10;
    private String keyword;
    /**
     * Copied from the "type" extra only when non-empty, otherwise it stays null; it is forwarded
     * unchanged to SelectMemberActivity.
     */
    private String fromType;



    /**
     * Working copy of the saved history, cleared and rebuilt from preferences on every
     * saveSearchHis call.
     */
    private List<String> hisList = new ArrayList<>();
    private int courseType;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_view;
    }

    @Override
    protected void initView() {
        searchView = (SearchView) findViewById(R.id.main_search_layout);
        // getExtras() is dereferenced directly, so the launching intent must carry a Bundle or
        // this throws.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("type"))) {
            fromType = getIntent().getExtras().getString("type");
        }
        searchView.setSearchViewListener(this);
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The same key string is used by saveSearchHis on item click.
        searchView.setSaveKey("history_search_active");
        searchView.setHintEditText("请输入活动名称");
        activeAdapter = new ActiveAdapter(mDatasList, this);
        mRecyclerView.setAdapter(activeAdapter);
        activeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen bean is kept in a field and its id and name are passed on as
                // "activeId" and "activeName".
                contractEntry = mDatasList.get(position);
                LOG.INFO(TAG, contractEntry.toString());
                // keyword is the text of the last search; an empty keyword is not saved.
                saveSearchHis(keyword, "history_search_active");
                Bundle bundle = new Bundle();
                bundle.putString("activeId", contractEntry.id);
                bundle.putString("activeName", contractEntry.name);
                bundle.putString("type",fromType);
                JumpUtils.JumpTo(ActiveSearchActivity.this, SelectMemberActivity.class,bundle);
                // Finishing removes this screen from the back stack once the selection is handed
                // on.
                finish();
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Both swipe gestures start disabled; only onRefresh turns load-more back on.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mSwipeRefresh.setRefreshEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(…, 1) is false once the list cannot move further down, i.e.
                // at the bottom after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }

            }
        });
        loadData();
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    PromotionList.DatasBean contractEntry;

    /**
     * Page 1 replaces the list and toggles the empty-state view; later pages only append. For
     * example, a page-2 response with null datas leaves the list unchanged but still notifies the
     * adapter.
     */
    private void setData(PromotionList pemDataBean) {
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }

            if (pemDataBean.getDatas() != null && pemDataBean.getDatas().size() > 0) {
                rlNoData.setVisibility(View.GONE);
                mDatasList.addAll(pemDataBean.getDatas());
                activeAdapter.setData(mDatasList);
                activeAdapter.setKeyword(keyword);
                activeAdapter.notifyDataSetChanged();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.tv_no_search));
                ivBgData.setBackgroundResource(R.drawable.ic_no_search);
                activeAdapter.notifyDataSetChanged();
            }
        } else {
            if (pemDataBean.getDatas() != null) {
                mDatasList.addAll(pemDataBean.getDatas());
            }
            activeAdapter.setData(mDatasList);
            activeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does not fetch anything; it only posts a stop of the refresh indicator so it runs after the
     * layout is attached.
     */
    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Each indicator is cleared only if it is active.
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
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        // Clearing here empties the adapter's list before the request; setData clears again on
        // page 1.
        if (mDatasList.size() > 0) {
            mDatasList.clear();
        }
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Shows a blocking dialog and requests with the keyword only; the dialog is dismissed on every
     * completion, before the outcome is handled.
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getPromotionList(keyword, new DefaultApiCallBack<PromotionList>() {
            @Override
            public void onComplete(PromotionList pemDataBean, BaseResponse baseResponse, Throwable e) {
                super.onComplete(pemDataBean, baseResponse, e);
                dismissNetDialog();
                // After a transport error the list is left as it is; the indicators stop and a
                // load-more page steps back.
                if (e != null) {
                    stopRefresh();
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                // A null body with no error leaves the indicators and list as they are.
                if (pemDataBean != null) {
                    // Success is recognised only by the code string "200".
                    if (pemDataBean.getCode().equals("200")) {
                        stopRefresh();
                        setData(pemDataBean);
                    } else {
                        stopRefresh();
                        // Stepping back means the next load-more asks for the same page again; the
                        // server message is shown as a toast.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(pemDataBean.getMsg());
                    }
                }

            }
        });

    }

    private void onStopRefresh() {
        stopRefresh();
    }

    /**
     * Indicators are stopped when the screen loses focus so none stays spinning on return.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; the activity finishes itself and reports the key as
        // unhandled.
        if (keyCode == 4) {
            System.out.println("按下了back键   onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRefreshAutoComplete(String text) {
        LOG.INFO(TAG, "keyword=" + text);
        if (TextUtils.isEmpty(text)) {
            mDatasList.clear();
            activeAdapter.setNewData(mDatasList);
        }
    }

    @Override
    public void onSearch(String text) {
        //更新result数据
        LOG.INFO(TAG, "keyword1=" + text);
        // A new search always starts from page 1; empty text hides the list but a request is still
        // made with that empty keyword.
        page = 1;
        if (StringUtil.isEmpty(text)) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        getAutoCompleteData(text);
    }

    private void getAutoCompleteData(String text) {
        keyword = text;
        LOG.INFO(TAG, "keyword=" + keyword);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    //保存搜索历史记录

    public void saveSearchHis(String keyslect, String saveKey) {
        if (!StringUtil.isEmpty(keyslect)) {
            hisList.clear();
            if (!StringUtil.isEmpty((String) SharedPreferencesUtils.get(this, saveKey, ""))) {
                String historyJson = (String) SharedPreferencesUtils.get(this, saveKey, "");
                LOG.INFO(TAG, "历史及记录strJson=" + historyJson);
                List<String> mList = (new Gson()).fromJson(historyJson, new TypeToken<List<String>>() {
                }.getType());
                LOG.INFO(TAG, "历史及记录=" + mList.toString());
                hisList.addAll(mList);

            } else {
                hisList.add(keyslect);
            }
            removeRepeatData(keyslect);
            if (hisList.size() > 10) {
                hisList.remove(0);
            }

            SharedPreferencesUtils.put(ActiveSearchActivity.this, saveKey, new Gson().toJson(hisList));
            LOG.INFO(TAG, "搜索历史记录=" + SharedPreferencesUtils.get(ActiveSearchActivity.this, saveKey, ""));
        }
    }

    /**
     * 去重
     *
     * @param newText
     */
    private void removeRepeatData(String newText) {
        if (!hisList.contains(newText)) {
            hisList.add(newText);
        }
    }
}
