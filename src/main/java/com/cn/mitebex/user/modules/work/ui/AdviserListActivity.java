/*
 * Shows a selectable list of advisers, or of store coaches when the "type" extra equals
 * "coach_resource", and returns the tapped entry to the screen that started it. initView reads the
 * extras, sets up the RecyclerView and swipe layout, prepares the empty-state view and calls
 * getData. The getData callback passes successful responses to setData, which rebuilds mDatasList
 * with a leading "不限制" row on page 1 and marks the row whose id matches adviserId. Tapping a row,
 * or getting result code 1002 back from AdviserSearchActivity, finishes this screen with result
 * code 1002.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.cn.mitebex.user.modules.work.adapter.AdviserAdapter;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AdviserListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Full class name, used as the log tag in setRbStatus and onActivityResult.
     */
    private final static String TAG = AdviserListActivity.class.getName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.et_search)
    EditText etSearch;

    private TitleManager titleManaget;
    /**
     * The same list instance is given to AdviserAdapter in initView and handed to it again in
     * setData, so it is cleared and refilled in place rather than replaced.
     */
    private List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    private AdviserAdapter adviserAdapter;
    /**
     * One-based page counter: onRefresh resets it to 1 and onLoadMore increments it. A failed or
     * rejected response steps it back, but never below 1. setData adds the "不限制" row only while it
     * is 1.
     */
    private int page = 1;
    private int num = 10;
    /**
     * Defaults to "1", the id setData gives the "不限制" row, so without an "adviserId" extra that
     * row starts selected.
     */
    private String adviserId = "1";
    private View adapterView;
    private RelativeLayout rlNoData;
    private ImageView ivBgData;
    private TextView tvNoData;
    private String fromType;// 来源类型，门店教练资源库为 "coach_resource"
    /**
     * Worked out once in initView; it chooses the title, the search hint, the endpoint and the
     * request parameters.
     */
    private boolean isCoachResource;
    /**
     * Taken from the "store" extra, sent with either list request and forwarded to the search
     * screen as "storeId".
     */
    private String storeId;

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // Bundle. Each key replaces its default only when its value is non-empty.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("adviserId"))) {
            adviserId = getIntent().getExtras().getString("adviserId");
        }
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("type"))) {
            fromType = getIntent().getExtras().getString("type");
        }
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("store"))) {
            storeId = getIntent().getExtras().getString("store");
        }
        // The emptiness check comes first, so a missing "type" extra leaves fromType null without
        // reaching equals.
        this.isCoachResource = !TextUtils.isEmpty(fromType) && fromType.equals("coach_resource");
        titleManaget = new TitleManager(this, isCoachResource ? getResources().getString(R.string.tv_select_coach_for_member) : getResources().getString(R.string.tv_select_adviser), this);
        etSearch.setHint(new SpannableString(isCoachResource ? getResources().getString(R.string.et_coach_search) : getResources().getString(R.string.et_adviser_search)));
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adviserAdapter = new AdviserAdapter(mDatasList, this);
        mRecyclerView.setAdapter(adviserAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Both pull gestures start disabled; only onRefresh switches load-more on.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mSwipeRefresh.setRefreshEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward. Once scrolling stops and the list cannot scroll
                // further down, the swipe layout is put into its load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        adviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is marked selected before the result is built. The result uses
                // code 1002 with the row's id and name under "adviserId" and "adviserName".
                setRbStatus(position);
                PromotionList.DatasBean datasBean = mDatasList.get(position);
                Intent intent = new Intent();
                intent.putExtra("adviserId", datasBean.id);
                intent.putExtra("adviserName", datasBean.name);
                setResult(1002, intent);
                finish();
            }
        });
        getEmptyView();
        getData();
    }

    /**
     * Inflated once, with mRecyclerView supplying layout params but not attached (false);
     * setEmptyView installs it into the adapter later. Tapping it retries getData.
     */
    private void getEmptyView() {
        adapterView = LayoutInflater.from(this).inflate(R.layout.no_data_layout, mRecyclerView, false);
        rlNoData = adapterView.findViewById(R.id.rlNoTask);
        ivBgData = adapterView.findViewById(R.id.iv_bg_data);
        tvNoData = (TextView) adapterView.findViewById(R.id.tv_no_data);
        rlNoData.setVisibility(View.VISIBLE);
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    /**
     * 更新适配器中数据源的状态
     */
    private void setRbStatus(int position) {
        LOG.INFO(TAG, "position=" + position);
        // Leaves exactly one row selected. For example, position 2 in a four-row list gives rows
        // 0, 1 and 3 false and row 2 true.
        for (int i = 0; i < mDatasList.size(); i++) {
            if (position == i) {
                mDatasList.get(i).isSelect = true;
            } else {
                mDatasList.get(i).isSelect = false;
            }
        }
        adviserAdapter.setData(mDatasList);
        adviserAdapter.notifyDataSetChanged();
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
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A manual refresh enables load-more and restarts from the first page.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears both indicators so neither is left animating while the activity is paused.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    private void getData() {
        // Shown before every request; the callback dismisses it first, whatever the outcome.
        showNetDialog(getResources().getString(R.string.tv_loading));
        String searchKey = "";
        // The endpoint and the parameter builder are chosen together from isCoachResource, so
        // coach requests never go to the adviser URL.
        ApiCenter.getAdviserList(isCoachResource ? RequestURL.Coach_Resource_CoachList : RequestURL.ADVISER_LIST,
                isCoachResource ? RequstParams.getCoachList(searchKey, storeId) : RequstParams.getAdviser(searchKey, storeId),
                new DefaultApiCallBack<PromotionList>() {
                    @Override
                    public void onComplete(PromotionList promotionList, BaseResponse response, Throwable t) {
                        super.onComplete(promotionList, response, t);
                        dismissNetDialog();
                        // On a transport failure, the page is rolled back so a later load-more
                        // asks for the same page again. setNetError then decides between a toast
                        // and the empty view.
                        if (t != null) {
                            if (page > 1) {
                                page--;
                            }
                            setNetError();
                            return;
                        }
                        // A null body only dismisses the dialog. The code is compared as the
                        // string "200"; any other code rolls the page back and toasts the server's
                        // message.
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

    private void setNetError() {
        // If rows are already shown, they stay and only a toast appears. Otherwise the empty view
        // shows the network-error text and icon.
        if (mDatasList != null && mDatasList.size() > 0) {
            toast("网络异常");
        } else {
            setEmptyView(R.string.tv_net_error, R.drawable.ic_no_net);
        }
    }

    private void setData(PromotionList promotionList) {
        // The list is cleared on every call, so it holds only the latest response, plus the
        // leading row on page 1.
        if (mDatasList != null) {
            mDatasList.clear();
        }
        // For example, page 1 returning three entries with adviserId "7" gives four rows. The loop
        // below then selects only the entry whose id is "7". It also resets the "不限制" row's
        // initial true to false.
        if (page == 1) {
            PromotionList.DatasBean datasBeans = new PromotionList.DatasBean();
            datasBeans.name = "不限制";
            datasBeans.id = "1";
            datasBeans.isSelect = true;
            mDatasList.add(datasBeans);
        }

        mDatasList.addAll(promotionList.getDatas());
        // Page 1 always adds a row, so the empty branch is reached only for a later page whose
        // response has no entries.
        if (mDatasList != null && mDatasList.size() > 0) {
            for (int i = 0; i < mDatasList.size(); i++) {
                if (!StringUtil.isEmpty(adviserId) && adviserId.equals(mDatasList.get(i).id)) {
                    mDatasList.get(i).isSelect = true;
                } else {
                    mDatasList.get(i).isSelect = false;
                }
            }
        } else {
            setEmptyView(R.string.tv_no_data, R.drawable.ic_no_data);
        }

        adviserAdapter.setData(mDatasList);
        adviserAdapter.notifyDataSetChanged();
    }

    private void setEmptyView(int tv_noData, int ic_noData) {
        // The first call installs adapterView as the adapter's empty view. Every call then sets
        // the given text and drawable, and notifies the adapter so the change is drawn.
        if (adviserAdapter.getEmptyView() == null) {
            adviserAdapter.setEmptyView(adapterView);
            tvNoData.setText(getResources().getString(tv_noData));
            ivBgData.setBackgroundResource(ic_noData);
        } else {
            tvNoData.setText(getResources().getString(tv_noData));
            ivBgData.setBackgroundResource(ic_noData);
        }
        adviserAdapter.notifyDataSetChanged();
    }


    /**
     * 获取已在屏幕中显示的item总数
     */
    private int getPageTotalItem() {
        return this.page * this.num;
    }


    private void noMoreData(PromotionList promotionList) {
        final int itemCount = getPageTotalItem();
        if (itemCount >= promotionList.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (adviserAdapter.getFooterLayout() == null) {
                adviserAdapter.addFooterView(getFooterView());
            }
        } else {
            adviserAdapter.removeAllFooterView();
        }
    }

    private View getFooterView() {
        View view = View.inflate(this, R.layout.item_no_more_data_layout, null);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_nomore_data);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.c_f4));
        linearLayout.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Bound to both views; the search field opens AdviserSearchActivity for a result rather than
     * filtering here.
     */
    @OnClick({R.id.et_search, R.id.title_left_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Bundle bundle = new Bundle();
                bundle.putString("type", fromType);
                bundle.putString("storeId", storeId);
                // Request code 1002 matches the result code this screen returns, and "type" and
                // "storeId" are passed on so the search uses the same source and store.
                JumpUtils.JumpToForResult(this, AdviserSearchActivity.class, 1002, bundle);
                break;
            case R.id.title_left_text:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked, not the request code. The returned Intent is passed up
        // unchanged, so a selection made in the search screen reaches this screen's own caller.
        if (resultCode == 1002) {
            setResult(1002, data);
            Log.e(TAG, "onActivityResult: " + data);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void otherViewClick(View v) {

    }
}
