/*
 * Shows a paged member list from the server and, depending on the "type" intent extra, either
 * manages membership customers or picks a member. initView reads the mode, sets up the title, tab
 * menu and list, then calls onRefresh. onRefresh clears the selection, resets page to 1 and calls
 * getData, whose callback feeds setData; setData replaces or appends to mDatasList and chooses
 * between the empty view, the no-more footer and further paging. In "sort" mode the activity also
 * loads visible stores into the static mTitleList for the title picker and checks cross-store
 * permission after each successful page. It also offers a batch mode, where checked rows
 * (checkArray plus customerIds, capped at maxCheckNum) go to the adviser or store transfer sheets.
 * Results from launched screens and event-bus events trigger reloads, and onDestroy clears the
 * fields shared through ApplicationInfo.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.modules.add.adapter.ContractAdapter;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.schedule.ui.AddContractRecordActivity;
import com.cn.mitebex.user.modules.work.bean.DataTypes;
import com.cn.mitebex.user.modules.work.bean.EnableCrossStore;
import com.cn.mitebex.user.modules.work.lisenter.ItemDataCallback;
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.modules.work.ui.BacthAdviserFragment;
import com.cn.mitebex.user.modules.work.ui.BacthStoreFragment;
import com.cn.mitebex.user.modules.work.ui.SelectMemberActivity;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoActivity;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.ClearEditText;
import com.cn.mitebex.user.view.ItemNoDataView;
import com.cn.mitebex.user.view.ItemNoMoreDataView;
import com.cn.mitebex.user.view.ResourceNamePopwindow;
import com.cn.mitebex.user.view.StoreNamePopwindow;
import com.cn.mitebex.user.view.TabMenuTopSelectView;
import com.cn.mitebex.user.view.TitleManager;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * <p>
 * Description: 会籍顾问 or 新增合约 or 业务录入-选择会员
 */
public class ContractRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, BottomPopupWindow.ItemCallBack, OnRefreshRepository, ItemDataCallback<FindVisibleStore.DatasBean> {

