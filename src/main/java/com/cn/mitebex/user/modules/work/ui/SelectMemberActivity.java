/*
 * A member filter screen that puts the customer statuses returned by the server into one
 * selectable grid and a fixed male/female choice into a second grid. It also opens store, adviser
 * or coach, and active-member pickers for result. The chosen values live in ApplicationInfo's
 * singleton between visits: getIntentParams and setTempSaveData read them back when the screen
 * opens, setSelectData writes them and returns the filter in the result intent, and onBackPressed
 * clears them. The "type" extra (fromType) decides which rows are visible and which result code is
 * sent. The two grids share their click callbacks, and the integer type given to each adapter
 * keeps them apart.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.afollestad.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.work.adapter.MainAdapter;
import com.cn.mitebex.user.modules.work.bean.CustomerStatusList;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.bean.StoreList;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.TitleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选会员
 */

public class SelectMemberActivity extends BaseActivity implements MainAdapter.ClickListener, DragSelectRecyclerViewAdapter.SelectionListener {
    private final static String TAG = "SelectMemberActivity";
    @BindView(R.id.dsr_range_time)
    DragSelectRecyclerView userRoleList;
    @BindView(R.id.tv_adviser_select)
    TextView tvAdviserSelect;
    @BindView(R.id.item_select_store)
    ItemBarView itemSelectStore;//门店
    @BindView(R.id.item_select_adviser)
    ItemBarView itemSelectAdviser;//选择顾问
    @BindView(R.id.item_select_active)
    ItemBarView itemSelectActive;//选择活动会员
    @BindView(R.id.tv_active_select)
    TextView tvActiveSelect;
    @BindView(R.id.tv_member_type)
    TextView tvItemtype;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.sex_list)
    DragSelectRecyclerView sexList;
    @BindView(R.id.div_line_active)
    View divLine;
    @BindView(R.id.div_line_adviser)
    View divAdviser;

    /**
     * mAdapter is built with type 0 for statuses and mSexAdapter with type 1 for sex; onClick and
     * onLongClick route on that number.
     */
    private MainAdapter mAdapter;
    private MainAdapter mSexAdapter;
    private TitleManager titleManaget;
    /**
     * Store id and name come from the cached store data or from a picker result with code 1000;
     * they are sent back only for the "coach" type.
     */
    private String id;
    private String storeName;

    /**
     * "不限制" stays shown until a cached or picked active member replaces it.
     */
    private String activeName = "不限制";//活动会员选择门店
    private String activeId;

    private String adviserName = "不限制";//顾问门店
    private String adviserId;

    /**
     * Placeholder labels used only until setData swaps in the names the server returned.
     */
    private String[] ALPHABET_TYPE = "新客户 签约客户 未激活会员".split(" ");
    /**
     * Positions matter: setTempSaveData selects index 0 for "男" and index 1 for "女".
     */
    private String[] ALPHABET_SEX = "男 女".split(" ");
    private String storeId;
    private String fromType;
    /**
     * Once setData has run, entry i lines up with grid label i; it stays empty if the request
     * fails.
     */
    private List<CustomerStatusList.DatasBean> userTypeList = new ArrayList<>();
    private String userType;
    /**
     * Keeps its value across calls; setSelectData changes it only when at least one sex is
     * selected.
     */
    private String sex = null;
    private boolean isCoachResource;//是否来自教练添加资源跳转

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_user;
    }


    @Override
    protected void initData() {
        // The dialog is dismissed first in the callback, so it closes on errors and empty replies
        // as well.
        showNetDialog(getResources().getString(R.string.tv_loading));
        ApiCenter.getCustomersStatus(new DefaultApiCallBack<CustomerStatusList>() {
            @Override
            public void onComplete(CustomerStatusList customerStatusList, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(customerStatusList, baseResponse, throwable);
                dismissNetDialog();
                if (throwable != null) return;
                if (customerStatusList == null) return;
                // Only code "200" fills the grid. Other codes show the server message, and a
                // throwable or a null body returns without any notice.
                if (customerStatusList.getCode().equals("200")) {
                    setData(customerStatusList);
                } else {
                    ToastUtil.setToast(customerStatusList.getMsg());
                }
            }
        });
    }

    @Override
    protected void initView() {
        itemSelectActive.setRightTitle(activeName);
        itemSelectAdviser.setRightTitle(adviserName);
        // This must run before the fromType checks below, because it is what sets fromType from
        // the "type" extra.
        getIntentParams();
        isCoachResource = !TextUtils.isEmpty(fromType) && fromType.equals("coach_resource");
        boolean isAddCoach = !TextUtils.isEmpty(fromType) && fromType.equals("coach");
        // Example: "coach" shows the store row and hides the status grid; "membership" hides the
        // store row and shows the grid; "coach_resource" hides both.
        itemSelectStore.setVisibility(isCoachResource ? View.GONE : isAddCoach ? View.VISIBLE : View.GONE);
        userRoleList.setVisibility(isCoachResource ? View.GONE : isAddCoach ? View.GONE : View.VISIBLE);
        tvItemtype.setVisibility(isCoachResource ? View.GONE : View.VISIBLE);
        tvItemtype.setText(isAddCoach ? "业务门店" : "会员状态");
        // True only when a non-empty "store" extra arrives with type "membership" or
        // "coach_resource"; otherwise storeId becomes "" and the adviser row is hidden.
        boolean isSelectStore = !TextUtils.isEmpty(getIntent().getExtras().getString("store")) && !TextUtils.isEmpty(fromType) && fromType.equals("membership") ||
                !TextUtils.isEmpty(getIntent().getExtras().getString("store")) && !TextUtils.isEmpty(fromType) && fromType.equals("coach_resource");
        storeId = isSelectStore ? getIntent().getExtras().getString("store") : "";
        Log.e(TAG, "initView: ---->" + storeId);
        itemSelectAdviser.setVisibility(isSelectStore ? View.VISIBLE : View.GONE);
        tvAdviserSelect.setVisibility(isSelectStore ? View.VISIBLE : View.GONE);
        divAdviser.setVisibility(isSelectStore ? View.VISIBLE : View.GONE);
        //----------------教练添加教练资源跳入筛选页面时,隐藏客户状态,活动会员-----------
        itemSelectActive.setVisibility(isCoachResource ? View.GONE : View.VISIBLE);
        tvActiveSelect.setVisibility(isCoachResource ? View.GONE : View.VISIBLE);
        divLine.setVisibility(isCoachResource ? View.GONE : View.VISIBLE);
        //-------------------------------------------------------------------------
        tvAdviserSelect.setText(getResources().getString(isCoachResource ? R.string.tv_coach_select : R.string.tv_adviser));//页面设置
        itemSelectAdviser.setLeftTitle(getResources().getString(isCoachResource ? R.string.tv_select_coach : R.string.tv_select_membership));
        itemSelectStore.setRightTitle("全部门店");
        titleManaget = new TitleManager(SelectMemberActivity.this, getResources()
                .getString(R.string.tv_select), this);
        // Each adapter restores its own saved selection, which onSaveInstanceState wrote into the
        // same bundle.
        mAdapter = new MainAdapter(this, ALPHABET_TYPE, 0);
        mAdapter.setSelectionListener(this);
        mAdapter.restoreInstanceState(savedInstanceState);
        userRoleList.setLayoutManager(new GridLayoutManager(this, getResources()
                .getInteger(R.integer.grid_width)));
        userRoleList.setAdapter(mAdapter);

        //初始化性别选择数据
        mSexAdapter = new MainAdapter(this, ALPHABET_SEX, 1);
        mSexAdapter.setSelectionListener(this);
        mSexAdapter.restoreInstanceState(savedInstanceState);
        sexList.setLayoutManager(new GridLayoutManager(this, getResources()
                .getInteger(R.integer.grid_width)));
        sexList.setAdapter(mSexAdapter);
        // Has to follow the creation of mSexAdapter, because it marks cached sexes as selected in
        // it.
        setTempSaveData();
    }


    private void getIntentParams() {
        // Cached active-member and adviser choices overwrite the "不限制" defaults and their titles.
        if (ApplicationInfo.getInstance().activeData != null) {
            activeId = ApplicationInfo.getInstance().activeData.id;
            activeName = ApplicationInfo.getInstance().activeData.storeName;
            itemSelectActive.setRightTitle(activeName);
        }
        if (ApplicationInfo.getInstance().adviserData != null) {
            adviserId = ApplicationInfo.getInstance().adviserData.id;
            adviserName = ApplicationInfo.getInstance().adviserData.name;
            itemSelectAdviser.setRightTitle(adviserName);
        }
        // fromType changes only when the extra is non-empty, so a missing type leaves it null.
        if (!StringUtil.isEmpty(getIntent().getExtras().getString("type"))) {
            fromType = getIntent().getExtras().getString("type");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each id or name is replaced only when its extra is non-empty. Only the name extras
        // update the row titles.
        if (!StringUtil.isEmpty(intent.getExtras().getString("activeId"))) {
            activeId = intent.getExtras().getString("activeId");
            Log.e(TAG, "onNewIntent: -->" + activeId);
        }

        if (!StringUtil.isEmpty(intent.getExtras().getString("activeName"))) {
            activeName = intent.getExtras().getString("activeName");
            itemSelectActive.setRightTitle(activeName);
            Log.e(TAG, "onNewIntent: -->" + activeName);
        }

        if (!StringUtil.isEmpty(intent.getExtras().getString("adviserId"))) {
            adviserId = intent.getExtras().getString("adviserId");
            Log.e(TAG, "onNewIntent: -->" + adviserId);
        }

        if (!StringUtil.isEmpty(intent.getExtras().getString("adviserName"))) {
            adviserName = intent.getExtras().getString("adviserName");
            itemSelectAdviser.setRightTitle(adviserName);
            Log.e(TAG, "onNewIntent: -->" + adviserName);
        }
    }

    /**
     * 恢复之前缓存的选择
     */
    private void setTempSaveData() {
        // Restores the cached store selection; the status grid is restored separately in
        // setIsSelectData after the server reply.
        if (ApplicationInfo.getInstance().data != null) {
            id = ApplicationInfo.getInstance().data.id;
            storeName = ApplicationInfo.getInstance().data.storeName;
            itemSelectStore.setRightTitle(storeName);
        }
        if (ApplicationInfo.getInstance().sexs != null && ApplicationInfo.getInstance().sexs.size() > 0) {
            // Labels are matched by text, so a cached list with both labels selects both cells.
            for (String s : ApplicationInfo.getInstance().sexs) {
                if (s.equals("男")) {
                    mSexAdapter.setSelected(0, true);
                }
                if (s.equals("女")) {
                    mSexAdapter.setSelected(1, true);
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_ok, R.id.btn_reset, R.id.title_left_text, R.id.item_select_store, R.id.item_select_adviser, R.id.item_select_active})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                setSelectData();
                break;
            // onBackPressed here clears the grids and all cached filters without closing the
            // screen, and then the rows go back to their default titles with empty ids.
            case R.id.btn_reset:
                onBackPressed();
                itemSelectStore.setRightTitle("全部门店");
                id = "";
                itemSelectActive.setRightTitle("不限制");
                activeId = "";
                itemSelectAdviser.setRightTitle("不限制");
                adviserId = "";
                break;
            case R.id.title_left_text:
                finish();
                break;
            case R.id.item_select_store:
                Bundle mBundle = new Bundle();
                // Sends the current store id so the store picker receives the current choice.
                mBundle.putString("storeId", id);
                JumpUtils.JumpToForResult(this, StoreSelectListActivity.class,
                        1000, mBundle);
                break;
            case R.id.item_select_adviser://选择会员(或者教练)
                mBundle = new Bundle();
                // storeId is non-empty only in the isSelectStore case; fromType tells the picker
                // whether it is listing advisers or coaches.
                mBundle.putString("store", storeId);
                mBundle.putString("type", fromType);
                mBundle.putString("adviserId", adviserId);
                JumpUtils.JumpToForResult(this, AdviserListActivity.class,
                        1002, mBundle);
                break;
            case R.id.item_select_active://活动会员
                mBundle = new Bundle();
                mBundle.putString("activeId", activeId);
                mBundle.putString("type", fromType);
                JumpUtils.JumpToForResult(this, PotentialCustomerActivity.class,
                        1001, mBundle);
                break;
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so the code each picker passes to setResult
        // decides which field gets updated.
        switch (resultCode) {
            case 1000:
                if (data != null) {
                    id = data.getStringExtra("id");
                    storeName = data.getStringExtra("storeName");
                    itemSelectStore.setRightTitle(storeName);
                }
                break;
            case 1001: //活动会员
                if (data != null) {
                    activeId = data.getStringExtra("activeId");
                    activeName = data.getStringExtra("activeName");
                    itemSelectActive.setRightTitle(activeName);
                }
                break;
            case 1002: //顾问
                if (data != null) {
                    adviserId = data.getStringExtra("adviserId");
                    adviserName = data.getStringExtra("adviserName");
                    itemSelectAdviser.setRightTitle(adviserName);
                    Log.e(TAG, "onActivityResult: -->" + adviserId +
                            ",adviserName-->" + adviserName);
                }
                break;
        }
    }

    private void setData(CustomerStatusList customerStatusList) {
        // Labels are rebuilt in server order, which keeps grid index i and userTypeList.get(i)
        // referring to the same status.
        userTypeList = customerStatusList.getDatas();
        ALPHABET_TYPE = new String[customerStatusList.getDatas().size()];
        for (int i = 0; i < customerStatusList.getDatas().size(); i++) {
            ALPHABET_TYPE[i] = customerStatusList.getDatas().get(i).name;
        }
        mAdapter.setALPHABET(ALPHABET_TYPE);
        mAdapter.notifyDataSetChanged();
        // The selection is applied after the labels are replaced, so the indices it picks refer to
        // server items.
        setIsSelectData();
    }

    private void setIsSelectData() {
        // The cache holds status ids, not indices. Example: cache ["3"] against list ids ["1","3"]
        // selects index 1.
        if (ApplicationInfo.getInstance().userType != null) {
            if (ApplicationInfo.getInstance().userType.size() > 0) {
                for (int i = 0; i < userTypeList.size(); i++) {
                    for (String typ : ApplicationInfo.getInstance().userType) {
                        if (typ.equals(userTypeList.get(i).id)) {
                            mAdapter.setSelected(i, true);
                        }
                    }
                }
            }
        }
    }

    private void setSelectData() {
        Intent intent = new Intent();
        ArrayList<String> users = new ArrayList<>();
        if (userTypeList != null) {
            StringBuilder filterUser = new StringBuilder();
            int i = 0;
            // Statuses are matched to selected cells by name. Example: names A, B, C with ids 1,
            // 2, 3 and cells 0 and 2 selected give "1,3" and the list [1, 3]. Two statuses with
            // the same name would both be matched.
            for (CustomerStatusList.DatasBean datasBean : userTypeList) {
                for (int index : mAdapter.getSelectedIndices()) {
                    LOG.INFO(TAG, "index :" + index);
                    if (datasBean.name.equals(mAdapter.getItem(index))) {
                        if (i > 0) {
                            filterUser.append(",");
                        }
                        filterUser.append(datasBean.id);
                        users.add(datasBean.id);
                        i++;
                    }
                }
            }
            userType = filterUser.toString();
            intent.putExtra("customerStatus", userType);
            intent.putStringArrayListExtra("customerIds", users);
            // This id list is what setIsSelectData reads to reselect the grid on the next visit.
            ApplicationInfo.getInstance().userType = users;
        }
        LOG.INFO(TAG, "selects=" + mAdapter.getSelectedIndices().length);

        //性別
        List<String> sexList = new ArrayList<>();
        LOG.INFO(TAG, "sex=" + mSexAdapter.getSelectedIndices().length);
        int i = 0;
        // With one sex selected, sex is its label. With both selected, the second pass sets it to
        // "", meaning no restriction. With none selected, the earlier value is kept.
        for (int index : mSexAdapter.getSelectedIndices()) {
            if (i > 0) {
                sex = "";
            } else {
                sex = mSexAdapter.getItem(index);
            }
            sexList.add(mSexAdapter.getItem(index));
            i++;
        }
        // The labels are cached so setTempSaveData can reselect them next time.
        ApplicationInfo.getInstance().sexs = sexList;
        intent.putExtra("sex", sex);
        LOG.INFO(TAG, "sex=" + sex + ",userType="
                + userType + ",mSexAdapter.getSelectedIndices().length=" + mSexAdapter.getSelectedIndices().length);

        // Active data is cached only when there is a non-empty id, but the extra is always sent,
        // even when it is empty or null.
        if (!StringUtil.isEmpty(activeId)) {
            StoreList.DatasBean datasBean = new StoreList.DatasBean();
            datasBean.id = activeId;
            datasBean.storeName = activeName;
            ApplicationInfo.getInstance().activeData = datasBean;
        }
        intent.putExtra("activeId", activeId);
        Log.e(TAG, "setSelectData: --->" + activeId);
        // Only "coach" returns code 1001 with the store id. Every other type, null included,
        // returns 1000 with the adviser id and also clears the status grid.
        if ("coach".equals(fromType)) {
            if (!StringUtil.isEmpty(id)) {
                StoreList.DatasBean datasBean = new StoreList.DatasBean();
                datasBean.id = id;
                datasBean.storeName = storeName;
                ApplicationInfo.getInstance().data = datasBean;
            }
            intent.putExtra("id", id);
            setResult(1001, intent);
        } else {

            if (!StringUtil.isEmpty(adviserId)) {
                PromotionList.DatasBean datasBean = new PromotionList.DatasBean();
                datasBean.id = adviserId;
                datasBean.name = adviserName;
                ApplicationInfo.getInstance().adviserData = datasBean;
            }
            intent.putExtra("adviserId", adviserId);
            Log.e(TAG, "setSelectData: --->" + adviserId);
            setResult(1000, intent);
            mAdapter.clearSelected();
        }
        // The sex grid is cleared after finish, so its selection cannot carry over through this
        // adapter instance.
        finish();
        mSexAdapter.clearSelected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: --->");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both grids save into the same bundle that initView restores from.
        mAdapter.saveInstanceState(outState);
        mSexAdapter.saveInstanceState(outState);
    }

    @Override
    public void onClick(int index, int type) {
        // Type 0 comes from the status grid and type 1 from the sex grid; a tap toggles just that
        // cell.
        if (type == 0) {
            mAdapter.toggleSelected(index);
        }
        LOG.INFO(TAG, "index : =" + index + "type" + type);
        if (type == 1) {
            mSexAdapter.toggleSelected(index);
        }
    }

    @Override
    public void onLongClick(int index, int type) {
        if (type == 0) {
            // A long press starts drag selection at the pressed cell, in the grid that matches the
            // type.
            userRoleList.setDragSelectActive(true, index);
        }
        if (type == 1) {
            sexList.setDragSelectActive(true, index);
        }
    }

    @Override
    public void onDragSelectionChanged(int count) {

    }

    @Override
    public void onBackPressed() {
        if (mAdapter.getSelectedCount() > 0) {
            mAdapter.clearSelected();
        }
        if (mSexAdapter.getSelectedCount() > 0) {
            mSexAdapter.clearSelected();
        }
        // The status and sex lists are emptied in place, while the store, active and adviser data
        // are set to null.
        if (ApplicationInfo.getInstance().userType != null)
            ApplicationInfo.getInstance().userType.clear();

        if (ApplicationInfo.getInstance().data != null)
            ApplicationInfo.getInstance().data = null;

        if (ApplicationInfo.getInstance().sexs != null)
            ApplicationInfo.getInstance().sexs.clear();

        if (ApplicationInfo.getInstance().activeData != null)
            ApplicationInfo.getInstance().activeData = null;//返回时重置活动会员

        if (ApplicationInfo.getInstance().adviserData != null)
            ApplicationInfo.getInstance().adviserData = null;//返回时重置顾问

        Log.e(TAG, "onBackPressed: ----->");
    }
}
