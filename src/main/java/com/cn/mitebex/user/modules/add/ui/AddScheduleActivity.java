/*
 * Hosts two tabbed pages in a ViewPager backed by MyFragmentPagerAdapter: a work-schedule fragment
 * at index 0 and a contract-plan fragment at the other index. On each onResume, if the second page
 * is showing, the name and id held by the ApplicationInfo singleton are passed to the
 * contract-plan fragment. The title back text and the system back key both go through ExitEdit.
 * ExitEdit asks for confirmation when the current fragment reports edits and otherwise finishes.
 * backProcessData depends on initView having already created the adapter.
 */
package com.cn.mitebex.user.modules.add.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.modules.work.adapter.MyFragmentPagerAdapter;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.TitleManager;
import com.google.android.material.tabs.TabLayout;

/**
 *  工作日程创建界面
 */
public class AddScheduleActivity extends BaseActivity {

    private static final String TAG = AddScheduleActivity.class.getName();
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private TitleManager titleManaget;
    private TabLayout.Tab one;  //初始化一个Tab
    private TabLayout.Tab two;  //初始化一个Tab
    private WorkScheduleFragment wFrament;
    private ContractPlanFragment cFrament;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_schedule;
    }

    @Override
    protected void initView() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_add_schedule), this);
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myFragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the tabs can only be
        // fetched after this line; with fewer than two pages getTabAt returns null.
        mTabLayout.setupWithViewPager(mViewPager);

        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        backProcessData();
    }

    /**
     * 返回界面将数据传输过去的处理，将处理后的数据渲染在页面
     */
    private void backProcessData() {
        // The page index decides the cast: index 0 must hold a WorkScheduleFragment and any other
        // index a ContractPlanFragment, or the cast throws; ExitEdit relies on the same order.
        if(mViewPager.getCurrentItem() == 0){
            wFrament =(WorkScheduleFragment)myFragmentPagerAdapter.getCurrentFragment();
        }else{
            cFrament = (ContractPlanFragment)myFragmentPagerAdapter.getCurrentFragment();
            String userName = null;
            String userMember = null;
            if(ApplicationInfo.getInstance().getId() != null){
                userName = ApplicationInfo.getInstance().getName();
            }
            if(ApplicationInfo.getInstance().getName() != null){
                userMember = ApplicationInfo.getInstance().getId();
            }
            LOG.INFO(TAG,"userName="+userName+",memberid="+userMember);

            // The fragment is updated only when both values are non-empty; otherwise it keeps what
            // it already shows.
            if(!StringUtil.isEmpty(userName)&&!StringUtil.isEmpty(userMember)){
                cFrament.updateUI(userName, userMember);
            }

        }
    }

    @OnClick(R.id.title_left_text)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_text:
                ExitEdit();
                break;
        }

    }

    /**
     * 处理退出的WorkScheduleFragment，ContractPlanFragment
     */
    private void ExitEdit() {
        if(mViewPager.getCurrentItem() == 0){
            wFrament =(WorkScheduleFragment)myFragmentPagerAdapter.getCurrentFragment();
            // isEdit chooses between the confirm dialog with the tv_back_edit text and closing the
            // screen right away.
            if(wFrament.isEdit()){
                showBackDialog(getResources().getString(R.string.tv_back_edit));
            }else{
                finish();
            }
        }else{
            cFrament = (ContractPlanFragment)myFragmentPagerAdapter.getCurrentFragment();
            if(cFrament.isEdit()){
                showBackDialog(getResources().getString(R.string.tv_back_edit));
                // Clearing the stored name means the next onResume finds no name and skips
                // updating the contract-plan fragment.
                if(!StringUtil.isEmpty(ApplicationInfo.getInstance().getName())){
                    ApplicationInfo.getInstance().setName(null);
                }
            }else{
                finish();
            }
        }
    }

    @Override
    protected void otherViewClick(View view) {

    }
    /**
     * 点击系统返回键的时候
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false and super is not called, so the back key's effect comes only
        // from ExitEdit.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            ExitEdit();
        }
        return false;
    }
}
