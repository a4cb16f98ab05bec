/*
 * Shows the transaction flow list for one record. initView reads the voucher number, record id and
 * member name from the launching Intent and builds a RecyclerView whose adapter shares mDataList.
 * It then calls getData, which requests the list for that id. The callback either shows a
 * no-network placeholder, shows the server message, or passes the response to setData. setData
 * fills mDataList and switches between the empty placeholder and the list. The page and num fields
 * decide when load-more is turned off.
 */
package com.cn.mitebex.user.modules.datacharts.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.datacharts.adapter.TransationFlowingAdpter;
import com.cn.mitebex.user.modules.datacharts.bean.TransactionFlowList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易流水
 */
public class TransactionFlowingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    ScrollView swipe_target;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    /**
     * Built in initView with this activity as the click listener, so the title's left button
     * reaches onClick.
     */
    TitleManager titleManaget;
    @BindView(R.id.iv_bg_data)
    ImageView ivBgData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * voucherid is only displayed; id is the value sent as the request parameter in getData.
     */
    String voucherid;
    @BindView(R.id.tv_voucher_number)
    TextView tv_voucher_number;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    String id;
    String membershipname;
    TransationFlowingAdpter transationflowingAdpter;
    /**
     * Latest successful response; noMoreData reads its total, so setData must assign it before
     * calling noMoreData.
     */
    TransactionFlowList result;
    /**
     * The same list object is given to the adapter's constructor and to setData, so clear/addAll
     * here change what the adapter shows after notifyDataSetChanged.
     */
    private List<TransactionFlowList.DatasBean> mDataList = new ArrayList<>();
    /**
     * page * num is the item count treated as loaded; with page 1 and num 20 that is 20.
     */
    int page = 1;
    int num = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_flowing;
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_transform_flow), this);
        Intent intent = getIntent();
        voucherid = intent.getStringExtra("voucherid");
        id = intent.getStringExtra("id");
        membershipname = intent.getStringExtra("membershipname");
        tv_voucher_number.setText("凭证号:" + voucherid);
        tv_member_name.setText(membershipname);
        // Keeps up to 10 off-screen item views ready for reuse without rebinding.
        mRecyclerView.setItemViewCacheSize(10);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        // Both swipe gestures start disabled; the listeners above are still registered on the
        // layout.
        mSwipeRefresh.setLoadMoreEnabled(false);
        mSwipeRefresh.setRefreshEnabled(false);
        transationflowingAdpter = new TransationFlowingAdpter(mDataList);
        transationflowingAdpter.setContext(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(transationflowingAdpter);
        // When scrolling stops and the list cannot move further down (direction 1 means down), the
        // layout is put into its loading-more state.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    mSwipeRefresh.setLoadingMore(true);
                }
            }
        });
        // Requested last, after the adapter is attached, so setData's notifyDataSetChanged has an
        // adapter to update.
        getData();
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 关闭刷新页面
     */
    private void onStopRefresh() {
        // Clears both the refresh and the load-more indicators, then hides the network dialog.
        stopRefresh();
        dismissNetDialog();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The dialog shown here is dismissed in the callback before any branch, so it closes on
        // error, on a null response and on any code.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getTransactionFlowList(RequstParams.getTransactionFlowList(id), new
                DefaultApiCallBack<TransactionFlowList>() {
                    @Override
                    public void onComplete(TransactionFlowList response, BaseResponse baseResponse, Throwable
                            throwable) {
                        super.onComplete(response, baseResponse, throwable);
                        dismissNetDialog();
                        if (throwable != null) {
                            netErrorOrException();//网络异常或则 程序异常显示图
                        } else {
                            // A null response without an error leaves the screen unchanged apart
                            // from closing the dialog.
                            if (response != null) {
                                // The code is compared as the string "200"; any other code only
                                // shows the server message as a toast.
                                if (response.getCode().equals("200")) {
                                    setData(response);
                                } else {
                                    ToastUtil.setToast(response.getMsg());
                                }
                            }
                        }
                    }
                });

    }

    private void stopRefresh() {
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setLoadingMore(false);
    }

    private void setData(TransactionFlowList response) {
        result = response;
        //处理对应的数据
        if (page == 1) {
            if (mDataList != null) {
                mDataList.clear();
            }
            mDataList.addAll(result.getDatas());
            // A total of 0 shows the empty placeholder and hides the RecyclerView; the adapter is
            // not notified on this path.
            if (result.total == 0) {
                noData(); //设置数据有没数据
            } else {
                noMoreData(); //加载完毕没有数据了
                dataIsNoEmpty();//数据不为空显示正常的
            }
        } else {
            mDataList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    //设置如果加载了item个数等于了总数设置不在加载
    private void noMoreData() {
        // Example: with total 12, 1 * 20 = 20 >= 12, so load-more is turned off. With total 35, 20
        // < 35, so the enabled state is left unchanged.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
        }
    }

    /**
     * 无网络或异常的时候网络问题
     */
    private void netErrorOrException() {
        // Empties the list and refreshes the adapter so no stale rows remain. It then shows the
        // no-network text and image in the placeholder; RecyclerView visibility is not changed
        // here.
        if (mDataList != null) {
            mDataList.clear();
        }
        transationflowingAdpter.setData(mDataList);
        transationflowingAdpter.notifyDataSetChanged();
        rlNoData.setEnabled(true);
        rlNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_net));
        ivBgData.setBackgroundResource(R.drawable.ic_no_net);
    }

    /**
     * 统计能加载的最大数量
     *
     * @return 返回可加载的最大值
     */
    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * 没有数据
     */
    private void noData() {
        // Uses the "no course" text and image, and also turns off load-more.
        rlNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getResources().getString(R.string.tv_no_course));
        ivBgData.setBackgroundResource(R.drawable.ic_no_course);
        mRecyclerView.setVisibility(View.GONE);
        mSwipeRefresh.setLoadMoreEnabled(false);
    }

    private void dataIsNoEmpty() {
        // Re-passes the shared list, refreshes the rows, and swaps the placeholder for the list.
        transationflowingAdpter.setData(mDataList);
        transationflowingAdpter.notifyDataSetChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the title's left text is handled here, and
        // it closes the screen.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
        }
    }
}
