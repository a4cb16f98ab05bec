/*
 * Shows a paged, pull-to-refresh list of records fetched from
 * RequestURL.ACCOUNT_WORK_MEMBEREXPING, under a header that holds the total count and the empty or
 * no-network state. SwipeToLoadLayout's refresh and load-more callbacks set page and call getData.
 * Its callback stops the spinners, rolls page back on failure and passes a "200" response to
 * setData. setData rebuilds or extends mDatas, then either shows the empty view or updates the
 * footer and the count. mDatas, page and result are shared across these steps, and tapping a row
 * opens UserBaseInfoActivity for that record.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseFragment;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.Datas;
import com.cn.mitebex.user.modules.add.entry.MemberNewsEntry;
import com.cn.mitebex.user.modules.work.adapter.MemberExpAdapter;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 会籍-会员体验
 */
public class NewMemberExpingFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {
    private static final String TAG = "MemberExpingFragment";

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private boolean isViewCreated;
    private boolean isLoadDataCompleted;

    /**
     * 1-based index of the page last requested; onLoadMore raises it before fetching and getData
     * lowers it again when a later page fails.
     */
    int page = 1;
    /**
     * Page size sent with every request; together with page it gives getPageTotalItem.
     */
    int num = 20;
    public int total;
    private MemberExpAdapter mAdapter;
    /**
     * List given to the adapter at construction and again through setNewData; page 1 replaces its
     * contents, later pages append to it.
     */
    private ArrayList<Datas> mDatas = new ArrayList<>();
    ApplicationInfo app = ApplicationInfo.getInstance();

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    /**
     * Last successful response; noMoreData and dataIsNoEmpty read its total, so setData assigns it
     * before calling them.
     */
    private MemberNewsEntry result;

    private ItemNoDataView itemNoDataView;
    private ItemNoMoreDataView itemNoMoreDataView;
    private View fragment_member_exping;
    private TextView tvPersonNo;

    /**
     * Arguments go into a Bundle so they come back when the system recreates the fragment;
     * onCreate copies them into fields.
     */
    public static NewMemberExpingFragment newInstance(String param1, String param2) {
        NewMemberExpingFragment fragment = new NewMemberExpingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setItemViewCacheSize(10);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(layoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                1));

        // This fragment is both listeners, so a pull lands in onRefresh and a bottom swipe in
        // onLoadMore.
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        mAdapter = new MemberExpAdapter(mDatas, getActivity());
        // The header must exist before any response arrives, because it owns tvPersonNo and
        // itemNoDataView, which setData and netErrorOrException use.
        setHeaderView();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets shared state on the ApplicationInfo singleton before starting the detail
                // screen; position is used as an index straight into mDatas.
                app.jumpCustomer = "customer";
                Intent intent = new Intent(getActivity(), UserBaseInfoActivity.class);
                intent.putExtra("fromType", "sort");
                intent.putExtra("id",mDatas.get(position).getId());
                intent.putExtra("member",mDatas.get(position).getMember());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Posting defers setRefreshing(true) until the layout's message queue runs; no request is
        // sent here, getData is reached only via onRefresh or onLoadMore.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    //当前页的最大项数
    private int getPageTotalItem() {
        // Rows covered once the current page is in: page 3 with num 20 gives 60.
        return page * num;
    }

    private void getData() {
        // The dialog is dismissed in the callback whatever the outcome.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberNews(RequestURL.ACCOUNT_WORK_MEMBEREXPING, RequstParams.getMemberNews(page, num), new DefaultApiCallBack<MemberNewsEntry>() {
            @Override
            public void onComplete(MemberNewsEntry returnData, BaseResponse baseBean, Throwable throwable) {
                super.onComplete(returnData, baseBean, throwable);
                dismissNetDialog();
                onStopRefresh();
                // On a transport error a failed later page is undone, e.g. page 3 back to 2, so
                // the next load-more asks for page 3 again; page 1 stays 1.
                if (throwable != null) {
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                if (returnData != null) {
                    // The code goes to isHasUpdatePermission before the success check; only "200"
                    // counts as success, and any other code on page 2 or later rolls page back
                    // like an error.
                    isHasUpdatePermission(returnData.code);
                    if (returnData.getCode().equals("200")) {
                        setData(returnData);
                    } else if (page > 1) {
                        page--;
                    }
                }
            }
        });

    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private void setData(MemberNewsEntry data) {
        result = data;
        // Page 1 replaces the list, so a refresh drops rows from earlier pages.
        if (page == 1) {
            if (mDatas != null) {
                mDatas.clear();
            }
            mDatas.addAll(result.getDatas());
            // With a total of 0 the adapter is only notified, not handed new data; the empty view
            // stays visible and load-more stays off until onRefresh turns it back on.
            if (result.total == 0) {
                mAdapter.notifyDataSetChanged();
                itemNoDataView.setVisibility(View.VISIBLE);
                mSwipeRefresh.setLoadMoreEnabled(false);
            } else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            mDatas.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    private View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_membership_top, mRecyclerView, false);
        tvPersonNo = (TextView) headerView.findViewById(R.id.tv_person_no);
        itemNoDataView = (ItemNoDataView) headerView.findViewById(R.id.item_no_data);
        itemNoDataView.setVisibility(View.VISIBLE);
        itemNoDataView.setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members), 1, true);
        itemNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        return headerView;
    }

    private void setHeaderView() {
        // The check keeps a repeated initView from stacking a second header; index 0 places it
        // above the rows.
        if (mAdapter.getHeaderLayout() == null) {
            mAdapter.addHeaderView(getHeaderView(), 0);
        }
    }


    private void noMoreData() {
        // The old footer is taken out first, so each call leaves at most one no-more-data footer.
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.removeFooterView(itemNoMoreDataView);
        }
        // Example: page 2, num 20, total 35 gives 40 >= 35, so load-more is turned off and the
        // footer added; a total of 50 leaves load-more on.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // The footer view is built only while the adapter has no footer layout, so later calls
            // reuse the same instance.
            if (mAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            mAdapter.addFooterView(itemNoMoreDataView);
        }

    }

    private void netErrorOrException() {
        // Only an empty list switches the empty view to the no-network image; rows already shown
        // stay, and tapping the view calls onRefresh.
        if (mDatas == null || mDatas.size() == 0) {
            itemNoDataView.setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net), 1, true);
            mSwipeRefresh.setLoadMoreEnabled(false);
        }
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(getActivity());
    }

    private void dataIsNoEmpty() {
        itemNoDataView.setVisibility(View.GONE);
        // Shows result.total from the server, not the number of rows loaded so far.
        tvPersonNo.setText(StringUtil.handleStyle(getActivity(),result.total+"","人",50,14,R.color.c_title,R.color.c_title));
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void onLoadMore() {
        // page moves before the request, and getData steps it back if the request fails.
        page++;
        getData();
    }


    @Override
    public void onRefresh() {
        // Load-more may have been switched off by a last page or an empty result, so a refresh
        // turns it back on.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    private void stopRefresh() {
        // Each state is cleared only if set, ending whichever spinner started the request.
        if (mSwipeRefresh.isLoadingMore())
        {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing())
        {
            mSwipeRefresh.setRefreshing(false);
        }

    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }
}
