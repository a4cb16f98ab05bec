/*
 * Shows one customer's details as tabs in a ViewPager and runs the "more" menu for signing a
 * contract or changing the membership adviser. initView reads the ids from the launching Intent,
 * starts the cross-store check and registers a receiver for the title-update broadcast. That
 * broadcast stores the customer status, which later decides which menu items appear. The
 * cross-store flag and the store list, filled by two chained network calls, decide whether
 * changing the adviser first opens a store picker. Flags on the shared ApplicationInfo carry
 * signing and jump state between screens, and are reset in onResume and onDestroy.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.work.MyFragmentPagerAdapter;
import com.cn.mitebex.user.modules.work.bean.EnableCrossStore;
import com.cn.mitebex.user.modules.work.lisenter.ItemDataCallback;
import com.cn.mitebex.user.modules.work.lisenter.OnRefreshRepository;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.UserPermissionsUtil;
import com.cn.mitebex.user.view.BottomPopupWindow;
import com.cn.mitebex.user.view.TitleManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *客户详情页面
 */
public class UserBaseInfoActivity extends BaseActivity implements BottomPopupWindow.ItemCallBack, OnRefreshRepository, ItemDataCallback<FindVisibleStore.DatasBean>,UserBaseInfoFragment.CallBackItemRefresh  {
    private static final String TAG = "UserBaseInfoActivity";
    //tablayout
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Title bar helper; its right image starts hidden and is shown only by the broadcast receiver
     * when the permission checks pass.
     */
    private TitleManager titleManaget;
    private String member_id;
    /**
     * Value of the "fromType" extra; it is passed to the pager adapter, and the "more" button can
     * appear only when it equals "sort".
     */
    private String membershipType;
    /**
     * Stays null until the cross-store response arrives; the Boolean.TRUE.equals checks treat null
     * the same as false.
     */
    private Boolean  enable ;
    private String memberId;
    /**
     * Starts as the logged-in user's store and is overwritten by the store picked in
     * BacthStoreFragment.
     */
    private String mStoreId;
    /**
     * Store picker, created once on first use and reused; onRefreshData dismisses it if it is
     * still showing.
     */
    private BacthStoreFragment bottomMenuFragment;

    /**
     * Stores visible to the user, appended by getStoreName; a size of exactly 1 skips the store
     * picker.
     */
    List<FindVisibleStore.DatasBean>  mTitleList = new ArrayList<>();
    // 客户状态
    private String staus;

