/*
 * Shows a paged list of stores for the user to pick one, with an all-stores row of id "1" placed
 * first, and returns the picked store to the caller. initView sets up the list and its listeners,
 * then starts the first fetch. Pull-to-refresh resets page to 1 and load-more increments it; both
 * call getData, which requests page number page with num rows and passes a successful result to
 * setData. setData replaces or appends rows, marks the row whose id equals storeId as selected,
 * and noMoreData turns off loading once page*num reaches the server's total. Tapping a row returns
 * its id and storeName with result code 1000 and closes the screen.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.cn.mitebex.user.modules.work.adapter.StoreListAdapter;
import com.cn.mitebex.user.modules.work.bean.StoreList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class StoreSelectListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
	private static final String TAG = StoreSelectListActivity.class.getName();
	@BindView(R.id.swipe_target)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeRefresh;

	private StoreListAdapter storeListAdapter;
	/**
	 * The same list instance is handed to the adapter and then changed in place, so every change
	 * needs a notifyDataSetChanged afterwards.
	 */
	private List<StoreList.DatasBean> mDatasList = new ArrayList<StoreList.DatasBean>();
	/**
	 * page counts from 1 and num is the page size, so page*num is the number of rows requested so
	 * far.
	 */
	private int page = 1, num = 10;
	/**
	 * Defaults to "1", the id of the all-stores row, so that row is selected when the caller
	 * passes no store.
	 */
	private String storeId = "1";

	private TitleManager titleManaget;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_store_list;
	}

	@Override
	protected void initView() {
		titleManaget = new TitleManager(this, getResources().getString(R.string.tv_select_business_store), this);
		// The launching intent must carry extras; a missing or empty storeId keeps the default.
		if (!StringUtil.isEmpty(getIntent().getExtras().getString("storeId"))) {
			storeId = getIntent().getExtras().getString("storeId");
		}
		/**设置缓存条目数*/
		mRecyclerView.setItemViewCacheSize(10);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		/**设置适配器*/
		storeListAdapter = new StoreListAdapter(mDatasList, this);
		mRecyclerView.setAdapter(storeListAdapter);
		/**设置监听*/
		mSwipeRefresh.setOnRefreshListener(this);
		mSwipeRefresh.setOnLoadMoreListener(this);
		mSwipeRefresh.setLoadMoreEnabled(true);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						&& !ViewCompat.canScrollVertically(recyclerView, 1)) {
					mSwipeRefresh.setLoadingMore(true);//上拉加载
				}
			}
		});
		storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				setRbStatus(position);
				StoreList.DatasBean bean = mDatasList.get(position);
				Intent intent = new Intent();
				intent.putExtra("id", bean.id);
				intent.putExtra("storeName", bean.storeName);
				// The caller receives result code 1000 rather than RESULT_OK, with the extras "id"
				// and "storeName".
				StoreSelectListActivity.this.setResult(1000, intent);
				finish();
			}
		});
		getData();
	}

	private void setRbStatus(int position) {
		LOG.INFO(TAG, "position=" + position);
		for (int i = 0; i < mDatasList.size(); i++) {
			if (position == i) {
				mDatasList.get(i).isSelect = true;
			} else {
				mDatasList.get(i).isSelect = false;
			}
		}
		// Logs the first row, which exists whenever a row could be tapped.
		LOG.INFO(TAG, "mList=" + mDatasList.get(0).toString());
		storeListAdapter.setData(mDatasList);
		storeListAdapter.notifyDataSetChanged();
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
	protected void initListener() {

	}

	@Override
	protected void initData() {


	}

	@Override
	protected void otherViewClick(View view) {

	}

	@Override
	public void onRefresh() {
		// Turns load-more back on, because an earlier last page may have switched it off in
		// noMoreData.
		mSwipeRefresh.setLoadMoreEnabled(true);
		page = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// page is advanced before the request is made; the callback in getData steps it back if
		// the request fails.
		page++;
		getData();
	}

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


	private void getData() {
		showNetDialog(getResources().getString(R.string.tv_loading));
		ApiCenter.getSelectStore(page, num, new DefaultApiCallBack<StoreList>() {
			@Override
			public void onComplete(StoreList bean, BaseResponse response, Throwable e) {
				super.onComplete(bean, response, e);
				dismissNetDialog();
				// A network error or a non-"200" code steps page back, never below 1, so the next
				// pull requests the same page again. For example, a failed load of page 3 leaves
				// page at 2, and the next pull-up asks for page 3 again.
				if (e != null) {
					stopRefresh();
					if (page > 1) {
						page--;
					}
					return;
				}
				if (bean != null) {
					if (bean.getCode().equals("200")) {
						stopRefresh();
						setData(bean);
					} else {
						stopRefresh();
						if (page > 1) {
							page--;
						}
						ToastUtil.setToast(bean.getMsg());
					}

				}
			}
		});
	}


	private void setData(StoreList bean) {
		// A refresh rebuilds the list from scratch, so after it the all-stores row is always at
		// index 0.
		if (page == 1) {//刷新
			if (mDatasList != null) {
				mDatasList.clear();
			}
			StoreList.DatasBean bean2 = new StoreList.DatasBean();
			bean2.storeName = "全部门店";
			bean2.id = "1";
			bean2.isSelect = true;
			mDatasList.add(bean2);
		}
		mDatasList.addAll(bean.getDatas());
		if (mDatasList != null && mDatasList.size() > 0) {
			// Selection comes only from storeId, which tapping a row never changes. This overrides
			// the true set on the all-stores row above; with storeId "5", only the row whose id is
			// "5" stays selected.
			for (int i = 0; i < mDatasList.size(); i++) {
				if (!StringUtil.isEmpty(storeId) && storeId.equals(mDatasList.get(i).id)) {
					mDatasList.get(i).isSelect = true;
				} else {
					mDatasList.get(i).isSelect = false;
				}
			}
		}
		storeListAdapter.setData(mDatasList);
		noMoreData(bean);
		storeListAdapter.notifyDataSetChanged();
	}

	/**
	 * 页面累积包含条目
	 */
	private int getPageTotalItem() {
		// For example, page 2 with num 10 gives 20.
		return page * num;
	}

	/**
	 * 没有更多数据时，
	 */
	private void noMoreData(StoreList bean) {
		// With a total of 23, page 3 gives 30 ≥ 23, so load-more is switched off and the footer is
		// added only if none exists yet; page 2 gives 20 < 23, so footers are removed.
		if (getPageTotalItem() >= bean.total) {
			mSwipeRefresh.setLoadMoreEnabled(false);
			if (storeListAdapter.getFooterLayout() == null) {
				storeListAdapter.addFooterView(getFooterView());
			}
		} else {
			storeListAdapter.removeAllFooterView();
		}
	}


	/**
	 * 获取没有更多数据的view
	 */
	private View getFooterView() {
		// The footer is inflated without a parent; the adapter attaches it when it is added.
		View footerView = View.inflate(this, R.layout.item_no_more_data_layout, null);
		LinearLayout ll_nomore_data = (LinearLayout) footerView.findViewById(R.id.ll_nomore_data);
		ll_nomore_data.setBackgroundColor(StoreSelectListActivity.this.getResources().getColor(R.color.c_f4));
		ll_nomore_data.setVisibility(View.VISIBLE);
		return footerView;
	}

	@OnClick({R.id.title_left_text})
	@Override
	public void onClick(View v) {
		// Only title_left_text is bound to this method, so any other id falls through to the
		// default branch and is ignored.
		switch (v.getId()) {
			case R.id.title_left_text:
				finish();
				break;

			default:
				break;
		}
	}
}
