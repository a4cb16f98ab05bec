/*
 * Pages day grids sideways, one page per month or week, and keeps one selected day across all of
 * them. The subclass maps pages to dates through createPage, pageOf and dayInPage. Turning a page
 * by hand picks the matching day on the new page and fires the page-change and day-click
 * callbacks. select changes the date and page without any callback, because the silent flag makes
 * the page listener ignore the jump. Its height is taken from the tallest loaded page.
 */
package com.cn.mitebex.user.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.joda.time.DateTime;

/**
 * 月历、周历共用的翻页控件：每页一个DayGrid，翻到新的一页时选中该页中与原选中日对应的一天；
 * 高度随当前页的内容
 */
public abstract class CalendarPager<V extends DayGrid> extends ViewPager implements DayGrid.OnDayClickListener {
    /**
     * TODAY_PAGE is 2401 / 2 = 1200, the middle page, so 1200 pages lie on each side of the
     * starting page.
     */
    protected static final int PAGE_COUNT = 2401;
    protected static final int TODAY_PAGE = PAGE_COUNT / 2;
    /**
     * Holds only the pages the adapter has built and not yet destroyed, keyed by position, so a
     * lookup can return null for a page not yet built.
     */
    private final SparseArray<V> pages = new SparseArray<>();
    private DayGrid.OnDayClickListener dayClickListener;
    private OnCalendarClickListener calendarClickListener;
    /**
     * Midnight of the chosen day; every page built later is given this value as its selection.
     */
    protected DateTime selected = DateTime.now().withTimeAtStartOfDay();
    /**
     * True only while setCurrentItemSilently runs, so onPageSelected can skip page changes the
     * code makes itself.
     */
    private boolean silent;

    protected CalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new page gets the current selection at once, because select only updates pages
                // that already exist.
                V page = createPage(position);
                page.setSelected(selected);
                // Taps on a page come back through onDayClick, which keeps selection and callbacks
                // in one place.
                page.setOnDayClickListener(CalendarPager.this);
                pages.put(position, page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // Removing the entry stops select and getCurrentPage from reaching a detached
                // page.
                pages.remove(position);
            }
        });
        // The page listener is not added yet, so this first jump to TODAY_PAGE fires no callback.
        setCurrentItemSilently(TODAY_PAGE);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Jumps made by select must not turn into clicks, or two calendars that mirror
                // each other would call back without end.
                if (silent) {
                    return;
                }
                // The subclass keeps as much of the old date as fits; for example, from the 31st a
                // month pager lands on the last day of a shorter month.
                DateTime day = dayInPage(position, selected);
                if (calendarClickListener != null) {
                    // Joda months run from 1 to 12, so subtracting 1 gives the zero-based month
                    // that OnCalendarClickListener expects.
                    calendarClickListener.onPageChange(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
                }
                V page = pages.get(position);
                if (page != null) {
                    // clickDay selects the day on the grid and then reaches onDayClick through the
                    // listener set in instantiateItem.
                    page.clickDay(day);
                } else {
                    // If the page is not built yet, the same select-then-notify steps run
                    // directly, with a null grid.
                    select(day);
                    onDayClick(null, day);
                }
            }
        });
    }

    /** 第position页 */
    protected abstract V createPage(int position);

    /** 含day的页 */
    protected abstract int pageOf(DateTime day);

    /** 翻到position页时要选中的日期 */
    protected abstract DateTime dayInPage(int position, DateTime previous);

    public V getCurrentPage() {
        return pages.get(getCurrentItem());
    }

    public void setOnDayClickListener(DayGrid.OnDayClickListener listener) {
        this.dayClickListener = listener;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.calendarClickListener = listener;
    }

    /** 只改变选中日期和所在页，不回调 */
    public void select(DateTime day) {
        // Dropping the time means later comparisons and pageOf work on whole days.
        selected = day.withTimeAtStartOfDay();
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setSelected(selected);
        }
        int page = pageOf(selected);
        // The page only moves when the day lies on another page, so selecting a day on the visible
        // page does not scroll.
        if (page != getCurrentItem()) {
            setCurrentItemSilently(page);
        }
    }

    private void setCurrentItemSilently(int page) {
        silent = true;
        // Without smooth scrolling, the page listener runs while silent is still true.
        setCurrentItem(page, false);
        silent = false;
    }

    @Override
    public void onDayClick(DayGrid grid, DateTime day) {
        // The selection is stored before listeners run, so they see the new date.
        select(day);
        if (dayClickListener != null) {
            dayClickListener.onDayClick(grid, day);
        }
        if (calendarClickListener != null) {
            calendarClickListener.onClickDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each loaded page is measured with no height limit so it reports its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The tallest child height becomes an exact height; with no children the parent's spec is
        // used unchanged.
        super.onMeasure(widthMeasureSpec, height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }
}
