/*
 * Wraps a TabLayout created in code, with fixed indicator, text and background colours, filling
 * the frame's width. Titles set through setmTabList are stored and applied again after
 * setupWithViewPager, because linking a ViewPager rebuilds the tabs from its adapter. applyTitles
 * overwrites tab texts by index and appends tabs when there are more titles than tabs.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.cn.mitebex.user.R;
import com.google.android.material.tabs.TabLayout;

/**
 * 包了一个TabLayout的标签栏：setTabSize决定是否平分宽度，setmTabList设置各标签的文字
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;
    private String[] tabList;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.c_btn_green_n));
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.c_et_gray), ContextCompat.getColor(context, R.color.c_btn_green_n));
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_white));
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
        applyTitles();
    }

    /**
     * 标签数不超过count时平分宽度，否则可横向滚动
     */
    public void setTabSize(int count) {
        // Compares against the tabs present now, so call this after the tabs exist. With 4 tabs,
        // count 5 gives fixed equal-width tabs; with 6 tabs it gives a scrolling strip.
        boolean fixed = tabLayout.getTabCount() <= count;
        tabLayout.setTabMode(fixed ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public void setmTabList(String[] titles) {
        this.tabList = titles;
        applyTitles();
    }

    private void applyTitles() {
        // Until titles are set, tabs keep whatever text the ViewPager adapter gave them.
        if (tabList == null) {
            return;
        }
        for (int i = 0; i < tabList.length; i++) {
            // Titles beyond the current tab count create new tabs; tabs beyond the title count
            // keep their old text.
            TabLayout.Tab tab = i < tabLayout.getTabCount() ? tabLayout.getTabAt(i) : null;
            if (tab == null) {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab);
            }
            tab.setText(tabList[i]);
        }
    }
}
