/*
 * Keeps two things for pager subclasses: pages created but not yet in the container, stored in
 * mLazyItems by position, and the object the pager last made primary. isLazyItem reads the first
 * and getCurrentItem reads the second.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 延迟创建页面的PagerAdapter：不是当前页的页面先放在mLazyItems里，
 * 等LazyViewPager滑到足够近时再调用addLazyItem真正加到容器中
 */
public abstract class LazyPagerAdapter<T> extends PagerAdapter {
    protected final SparseArray<T> mLazyItems = new SparseArray<>();
    private T mCurrentItem;

    /** 把第position页加到容器中 */
    protected abstract T addLazyItem(ViewGroup container, int position);

    /** 创建第position页 */
    protected abstract T getItem(ViewGroup container, int position);

    /** 第position页是否还在等待加入容器 */
    public boolean isLazyItem(int position) {
        return mLazyItems.get(position) != null;
    }

    public T getCurrentItem() {
        return mCurrentItem;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Null before the first call; the unchecked cast relies on the pager passing back what
        // instantiateItem returned.
        mCurrentItem = (T) object;
    }
}