    private static final String TAG = ContractRecordActivity.class.getName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repository_list;
    }

    private TitleManager titleManaget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeRefresh;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * 1-based page number sent with each request; onRefresh resets it to 1, onLoadMore increments
     * it, and a failed request steps it back down when it is above 1.
     */
    private int page = 1;
    /**
     * Page size; multiplied by page it gives the number of rows the loaded pages can hold, e.g.
     * page 3 × 20 = 60, which noMoreData compares with the server's total.
     */
    private int num = 20;
    private MemberListEntry result;
    /**
     * Backing list handed to ContractAdapter; page 1 replaces its contents and later pages append
     * to it.
     */
    private List<MemberListEntry.DatasBean> mDatasList = new ArrayList<>();
    private ItemNoDataView adapterEmptyView;
    private ItemNoMoreDataView itemNoMoreDataView;
    private ContractAdapter contractAdapter;
    /**
     * Row most recently tapped; onItemClick sets it before calling setItemSwitch, which reads it,
     * so that order must be kept.
     */
    private MemberListEntry.DatasBean data;

    private String sex;
    private String customerStatus;
    private String orderName;
    private String orderType;
    private String advisorId;
    private String promotionId;
    /**
     * Mode from the "type" extra: "sort" is membership management, while "add" and "member_userid"
     * pick a member. It decides the request URL, the row click behavior and whether the tab menu
     * shows.
     */
    private String fromType;
    private String keyword;
    private String mAdviserId;
    /**
     * Store chosen in the title picker; it is sent with list requests and passed to the search and
     * filter screens. Choosing the 我的客户 entry sets it to that entry's empty id.
     */
    private String mStoreId;
    private String mTitle;
    /**
     * Ids of checked customers, kept in step with checkArray and handed to the adviser sheet for
     * the batch change.
     */
    private List<String> customerIds = new ArrayList<>();
    private String storeId;
    /**
     * Target store picked in the store sheet during a cross-store transfer; when cross-store is
     * enabled, showAdviserList uses it ahead of the user's own store.
     */
    private String tStoreId;

    /**
     * Store entries for the title picker, built by setStoreMsg. Being static, the list is shared
     * by every instance of this activity and outlives each one.
     */
    public static List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    /**
     * Visible stores with the user's own store moved to the front; published to ApplicationInfo
     * and used as the choices in the transfer store sheet.
     */
    private List<FindVisibleStore.DatasBean> datasBeenTitleList = new ArrayList<>();
    private StoreNamePopwindow storeNamePopwindow;
    private ResourceNamePopwindow resourceNamePopwindow;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_select)
    TabMenuTopSelectView tabMenuTopSelectView;

    /**
     * Checked rows keyed by the hash code of the customer id, so a check follows the customer
     * rather than the position; its size is the count shown on the select-all button.
     */
    private SparseBooleanArray checkArray = new SparseBooleanArray();
    @BindView(R.id.btn_reset)
    Button btnNum;
    /**
     * Position of the row opened in UserBaseInfoActivity, used to patch that row when the result
     * asks for an item refresh.
     */
    private int mPotision;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_select_layout)
    LinearLayout llSelectLayout;
    /**
     * True while batch selection mode is on; tapping a row then toggles its checkbox instead of
     * opening the customer detail.
     */
    private boolean isEnable;
    private List<DataTypes> dataTypesList = new ArrayList<>();
    /**
     * Upper limit of customers in one batch; the adapter's isMax flag is raised when the count
     * reaches it, and setSelectAll stops at 100.
     */
    private int maxCheckNum = 100;
    /**
     * Which tab setTvSelectTitleColor highlights: 0 default sort, 1 contact-time sort, 2 filter.
     */
    private int type = 0;
    private BacthStoreFragment bottomMenuFragment;
    /**
     * Set once a filter has been returned, so the filter tab stays highlighted after switching
     * between the sort tabs.
     */
    private boolean isSelected = false;

    ApplicationInfo app = ApplicationInfo.getInstance();
    /**
     * Cross-store flag from getEnableCrossStore; when true, the batch button can ask for a target
     * store first.
     */
    private boolean enable;
    /**
     * Mode value passed to BacthAdviserFragment. It starts at 1 and becomes 2 once a target store
     * has been chosen in the store sheet.
     */
    private int multType = 1;

    @Override
    protected void initData() {
    }

    /**
     * Toggle for the select-all button: false means the next press selects, true means it clears.
     * resetListStatus sets it back to false.
     */
    private boolean isAllCancel = false;

    @Override
    protected void initView() {
        // The mode is read first because the tab setup, the adapter and the request choice below
        // all depend on it.
        fromType = getIntent().getStringExtra("type");
        LOG.INFO(TAG, "fromType=" + fromType);

        tabMenuTopSelectView.setMenuTitle(getResources().getString(R.string.tv_tab_membership_contract_time),
                getResources().getString(R.string.tv_tab_membership_contract_next_time), getResources().getString(R.string.tv_tab_membership_select));
        btnOk.setText("批量更换会籍顾问");
        setSubmitBtn(0);
        btnNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The button shows the selected count over the limit, starting at 0/100.
        setBtnNumValue(new StringBuffer("0").append("/").append(maxCheckNum).toString());
        titleManaget = new TitleManager(this, "", this);
        titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
        // Membership mode shows the sort and filter tabs, sets the default order (follow-up time,
        // descending), builds the time sort options and fetches the visible stores for the title
        // picker.
        if (!StringUtil.isEmpty(fromType) && fromType.equals("sort")) {
            StatisticsUtils.setComEnvent("进入会籍客户管理");
            tabMenuTopSelectView.setVisibility(View.VISIBLE);
            setDefaultParams();
            getTimeSort();
            titleManaget.setTitleText(getResources().getString(R.string.tv_adviser_manager));
            //判断有无更多权限
            if (UserPermissionsUtil.isSamePermission("96446485ca2411e5b156001d7d447cf79419")
                    || UserPermissionsUtil.isSamePermission("b9bac1b7bdcf11e5b84ff03a4fdd6a7a3557")) {
                // The more icon appears only with one of the two permissions that back its menu
                // items; see getMenuItemData.
                titleManaget.showImageView(1, R.drawable.more);
            } else {
                titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
            }

            getStoreName();
        } else {
            titleManaget.setTitleText(getResources().getString(R.string.tv_select_member));
            tabMenuTopSelectView.setVisibility(View.GONE);
        }

        setTvSelectTitleColor(type);

        mRecyclerView.setItemViewCacheSize(10);
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setOnLoadMoreListener(this);
        mSwipeRefresh.setLoadMoreEnabled(true);
        // When scrolling stops and the list cannot move further down (direction 1), the layout is
        // put into load-more, which reaches onLoadMore through the registered listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //newState  0静止，1按住，2滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeRefresh.setLoadingMore(true);
                    }
                }
            }
        });
        // The adapter must exist before onRefresh, because resetListStatus and the request
        // callbacks use it.
        initAdapter();

        onRefresh();
    }

    private void initAdapter() {
        contractAdapter = new ContractAdapter(mDatasList, fromType);
        // The adapter flag is true only in "sort" mode.
        contractAdapter.isOnlyMemebrShip = (!StringUtil.isEmpty(fromType)&&fromType.equals("sort"));
        mRecyclerView.setAdapter(contractAdapter);
        contractAdapter.setCheckArray(checkArray);
        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mDatasList == null || mDatasList.size() <= 0) {
                    return;
                } else {
                    data = mDatasList.get(position);
                    // There are three outcomes. In "sort" mode the row toggles or opens the detail
                    // screen. In "member_userid" mode a new-contract screen opens for that member.
                    // Otherwise the picked id and name are stored in ApplicationInfo and the
                    // activity finishes.
                    if (fromType != null && fromType.equals("sort")) {
                        CheckBox cbItemSelect = view.findViewById(R.id.cb_item_select);
                        setItemSwitch(cbItemSelect, position);
                        Log.e(TAG, "onItemClick: --->" + cbItemSelect.isChecked() + ",data--->" + data.toString() + ",position--->" + position);
                    } else if (!StringUtil.isEmpty(fromType) && fromType.equals("member_userid")) {
                        Intent intent = new Intent(ContractRecordActivity.this, AddContractRecordActivity.class);
                        intent.putExtra("flag", "add_contract");
                        intent.putExtra("memberid", mDatasList.get(position).id);
                        startActivity(intent);
                    } else {
                        app.setId(data.getId());
                        app.setName(data.getName());
                        finish();
                    }
                }
            }
        });
    }

    /**
     * In batch mode, toggles the tapped row in checkArray and customerIds, then updates the
     * counter and the submit button. Otherwise it opens the customer detail for result 1012,
     * recording the position and store so the return path can patch or reload the list.
     */
    private void setItemSwitch(CheckBox checkBox, int position) {
        if (isEnable) {
            // The checkbox is read before the adapter rebinds it, so an unchecked box means this
            // tap adds the customer.
            if (!checkBox.isChecked()) {
                checkArray.put(data.id.hashCode(), true);
                customerIds.add(data.id);
            } else {
                checkArray.delete(data.id.hashCode());
                customerIds.remove(data.id);
            }
            contractAdapter.setCheckArray(checkArray);
            contractAdapter.isMax = checkArray.size() >= maxCheckNum;
            // Crossing the limit changes isMax for every row, e.g. going 99→100 or 100→99, so all
            // rows are rebound; at other counts only the tapped row is.
            if (checkArray.size() >= maxCheckNum || checkArray.size() == maxCheckNum - 1) {
                contractAdapter.notifyDataSetChanged();
            } else {
                contractAdapter.notifyItemChanged(position);
            }
            setBtnNumValue(new StringBuffer(String.valueOf(checkArray.size())).append("/").append(maxCheckNum).toString());
            setSubmitBtn(checkArray.size());
        } else {
            mPotision = position;
            // These values go through ApplicationInfo; onDestroy clears them again.
            app.mStoreId = mStoreId;
            app.jumpCustomer = "customer";
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            bundle.putString("member", data.getMember());
            bundle.putString("fromType", fromType);
            bundle.putString("staus", data.getStatus());
            bundle.putString("store", mStoreId);//传入所选门店id
            bundle.putString("adviserId", data.advisorId);
            JumpUtils.JumpToForResult(this, UserBaseInfoActivity.class, 1012, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Page 1 replaces the list and shows the no-members view when total is 0; any other page
     * appends. In both cases noMoreData checks whether paging has reached total before the adapter
     * gets the new list.
     */
    private void setData(MemberListEntry result) {
        this.result = result;

        if (page == 1) {
            if (mDatasList != null) {
                mDatasList.clear();
            }
            mDatasList.addAll(this.result.getDatas());
            if (this.result.total == 0) {
                noData();
            } else {
                noMoreData();
                dataIsNoEmpty();
            }

        } else {
            mDatasList.addAll(this.result.getDatas());
            noMoreData();
            dataIsNoEmpty();
        }
    }


    /**
     * Removes any footer so the no-more label does not show under the empty view, creates the
     * empty view on first use and rebinds the list.
     */
    private void setEmptyView(int resourceId, String title) {
        if (contractAdapter.getFooterLayout() != null) {
            contractAdapter.removeAllFooterView();
        }
        if (contractAdapter.getEmptyView() == null) {
            getEmptyView();
        }
        adapterEmptyView.setEmptyView(resourceId, title, 1, true);
        contractAdapter.setEmptyView(adapterEmptyView);
        contractAdapter.setNewData(mDatasList);
    }

    private void getFooterView() {
        itemNoMoreDataView = new ItemNoMoreDataView(this);
    }

    /**
     * Tapping the empty view's title retries with a full refresh.
     */
    private void getEmptyView() {
        adapterEmptyView = new ItemNoDataView(this);

        adapterEmptyView.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }


    /**
     * Handles the title bar clicks and the bound views: the title cases open the store picker,
     * close the page or leave batch mode, and the rest open search, filters, sorting, select-all
     * or the batch transfer.
     */
    @Override
    @OnClick({R.id.et_search, R.id.right_image, R.id.tv_default_sort, R.id.tv_sort_time, R.id.tv_select, R.id.btn_ok, R.id.btn_reset})
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.title_click_view:
                titleManaget.setTitleIamge(R.drawable.ic_arrow_up);
                showStoreDiaLog();
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.et_search:
                bundle = new Bundle();
                bundle.putString("type", fromType);
                bundle.putString("store", mStoreId);
                JumpUtils.JumpToForResult(this, SearchActivity.class, 1003, bundle);
                break;
            case R.id.right_image:
                showComBottomDialog();
                break;
            case R.id.title_right_text:
                isEnableEditor(false);
                break;
            // Default sort clears the time popup's selection and orders by follow-up time, newest
            // first.
            case R.id.tv_default_sort:
                type = 0;
                setTvSelectTitleColor(type);
                if (resourceNamePopwindow != null) {
                    resourceNamePopwindow.setSelectStatus(new SparseBooleanArray());
                }
                orderName = "followUpTime";
                orderType = "desc";
                onRefresh();
                break;
            case R.id.tv_select:
                bundle = new Bundle();
                bundle.putString("type", "membership");
                bundle.putString("store", mStoreId);
                // Opens the filter screen; its values come back through the resultCode 1000 case
                // of onActivityResult.
                JumpUtils.JumpToForResult(this, SelectMemberActivity.class, 1000, bundle);
                break;
            case R.id.tv_sort_time:
                showResourceType();
                break;
            case R.id.btn_reset:
                setSelectAll();
                break;
            case R.id.btn_ok:
                setCustomerTransStore();
                break;
        }
    }

    /**
     * Switches batch mode. Turning it on shows the Close text and the bottom bar; turning it off
     * restores the more icon and clears every selection.
     */
    private void isEnableEditor(boolean isEnable) {
        this.isEnable = isEnable;
        contractAdapter.isUnEditor = isEnable;
        if (isEnable) {
            titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
            titleManaget.showTextView(1, "关闭");
            llSelectLayout.setVisibility(View.VISIBLE);
        } else {
            titleManaget.hintRightTitle();
            titleManaget.showImageView(1, R.drawable.more);
            resetListStatus();
        }
        llSelectLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the selection state in the activity and the adapter together and resets the counter
     * to 0/100. onRefresh calls it, so a reloaded list never keeps old checks.
     */
    private void resetListStatus() {
        isAllCancel = false;
        contractAdapter.isMax = false;
        checkArray.clear();
        customerIds.clear();
        contractAdapter.clearSelectStatus();
        setBtnNumValue("0" + "/" + maxCheckNum);
        setSubmitBtn(0);
        contractAdapter.notifyDataSetChanged();
    }

    private void setSubmitBtn(int selectNum) {
        // Submit is enabled only when at least one customer is checked and the list is not empty.
        btnOk.setEnabled(selectNum > 0 && mDatasList != null && mDatasList.size() > 0 ? true : false);
    }

    /**
     * Highlights the active tab. In case 2 (filter) the sort tabs follow orderName: followUpTime
     * highlights the default tab, contactTime highlights the time tab, and nextContactTime
     * highlights neither sort tab.
     */
    private void setTvSelectTitleColor(int type) {
        switch (type) {
            case 0:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.c_title));
                tvSortTime.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSelect.setTextColor(isSelected ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));
                break;
            case 1:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.c_et_gray));
                tvSortTime.setTextColor(getResources().getColor(R.color.c_title));
                tvSelect.setTextColor(isSelected ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));
                break;
            case 2:
                tvDefaultSort.setTextColor(orderName.equals("followUpTime") ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));
                tvSortTime.setTextColor(orderName.equals("contactTime") ? getResources().getColor(R.color.c_title) : getResources().getColor(R.color.c_et_gray));
                tvSelect.setTextColor(getResources().getColor(R.color.c_title));
                break;
        }
    }

    private void loadData() {
        // Posted to the layout's message queue so the spinner starts once the view has been laid
        // out.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                //设置刷新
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

    /**
     * Every full reload goes through here: selections are cleared, load more is enabled again
     * (noData or noMoreData may have turned it off) and page returns to 1.
     */
    @Override
    public void onRefresh() {
        resetListStatus();
        mSwipeRefresh.setLoadMoreEnabled(true);
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; getData's callback steps it back if the request
        // fails.
        page++;
        getData();
    }

    private void netErrorOrException() {
        // The no-network view appears only when nothing is loaded, so a failed next page keeps the
        // rows already shown.
        if (mDatasList == null || mDatasList.size() == 0) {
            setEmptyView(R.drawable.ic_no_net, getResources().getString(R.string.tv_no_net));
        }
    }

    private void noData() {
        setEmptyView(R.drawable.ic_no_customer, getResources().getString(R.string.tv_no_members));
        mSwipeRefresh.setLoadMoreEnabled(false);
    }


    private void dataIsNoEmpty() {
        contractAdapter.orderName = orderName;
        contractAdapter.setNewData(mDatasList);
    }

    /**
     * Removes the old footer, then, if page × num reaches total (e.g. page 2 × 20 = 40 ≥ total
     * 37), turns off load more and adds the no-more footer. It relies on result having been set by
     * setData.
     */
    private void noMoreData() {
        if (contractAdapter.getFooterLayout() != null) {
            contractAdapter.removeFooterView(itemNoMoreDataView);
        }
        if (getPageTotalItem() >= result.total) {
            mSwipeRefresh.setLoadMoreEnabled(false);
            if (contractAdapter.getFooterLayout() == null) {
                getFooterView();
            }
            contractAdapter.addFooterView(itemNoMoreDataView);
        }
    }

    private int getPageTotalItem() {
        return page * num;
    }

    /**
     * Chooses the URL and parameters by mode: "sort" sends status, sex, order, advisor, promotion
     * and store, while "add" and "member_userid" send the search keyword and store. The callback
     * always hides the dialog and the spinners first.
     */
    private void getData() {
        String url = null;
        Map<String, Object> map = null;

        if (!StringUtil.isEmpty(fromType) && fromType.equals("sort")) {
            url = RequestURL.ACCOUNT_RANK;
            map = RequstParams.getMembershipManagerList(customerStatus, sex, orderName, orderType, page
                    , num, advisorId, promotionId, mStoreId);
        } else if (!StringUtil.isEmpty(fromType) && (fromType.equals("add") || fromType.equals("member_userid"))) {
            url = RequestURL.ADD_CONTRACT_MEMBER;
            map = RequstParams.selectMember(keyword, page, num, mStoreId);
        }

        showNetDialog(getResources().getString(R.string.tv_loading));

        ApiCenter.getCoachCustomerList(url, map, new DefaultApiCallBack<MemberListEntry>() {

            @Override
            public void onComplete(MemberListEntry memberListEntry, BaseResponse response, Throwable exception) {
                super.onComplete(memberListEntry, response, exception);

                dismissNetDialog();

                onStopRefresh();

                // On failure the page counter goes back, so the next load more asks for the same
                // page again.
                if (exception != null) {
                    if (page > 1) {
                        page--;
                    }
                    netErrorOrException();
                    return;
                }

                if (memberListEntry != null) {
                    isHasUpdatePermission(memberListEntry.code);
                    // Only code "200" is treated as data; any other code is shown as a toast and
                    // undoes the page step.
                    if (memberListEntry.getCode().equals("200")) {
                        setData(memberListEntry);
                        //发请求查询跨店权限
                        if (!StringUtil.isEmpty(fromType)
                                && fromType.equals("sort")) {
                            getEnableCrossStore();
                        }
                    } else {
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.setToast(memberListEntry.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both spinners when the page leaves the foreground.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mSwipeRefresh.isLoadingMore()) {
            mSwipeRefresh.setLoadingMore(false);
        }
    }

    private void onStopRefresh() {
        stopRefresh();
        dismissNetDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 1012 reloads after the detail screen, 1003
        // handles the search result, and 1000 applies filters from SelectMemberActivity.
        switch (resultCode) {
            case 1012:
                onRefresh();
                break;
            case 1003:
                boolean refresh = data.getBooleanExtra("refresh", false);
                boolean itemRefresh = data.getBooleanExtra("itemRefresh", false);
                // refresh reloads everything; itemRefresh copies status and member id from
                // ApplicationInfo.memberInfoBean into the row at mPotision without fetching again.
                if (refresh) {
                    page = 1;
                    onRefresh();
                } else if (itemRefresh) {
                    mDatasList.get(mPotision).status = app.memberInfoBean.status;
                    mDatasList.get(mPotision).member = app.memberInfoBean.memberId;
                    contractAdapter.setData(mPotision, mDatasList.get(mPotision));
                }
                Log.e(TAG, "onActivityResult:resultCode---> " + resultCode);
                break;
            case 1000:
                if (data != null) {
                    // The filter values replace the previous ones; the filter tab (type 2) is
                    // highlighted and the list reloads from page 1.
                    sex = data.getStringExtra("sex");
                    customerStatus = data.getStringExtra("customerStatus");
                    promotionId = data.getStringExtra("activeId");
                    advisorId = data.getStringExtra("adviserId");
                    Log.e(TAG, "onActivityResult: ---promotionId------>" + promotionId);
                    Log.e(TAG, "onActivityResult: ----advisorId----->" + advisorId);
                    type = 2;
                    isSelected = true;
                    setTvSelectTitleColor(type);
                    onRefresh();
                }
                break;
        }
    }


    @Override
    protected void receiveEvent(Event event) {
        // Event code 2236962 carries a boolean, and only true triggers a full reload.
        switch (event.getCode()) {
            case 2236962:
                Log.d("EventBus", "接收到A类型的Event=" + event.getData());
                boolean isSuccess = (boolean) event.getData();
                if (isSuccess) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearIdOrMember();
    }

    /**
     * Resets the ApplicationInfo fields used by this flow, including mStoreId and
     * datasBeenTitleList, which are set here.
     */
    private void clearIdOrMember() {
        if (app.jumpCustomer != null) {
            app.jumpCustomer = null;
        }
        app.userType = null;
        app.sexs = null;
        app.data = null;
        app.activeData = null;
        app.adviserData = null;
        app.jumpDetailType = null;
        app.mStoreId = null;
        app.datasBeenTitleList = null;
        app.jumpReplaceCoach = null;
    }

    /**
     * Receives the text of the chosen bottom menu item. Adding a customer needs role "0"; without
     * it a notice is shown instead. Batch change turns on selection mode.
     */
    @Override
    public void dataCallBack(String content) {
        if (content.equals("添加新客户")) {
            if (!hasRoleZero()) {
                onFailOrError(getResources().getString(R.string.tv_no_add_title), getResources().getString(R.string.tv_no_add_content), getResources().getString(R.string.tv_no_add_ok));
                return;
            } else {
                isSelected = false;
                page = 1;
                type = 0;
                setTvSelectTitleColor(type);
                setDefaultParams();
                JumpUtils.JumpTo(ContractRecordActivity.this, AddNewUserActivity.class);
            }
        } else if (content.equals("批量更换会籍顾问")) {
            llSelectLayout.setVisibility(View.VISIBLE);
            titleManaget.showTextView(1, "关闭");
            isEnableEditor(true);
        }
    }

    /**
     * Restores the tab labels, the down arrow and the follow-up-time descending order, and sets
     * type back to 0.
     */
    private void setDefaultParams() {
        type = 0;
        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_menu_down);
        tabMenuTopSelectView.setTvTitle(tvDefaultSort, "默认时间");
        tabMenuTopSelectView.setTvTitle(tvSortTime, "最近联系时间");
        orderName = "followUpTime";
        orderType = "desc";
    }

    private void showComBottomDialog() {
        BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(this, getMenuItemData());
        bottomPopupWindow.show(this);
        bottomPopupWindow.setItemLisener(this);

    }

    /**
     * "添加新客户" appears only for a non-zero employee type, with its permission, while the title
     * shows 我的客户. "批量更换会籍顾问" needs its own permission. With neither, the menu is empty.
     */
    private List<String> getMenuItemData() {
        List<String> menuItemData = new ArrayList<>();
        if (UserConfig.getInstance().getUserinfo().getEmployeeType() != 0) {
            if (UserPermissionsUtil.isSamePermission("96446485ca2411e5b156001d7d447cf79419")) {
                if (!TextUtils.isEmpty(mTitle)) {
                    if (mTitle.equals("我的客户")) {
                        menuItemData.add("添加新客户");
                    }
                }
            }
        }
        if (UserPermissionsUtil.isSamePermission("b9bac1b7bdcf11e5b84ff03a4fdd6a7a3557")) {
            menuItemData.add("批量更换会籍顾问");
        }
        return menuItemData;
    }

    /**
     * Splits the comma-separated role string; returns null when the role is empty.
     */
    private String[] getRole() {
        String role = UserConfig.getInstance().getUserinfo().role;
        String[] sourceStrArray = null;
        if (!StringUtil.isEmpty(role)) {
            sourceStrArray = role.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                LOG.INFO(TAG, "sourceStrArray=" + sourceStrArray[i]);
            }
        }
        return sourceStrArray;
    }

    /**
     * True when any role entry equals "0", e.g. "2,0" gives true and "10" gives false.
     */
    private boolean hasRoleZero() {
        boolean hasZero = false;
        if (getRole() != null) {
            for (int i = 0; i < getRole().length; i++) {
                if (getRole()[i].equals("0")) {
                    hasZero = true;
                }
            }
        }
        return hasZero;
    }

    /**
     * The popup is built once around mTitleList. Picking an entry with a non-empty title switches
     * the store, clears the rows' isSelect flags and reloads. It is placed below the status bar
     * height plus Utils.px(45), and dismissing it restores the down arrow.
     */
    private void showStoreDiaLog() {
        if (storeNamePopwindow == null) {
            storeNamePopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String title, String storeId) {
                    if (!StringUtil.isEmpty(title)) {
                        mStoreId = storeId;
                        Log.e(TAG, "getTitleData: ----mStoreId-->" + mStoreId);
                        mTitle = title;
                        titleManaget.setTitleText(mTitle);
                        for (int i = 0; i < mDatasList.size(); i++) {
                            mDatasList.get(i).isSelect = false;
                        }
                        onRefresh();
                    }
                }
            }, mTitleList);
            storeNamePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });
        }
        storeNamePopwindow.showAtLocation(mRecyclerView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, PackageUtils.getStateBarHeigh() + Utils.px(45));
    }

    private void getStoreName() {
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore findVisibleStore, BaseResponse response, Throwable exception) {
                super.onComplete(findVisibleStore, response, exception);
                if (exception != null) {
                    return;
                }
                setStoreMsg(findVisibleStore);
            }
        });
    }

    /**
     * Builds two lists from a successful response. datasBeenTitleList comes from a clone, with the
     * user's store first. mTitleList starts with a 我的客户 entry (empty id), then the user's store,
     * then the rest, with "所有客户" appended to each name after the first. Example: stores A and B,
     * with B the user's, give 我的客户, B 所有客户, A 所有客户.
     */
    private void setStoreMsg(FindVisibleStore findVisibleStore) {
        if (findVisibleStore != null) {
            if (findVisibleStore.getCode().equals("200")) {
                if (mTitleList.size() > 0) {
                    mTitleList.clear();
                }
                if (datasBeenTitleList != null && datasBeenTitleList.size() > 0) {
                    datasBeenTitleList.clear();
                }
                // The transfer list is built from the clone, while beanList below is filled from
                // the response's own items, whose names are renamed further down.
                FindVisibleStore cloneFindVisibleStore = findVisibleStore.clone();
                datasBeenTitleList.addAll(cloneFindVisibleStore.getDatas());
                app.datasBeenTitleList = datasBeenTitleList;
                //如果所属门店在集合中,把他所属门店放在第一位
                List<FindVisibleStore.DatasBean> data = Lists.newArrayList(Collections2.filter(app.datasBeenTitleList, new Predicate<FindVisibleStore.DatasBean>() {
                    @Override
                    public boolean apply(@NullableDecl FindVisibleStore.DatasBean input) {
                        return input != null && input.getId().equalsIgnoreCase(UserConfig.getInstance().getUserinfo().store);
                    }
                }));

                // Only the first matching store is moved.
                if (data != null && !data.isEmpty()) {
                    datasBeenTitleList.remove(data.get(0));
                    datasBeenTitleList.add(0, data.get(0));
                }

                List<FindVisibleStore.DatasBean> beanList = new ArrayList<>();
                beanList.addAll(findVisibleStore.getDatas());
                //加入我的客户
                FindVisibleStore.DatasBean bean = new FindVisibleStore.DatasBean();
                bean.setId("");
                bean.setStoreName("我的客户");
                beanList.add(0, bean);


                //如果所属门店在集合中,把他所属门店放在我的客户之后
                List<FindVisibleStore.DatasBean> data1 = Lists.newArrayList(Collections2.filter(beanList, new Predicate<FindVisibleStore.DatasBean>() {
                    @Override
                    public boolean apply(@NullableDecl FindVisibleStore.DatasBean input) {
                        return input != null && input.getId().equalsIgnoreCase(UserConfig.getInstance().getUserinfo().store);
                    }
                }));

                if (data1 != null && !data1.isEmpty()) {
                    beanList.remove(data1.get(0));
                    // Index 1 keeps the user's store directly after the 我的客户 entry.
                    beanList.add(1, data1.get(0));
                }

                mTitleList.addAll(beanList);

                // Index 0 is skipped so 我的客户 keeps its plain name; mTitleList and beanList hold
                // the same items in the same order here.
                for (int i = 0; i < beanList.size(); i++) {
                    if (i > 0) {
                        mTitleList.get(i).setStoreName(beanList.get(i).storeName + " " + "所有客户");
                    }
                }


                // The title starts on 我的客户; mStoreId is left unchanged.
                mTitle = "我的客户";
                titleManaget.setTitleText(mTitle);
                setTitleOnclick();
            } else {
                ToastUtil.setToast(findVisibleStore.getMsg());
            }
        }
    }


    private void setTitleOnclick() {
        // The title becomes a store picker when there is more than the 我的客户 entry, a specific
        // permission is held and the mode is "sort". With exactly one entry, its id is compared
        // with the user's store. Otherwise the title is fixed, and employee type 0 also hides the
        // more icon.
        if (mTitleList.size() > 1 && UserPermissionsUtil.isSamePermission("7c25ed51ca2511e5b156001d7d447cf79805")
                && (!StringUtil.isEmpty(fromType) && fromType.equals("sort"))) {
            //默认选中
            titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManaget.setTitleIsClick(true);
            String storeId = UserConfig.getInstance().getUserinfo().store;
            setDeafultStore(storeId);
        } else if (mTitleList.size() == 1) {
            //代表只有我的客户
            if (mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)) {
                titleManaget.setTitleIamgeGone();
                titleManaget.setTitleIsClick(false);
            } else {
                titleManaget.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManaget.setTitleIsClick(true);
            }
        } else {
            if (UserConfig.getInstance().getUserinfo().getEmployeeType() == 0) {
                titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
            }
            titleManaget.setTitleIamgeGone();
            titleManaget.setTitleIsClick(false);
        }
    }

    private void setDeafultStore(String storeId) {
        //默认选中第一项
        if (mTitleList.size() > 0) {
            mTitleList.get(0).isSelect = true;
        }
    }

    /**
     * Sends an empty parameter map. Code 200 stores the flag in enable, other codes show a toast,
     * and errors leave enable unchanged.
     */
    public void getEnableCrossStore() {
        Map<String, Object> map = new HashMap<>();
        ApiCenter.getEnableCrossStore(RequestURL.Enable_Cross_Store, map, new DefaultApiCallBack<EnableCrossStore>() {
            @Override
            public void onComplete(EnableCrossStore enableCrossStore, BaseResponse response, Throwable exception) {
                super.onComplete(enableCrossStore, response, exception);
                if (exception != null) {
                    return;
                }
                if (enableCrossStore != null) {
                    if (enableCrossStore.code.equals("200")) {
                        enable = enableCrossStore.enable;
                    } else {
                        toast(enableCrossStore.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 会员管理 批量客户移交门店
     */
    private void setCustomerTransStore() {
        // With cross-store permission and more than one title entry, the target store is chosen
        // first and getItemDataBean continues to showAdviserList; otherwise the adviser list opens
        // straight away.
        if (enable) {
            if (mTitleList != null && mTitleList.size() == 1) {
                showAdviserList();
            } else {
                showStoreList();
            }
            return;
        }
        showAdviserList();
    }

    /**
     * Picks the store for the adviser list. With cross-store it is the picked target store, or
     * else the user's own store. Without it, it is the currently viewed store, or else the user's
     * own. Viewing 我的客户 leaves mStoreId empty, so the user's store is used.
     */
    private void showAdviserList() {
        String storeId = null;
        if (enable) {
            storeId = !TextUtils.isEmpty(tStoreId) ? tStoreId : UserConfig.getInstance().getUserinfo().store;
        } else {
            storeId = !TextUtils.isEmpty(mStoreId) ? mStoreId : UserConfig.getInstance().getUserinfo().store;
        }
        BacthAdviserFragment bacthAdviserFragment = new BacthAdviserFragment(storeId, customerIds, null, 2, "", multType);
        bacthAdviserFragment.setOnRefreshRepository(this);
        bacthAdviserFragment.show(getFragmentManager(), "BacthAdviserFragment");
    }

    private void showStoreList() {
        // The sheet is built once from datasBeenTitleList.
        if (bottomMenuFragment == null) {
            bottomMenuFragment = new BacthStoreFragment(datasBeenTitleList);
            bottomMenuFragment.setItemDataCallback(this);
        }
        bottomMenuFragment.show(getFragmentManager(), "BacthStoreFragment");
    }

    /**
     * multType 2 marks that a target store was picked; it stays 2 for later batches in this
     * activity.
     */
    @Override
    public void getItemDataBean(FindVisibleStore.DatasBean itemDataBean) {
        if (itemDataBean != null) {
            tStoreId = itemDataBean.id;
            multType = 2;
            showAdviserList();
        }
    }

    /**
     * After a successful batch change, the store sheet is closed, the selection cleared and the
     * list reloaded; onRefresh also clears customerIds.
     */
    @Override
    public void onRefreshData(boolean needRefresh) {
        if (needRefresh) {
            if (bottomMenuFragment != null && bottomMenuFragment.getShowsDialog()) {
                bottomMenuFragment.dismiss();
            }
            showSucessful(ContractRecordActivity.this, getResources().getString(R.string.tv_batch_successful));
            contractAdapter.clearSelectStatus();
            contractAdapter.isMax = false;
            checkArray.clear();
            setSubmitBtn(0);
            setBtnNumValue(new StringBuffer("0").append("/").append(maxCheckNum).toString());
            onRefresh();
        }
    }

    /**
     * Builds the time sort options from Constants.timeSortTitle; each id is the title's hash code
     * followed by the title itself.
     */
    public void getTimeSort() {
        DataTypes dataTypes = null;
        for (String title : Constants.timeSortTitle) {
            dataTypes = new DataTypes();
            dataTypes.name = title;
            dataTypes.id = title.hashCode() + title;
            dataTypesList.add(dataTypes);
        }

    }

    /**
     * The popup is built once. The first four timeSortTitle entries map to a field and direction:
     * 0 contactTime desc, 1 contactTime asc, 2 nextContactTime desc, 3 nextContactTime asc. The
     * time tab label follows the field, and type is set to 1 before the title is checked.
     */
    private void showResourceType() {
        tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_menu_up);
        if (resourceNamePopwindow == null) {
            resourceNamePopwindow = new ResourceNamePopwindow(this, new ResourceNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String title, String id) {
                    type = 1;
                    if (!TextUtils.isEmpty(title)) {
                        setTvSelectTitleColor(type);
                        if (title.equals(Constants.timeSortTitle[0])) {
                            orderType = "desc";
                            orderName = "contactTime";
                            tvSortTime.setText("最近联系时间");
                        } else if (title.equals(Constants.timeSortTitle[1])) {
                            orderType = "asc";
                            orderName = "contactTime";
                            tvSortTime.setText("最近联系时间");
                        } else if (title.equals(Constants.timeSortTitle[2])) {
                            orderType = "desc";
                            orderName = "nextContactTime";
                            tvSortTime.setText("下次联系时间");
                        } else if (title.equals(Constants.timeSortTitle[3])) {
                            orderType = "asc";
                            orderName = "nextContactTime";
                            tvSortTime.setText("下次联系时间");
                        }
                        onRefresh();
                    }

                }
            }, dataTypesList, false);
            resourceNamePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tabMenuTopSelectView.setTvDrawable(2, R.drawable.ic_menu_down);
                }
            });
        }
        resourceNamePopwindow.showAsDropDown(tabMenuTopSelectView);
    }

    /**
     * Alternates between selecting and clearing. Selecting adds loaded rows not yet checked until
     * 100 are checked, e.g. 130 loaded rows with 0 checked gives 100/100. Clearing empties both
     * checkArray and customerIds. Every row is rebound afterwards.
     */
    private void setSelectAll() {
        if (isAllCancel) {
            checkArray.clear();
            customerIds.clear();
        } else {
            if (mDatasList.size() > 0) {
                for (int i = 0; i < mDatasList.size(); i++) {
                    if (checkArray.size() == 100) {
                        break;
                    }
                    // SparseBooleanArray.get returns false for an absent key, so only ids not yet
                    // checked are added.
                    if (!checkArray.get(mDatasList.get(i).id.hashCode())) {
                        checkArray.put(mDatasList.get(i).id.hashCode(), true);
                        customerIds.add(mDatasList.get(i).id);
                    }
                }
            }
        }
        contractAdapter.isMax = checkArray.size() >= maxCheckNum ? true : false;
        contractAdapter.setCheckArray(checkArray);
        contractAdapter.notifyDataSetChanged();
        setBtnNumValue(new StringBuffer(String.valueOf(checkArray.size())).append("/").append(maxCheckNum).toString());
        setSubmitBtn(checkArray.size());
        isAllCancel = !isAllCancel;
    }

    /**
     * The label is "全选" above the count, styled by StringUtil.handleStyle with sizes 14 and 18.
     */
    private void setBtnNumValue(String numValue) {
        btnNum.setText(StringUtil.handleStyle(this, "全选" + "\n", numValue,
                14, 18, R.color.c_et_gray, R.color.c_et_gray));
    }

    @Override
    protected void otherViewClick(View view) {
    }
}
