/*
 * Shows a list of promotions for the user to pick one, and returns the chosen promotion's id and
 * name to the caller with result code 1001. initView reads the "activeId" and "type" extras, wires
 * a vertical RecyclerView to an ActiveAdapter that shares mDatasList, prepares the empty view, and
 * then calls getData. getData's callback dismisses the loading dialog and stops both swipe
 * indicators before it branches. A failure leads to setNetError, and a "200" response leads to
 * setData, which rebuilds mDatasList and marks the row whose id equals activeId. The page counter
 * is raised by load-more, reset by refresh, and stepped back on failure.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.cn.mitebex.user.modules.work.adapter.ActiveAdapter;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向客户，选择活动
 */
public class PotentialCustomerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Used only by the position log in setRbStatus.
     */
    private static final String TAG = PotentialCustomerActivity.class.getName();
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    private TitleManager titleManaget;
    private String mainTitle;
    /**
     * Inflated once by getEmptyView and installed as the adapter's empty view by setEmptyView;
     * rlNoData, ivBgData and tvNoData are its children, so they stay null until getEmptyView runs.
     */
    private View adapterView;
    private RelativeLayout rlNoData;
    private ImageView ivBgData;
    private TextView tvNoData;
    /**
     * Copied from the "type" extra and only forwarded to the search screen; it stays null when the
     * extra is missing or empty.
     */
    private String fromType;

    /**
     * The same list instance is given to the adapter's constructor and to every setData call, so
     * edits here appear once notifyDataSetChanged runs.
     */
    private List<PromotionList.DatasBean> mDatasList = new ArrayList<>();
    private ActiveAdapter activeAdapter;
    /**
     * Starts at 1, is reset to 1 by onRefresh and raised by onLoadMore, and failed loads step it
     * back but never below 1; num is the page size used by getPageTotalItem.
     */
    private int page = 1;
    private int num = 10;
    /**
     * The default "1" matches the id of the synthetic "不限制" row, so without an activeId extra that
     * row is the one selected after a load.
     */
    private String activeId = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_list;
    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_select_active);
        titleManaget = new TitleManager(this, mainTitle, this);
        SpannableString s1 = new SpannableString("请输入活动名称");
        etSearch.setHint(s1);
        // An empty or missing extra keeps the default value, so a caller can leave the selection
        // unset.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("activeId"))) {
            activeId = getIntent().getExtras().getString("activeId");
        }
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("type"))) {
            fromType = getIntent().getExtras().getString("type");
        }
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        activeAdapter = new ActiveAdapter(mDatasList, this);
        mRecyclerView.setAdapter(activeAdapter);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Both swipe gestures start disabled; onRefresh turns load-more back on, and the scroll
        // listener below sets the loading state directly.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mSwipeRefresh.setRefreshEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A direction of 1 asks whether the list can scroll further down, so false
                    // means the last row is visible; the check runs only when scrolling stops, not
                    // on every scroll frame.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });
        activeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row, then puts its id and name under "activeId" and
                // "activeName" with result code 1001 and closes the screen.
                setRbStatus(position);
                PromotionList.DatasBean promotionList = mDatasList.get(position);
                Intent intent = new Intent();
                intent.putExtra("activeId", promotionList.id);
                intent.putExtra("activeName", promotionList.name);
                setResult(1001, intent);
                finish();
            }
        });
        // Must run before getData, because setNetError and setEmptyView use adapterView and its
        // child views.
        getEmptyView();
        getData();
    }

    private void getEmptyView() {
        adapterView = LayoutInflater.from(this).inflate(R.layout.no_data_layout, mRecyclerView, false);
        rlNoData = adapterView.findViewById(R.id.rlNoTask);
        ivBgData = adapterView.findViewById(R.id.iv_bg_data);
        tvNoData = adapterView.findViewById(R.id.tv_no_data);
        rlNoData.setVisibility(View.VISIBLE);
        // Tapping the empty or error placeholder retries the request.
        rlNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    /**
     * 设置radiobutton 的状态选中
     *
     * @param position
     */
    private void setRbStatus(int position) {
        LOG.INFO(TAG, "position=" + position);
        // Leaves exactly one row selected when position is in range; an out-of-range position
        // clears every row.
        for (int i = 0; i < mDatasList.size(); i++) {
            if (position == i) {
                mDatasList.get(i).isSelect = true;
            } else {
                mDatasList.get(i).isSelect = false;
            }
        }
        activeAdapter.setData(mDatasList);
        activeAdapter.notifyDataSetChanged();
    }

    /**
     * Posting defers setRefreshing until the layout has processed its pending work, so the
     * indicator is not set on a layout that has not been measured yet.
     */
    private void loadData() {
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    /**
     * 停止刷新数据
     */
    private void stopRefresh() {
        // Each indicator is cleared only if it is active, so this can be called after any response
        // without extra state changes.
        if (mSwipeRefresh.isLoadingMore())
            mSwipeRefresh.setLoadingMore(false);
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setLoadMoreEnabled(true);
        // Going back to page 1 makes setData add the "不限制" row again at the top.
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
        // Clears both indicators so they do not keep spinning while the screen is paused.
        if (mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.isLoadingMore())
            mSwipeRefresh.setLoadingMore(false);
    }


    /**
     * 获得网络数据
     */
    private void getData() {
        // The dialog is dismissed in onComplete before any branch, so success, error and null data
        // all close it.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getPromotionList("", new DefaultApiCallBack<PromotionList>() {
            @Override
            public void onComplete(PromotionList datas, BaseResponse response, Throwable t) {
                super.onComplete(datas, response, t);
                dismissNetDialog();
                stopRefresh();
                // A thrown error moves the counter back so the next load-more asks for the same
                // page again; for example, a failure on page 2 leaves page at 1.
                if (t != null) {
                    if (page > 1) {
                        page--;
                    }
                    setNetError();
                } else {
                    // A null result with no error changes nothing beyond the dialog and the
                    // indicators.
                    if (datas != null) {
                        // Only the code string "200" counts as success; any other code shows the
                        // server message and moves the page back like a network error.
                        if (datas.getCode().equals("200")) {
                            setData(datas);
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.setToast(datas.getMsg());
                        }
                    }
                }
            }
        });

    }

    private void setNetError() {
        // Rows that are already shown stay visible with a toast; the error placeholder appears
        // only when the list is empty.
        if (mDatasList != null && mDatasList.size() > 0) {
            toast("网络异常");
        } else {
            setEmptyView(R.string.tv_net_error, R.drawable.ic_no_net);
        }
    }

    private void setData(PromotionList datas) {
        // The list is cleared on every successful load, so it holds only this response's rows,
        // plus the synthetic row on page 1.
        if (mDatasList != null) {
            mDatasList.clear();
        }
        // Page 1 always starts with a synthetic "no limit" row whose id is "1".
        if (page == 1) {
            PromotionList.DatasBean allBean = new PromotionList.DatasBean();
            allBean.name = "不限制";
            allBean.id = "1";
            allBean.isSelect = true;
            mDatasList.add(allBean);
        }
        mDatasList.addAll(datas.getDatas());
        // On page 1 the list always holds the synthetic row, so the empty view is reached only for
        // a later page with no data. Selection follows activeId: an activeId of "1" selects the
        // synthetic row, and an id that no row has leaves nothing selected.
        if (mDatasList != null && mDatasList.size() > 0) {
            for (int i = 0; i < mDatasList.size(); i++) {
                if (!StringUtil.isEmpty(activeId) && activeId.equals(mDatasList.get(i).id)) {
                    mDatasList.get(i).isSelect = true;
                } else {
                    mDatasList.get(i).isSelect = false;
                }
            }
        } else {
            setEmptyView(R.string.tv_no_data, R.drawable.ic_no_data);
        }
        activeAdapter.setData(mDatasList);
        activeAdapter.notifyDataSetChanged();
    }

    private void setEmptyView(int empty, int netError) {
        // The first call installs the placeholder and enables its click; later calls only swap the
        // text and the image.
        if (activeAdapter.getEmptyView() == null) {
            activeAdapter.setEmptyView(adapterView);
            rlNoData.setEnabled(true);
            tvNoData.setText(getResources().getString(empty));
            ivBgData.setBackgroundResource(netError);
        } else {
            tvNoData.setText(getResources().getString(empty));
            ivBgData.setBackgroundResource(netError);
        }
        activeAdapter.notifyDataSetChanged();
    }


    /**
     * Number of items covered by the pages requested so far; for example, page 3 with num 10 gives
     * 30.
     */
    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * 是否加载尾布局
     */
    private void noMoreData(PromotionList replayBeans) {
        // When the covered count reaches the server total, load-more is disabled and the footer is
        // added only once. For example, page 2 with a total of 15 gives 20 ≥ 15, so the footer is
        // shown.
        if (getPageTotalItem() >= replayBeans.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (activeAdapter.getFooterLayout() == null) {
                activeAdapter.addFooterView(getFooterView());
            }
        } else {
            activeAdapter.removeAllFooterView();
        }
    }

    private View getFooterView() {
        // Inflated without a parent, so the footer takes its layout parameters from the adapter's
        // footer container.
        View v = View.inflate(this, R.layout.item_no_more_data_layout, null);
        LinearLayout ll_nomore_data = (LinearLayout) v.findViewById(R.id.ll_nomore_data);
        ll_nomore_data.setBackgroundColor(getResources().getColor(R.color.c_f4));
        ll_nomore_data.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    protected void initListener() {

    }

    /**
     * The view binding routes clicks on both the search field and the back text to this method.
     */
    @OnClick({R.id.title_left_text, R.id.et_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // The search field does not accept typing here; a tap opens ActiveSearchActivity
                // with the same "type" value, and this screen stays open.
                Bundle bundle = new Bundle();
                bundle.putString("type", fromType);
                JumpUtils.JumpTo(this, ActiveSearchActivity.class, bundle);
                break;
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }
}
