/*
 * EditText that, while its own text can scroll vertically, asks its parent not to intercept
 * touches for the rest of the gesture, so an outer scrolling layout does not take the drag.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行备注输入框：内容可滚动时，滑动由它自己处理，不交给外层滚动布局
 */
public class ScorollEditText extends AppCompatEditText {

    public ScorollEditText(Context context) {
        super(context);
    }

    public ScorollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScorollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // Released on UP or CANCEL, so the parent can intercept again for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
