/*
 * Pager adapter that serves fragments from a prebuilt list and page titles from a parallel list,
 * both passed in by the caller.
 */
package com.cn.mitebex.user.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter  {
    private List<String> mTitles;
    private List<Fragment> mFragmentLists;
    private final FragmentManager mFragmentManager;
    Fragment currentFragment;

    public BaseFragmentPagerAdapter(FragmentManager fm,
                                    List<Fragment> mFragmentLists,
                                    List<String> mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragmentLists = mFragmentLists;
        mFragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // position is used directly as an index, so the fragment list needs an entry for every
        // title, or this throws IndexOutOfBoundsException.
        return mFragmentLists.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, not the fragment list.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public Fragment getCurrentFragment(){
        return currentFragment;
    }

}
