/*
 * Supplies fragments to a ViewPager and adds only the page that is current when it is first
 * created. Other new pages wait in mLazyItems until setPrimaryItem or addLazyItem adds them. Every
 * add, attach and detach in one update pass goes into a single lazily begun transaction, which
 * finishUpdate commits. Pages are tagged by container id and position, so a detached page is
 * reattached instead of rebuilt.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

/**
 * 延迟加载Fragment的PagerAdapter：当前页立即加入，其余页等LazyViewPager需要时再加入
 */
public abstract class LazyFragmentPagerAdapter extends LazyPagerAdapter<Fragment> {
    private final FragmentManager mFragmentManager;
    /**
     * Shared by every step of one update pass; transaction() creates it on first use and
     * finishUpdate resets it to null after committing.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Container id 7 and position 2 give "android:switcher:7:2"; later passes use this tag to find
     * the same fragment.
     */
    private static String makeFragmentName(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }

    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        // A fragment found by tag was added in an earlier pass and then detached, so it is
        // attached again rather than created anew.
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            boolean current = container instanceof ViewPager && ((ViewPager) container).getCurrentItem() == position;
            if (current) {
                transaction().add(container.getId(), fragment, name);
            } else {
                // Parked here without a view, so isViewFromObject stays false for it until it is
                // added.
                mLazyItems.put(position, fragment);
            }
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    protected Fragment addLazyItem(ViewGroup container, int position) {
        Fragment fragment = mLazyItems.get(position);
        if (fragment == null) {
            return null;
        }
        // Removing it after queuing the add turns isLazyItem false, so the page is not added
        // twice.
        transaction().add(container.getId(), fragment, makeFragmentName(container.getId(), position));
        mLazyItems.remove(position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A parked page never reached the manager, so removing it from the map is all the cleanup
        // it needs.
        if (mLazyItems.get(position) == object) {
            mLazyItems.remove(position);
            return;
        }
        transaction().detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            mCurrentPrimaryItem = fragment;
        }
        // Runs after the menu switch: a page that is still parked becomes primary here, so it is
        // added now, inside the same pending transaction.
        if (isLazyItem(position)) {
            addLazyItem(container, position);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs the transaction at once, so page views exist before the pager matches them, and
            // it does not throw after state has been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
