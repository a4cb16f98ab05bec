/*
 * Feeds a tabbed pager: the tab count and titles come from Constants.scheduleTitle. Position 1
 * creates a ContractPlanFragment and every other position a WorkScheduleFragment. setPrimaryItem
 * records the fragment currently shown so callers can fetch it through getCurrentFragment.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.modules.add.ui.ContractPlanFragment;
import com.cn.mitebex.user.modules.add.ui.WorkScheduleFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles = Constants.scheduleTitle;

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    Fragment currentFragment;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet, so
        // each call builds a new instance.
        if (position == 1) {
            return new ContractPlanFragment();
        } else {
            return new WorkScheduleFragment();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The casts mirror getItem: position 1 must hold a ContractPlanFragment, and any other
        // type there would throw ClassCastException.
        if (position == 1) {
            currentFragment = (ContractPlanFragment) object;
        } else {
            currentFragment = (WorkScheduleFragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
