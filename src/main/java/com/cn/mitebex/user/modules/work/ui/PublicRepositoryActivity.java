/*
 * Shows a paged, pull-to-refresh list of shared customer or coach resources for one store. Users
 * with the right permissions can select rows to assign or abandon in bulk, or act on a single row.
 * The "type" intent extra sets the mode: "coach" switches the endpoint, labels and first tab to a
 * resource-type picker, while "sort" uses sort and filter tabs. Filter, sort and store changes and
 * finished actions all end in onRefresh, which clears the selection, sets page to 1 and runs
 * getData, whose callback hands results to setData. Selection lives in the adapter's check array
 * and in customerIds, and is mirrored by the count label and the submit button's enabled state.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.work.adapter.RepositoryAdapter;
import com.cn.mitebex.user.modules.work.bean.DataTypes;
import com.cn.mitebex.user.modules.work.bean.RepositoryBean;
import com.cn.mitebex.user.modules.work.bean.ResourceTypesBean;
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.CommonDialogUtils;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.FitLinearLayoutManager;
import com.cn.mitebex.user.view.FloatingItemDecoration;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.ResourceNamePopwindow;
import com.cn.mitebex.user.view.StoreNamePopwindow;
import com.cn.mitebex.user.view.TabMenuTopSelectView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.swipeitem.SwipeItemLayout;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共资源库
 */

