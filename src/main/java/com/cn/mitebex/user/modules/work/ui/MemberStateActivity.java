/*
 * Shows three member-status lists as tabs over a lazy view pager. initView reads an optional
 * "type" extra and looks up the views. initData then builds the fragments and the pager adapter,
 * moves to the requested page and links the tabs to the pager. initData uses the views found in
 * initView, so it has to run after it.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.modules.add.adapter.MemberStatePagerAdapter;
import com.cn.mitebex.user.modules.work.adapter.LazyFragmentPagerAdapter;
import com.cn.mitebex.user.modules.work.adapter.LazyViewPager;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.view.TitleManager;
import com.google.android.material.tabs.TabLayout;

public class MemberStateActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private LazyViewPager mViewPager;
    private TitleManager titleManaget;
    private Fragment[] mfragment;
    /**
     * -1 means no page was requested; toTagFragment then leaves the pager on its first page.
     */
    private int type = -1;
    private TextView title_left_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_state;
    }

    @Override
    protected void initData() {
        titleManaget = new TitleManager(this, getResources().getString(R.string.tv_member_state), this);

        // Created once and held for the activity's life; the adapter returns these same instances,
        // and their order must match TITLES.
        mfragment = new Fragment[]{NewToadyBirthFragment.newInstance("", ""),
                RecentNotArriveFragment.newInstance("", ""),
                NewMemberExpingFragment.newInstance("", "")};

        mViewPager.setAdapter(new Mypager(getSupportFragmentManager()));

        // The page is chosen before the tabs are linked, so the tab layout takes the pager's
        // current item as its selected tab.
        toTagFragment();
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Maps type 0, 1 or 2 to the page of the same index; any other value, including the default
     * -1, leaves the page as it is.
     */
    private void toTagFragment() {
        if (type == 0) { // 今日生日
            mViewPager.setCurrentItem(0);
        }
        if (type == 1) {// 近期未进店
            mViewPager.setCurrentItem(1);
        }
        if (type == 2) { //新会员即将到期
            mViewPager.setCurrentItem(2);
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        StatisticsUtils.setComEnvent("进入会籍会员动态");
        // Bundle.getInt returns 0 for a missing key, so an intent with extras but no "type" opens
        // on the first tab, while an intent with no extras keeps -1.
        if (this.getIntent().getExtras() != null) {
            type = this.getIntent().getExtras().getInt("type");
        }
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        mViewPager = (LazyViewPager) findViewById(R.id.viewPager);
        title_left_text = (TextView) findViewById(R.id.title_left_text);
    }

    @Override
    protected void otherViewClick(View view) {
        title_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    class Mypager extends LazyFragmentPagerAdapter {
        /**
         * getCount comes from this array, so it and mfragment must keep the same length; a longer
         * TITLES would index past the end of mfragment.
         */
        final String[] TITLES = new String[]{"今日生日", "近期未进店", "会籍即将到期"};

        public Mypager(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            // Returns the prebuilt fragment for this position instead of creating a new one.
            return mfragment[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
    
    MemberStatePagerAdapter myFragmentPagerAdapter;
    
    

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
