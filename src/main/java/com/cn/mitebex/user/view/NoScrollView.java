/*
 * ScrollView that never takes a gesture away from its children by interception.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 不拦截触摸事件的ScrollView：触摸交给子控件，只在代码里滚动
 */
public class NoScrollView extends ScrollView {

    public NoScrollView(Context context) {
        super(context);
    }

    public NoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches reach this view's own onTouchEvent only when no child consumes them, so a drag
        // that starts on a touch-handling child never scrolls this view.
        return false;
    }
}