public class PublicRepositoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener,
        BottomPopupWindow.ItemCallBack, RepositoryAdapter.CheckLisener, OnRefreshRepository {
    private static final String TAG = PublicRepositoryActivity.class.getName();
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;
    @BindView(R.id.btn_reset)
    Button btnNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.ll_select)
    TabMenuTopSelectView tabMenuTopSelectView;
    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    /**
     * Mode taken from the intent's "type" extra and compared with "coach" and "sort" to pick the
     * endpoint, labels and permission checks; it is also passed on to the adapter and to the
     * search, settings and detail screens.
     */
    private String fromType;
    /**
     * Rows loaded so far across pages, used for select-all, position lookups and the empty check;
     * setData clears it for page 1 and appends later pages, and the adapter is constructed on it.
     */
    private List<RepositoryBean.DatasBean> mDatasList = new ArrayList<>();
    /**
     * Stores returned by the visible-store request; its size decides whether the title opens a
     * store picker, and each entry's isSelect marks the current store.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    /**
     * page is the 1-based page number, and num is the page size.
     */
    private int page = 1;
    private int num = 20;
    private TitleManager titleManaget;
    private String mTitle;
    private String keywords;
    /**
     * Sort field and direction sent to the membership endpoint: "Regdate" pairs with the
     * default-sort tab and "ContactDateTime" with the time tab. The coach request sends only
     * orderType.
     */
    private String orderName = "Regdate";
    private String orderType = "desc";
    /**
     * Coach-mode filter, defaulting to the id of the first entry returned by getResourceTypes.
     */
    private String resourceType;
    /**
     * Cap on checked rows, shown as the denominator of the count label; setSelectAll stops adding
     * once the check array reaches it.
     */
    private int maxCheckNum = 100;
    /**
     * Compared on each tab tap: the first tap on a different tab starts at ascending, and a repeat
     * tap on the same tab toggles the direction.
     */
    private int type = 0;//0默认排序 1联系时间2选择会籍
    /**
     * Set when the filter screen returns values, keeping the filter tab highlighted until
     * resetSelectConfig clears it.
     */
    private boolean isSelected = false;
    /**
     * Last successful response; noMoreData reads its total to decide whether more pages exist.
     */
    private RepositoryBean result;
    private RepositoryAdapter repositoryAdapter;
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    private String mainTitle;
    private SwipeItemLayout.OnSwipeItemTouchListener swipeItemTouchListener;
    /**
     * Application singleton used to pass state between screens; JumpNextPage fills some of its
     * fields and clearIdOrMember nulls them.
     */
    ApplicationInfo app = ApplicationInfo.getInstance();
    /**
     * Row id from the most recent single-row action, sent by bacthRecycleResource when deleteCode
     * is 1 and handed to the assignment sheet.
     */
    private String customerId;
    private String promotionId;
    private String oldAdviserId;
    private String storeId;
    private String adviserId;
    private String sex;//性别
    private ArrayList<String> customerStatus;//圈子
    private int deleteCode;//1单个删除,2批量删除
    /**
     * setRecycleResult sets 1 on a failed abandon so the follow-up dialog's "刷新" button reloads
     * instead of retrying; it goes back to 2 after that reload.
     */
    private int hasDoneCode = 2;//1失败,刷新2成功
    /**
     * Chosen bulk action, 1 assign or 2 abandon, set by isGiveUpOrDispath; while it is 0 the
     * submit button's case does nothing.
     */
    private int giveType;
    /**
     * Ids of checked rows. onCheckChange replaces it with the adapter's list, setSelectAll appends
     * to it, and resetListStatus clears it.
     */
    private List<String> customerIds = new ArrayList<>();
    private StoreNamePopwindow storeNamePopwindow;
    private int bacthType;//单个分配1,批量2
    private boolean isCoach;
    /**
     * Coach resource types from the server; the first entry is the default that resetSelectConfig
     * restores.
     */
    private List<DataTypes> dataTypesList = new ArrayList<>();
    private ResourceNamePopwindow resourceNamePopwindow;
    private String coachId;
    RepositoryBean.DatasBean contractEntry;
    /**
     * Select-all toggle state: false means the next press of btn_reset checks rows, true means it
     * clears them.
     */
    private boolean isAllCancel = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_repository_list;
    }

    @Override
    protected void initView() {
        mainTitle = getResources().getString(R.string.tv_repository);
        fromType = getIntent().getStringExtra("type");
        Log.e(TAG, "initView: ---->" + fromType);
        // True only when the extra equals "coach"; an empty or different value gives membership
        // mode.
        isCoach = !TextUtils.isEmpty(fromType) && fromType.equals("coach") ? true : false;
        // The title starts from the logged-in user's store, and setStoreMsg may later replace it
        // with the storeName from the server.
        storeId = UserConfig.getInstance().getUserinfo().store;
        mTitle = UserConfig.getInstance().getUserinfo().storename;
        // Coach mode shows the store name alone; membership mode shows "<repository title>-<store
        // name>".
        titleManaget = new TitleManager(this, isCoach ? mTitle : new StringBuffer(mainTitle).append("-").append(mTitle).toString(), this);
        getStoreName();
        tvDefaultSort.setText(getResources().getString(isCoach ? R.string.coach_public_menu_step : R.string.customer_public_menu_step));
        tvSortTime.setText(getResources().getString(isCoach ? R.string.coach_public_menu_time : R.string.customer_public_menu_time));
        tvSelect.setText(getResources().getString(isCoach ? R.string.coach_public_menu_select : R.string.customer_public_menu_select));
        StatisticsUtils.setComEnvent(isCoach ? "进入教练客户资源库" : "进入会籍公共资源库");
        tabMenuTopSelectView.setVisibility(View.VISIBLE);
        tabMenuTopSelectView.setTvDrawable(1, isCoach ? R.drawable.ic_menu_down : R.drawable.ic_asc);
        // The count label starts at "0/100" because nothing is checked yet.
        setBtnNumValue("0/" + maxCheckNum);
        //只有有批量管理权限才能显示设置按钮
        boolean isShow = (fromType.equals("sort") &&
                (UserPermissionsUtil.isSamePermission("8e3287f9ca2511e5b156001d7d447cf79835") ||//分配
                        UserPermissionsUtil.isSamePermission("96c473c6ca2511e5b156001d7d447cf79849") ||//设置
                        UserPermissionsUtil.isSamePermission("9d607388ca2511e5b156001d7d447cf79860"))//放弃
                ) || (
                fromType.equals("coach") && (UserPermissionsUtil.isSamePermission("a8e36d05494b11e98a5600163e16128f2491"))
        ) ? true : false;
        if (isShow) {
            titleManaget.showImageView(1, R.drawable.more);//设置管理
        } else {
            titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
        }
        setTvSelectTitleColor(type);//设置选中状态
        etSearch.setHint(getResources().getString(R.string.et_repository_search));
        // Disables the submit button until at least one row is checked.
        setSubmitBtn(0);
        mRecyclerView.setItemViewCacheSize(10);
        FitLinearLayoutManager linearLayoutManager = new FitLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        swipeItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this);
        mRecyclerView.addOnItemTouchListener(swipeItemTouchListener);
        mRecyclerView.addItemDecoration(new FloatingItemDecoration(this, getResources().getColor(R.color.c_f4), Utils.getScreenWidth(this), 1));//分隔线
        repositoryAdapter = new RepositoryAdapter(mDatasList, fromType);
        mRecyclerView.setAdapter(repositoryAdapter);
        repositoryAdapter.setMaxCheckNum(maxCheckNum);
        repositoryAdapter.setCheckLisener(this);
        //设置下拉监听
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        //设置上拉加载
        mSwipeRefresh.setLoadMoreEnabled(true);
        //列表滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops and the list cannot move further down, load-more is started
                // by hand; Fresco image loading is paused while the list moves and resumed when it
                // is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                    Fresco.getImagePipeline().resume();
                } else {
                    Fresco.getImagePipeline().pause();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Coach mode waits for the resource types so the first request already carries a
        // resourceType; getResourceTypes calls onRefresh itself on success. Membership mode loads
        // at once.
        if (isCoach) {
            getResourceTypes();
        } else {
            onRefresh();
        }
    }

    /**
     * 获取门店信息
     */
    private void getStoreName() {
        // Runs asynchronously with an empty argument; a failed call is dropped, and only a
        // delivered response reaches setStoreMsg.
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore result, BaseResponse msg, Throwable throwable) {
                super.onComplete(result, msg, throwable);
                if (throwable != null) {
                    return;
                } else {
                    setStoreMsg(result);
                }
            }
        });

    }

    private void setStoreMsg(FindVisibleStore result) {
        if (result != null) {
            // Only code "200" counts as success; any other code shows the server message as a
            // toast.
            if (result.code.equals("200")) {
                mTitleList.addAll(result.getDatas());
                mTitle = result.storeName;
                if (!StringUtil.isEmpty(mTitle)) {
                    titleManaget.setTitleText(isCoach ? mTitle : new StringBuffer(mainTitle).append("-").append(mTitle).toString());
                }
                //设置标题点击
                setTitleOnclick();
                //设置当前默认门店
                setDeafultStore();
                // With no visible stores and employee type 0, the user gets the no-permission
                // dialog.
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title),
                            getResources().getString(R.string.tv_not_permission_content),
                            getResources().getString(R.string.tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(result.getMsg());
            }
        }
    }

    private void setTitleOnclick() {
        // The title becomes a store picker when there is more than one store, or when the single
        // store differs from the user's own. With only the user's store, or none, it stays plain.
        if (mTitleList.size() > 1) {
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
        } else if (mTitleList.size() == 1) {
            if (mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)) {//店员
                titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            } else {
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }
        } else {
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);
        }
    }

    //门店没有权限
    private boolean isNotPermission() {
        return (mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0;
    }

    /**
     * 重置筛选条件
     */
    private void resetSelectConfig() {
        // Clears the filter selections kept on the application singleton, so the filter screen
        // does not bring back the old store's choices.
        clearIdOrMember();
        isSelected = false;
        setTvSelectTitleColor(0);
        //筛选
        tabMenuTopSelectView.setTvDrawable(1, isCoach ? R.drawable.ic_menu_down : R.drawable.ic_asc);
        //降序
        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_contract_time);
        // Restores the default order of registration date, descending.
        orderName = "Regdate";
        orderType = "desc";
        promotionId = "";
        // In coach mode the resource type falls back to the first type, and the tab text follows
        // it.
        if (dataTypesList != null && dataTypesList.size() > 0) {
            resourceType = dataTypesList.get(0).id;//默认第一个
            tvDefaultSort.setText(dataTypesList.get(0).name);//两种选择
        }
        //教练来源如果重置 默认为首个
        if (isCoach && resourceNamePopwindow != null && resourceType != null) {
            // The picker's selection is keyed by the hashCode of the type id, so the first type is
            // the one shown as selected again.
            SparseBooleanArray array = new SparseBooleanArray();
            array.put(resourceType.hashCode(), true);
            resourceNamePopwindow.setSelectStatus(array);
        }
        // Filter values returned from the filter screen are dropped, so the next request is
        // unfiltered.
        sex = "";
        adviserId = "";
        customerStatus = null;
    }


    /**
     * 设置门店
     */
    private void setDeafultStore() {
        //当前默认门店
        if (mTitleList.size() > 0) {
            // Marks only the entry whose id equals storeId, so the picker opens on the current
            // store.
            for (int i = 0; i < mTitleList.size(); i++) {
                if (storeId.equals(mTitleList.get(i).id)) {
                    mTitleList.get(i).isSelect = true;
                } else {
                    mTitleList.get(i).isSelect = false;
                }
            }
        }
    }

    private void showDateDiaLog() {
        // Built once and reused on later taps, constructed with mTitleList.
        if (storeNamePopwindow == null) {
            storeNamePopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String txtTitle, String storeIds) {
                    // An empty title is ignored and the popup stays open.
                    if (!StringUtil.isEmpty(txtTitle)) {
                        storeNamePopwindow.dismiss();
                        storeId = storeIds;
                        mTitle = txtTitle;
                        // Checked rows belong to the old store's list, so the selection is cleared
                        // before switching.
                        changeStatus();//选中状态改变
                        if (!StringUtil.isEmpty(mTitle)) {
                            titleManaget.setTitleText(isCoach ? mTitle : new StringBuffer(mainTitle).append("-").append(mTitle).toString());
                            //切换重置筛选
                            resetSelectConfig();
                            onRefresh();
                        }
                    }
                }
            }, mTitleList);
            // Dismissing restores the down arrow that the title_click_view case changed to an up
            // arrow.
            storeNamePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        storeNamePopwindow.showAtLocation(mRecyclerView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, PackageUtils.getStateBarHeigh() + Utils.px(45));
    }

    /**
     * 切换门店，选中状态改变
     */
    private void changeStatus() {
        // Does anything only when at least one row is checked, and then clears the checks and
        // resets the label and the submit button.
        if (repositoryAdapter.getCheckArray() != null && repositoryAdapter.getCheckArray().size() > 0) {
            //清空选中状态
            repositoryAdapter.clearSelectStatus();
            //按钮状态
            setBtnNumValue("0/" + maxCheckNum);
            setSubmitBtn(0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    private void setData(RepositoryBean result) {
        this.result = result;
        // Page 1 replaces the list and page 2 onward appends to it. For that reason page must be
        // set before getData runs, as onRefresh and onLoadMore both do.
        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            mDatasList.addAll(this.result.getDatas());
            // total is the server's row count across all pages; zero shows the empty view,
            // otherwise the footer check and the adapter update run.
            if (this.result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }
        } else {
            // Later pages are appended, so rows from earlier pages stay in place.
            mDatasList.addAll(result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }

    }

    private void noMoreData() {
        // The old footer is removed first so the no-more footer is never added twice.
        if (repositoryAdapter.getFooterLayout() != null) {
            repositoryAdapter.removeFooterView(itemNoMoreDataView);
        }
        // 到达最大值无更多数据
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            // 设置无更多的布局
            if (repositoryAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            repositoryAdapter.addFooterView(itemNoMoreDataView);

        }
    }

    /**
     * 加载失败或异常
     */
    private void netErrorOrException() {
        // The error view appears only when nothing is shown, so a failed later page keeps the rows
        // already loaded.
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    /**
     * 设置空数据布局
     *
     * @param icon
     * @param content
     */
    private void setEmptyView(int icon, String content) {
        // Footers are removed so the no-more footer does not appear beneath the empty view.
        if (repositoryAdapter.getFooterLayout() != null) {
            repositoryAdapter.removeAllFooterView();
        }
        // The empty view is created once, on first use.
        if (repositoryAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(icon, content, 1, true);
        repositoryAdapter.setEmptyView(adapterEmptyView);
        // Passing the current list lets the adapter show the empty view when that list is empty.
        repositoryAdapter.setNewData(this.mDatasList);
    }

    /**
     * 底部布局
     */
    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    /**
     * 空数据布局
     */
    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);
        // Tapping the empty view's title retries the load from page 1.
        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    /**
     * 没有数据
     */
    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));

    }

    /**
     * 有数据
     */
    private void dataIsNoEmpty() {
        // The adapter gets the current sort field before rows bind.
        repositoryAdapter.orderName = orderName;
        // Page 1 replaces the adapter's data, and later pages are appended.
        if (page == 1) {
            repositoryAdapter.setNewData(result.getDatas());
        } else {
            repositoryAdapter.addData(result.getDatas());
        }

    }

    /**
     * 加到一页时的总数量，用于与总数量比较
     *
     * @return
     */
    private int getPageTotalItem() {
        // For example, page 2 with num 20 gives 40, the most rows that can be loaded after two
        // pages.
        return page * num;
    }


    /**
     * 停止刷新
     */
    private void onStopRefresh() {
        // Stops both swipe indicators and closes the loading dialog.
        stopRefresh();
        dismissNetDialog();
    }


    @Override
    @OnClick({R.id.btn_reset, R.id.et_search, R.id.tv_select, R.id.tv_default_sort, R.id.tv_sort_time, R.id.btn_ok, R.id.right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            // btn_reset is the select-all toggle, labelled "全选" by setBtnNumValue.
            case R.id.btn_reset:
                setSelectAll();
                break;
            case R.id.et_search:
                // Search runs on a separate screen that receives the current store, mode and
                // resource type.
                Bundle bundle = new Bundle();
                bundle.putString("store", storeId);
                bundle.putString("type", fromType);
                bundle.putString("resourceType", resourceType);
                JumpUtils.JumpTo(this, RepositorySearchActivity.class, bundle);
                break;
            case R.id.btn_ok:
                // giveType 1 opens the assignment sheet for the checked ids in batch mode
                // (bacthType 2); giveType 2 asks to confirm a batch abandon (deleteCode 2).
                if (giveType == 1) {
                    bacthType = 2;
                    showAdivserList();

                } else if (giveType == 2) {
                    deleteCode = 2;
                    okDispatchAdviser("放弃资源", getResources().getString(isCoach ? R.string.resource_abandon_coach_dialog_title : R.string.resource_abandon_membership_dialog_title)
                            , "关闭", "确定");
                }
                break;
            // The "关闭" text on the title bar leaves edit mode.
            case R.id.title_right_text:
                isEnableEditor(false);
                break;
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.right_image://底部彈窗
                // getMenuItemData always returns a list, possibly empty, so the menu opens
                // whenever this icon is tapped.
                if (getMenuItemData() != null) {
                    showComBottomDialog();
                }
                break;
            case R.id.tv_select:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", isCoach ? "coach_resource" : "membership");//跳转筛选界面
                bundle2.putString("store", storeId);
                // onActivityResult switches on the result code, and result code 1000 carries the
                // filter values back.
                int mRequestCode = isCoach ? 1001 : 1000;
                JumpUtils.JumpToForResult(this, SelectMemberActivity.class, mRequestCode, bundle2);
                break;
            case R.id.tv_default_sort:
                // In coach mode the first tab picks a resource type instead of sorting.
                if (isCoach) {
                    showResourceType();
                } else {
                    // Coming from another tab starts at ascending; a repeat tap toggles between
                    // desc and asc, and the icon shows the new direction. Either way the field
                    // becomes "Regdate" and page 1 reloads.
                    if (type != 0) {
                        orderType = "asc";
                        type = 0;
                        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_contract_time);
                        tabMenuTopSelectView.setTvDrawable(1, R.drawable.ic_asc);
                    } else {
                        if (orderType.equals("desc")) {
                            orderType = "asc";
                            tabMenuTopSelectView.setTvDrawable(1, R.drawable.ic_asc);
                        } else {
                            orderType = "desc";
                            tabMenuTopSelectView.setTvDrawable(1, R.drawable.ic_desc);
                        }
                    }
                    setTvSelectTitleColor(type);
                    orderName = "Regdate";
                    onRefresh();
                }
                break;
            case R.id.tv_sort_time:
                // Same pattern for the contact-time tab, using icon index 2 and the field
                // "ContactDateTime".
                if (type != 1) {
                    orderType = "asc";
                    type = 1;
                    tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_asc);
                    tabMenuTopSelectView.setTvDrawable(1, isCoach ? R.drawable.ic_menu_down : R.drawable.ic_contract_time);
                } else {
                    if (orderType.equals("desc")) {
                        orderType = "asc";
                        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_asc);
                    } else {
                        orderType = "desc";
                        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_desc);
                    }
                }
                orderName = "ContactDateTime";
                setTvSelectTitleColor(type);
                onRefresh();
                break;
        }
    }

    /**
     * 显示公共资源动态列表
     */
    private void showAdivserList() {
        // The sheet gets the store, the checked ids, the single row id, bacthType (1 single, 2
        // batch), the previous adviser and the mode; it reports back through onRefreshData.
        BottomMenuFragment openings = new BottomMenuFragment(storeId, customerIds, customerId, bacthType, oldAdviserId, fromType);
        openings.setOnRefreshRepository(this);
        openings.show(getFragmentManager(), "BottomMenuFragment");
    }

    /**
     * 底部弹窗
     */
    private void showComBottomDialog() {
        // The chosen item comes back through dataCallBack, which matches on label text.
        BottomPopupWindow popupWindow = new BottomPopupWindow(this, getMenuItemData());
        popupWindow.show(this);
        popupWindow.setItemLisener(this);
    }

    /**
     * 底部菜单项：批量分配资源、批量放弃资源、设置
     */
    private List<String> getMenuItemData() {
        // Each item is checked separately. && binds tighter than ||, so each test reads (sort and
        // permission) or (coach and permission), and in coach mode the one permission adds all
        // three items.
        boolean isShow = false;
        List<String> strings = new ArrayList<>();
        //批量分配
        isShow = fromType.equals("sort") && UserPermissionsUtil.isSamePermission("8e3287f9ca2511e5b156001d7d447cf79835") ||//分配
                fromType.equals("coach") && UserPermissionsUtil.isSamePermission("a8e36d05494b11e98a5600163e16128f2491") ? true : false;
        // Labels must stay identical to the strings compared in dataCallBack, or the choice does
        // nothing.
        if (isShow) {
            strings.add("批量分配资源");
        }
        //批量放弃
        isShow = fromType.equals("sort") && UserPermissionsUtil.isSamePermission("9d607388ca2511e5b156001d7d447cf79860") ||//放弃
                fromType.equals("coach") && UserPermissionsUtil.isSamePermission("a8e36d05494b11e98a5600163e16128f2491") ? true : false;
        if (isShow) {
            strings.add("批量放弃资源");
        }
        //设置
        isShow = fromType.equals("sort") && UserPermissionsUtil.isSamePermission("96c473c6ca2511e5b156001d7d447cf79849") ||//设置
                fromType.equals("coach") && UserPermissionsUtil.isSamePermission("a8e36d05494b11e98a5600163e16128f2491") ? true : false;
        if (isShow) {
            strings.add("设置");
        }
        return strings;
    }


    /**
     * 设置TAB显示
     *
     * @param type 类型
     */
    private void setTvSelectTitleColor(int type) {
        // Types 0 and 1 highlight the active sort tab and highlight the filter tab only while
        // isSelected. Type 2 always highlights the filter tab and also the sort tab that matches
        // orderName.
        switch (type) {
            case 0:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.c_title));
                tvSortTime.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSelect.setTextColor(getResources().getColor(isSelected ? R.color.c_title : R.color.c_et_gray));
                break;
            case 1:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSortTime.setTextColor(getResources().getColor(R.color.c_title));
                tvSelect.setTextColor(getResources().getColor(isSelected ? R.color.c_title : R.color.c_et_gray));
                break;
            case 2:
                tvDefaultSort.setTextColor(getResources().getColor(orderName.equals("Regdate") ? R.color.c_title : R.color.c_et_gray));
                tvSortTime.setTextColor(getResources().getColor(orderName.equals("ContactDateTime") ? R.color.c_title : R.color.c_et_gray));
                tvSelect.setTextColor(getResources().getColor(R.color.c_title));
                break;
        }
    }

    private void loadData() {
        // Posted to the view's queue so the indicator starts after the pending UI work runs.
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
        // Positions and ids change on reload, so the selection and the count label are reset
        // first.
        resetListStatus();
        // Turns load-more back on in case noMoreData turned it off on the previous last page.
        mSwipeRefresh.setLoadMoreEnabled(true);
        // page must be 1 before getData so setData replaces the list instead of appending.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, and setData uses it to decide whether to append.
        page++;
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // The coach endpoint takes only keywords, store, adviser, sex, order direction and
        // resource type; the membership endpoint also takes customer status, promotion and sort
        // field.
        ApiCenter.getPublicResourceList(isCoach ? RequestURL.Coach_Resource_Pool : RequestURL.PUBLIC_RESOURCE_LIST, isCoach ? RequstParams.getPublicResource(
                keywords, storeId, adviserId, sex, orderType, resourceType, page, num)
                : RequstParams.getPublicResource(keywords, storeId, adviserId, sex, customerStatus, promotionId, orderName, orderType,
                page, num), new DefaultApiCallBack<RepositoryBean>() {
            @Override
            public void onComplete(final RepositoryBean result, BaseResponse msg, Throwable throwable) {
                super.onComplete(result, msg, throwable);
                dismissNetDialog();
                onStopRefresh();
                if (throwable != null) {
                    // On failure page rolls back so the next load-more asks for the same page. For
                    // example, a failed page 3 leaves page at 2, while page 1 stays 1.
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                } else {
                    if (result != null) {
                        isHasUpdatePermission(result.code);
                        // Only "200" reaches setData; any other code rolls the page back and shows
                        // the server message.
                        if (result.getCode().equals("200")) {
                            setData(result);
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtil.setToast(result.getMsg());
                        }

                    }
                }

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running indicators when the screen leaves the foreground.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code.
        switch (resultCode) {
            case 1000:
                changeStatus();//清空当前选中状态
                // Without data the selection is still cleared, but no reload happens.
                if (data != null) {
                    sex = data.getStringExtra("sex");
                    // The "customerIds" extra fills the customerStatus filter, not the checked-row
                    // list.
                    customerStatus = data.getStringArrayListExtra("customerIds");
                    adviserId = data.getStringExtra("adviserId");
                    promotionId = data.getStringExtra("activeId");
                    Log.e(TAG, "onActivityResult: ---adviserId------>" + adviserId);
                    Log.e(TAG, "onActivityResult: ----sex----->" + sex);
                    // Type 2 marks the filter tab as active for the colour scheme.
                    type = 2;
                    isSelected = true;
                    setTvSelectTitleColor(type);
                    onRefresh();
                }
                break;
            // Result codes 1010 and 1012 show a success message before reloading, and 1011 only
            // reloads.
            case 1010:
                showSucessful(this, getResources().getString(R.string.tv_give_successful));
                onRefresh();
                break;
            case 1011:
                onRefresh();
                break;
            case 1012:
                showSucessful(this, getResources().getString(R.string.tv_batch_successful));
                onRefresh();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared application fields so the filter and detail values of this screen are
        // not left behind.
        clearIdOrMember();
    }

    private void clearIdOrMember() {
        app.userType = null;
        app.sexs = null;
        app.data = null;    //潜在会员
        app.activeData = null;
        app.adviserData = null;
        app.jumpDetailType = null;
        app.mStoreId = null;
        app.reSourceBean = null;
    }


    @Override
    public void dataCallBack(String txt) {
        // Both bulk items switch on edit mode and set giveType; "设置" opens the settings screen for
        // the current store.
        if (txt.equals("批量分配资源")) {
            isEnableEditor(true);
            isGiveUpOrDispath(1);

        } else if (txt.equals("批量放弃资源")) {
            isGiveUpOrDispath(2);
            isEnableEditor(true);


        } else if (txt.equals("设置")) {
            Bundle bundle = new Bundle();
            bundle.putString("storeName", mTitle);
            bundle.putString("store", storeId);
            bundle.putString("type", fromType);
            JumpUtils.JumpTo(this, ResourceSettingActivity.class, bundle);
        }
    }


    /**
     * @param type 1代表批量分配 2代表批量放弃
     */
    private void isGiveUpOrDispath(int type) {
        // Stores the chosen action for the submit button and sets its label to match.
        giveType = type;
        if (type == 1) {
            btnOk.setText("批量分配");
        } else if (type == 2) {
            btnOk.setText("放弃资源");
        }
    }

    public void okDispatchAdviser(String title, String message, String cancleTxt, String okTxt) {
        // The same dialog serves both the abandon confirmation and the failure notice; the button
        // text and hasDoneCode tell them apart.
        CommonDialogUtils.getInstance().complexDialog(PublicRepositoryActivity.this, new CommonDialogUtils.DialogListener() {
            @Override
            public void confirm() {
                // Confirming reloads only when the button reads "刷新" after a failed abandon;
                // otherwise confirming starts the abandon using the current deleteCode.
                if (okTxt.equals("刷新") && hasDoneCode == 1) {
                    changeStatus();
                    onRefresh();
                    hasDoneCode = 2;
                } else {
                    bacthRecycleResource();
                }
            }

            @Override
            public void cancel() {
            }
        }, title, message, cancleTxt, okTxt);
    }

    /**
     * 批量放弃资源
     */
    public void bacthRecycleResource() {
        showNetDialog(getResources().getString(R.string.tv_loading));
        // Single mode replaces customerIds with a new one-element list holding customerId, so the
        // batch list is not sent.
        if (deleteCode == 1) {
            customerIds = new ArrayList<String>() {
                {
                    add(customerId);
                }
            };
        }
        // isCoach selects the coach or membership abandon; a failed call only closes the loading
        // dialog.
        ApiCenter.recycleResource(customerIds, isCoach, new DefaultApiCallBack<BaseResponse>() {
            @Override
            public void onComplete(BaseResponse result, BaseResponse msg, Throwable throwable) {
                super.onComplete(result, msg, throwable);
                dismissNetDialog();
                if (throwable != null) {
                    return;
                } else {
                    setRecycleResult(result);
                }
            }

        });
    }

    /**
     * @param result 放弃资源结果，code为1或10001时表示放弃失败
     */
    public void setRecycleResult(BaseResponse result) {
        if (result != null) {
            Log.e(TAG, "setRecycleResult: --->" + result.toString());
            String code = result.code;
            // && binds tighter than ||, so this reads: code is "1" or code is "10001", each only
            // when non-empty. Both are treated as failure.
            if (!TextUtils.isEmpty(code) && code.equals("1") || !TextUtils.isEmpty(code) && code.equals("10001")) {
                Log.e(TAG, "hasDone: ---->" + code + ",msg" + "资源放弃失败");
                hasDoneCode = 1;
                // The failure message and title depend on whether one row (deleteCode 1) or a
                // batch (deleteCode 2) was abandoned.
                if (deleteCode == 1) {
                    okDispatchAdviser("资源放弃失败",
                            getResources().getString(isCoach ? R.string.resource_assign_coach_single_fail_dialog_title : R.string.resource_assign_membership_single_fail_dialog_title)
                            , "关闭", "刷新");
                } else if (deleteCode == 2) {
                    okDispatchAdviser("批量放弃资源失败",
                            getResources().getString(isCoach ? R.string.resource_assign_coach_all_fail_dialog_title : R.string.resource_assign_membership_all_fail_dialog_title)
                            , "关闭", "刷新");
                }
            } else {
                // Only "200" counts as success; other codes outside the two failure codes produce
                // no feedback.
                if (code.equals("200")) {
                    resourceSuccessful(getResources().getString(R.string.tv_give_successful));
                }
            }
        }
    }

    private void resourceSuccessful(String content) {
        showSucessful(this, content);
        // Clears the checks, resets the label and submit button, then reloads page 1.
        repositoryAdapter.clearSelectStatus();
        setBtnNumValue("0/" + maxCheckNum);
        setSubmitBtn(0);
        onRefresh();
    }


    /**
     * @param isUnEditor true 代表可编辑状态，false代表不可编辑状态
     */
    private void isEnableEditor(boolean isUnEditor) {
        // Leaving or entering edit mode resets the select-all toggle so the next btn_reset press
        // checks rows.
        isAllCancel = false;
        if (isUnEditor) {
            // Edit mode swaps the menu icon for "关闭", makes the adapter show checkable rows, shows
            // the bottom bar and turns off row swiping.
            titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
            titleManaget.showTextView(1, "关闭");
            //设置RecyclerView adapter可编辑
            repositoryAdapter.isUnEditor = isUnEditor;
            // A full rebind is needed so every visible row redraws with its checkbox.
            repositoryAdapter.notifyDataSetChanged();
            llSelectLayout.setVisibility(View.VISIBLE);
            swipeItemTouchListener.setEnable(false);
        } else {
            titleManaget.hintRightTitle();
            titleManaget.showImageView(1, R.drawable.more);
            repositoryAdapter.isUnEditor = isUnEditor;
            llSelectLayout.setVisibility(View.GONE);
            // resetListStatus clears the checks and rebinds rows, which also redraws them without
            // checkboxes.
            resetListStatus();
            //左划不可用(需要有权限)
            boolean isShow = UserPermissionsUtil.isSamePermission("8e3287f9ca2511e5b156001d7d447cf79835") &&
                    UserPermissionsUtil.isSamePermission("9d607388ca2511e5b156001d7d447cf79860") ? true : false;
            // Row swiping comes back only when both the assign and the abandon permission checks
            // pass.
            swipeItemTouchListener.setEnable(isShow);
        }
    }

    /**
     * 重置列表状态
     */
    private void resetListStatus() {
        // Clears the toggle, the id list and the adapter checks, then rebinds, so the label shows
        // "0/100".
        isAllCancel = false;
        customerIds.clear();
        repositoryAdapter.clearSelectStatus();
        repositoryAdapter.notifyDataSetChanged();
        //按钮状态
        setBtnNumValue("0/" + maxCheckNum);
        setSubmitBtn(0);
    }

    /**
     * 点击时间回调选中状态
     *
     * @param count       选中个数
     * @param customerIds 选中id
     */
    @Override
    public void onCheckChange(int count, List<String> customerIds) {
        // When nothing is checked the old ids stay, but setSubmitBtn(0) disables the submit button
        // so they cannot be sent.
        if (customerIds.size() > 0) {
            this.customerIds = customerIds;
        }
        Log.e(TAG, "onCheckChange: --->" + customerIds.toString() + "--customerIds-" + this.customerIds.toString());
        // Label example: 12 checked rows give "12/100".
        setBtnNumValue(new StringBuffer().append(String.valueOf(count)).append("/").append(maxCheckNum).toString());
        setSubmitBtn(count);
    }

    /**
     * 设置按钮状态
     *
     * @param count 选中个数
     */
    private void setSubmitBtn(int count) {
        // Enabled only when count is above 0 and at least one row is loaded. For example, count 3
        // with 20 rows enables it, and count 0 disables it.
        btnOk.setEnabled(count > 0 & mDatasList != null && mDatasList.size() > 0 ? true : false);
    }

    @Override
    public void onDistributeResource(int type, String customerId, int position) {
        // type 1 assigns one row and records its previous owner: the coach field in coach mode,
        // advisorId otherwise. type 2 asks to confirm abandoning that single row.
        this.customerId = customerId;
        if (type == 1) {
            bacthType = 1;
            oldAdviserId = isCoach ? mDatasList.get(position).coach : mDatasList.get(position).advisorId;
            showAdivserList();
        } else if (type == 2) {
            deleteCode = 1;
            Log.e(TAG, "onDistributeResource: -------->111111");
            okDispatchAdviser("放弃资源", getResources().getString(isCoach ? R.string.resource_abandon_coach_dialog_title : R.string.resource_abandon_membership_dialog_title)
                    , "关闭", "确定");
        }
    }

    /**
     * 会员详情跳转
     *
     * @param reSourceBean
     */
    @Override
    public void JumpNextPage(RepositoryBean.DatasBean reSourceBean) {
        // The row is handed over through the application singleton as well as the intent extras;
        // the row id comes from customer in coach mode and from getId otherwise.
        app.jumpDetailType = isCoach ? "coach_resource" : "repository";
        app.jumpCustomer = isCoach ? "coach" : "customer";
        app.mStoreId = storeId;
        app.reSourceBean = reSourceBean;
        Intent intent = new Intent(this, UserBaseInfoActivity.class);
        intent.putExtra("fromType", fromType);
        intent.putExtra("id", isCoach ? reSourceBean.customer : reSourceBean.getId());
        intent.putExtra("member", reSourceBean.getMember());
        intent.putExtra("store", storeId);
        // A returned result code of 1010 shows the give-success message and reloads.
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onRefreshData(boolean isAll) {
        // A batch result clears the selection and shows the batch-success message before
        // reloading, while a single result only reloads.
        if (isAll) {
            resourceSuccessful(getResources().getString(R.string.tv_batch_successful));
        } else {
            onRefresh();
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 2236962:
                // The event data is read as a Boolean, and only true triggers a reload.
                boolean isModify = (boolean) event.getData();
                if (isModify) {
                    onRefresh();
                }
                break;
        }


    }

    /**
     * 获取教练资源池筛选类型
     */
    private void getResourceTypes() {
        ApiCenter.getCoachResourceTypes(new DefaultApiCallBack<ResourceTypesBean>() {
            @Override
            public void onComplete(ResourceTypesBean result, BaseResponse msg, Throwable throwable) {
                super.onComplete(result, msg, throwable);
                if (throwable != null) {
                    return;
                } else {
                    if (result != null && result.code.equals("200")) {
                        // The first type becomes the default filter and tab text, and the full
                        // list is kept for the picker and for resetSelectConfig.
                        resourceType = result.getDatas().get(0).id;//默认第一个
                        tvDefaultSort.setText(result.getDatas().get(0).name);//两种选择
                        dataTypesList.addAll(result.getDatas());
                        // This is the first list load in coach mode.
                        onRefresh();
                    } else if (result != null) {
                        toast(result.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 选择教练资源类型
     */
    private void showResourceType() {
        // The up arrow shows while the picker is open, and dismissing it sets the down arrow back.
        tabMenuTopSelectView.setTvDrawable(1, R.drawable.ic_menu_up);
        if (resourceNamePopwindow == null) {
            resourceNamePopwindow = new ResourceNamePopwindow(this, new ResourceNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String txtTitle, String id) {
                    if (!TextUtils.isEmpty(txtTitle)) {
                        // Checked rows would not match the newly filtered list, so the selection
                        // is cleared first.
                        changeStatus();//选中状态改变
                        //赋值
                        resourceType = id;
                        tvDefaultSort.setText(txtTitle);
                        // Highlights the first tab without changing the type field or the sort
                        // order.
                        setTvSelectTitleColor(0);
                        onRefresh();
                    }
                }
            }, dataTypesList);
            resourceNamePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tabMenuTopSelectView.setTvDrawable(1, R.drawable.ic_menu_down);
                }
            });
        }
        resourceNamePopwindow.showAsDropDown(tabMenuTopSelectView);
    }

    private void setSelectAll() {
        // Works directly on the adapter's check array, keyed by the hashCode of each row id.
        SparseBooleanArray cheArray = repositoryAdapter.getCheckArray();
        if (isAllCancel) {
            repositoryAdapter.clearSelectStatus();
            if (customerIds != null) {
                customerIds.clear();
            }
        } else {
            // Adds unchecked loaded rows until the array holds maxCheckNum. For example, with 30
            // already checked and 150 rows loaded, 70 more are added and the rest are skipped.
            if (mDatasList.size() > 0) {
                for (int i = 0; i < mDatasList.size(); i++) {
                    if (cheArray.size() != maxCheckNum) {
                        // Rows already checked are skipped so customerIds gets no duplicates.
                        if (cheArray.get(mDatasList.get(i).id.hashCode()) != true) {
                            cheArray.put(mDatasList.get(i).id.hashCode(), true);
                            customerIds.add(mDatasList.get(i).id);
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        // isMax tells the adapter the cap is reached.
        repositoryAdapter.isMax = cheArray.size() >= maxCheckNum ? true : false;
        repositoryAdapter.setCheckArray(cheArray);
        setBtnNumValue(new StringBuffer().append(String.valueOf(cheArray.size())).append("/").append(maxCheckNum).toString());
        setSubmitBtn(cheArray.size());
        // The next press does the opposite action.
        isAllCancel = !isAllCancel;
    }

    private void setBtnNumValue(String values) {
        // Builds the select-all button text: "全选" on one line and a count string such as "12/100"
        // on the next, styled by StringUtil.handleStyle.
        btnNum.setText(StringUtil.handleStyle(this, "全选\n", values, 14, 18,
                R.color.c_et_gray, R.color.c_et_gray));
    }


    public void hasDone(String msg) {

    }
}
