/*
 * Supplies three fragment pages with fixed titles to a pager. The count comes from the title
 * array, so the fragment array needs at least three entries. getItem maps each position to the
 * fragment at the same index.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class MemberStatePagerAdapter extends FragmentStatePagerAdapter {
    String[] mTitles = new String[]{"今日生日", "近期未进店", "会籍即将到期"};

    Context context;
    Fragment[] mfragment;

    public MemberStatePagerAdapter(Context context, FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.context = context;
        mfragment = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mfragment[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
