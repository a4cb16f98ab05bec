/*
 * Extends ViewPager so that a lazily built page is added once enough of it has scrolled into view,
 * instead of waiting for the swipe to settle. The threshold comes from the layout attribute or
 * from setInitLazyItemOffset. setAdapter keeps a typed reference only when the adapter is a
 * LazyPagerAdapter. onPageScrolled checks that reference on every scroll frame and, when the
 * threshold is crossed, asks the adapter to add the page before the normal ViewPager scroll
 * handling runs.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cn.mitebex.user.R;

/**
 * 可以在只有部分显示的情况下提前完成某个子项的加载工作.
 * 使用LazyPagerAdapter以获取控件支持.
 */
public class LazyViewPager extends ViewPager {
    /**
     * Fraction of the incoming page that must be visible before it is added; stays 0.5 unless a
     * value in (0,1] is set.
     */
    private float mInitLazyItemOffset = DEFAULT_OFFSET;
    private static final float DEFAULT_OFFSET = 0.5f;
    private LazyPagerAdapter mLazyPagerAdapter;
    public LazyViewPager(Context context) {
        super(context);
    }
    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        // Reads the first attribute of the LazyViewPager styleable and falls back to 0.5 when the
        // attribute is absent.
        setInitLazyItemOffset(a.getFloat(0, DEFAULT_OFFSET));
        a.recycle();
    }
    /**
     * 设置提前加载的子项.
     *
     * @param init_item_offset (0,1]. 当某个子项是下一个界面,且偏移程度立即大于这个值时,会立即调分隔用该子项的加载方法
     */
    public void setInitLazyItemOffset(float init_item_offset) {
        // Values outside (0,1] are ignored and the previous threshold is kept, so 0 or 1.5 changes
        // nothing.
        if (init_item_offset > 0 && init_item_offset <= 1f)
            mInitLazyItemOffset = init_item_offset;
    }
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type, or null, clears the reference, which turns off all lazy handling
        // in onPageScrolled.
        mLazyPagerAdapter = (adapter == null || (!(adapter instanceof LazyPagerAdapter)))?null:(LazyPagerAdapter) adapter;
    }
    /**
     * ViewPager中的关键方法,只能粗略处理,无法知道是否正在被用户滑动
     *
     * @param position 当前到达母页,当touching时,等于当前设置母页的前一个
     * @param positionOffset 偏移量,[0,1)
     * @param positionOffsetPixels 像素偏移量.
     */
    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mLazyPagerAdapter != null){
            // Forward swipe: position equals the current item while the next page slides in. With
            // threshold 0.5, current item 2 and offset 0.6, page 3 is added if isLazyItem(3).
            if (getCurrentItem() == position) {//表示正在向下一页滑动
                int next_index = position + 1;
                if (positionOffset >= mInitLazyItemOffset && mLazyPagerAdapter.isLazyItem(next_index)){
                    // addLazyItem is wrapped in startUpdate/finishUpdate, the same bracket
                    // ViewPager uses around adapter page changes.
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.addLazyItem(this, next_index);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position){
                //当快速滑动时,如果快速反回到上一页时,仍然会有位置滞后的情况,此时还是会执行添加,所以做了一下处理
                // 滑出边界,这个判断只在滑出边界的时候,当前position才等于上一个页面的下标
                int curPosition = position;
                // Backward case: the current item is ahead of position, so the visible share of
                // page position is 1 - offset. With current item 3, position 2 and offset 0.3, 0.7
                // >= 0.5 adds page 2.
                if (1 - positionOffset >= mInitLazyItemOffset && mLazyPagerAdapter.isLazyItem(curPosition)) {
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.addLazyItem(this, curPosition);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            }
        }
        // The base call runs last, after any lazy page has been added for this frame.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
