/*
 * Shows a paged list of member records from the ACCOUNT_WORK_NOTRENCOENT endpoint inside a
 * pull-to-refresh layout, with a header that holds a count line and an empty-state view. Every
 * fetch goes through getData, which is called from onRefresh (which resets to page 1) or from
 * onLoadMore (which advances the page first). Its callback either rolls the page back or hands the
 * response to setData. The page counter, the row list mDatas and the last response in result are
 * the state these steps share. noMoreData compares page times page size with the reported total to
 * decide when load-more stops.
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
import com.cn.mitebex.user.modules.work.adapter.RecentNotArriveAdapter;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;

public class RecentNotArriveFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    private static final String TAG = "MemberExpingFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private boolean isViewCreated;
    private boolean isLoadDataCompleted;
    /**
     * 1-based page number sent with each request; getData rolls it back by one when a later page
     * fails, so the next load-more asks for the same page again.
     */
    int page = 1;
    /**
     * Page size; together with page it gives the row count expected so far, for example page 3
     * gives 60.
     */
    int num = 20;
    /**
     * Most recent successful response; noMoreData and dataIsNoEmpty read its total, so setData
     * must store it before calling them.
     */
    private MemberNewsEntry result;

    private RecentNotArriveAdapter mAdapter;
    public int total;
    private ItemNoDataView itemNoDataView;
    private ItemNoMoreDataView itemNoMoreDataView;
    /**
     * Rows shown in the list; page 1 replaces them, later pages append, and item clicks index into
     * this list by position.
     */
    private ArrayList<Datas> mDatas = new ArrayList<>();
    ApplicationInfo app = ApplicationInfo.getInstance();
    private TextView tvPersonNo;
    public RecentNotArriveFragment() {
    }

    public static RecentNotArriveFragment newInstance(String param1, String param2) {
        RecentNotArriveFragment fragment = new RecentNotArriveFragment();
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);

        mAdapter = new RecentNotArriveAdapter(mDatas, getActivity());

        // The header must be added before the adapter goes on the list; it also creates tvPersonNo
        // and itemNoDataView, which setData and netErrorOrException use.
        setHeaderView();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the shared app state before opening the detail screen with this row's id
                // and member value.
                app.jumpCustomer = "customer";
                Intent intent = new Intent(getActivity(), UserBaseInfoActivity.class);
                intent.putExtra("fromType","sort");
                intent.putExtra("id",mDatas.get(position).getId());
                intent.putExtra("member",mDatas.get(position).getMember());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
      // Posting defers the call until the layout has run; this only starts the refresh indicator,
      // while the requests in this class are issued from onRefresh or onLoadMore.
      mSwipeRefresh.post(new Runnable() {
          @Override
          public void run() {
              mSwipeRefresh.setRefreshing(true);
          }
      });
    }

    /**
     * Rows covered through the current page, for example 2 * 20 = 40.
     */
    private int getPageTotalItem() {
        return page * num;
    }

    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getMemberNews(RequestURL.ACCOUNT_WORK_NOTRENCOENT,RequstParams.getMemberNews(page,num), new DefaultApiCallBack<MemberNewsEntry>() {
            @Override
            public void onComplete(MemberNewsEntry memberNewsEntry, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(memberNewsEntry, baseResponse, throwable);
                dismissNetDialog();
                // Both the pull-down and load-more indicators are ended before the result is
                // examined, whatever the outcome.
                onStopRefresh();
                if (throwable!=null){
                    // A failed load-more gives back its page increment; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }
                if (memberNewsEntry!=null){
                    isHasUpdatePermission(memberNewsEntry.code);
                    // Only code 200 counts as success; any other code, or a null body, falls
                    // through to the page rollback below.
                    if (memberNewsEntry.getCode().equals("200")){
                        setData(memberNewsEntry);
                        return;
                    }
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    private void setData(MemberNewsEntry memberNewsEntry) {
        this.result = memberNewsEntry;
        // Page 1 replaces the list, so a refresh drops rows loaded from later pages.
        if (page == 1) {
            if (mDatas != null) {
                mDatas.clear();
            }
            mDatas.addAll(result.getDatas());
            // A total of 0 leaves the empty view showing and stops load-more; the count line is
            // not updated on this path.
            if (result.total == 0) {
                mAdapter.notifyDataSetChanged();
                itemNoDataView.setVisibility(View.VISIBLE);
                mSwipeRefresh.setLoadMoreEnabled(false);
            } else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            // Later pages append; the new rows are added without a duplicate check.
            mDatas.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }

    private View getHeaderView() {
        // Inflated against the list without attaching it, so the header gets list layout params;
        // it carries the count line and the empty view, which appears as part of the header row.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_membership_top, mRecyclerView, false);
        tvPersonNo = (TextView) view.findViewById(R.id.tv_person_no);
        itemNoDataView = (ItemNoDataView) view.findViewById(R.id.item_no_data);
        itemNoDataView.setVisibility(View.VISIBLE);
        itemNoDataView.setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members), 1, true);
        itemNoDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view, including its no-network state, reloads page 1.
                onRefresh();
            }
        });
        return view;
    }

    private void setHeaderView() {
        // Guards against adding a second header if initView runs again.
        if (mAdapter.getHeaderLayout() == null) {
            mAdapter.addHeaderView(getHeaderView(), 0);
        }
    }

    /**
     * 数据全部加载完毕
     */
    private void noMoreData() {
        // The footer is removed first so it is not added twice when several pages finish.
        if (mAdapter.getFooterLayout() != null) {
            mAdapter.removeFooterView(itemNoMoreDataView);
        }
        // Example: page 2 with num 20 covers 40 rows; a total of 35 ends paging, while a total of
        // 41 leaves load-more on.
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (mAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            mAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    private void netErrorOrException() {
        // Rows already shown stay in place after a failure; only an empty list switches the empty
        // view to the no-network image and text.
        if (mDatas == null || mDatas.size() == 0) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            itemNoDataView.setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net), 1, true);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(getActivity());
    }

    private void dataIsNoEmpty() {
        // Hides the empty view, writes the total followed by 人 into the header, then hands the
        // full list to the adapter.
        itemNoDataView.setVisibility(View.GONE);
        tvPersonNo.setText(StringUtil.handleStyle(getActivity(), "" + result.total, "人",
                50, 14, R.color.c_title, R.color.c_title));
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void onLoadMore() {
        // Advances before fetching; getData lowers the page again if the request fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which noMoreData or an empty first page may have turned off.
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    private void stopRefresh() {
        // Each indicator is ended only if it is active.
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
