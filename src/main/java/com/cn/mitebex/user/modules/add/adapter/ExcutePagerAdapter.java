/*
 * Supplies two fragment pages with fixed titles to a pager, returning fragments from the array it
 * was given. The page count is the number of titles, so the array must hold at least two
 * fragments, or getItem throws for a missing index.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ExcutePagerAdapter extends FragmentStatePagerAdapter {
    String[] meTitles = new String[]{"联系客户", "新增客户"};
    Context context;
    Fragment[] mfragment;

    public ExcutePagerAdapter(Context context, FragmentManager fm, Fragment[] fragments) {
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
        return meTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return meTitles[position];
    }
}
