/*
 * Shows execution management as four ExecuteManagerFragment pages behind tabs, keyed "1" to "4",
 * under a title that can switch the current store. It starts with the user's own store id and
 * name, then asks the server which stores are visible. A successful reply fills the store list,
 * sets the title and its drop-down arrow, marks the current store as selected, and may show a
 * no-permission dialog. Picking a store in the popup updates storeId and the title and sends an
 * event; the pages read the current store through getSelectedStoreId, as this activity is their
 * StoreSelectListener.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseFragmentPagerAdapter;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.eventbus.Event;
import com.cn.mitebex.user.eventbus.EventBusUtil;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ToastUtil;
import com.cn.mitebex.user.utils.Utils;
import com.cn.mitebex.user.view.EnhanceTabLayout;
import com.cn.mitebex.user.view.StoreNamePopwindow;
import com.cn.mitebex.user.view.TitleManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 执行管理
 */
public class MemberExecuteActivity extends BaseActivity implements ExecuteManagerFragment.StoreSelectListener {

    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Filled from the server reply and passed as is to the store popup, which is built on the
     * first title click.
     */
    private List<FindVisibleStore.DatasBean> mTitleList = new ArrayList<>();
    private String[] mTabTitle = Constants.excuteManagerTitle; //标题
    /**
     * The selected tab as a 1-based string, e.g. the third tab gives "3"; in this class it is only
     * logged.
     */
    private String tabPosition;
    private StoreNamePopwindow storeNamePopwindow;
    private String mTitle;
    private TitleManager titleManager;
    private static final String TAG = "MemberExecuteActivity";
    /**
     * Starts as the user's own store, is replaced by the popup choice, and is what
     * getSelectedStoreId returns.
     */
    private String storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership_excute;
    }

    @Override
    protected void initView() {
        // Read before the pages are created, so each page starts with the user's own store id.
        this.storeId = UserConfig.getInstance().getUserinfo().store;
        mTitle = UserConfig.getInstance().getUserinfo().storename;
        getStoreName();
        titleManager = new TitleManager(this, getResources().getString(R.string.tv_excute_manager), this);
        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = "" + (tab.getPosition() + 1);
                Log.e(TAG, "onTabSelected: " + tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        List<Fragment> mFragmentList = new ArrayList<>();
        // Each page gets its tab key, the starting store id and this activity as the listener it
        // asks for the current store.
        mFragmentList.add(ExecuteManagerFragment.newInstance("1", storeId, this));
        mFragmentList.add(ExecuteManagerFragment.newInstance("2", storeId, this));
        mFragmentList.add(ExecuteManagerFragment.newInstance("3", storeId, this));
        mFragmentList.add(ExecuteManagerFragment.newInstance("4", storeId, this));
        BaseFragmentPagerAdapter mFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, Arrays.asList(mTabTitle));
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // With four pages, a limit of 4 keeps all of them alive once created.
        mViewPager.setOffscreenPageLimit(4);//设置预加载页面数量
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
        mEnhanceTabLayout.setupWithViewPager(mViewPager);
        mEnhanceTabLayout.setTabSize(4);
        mEnhanceTabLayout.setmTabList(mTabTitle);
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

    /**
     * 获取 storeName
     */

    private void getStoreName() {
        ApiCenter.getStoreMsg(RequestURL.FIND_VISIBLE_STORE, RequstParams.findVisibleStore(""), new DefaultApiCallBack<FindVisibleStore>() {
            @Override
            public void onComplete(FindVisibleStore findVisibleStore, BaseResponse baseResponse, Throwable t) {
                super.onComplete(findVisibleStore, baseResponse, t);
                // On a failed request the store list stays empty and the title keeps the name set
                // in initView.
                if (t != null) {
                    return;
                }
                setStoreMsg(findVisibleStore);
            }
        });
    }

    private void setStoreMsg(FindVisibleStore findVisibleStore) {
        if (findVisibleStore != null) {
            if (findVisibleStore.code.equals("200")) {
                mTitleList.addAll(findVisibleStore.getDatas());
                // mTitle takes the reply's store name even when it is empty, but the shown title
                // only changes when the name is not empty.
                mTitle = findVisibleStore.storeName;
                if (!StringUtil.isEmpty(mTitle)) {
                    titleManager.setTitleText(mTitle);
                }
                setTitleOnclick();
                setDeafultStore();
                // The dialog shows only when no stores are visible and the user's employee type is
                // 0.
                if (isNotPermission()) {
                    onNotPermission(getResources().getString(R.string.tv_not_permission_title), getResources().getString(R.string.tv_not_permission_content), getResources().getString(R.string.tv_not_permission_ok));
                }
            } else {
                ToastUtil.setToast(findVisibleStore.getMsg());
            }
        }

    }

    /**
     * 设置默认选中的title
     * isSelect=true选中的title条目
     */
    private void setDeafultStore() {
        if (mTitleList.size() > 0) {
            for (int i = 0; i < mTitleList.size(); i++) {
                // For example, with storeId "12" and stores with ids "5" and "12", the first gets
                // isSelect false and the second true.
                if (storeId.equals(mTitleList.get(i).id)) {
                    mTitleList.get(i).isSelect = true;
                } else {
                    mTitleList.get(i).isSelect = false;
                }
            }
        }
    }

    /**
     * 设置title的图标以及添加点击事件
     */
    private void setTitleOnclick() {
        // Two or more stores make the title a drop-down; a single store does so only if it is not
        // the user's own store; with none, the title is neither clickable nor shows the arrow.
        if (mTitleList.size() > 1) {
            titleManager.setTitleIamge(R.drawable.ic_arrow_down_s);
            titleManager.setTitleIsClick(true);
        } else if (mTitleList.size() == 1) {
            if (mTitleList.get(0).id.equals(UserConfig.getInstance().getUserinfo().store)) {
                titleManager.setTitleIamgeGone();
                titleManager.setTitleIsClick(false);
            } else {
                titleManager.setTitleIamge(R.drawable.ic_arrow_down_s);
                titleManager.setTitleIsClick(true);
            }
        } else {
            titleManager.setTitleIamgeGone();
            titleManager.setTitleIsClick(false);
        }

    }

    /**
     * is not permission
     *
     * @return
     */

    private boolean isNotPermission() {
        if ((mTitleList == null || mTitleList.size() == 0) && UserConfig.getInstance().getUserinfo().getEmployeeType() == 0) {
            return true;
        }
        return false;
    }

    private void showDateDiaLog() {
        // The popup is built once, with the list filled by the store reply, and reused on later
        // clicks.
        if (storeNamePopwindow == null) {
            storeNamePopwindow = new StoreNamePopwindow(this, new StoreNamePopwindow.ChooseInterface() {
                @Override
                public void getTitleData(String data, String id) {
                    // An empty name is ignored and the popup stays open.
                    if (!StringUtil.isEmpty(data)) {
                        storeNamePopwindow.dismiss();
                        // storeId changes before the event is sent, so a page reacting to it and
                        // calling getSelectedStoreId gets the new id.
                        storeId = id;
                        mTitle = data;
                        Log.e(TAG, "getTitleData: " + id);
                        if (!StringUtil.isEmpty(mTitle)) {
                            titleManager.setTitleText(mTitle);
                            //通知已切换门店
                            EventBusUtil.sendEvent(new Event<>(8947848, true));
                        }
                    }
                }
            }, mTitleList);
            storeNamePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Puts back the down arrow however the popup closes, undoing the up arrow set
                    // when the title was clicked.
                    titleManager.setTitleIamge(R.drawable.ic_arrow_down_s);
                }
            });

        }
        // The y offset from the top is Utils.px(45.0F) plus the status bar height, which places
        // the popup under the status bar.
        storeNamePopwindow.showAtLocation(mEnhanceTabLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.px(45.0F) + PackageUtils.getStateBarHeigh());
    }

    @Override
    @OnClick({R.id.title_left_text, R.id.title_click_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.title_click_view:
                // The arrow points up while the popup is open.
                titleManager.setTitleIamge(R.drawable.ic_arrow_up);
                showDateDiaLog();
                break;
            default:
                break;
        }
    }

    @Override
    public String getSelectedStoreId() {
        // Returns the store picked most recently, or the user's own store if none has been picked.
        return storeId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
