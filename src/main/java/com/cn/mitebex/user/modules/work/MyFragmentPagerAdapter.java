/*
 * Supplies the two pages of a customer detail pager: position 0 is a UserBaseInfoFragment and
 * position 1 a UserInfoFragment. FragmentPagerAdapter creates each page through getItem, which
 * copies the current id and member into the new fragment's arguments. For that reason setIds and
 * setFromType must be called before the pager first asks for pages. Page count and titles come
 * from Constants.customerDetail, and any position above 1 gets null from getItem. The adapter also
 * keeps the last created fragment of each kind and the fragment the pager last marked as primary.
 */
package com.cn.mitebex.user.modules.work;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.modules.work.ui.UserBaseInfoFragment;
import com.cn.mitebex.user.modules.work.ui.UserInfoFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles = Constants.customerDetail;
    private String id, member;
    private String membershipType;
    private UserBaseInfoFragment userBaseInfoFragment;
    private UserInfoFragment userInfoFragment;
    /**
     * Passed to every new base-info fragment so that fragment can call back into the host.
     */
    private UserBaseInfoFragment.CallBackItemRefresh callBackItemRefresh;
    private static final String TAG = "MyFragmentPagerAdapter";

    public MyFragmentPagerAdapter(FragmentManager fm, UserBaseInfoFragment.CallBackItemRefresh callBackItemRefresh) {
        super(fm);
        this.callBackItemRefresh = callBackItemRefresh;
    }

    public void setFromType(String type) {
        membershipType = type;
    }

    public void setIds(String id, String member) {
        this.id = id;
        this.member = member;
    }

    public UserBaseInfoFragment getUserBaseInfoFragment() {
        return userBaseInfoFragment;
    }

    public UserInfoFragment getUserInfoFragment() {
        return userInfoFragment;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
     * position, so the stored fields point at the most recently created instances.
     */
    @Override
    public Fragment getItem(int position) {
        Log.e(TAG, "getItem: --MyFragmentPagerAdapter-->" + position);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("member", member);
        if (position == 1) {
            userInfoFragment = new UserInfoFragment();

            userInfoFragment.setArguments(bundle);
            return userInfoFragment;
        } else if (position == 0) {
            userBaseInfoFragment = new UserBaseInfoFragment();
            userBaseInfoFragment.setItemRefreshLisener(callBackItemRefresh);
            // Only the base-info page receives the membership type. Both pages get id and member
            // from the same bundle.
            bundle.putString("membershipType", membershipType);
            userBaseInfoFragment.setArguments(bundle);
            return userBaseInfoFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * The fragment the pager currently shows. It is null until setPrimaryItem first runs.
     */
    Fragment currentFragment;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // Each position is cast to the fragment type getItem creates for it. Any other position
        // leaves the previous value in place.
        if (position == 1) {
            currentFragment = (UserInfoFragment) object;
        } else if (position == 0) {
            currentFragment = (UserBaseInfoFragment) object;
        }

        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