    private String titleStoreId;
    private String userId;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private ApplicationInfo app = ApplicationInfo.getInstance();
    /**
     * Set through the fragment callback; when true, the back button returns result 1003 so the
     * caller can refresh.
     */
    private boolean isItemRefresh;
    private TabLayout.Tab one;
    private TabLayout.Tab two;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_schedule;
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
    protected void initView() {
        //设置标题
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_customer_detail), this);
        member_id = getIntent().getStringExtra("member_id");
        membershipType = getIntent().getStringExtra("fromType");//区分跳转件状态
        titleStoreId = getIntent().getStringExtra("store");//跳转store
        mStoreId = UserConfig.getInstance().getUserinfo().getStore();
        userId = getIntent().getStringExtra("id");
        memberId = getIntent().getStringExtra("member");
        //隐藏右边按钮
        titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
        // The request is asynchronous, so enable is still null while the pager is being built
        // below.
        getEnableCrossStore();
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this);
        //传递type值
        myFragmentPagerAdapter.setFromType(membershipType);
        myFragmentPagerAdapter.setIds(userId,memberId);
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so getTabAt must come after it and
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        //指定tabLayout一一绑定具体哪个对象
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
        // The Handler is created on the main thread, so the receiver's posted work runs there and
        // can touch the title bar.
        receiver = new MyReceiver(new Handler());
        // This action must match both the sender's action and the check in onReceive.
        IntentFilter intentFiter = new IntentFilter("update.right.title.action");
        registerReceiver(receiver, intentFiter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a successful signing recorded while SignContractActivity was on
        // top is handled on return.
        backProcessData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(receiver);
        clearIdOrMember();
    }

    private void clearIdOrMember() {
        // jumpDetailType is cleared only when jumpCustomer was set.
        if (app.jumpCustomer != null) {
            app.jumpCustomer = null;
            Log.e(TAG, "clearIdOrMember:-------------> "  );
            app.jumpDetailType =null;
        }
    }

    private MyReceiver receiver;

    /**
     * 更新右侧标
     */
    public class MyReceiver extends BroadcastReceiver {
        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (intent.getAction().equals("update.right.title.action")) {
                        staus = intent.getStringExtra("staus");
                        // Opened from "repository" or "coach_resource" the right button stays
                        // hidden whatever the status or permissions.
                        if(!StringUtil.isEmpty(app.jumpDetailType)&&(app.jumpDetailType.equals("repository")||app.jumpDetailType.equals("coach_resource"))){//资源库过来的没有更多按钮
                            titleManaget.hideImageView(TitleManager.RIGHT_INDEX);
                        }else if(!TextUtils.isEmpty(membershipType)&&membershipType.equals("sort")&&( UserPermissionsUtil.isSamePermission("2E7424A8B5AE11E5B84FF03A4FDD6A7A9541") //商家对所有会员
                                ||(!TextUtils.isEmpty(staus)&&staus.equals("新客户")&&UserPermissionsUtil.isSamePermission("a17c8cfcca2411e5b156001d7d447cf79438")))){//会籍新会员
                            // Shown when fromType is "sort" and either the first permission code
                            // is held, or the status is "新客户" and the second code is held.
                            titleManaget.showImageView(1, R.drawable.more);//更多
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.title_left_text)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                // When no fragment reported a change, the page finishes without setting a result.
                if(isItemRefresh){
                    Intent intent = new Intent();
                    intent.putExtra("itemRefresh",isItemRefresh);
                    setResult(1003,intent);//销售记录修改状态
                }
                finish();
                break;
            // Opens the menu built from the current status and permissions.
            case R.id.right_image:
                showComBottomDialog();
                break;
        }
    }

    /**
     * 签约返回数据处理
     */

    private void backProcessData() {
        LOG.INFO(TAG,"isSign="+app.isSignSucessful);
        // The flag is cleared after handling so the title is updated only once per signing.
        if(app.isSignSucessful){//签约成功
            titleManaget.hintRightTitle();
            app.isSignSucessful=false;
        }
    }

    /**
     * 批量更换成功后关闭页面
     */
    @Override
    public void onRefreshData(boolean isAddBefeitSusss) {
        // A false argument leaves the page open.
        if (isAddBefeitSusss) {
            //关闭弹框
            if (bottomMenuFragment !=null && bottomMenuFragment.getShowsDialog()){
                bottomMenuFragment.dismiss();
            }
            // Result 1012 tells the caller the batch change succeeded before the page closes.
            setResult(1012);
            showSucessful(this, getResources().getString(R.string.tv_batch_successful));
            finish();
        }
    }

    @Override
    public void getItemDataBean(FindVisibleStore.DatasBean bean) {
        // A null selection is ignored; multType becomes 2 so the adviser dialog knows a store was
        // chosen first.
        if(null!=bean){
            mStoreId = bean.id;
            multType = 2;
            showAdviserList();
        }
    }

    @Override
    public void itemRefresh(boolean isItemRefresh) {
        this.isItemRefresh = isItemRefresh;
    }

    @Override
    public void dataCallBack(String item) {
        // These labels must match the strings added in getMenuItemData.
        if(item.equals("签约")){
            // 点击更多中的签约
            Bundle bundle = new Bundle();
            bundle.putString("id",userId);
            // The "store" extra wins; without it the user's store is used.
            String storeId = TextUtils.isEmpty(titleStoreId) ? mStoreId : titleStoreId;
            bundle.putString("store",storeId);
            JumpUtils.JumpTo(this, SignContractActivity.class, bundle);
        }else if(item.equals("更换会籍顾问")){
            // For example, with enable true and three stores the picker opens, and a choice then
            // comes back through getItemDataBean to showAdviserList; with one store, or with
            // enable false or null, the adviser list opens directly.
            if(Boolean.TRUE.equals(enable)){
                if(mTitleList!=null && mTitleList.size()==1  ){
                    showAdviserList();
                }else {
                    showStoreList();//选择门店之后再更换会籍顾问
                }
            }else{
                showAdviserList();
            }

        }
    }
    /**
     * Once set to 2 it is not reset, so later adviser dialogs in this page also pass 2.
     */
    private int multType = 1;//更换顾问的类型，选择门店后为2
    private void showAdviserList() {
        // For example, with enable false and titleStoreId "A" the store is "A"; with enable true
        // it is mStoreId, which may be the store just picked.
        String storeId = Boolean.TRUE.equals(enable)||TextUtils.isEmpty(titleStoreId) ? mStoreId : titleStoreId;
        // app.memberInfoBean must be set before this menu item is used, since advisorId is read
        // from it without a null check.
        String advisorId = app.memberInfoBean.advisorId;//当前会员的会籍顾问ID
        // This local shadows the field, so the field keeps pointing at the store picker.
        BacthAdviserFragment bottomMenuFragment = new BacthAdviserFragment(storeId, null, userId, 1, advisorId,multType);
        bottomMenuFragment.setOnRefreshRepository(this);
        bottomMenuFragment.show(getFragmentManager(), "BacthAdviserFragment");
    }
    private void showStoreList() {
        // Later calls reshow the same instance, which holds the same list object that getStoreName
        // appends to.
        if(null ==bottomMenuFragment){
            bottomMenuFragment = new BacthStoreFragment(mTitleList);
            bottomMenuFragment.setItemDataCallback(this);
        }
        bottomMenuFragment.show(getFragmentManager(), "BacthStoreFragment");
    }

    /**
     * 弹出底部菜单栏
     */
    private void showComBottomDialog() {
        // Taps on menu items go to dataCallBack; the list may be empty when neither permission is
        // held.
        BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(this, getMenuItemData());
        bottomPopupWindow.show(this);
        bottomPopupWindow.setItemLisener(this);
    }

    /**
     * 获取菜单item
     */
    private List<String> getMenuItemData() {
        List<String> items = new ArrayList<String>();
        if (!TextUtils.isEmpty(staus)&& staus.equals("新客户")) {
            if (UserPermissionsUtil.isSamePermission("a17c8cfcca2411e5b156001d7d447cf79438")){
                //判断是否有签约的权限
                items.add("签约");
            }
        }
        if(UserPermissionsUtil.isSamePermission("b9bac1b7bdcf11e5b84ff03a4fdd6a7a3557")){
            //判断是否有更换会籍顾问的权限
            items.add("更换会籍顾问");
        }
        return items;
    }
    /**
     * 查询是否允许跨门店
     */
    public void getEnableCrossStore() {
        ApiCenter.getEnableCrossStore(RequestURL.Enable_Cross_Store, new HashMap<>(), new DefaultApiCallBack<EnableCrossStore>() {
            @Override
            public void onComplete(EnableCrossStore enalbleCrossStore, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(enalbleCrossStore, baseResponse, throwable);
                if (null == throwable) {
                    if (enalbleCrossStore != null) {
                        // Only code "200" updates enable; any other code toasts the server
                        // message, while an error or a null body is ignored.
                        if (enalbleCrossStore.code.equals("200")) {
                            enable = enalbleCrossStore.enable;
                            // The visible-store list is fetched only when cross-store changes are
                            // allowed.
                            if (enable) {
                               getStoreName();
                            }
                        } else {
                            toast(enalbleCrossStore.getMsg());
                        }
                    }
                }
            }
        });
    }
    /**
     * 获取可见门店列表
     */
    private void getStoreName() {

        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore findVisibleStore, BaseResponse baseResponse, Throwable throwable) {
                super.onComplete(findVisibleStore, baseResponse, throwable);
                if (null == throwable) {
                    if (findVisibleStore != null) {
                        if (findVisibleStore.getCode().equals("200")) {
                            // Entries are appended, never replaced, so the list grows with each
                            // successful response.
                            mTitleList.addAll(findVisibleStore.getDatas());
                        }
                    }
                }
            }
        });
    }

}
