/*
 * ViewPager whose swiping depends on the DISABLE flag. Both touch hooks use the standard paging
 * behavior only while the flag is true. When it is false they report every event as unhandled.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class GradeViewPager extends ViewPager {
    private boolean DISABLE = true;

    public GradeViewPager(Context context) {
        super(context);
    }

    public GradeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return DISABLE && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return DISABLE && super.onTouchEvent(ev);
    }
}
