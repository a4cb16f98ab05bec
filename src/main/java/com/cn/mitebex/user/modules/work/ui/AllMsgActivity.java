/*
 * Shows a paged, pull-to-refresh list of messages and opens a different screen for each message
 * depending on its target type. initView sets up the RecyclerView, the swipe layout and the item
 * click handler, then calls getNewData to fetch page 1. Refresh, load-more and the empty-view
 * retry all go through getData, which requests the current page and page size from ApiCenter.
 * setData then replaces or extends the shared mList and decides whether the no-data view or the
 * no-more footer is shown. The page counter is shared state: load-more steps it forward before a
 * request, and a failed later page steps it back.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.add.ui.ContractRecordActivity;
import com.cn.mitebex.user.modules.datacharts.ui.MemberSarePerformanceActivity;
import com.cn.mitebex.user.modules.datacharts.ui.SubstituteEarningsActivity;
import com.cn.mitebex.user.modules.datacharts.ui.TakeClassSarePerformanceActivity;
import com.cn.mitebex.user.modules.schedule.ui.ScheduleCourseDetailActivity;
import com.cn.mitebex.user.modules.work.adapter.AllMsgAdapter;
import com.cn.mitebex.user.modules.work.bean.MsgList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.TitleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class AllMsgActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

	private static final String TAG = AllMsgActivity.class.getName();
	
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeRefresh;
	@BindView(R.id.swipe_target)
	RecyclerView mRecyclerView;

	private TitleManager titleManaget;
	private AllMsgAdapter allMsgAdapter;
	/**
	 * Backing list shared with the adapter: setData clears it for page 1 and appends to it for
	 * later pages, and the item click handler indexes it by adapter position.
	 */
	private List<MsgList.DatasBean> mList = new ArrayList<>();
	private ItemNoMoreDataView itemNoMoreDataView;
	private ItemNoDataView adapterEmptyView;
	/**
	 * page is 1-based and num is the page size; getPageTotalItem multiplies them to count how many
	 * items have been requested so far.
	 */
	private int page = 1, num = 10;
	private FloatingItemDecoration floatingItemDecoration;
	/**
	 * Last successful response; noMoreData reads its total, so it has to be assigned before that
	 * call, which setData does first.
	 */
	private MsgList result;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_msg_list;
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

	@Override
	@OnClick(R.id.title_left_text)
	public void onClick(View v) {
		if (v.getId() == R.id.title_left_text) {
			// Posts an event with a fixed code and the value 0 on the event bus, so subscribers to
			// that code receive it before the activity finishes.
			EventBusUtil.sendEvent(new Event<Object>(4473924, Integer.valueOf(0)));
			finish();
		}
	}


	@Override
	protected void initView() {
		StatisticsUtils.setComEnvent("进入消息列表");
		titleManaget = new TitleManager(this, getResources().getString(R.string.tv_message), this);
		mRecyclerView.setItemViewCacheSize(10);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		//分割线
		floatingItemDecoration = new FloatingItemDecoration(this,  getResources().getColor(R.color.c_f4), Utils.getScreenWidth(this), 6.0F);
		// Floating headers are turned off, so the decoration only draws the 6.0F divider in the
		// c_f4 color across the screen width.
		floatingItemDecoration.setShowFloatingHeaderOnScrolling(false);
		mRecyclerView.addItemDecoration(floatingItemDecoration);
		allMsgAdapter = new AllMsgAdapter(mList,this);
		mRecyclerView.setAdapter(allMsgAdapter);
		mSwipeRefresh.setOnRefreshListener(this);
		mSwipeRefresh.setOnLoadMoreListener(this);
		mSwipeRefresh.setLoadMoreEnabled(true);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// When scrolling stops and the list cannot scroll further down, the swipe layout
				// is put into its loading-more state, which leads to onLoadMore without a pull
				// gesture.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
					mSwipeRefresh.setLoadingMore(true);
				}
			}
		});
		//点击监听
		allMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The click position is used directly as an index into mList.
				MsgList.DatasBean datasBean = (MsgList.DatasBean) mList.get(position);
				jumpNextPagerByType(datasBean);
			}
		});
		// Initial load of page 1.
		getNewData();
	}


	/**
	 * 按消息的 targetType 跳转到对应页面
	 */
	private void jumpNextPagerByType(MsgList.DatasBean item) {
		int type = item.getTargetType();
		// The message time is turned into a yyyy-MM-dd string, used as start_time by types 5, 9
		// and 11 but computed for every type.
		String ConvertDateTime = DateUtil.format(DateUtil.ConverToDate(item.time),"yyyy-MM-dd");
		Bundle bundle = new Bundle();
		Intent intent = null;
		// Types 0 to 2 open the same member-state screen with the type as an int, types 7 and 8
		// open course detail with the message's masterId, and any other value does nothing.
		switch (type) {
			case 0:
				bundle.putInt("type",0);
				JumpUtils.JumpTo(this, MemberStateActivity.class, bundle);
				break;
			case 1:
				bundle.putInt("type",1);
				JumpUtils.JumpTo(this, MemberStateActivity.class, bundle);
				break;
			case 2:
				bundle.putInt("type",2);
				JumpUtils.JumpTo(this, MemberStateActivity.class, bundle);
				break;
			case 3:
				bundle.putString("role", 0 + "");
				JumpUtils.JumpTo(this, IntoStoredActivity.class, bundle);
				break;
			case 4:
				// Type 4 builds its Intent directly with a string extra instead of going through
				// JumpUtils.
				intent = new Intent(this, ContractRecordActivity.class);
				intent.putExtra("type", "sort");
				startActivity(intent);
				break;
			case 5:
				bundle.putString("type","msg");
				bundle.putString("count_id", 3+"");
				bundle.putString("start_time", ConvertDateTime);
				JumpUtils.JumpTo(this, MemberSarePerformanceActivity.class, bundle);
				break;
			case 6:
				JumpUtils.JumpTo(this, MembershipFollowActivity.class);
				break;
			case 7:
				bundle.putInt("targetType", 7);
				bundle.putString("type", "msg");
				bundle.putString("id", item.masterId);
				JumpUtils.JumpTo(this, ScheduleCourseDetailActivity.class, bundle);
				break;
			case 8:
				bundle.putInt("targetType", 8);
				bundle.putString("type", "msg");
				bundle.putString("id", item.masterId);
				JumpUtils.JumpTo(this, ScheduleCourseDetailActivity.class, bundle);
				break;
			case 9:
				bundle.putString("type","msg");
				bundle.putString("start_time", ConvertDateTime);
				bundle.putString("count_id", 3+"");
				JumpUtils.JumpTo(this, SubstituteEarningsActivity.class, bundle);
				break;
			case 10:
				bundle.putString("id", item.masterId);
				JumpUtils.JumpTo(this, CourseListActivity.class, bundle);
				break;
			case 11:
				bundle.putString("type","msg");
				bundle.putString("count_id", 3+"");
				bundle.putString("start_time", ConvertDateTime);
				JumpUtils.JumpTo(this, TakeClassSarePerformanceActivity.class, bundle);
				break;
			case 12:
				// Sets a field on the ApplicationInfo singleton before opening coach management;
				// this class never clears it.
				ApplicationInfo.getInstance().jumpReplaceCoach = "replace_coach";
				bundle.putString("type","coach");
				JumpUtils.JumpTo(this, CoachManagerActivity.class, bundle);
				break;
			case 13:
				bundle.putString("id", item.masterId);
				JumpUtils.JumpTo(this, UserBaseInfoActivity.class, bundle);
				break;
    		default:
    			break;
    		}
	}

	private void loadData() {
		// Posting runs setRefreshing on a later pass of the UI message queue instead of
		// immediately.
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
		// Load-more is re-enabled because noData or noMoreData may have turned it off, and paging
		// restarts at page 1.
		mSwipeRefresh.setLoadMoreEnabled(true);
		page = 1;
		getData();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; getData steps it back if that request fails.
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


	/**
	 * 获取数据
	 */
	private void getData() {
		// The loading dialog is dismissed in onComplete whatever the outcome.
		showNetDialog(getResources().getString(R.string.tv_loading));
		ApiCenter.getMsgList(page, num, new DefaultApiCallBack<MsgList>() {

			@Override
			public void onComplete(MsgList result, BaseResponse response, Throwable error) {
				super.onComplete(result, response, error);
				onStopRefresh();
				dismissNetDialog();
				// If there is neither an error nor a result, only the indicators are stopped and
				// the list stays as it was.
				if (error != null) {
					// 网络或数据异常
					if (page > 1) { page--; }
					netErrorOrException();
				} else if (result != null) {
					// 是否有权限
					isHasUpdatePermission(result.code);
					// The response code is compared as the string "200"; any other code shows the
					// server's message as a toast.
					if (result.getCode().equals("200")) {// 成功
						setData(result);
					} else {// 失败
						if (page > 1) { page--; }
						ToastUtil.setToast(result.getMsg());
					}
				}
			}
		});
	}

	/**
	 * 设置数据源
	 * 
	 * @param result
	 */
	private void setData(MsgList result) {
		this.result = result;
		// Page 1 replaces the list contents, while later pages append to them.
		if (page == 1) {// 当前页  1
			if (mList != null) {
				mList.clear();
			}
			mList.addAll(result.getDatas());
			// A total of 0 switches to the no-message empty view and disables load-more.
			if (this.result.total == 0) {// 无数据 
				noData();
			} else {// 有数据
				noMoreData();
				dataIsNoEmpty();
			}

		} else {// 其它页
			mList.addAll(result.getDatas());// 添加到数据源
			noMoreData();
			dataIsNoEmpty();
		}
	}

	/**
	 * 设置没有更多数据
	 */
	private void noMoreData() {
		// Any earlier footer is removed first, so the footer is never added twice.
		if (allMsgAdapter.getFooterLayout() != null) {
			allMsgAdapter.removeFooterView(itemNoMoreDataView);
		}
		// Example: num 10 and page 3 give 30; with a total of 25, 30 ≥ 25, so load-more is
		// disabled and the no-more footer is shown; with a total of 35 the footer stays off.
		if (getPageTotalItem() >= result.total) {
			mSwipeRefresh.setLoadMoreEnabled(false);
			if (allMsgAdapter.getFooterLayout() == null) {
				// The footer view is created only the first time it is needed.
				getFooterView();
			}
			allMsgAdapter.addFooterView(itemNoMoreDataView);
		}
	}

	/**
	 * 网络错误或异常
	 */
	private void netErrorOrException() {
		// The no-network view appears only when nothing is listed; with existing items, a failure
		// leaves the list untouched.
		if (mList == null || mList.size() == 0) {
			setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
		}
	}

	private void setEmptyView(int ic, String tile) {
		// The empty view is built once and then reused, with only its icon and title changed.
		if (allMsgAdapter.getEmptyView() == null) {
			getEmptyView();
		}
		adapterEmptyView.setEmptyView(ic, tile, 1, true);
		allMsgAdapter.setEmptyView(adapterEmptyView);
		allMsgAdapter.notifyDataSetChanged();
	}

	private void getFooterView() {
		itemNoMoreDataView = new ItemNoMoreDataView(this);
	}

	private void getEmptyView() {
		adapterEmptyView = new ItemNoDataView(this);
		// Tapping the empty view's title retries from page 1.
		adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getNewData();
			}
		});
	}

	private void noData() {// 无数据 
		setEmptyView(R.drawable.ic_no_msg, getResources().getString(R.string.tv_no_msg));
		mSwipeRefresh.setLoadMoreEnabled(false);
	}

	private void dataIsNoEmpty() {
		// Hands mList back to the adapter so it redraws the current contents.
		allMsgAdapter.setNewData(mList);
	}

	/**
	 * 停止刷新
	 */
	private void onStopRefresh() {
		stopRefresh();
		dismissNetDialog();
	}

	private int getPageTotalItem() {
		return page * num;
	}

	private void getNewData() {
		// Does the same reset as onRefresh, for callers outside the swipe gesture.
		mSwipeRefresh.setLoadMoreEnabled(true);
		page = 1;
		getData();
	}
}
