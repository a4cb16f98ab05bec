/*
 * Horizontal row of equal-width TextView segments inside a green rounded border. setTexts rebuilds
 * the segments and setCurrentIndex repaints them. The selected segment gets a green background
 * with white text, the others a transparent background with green text. Texts can come from the
 * sv_texts array attribute at inflation or from setTexts later.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.Utils;

/**
 * 分段选择控件：各段文字来自setTexts或布局的sv_texts；点击某段时选中它并回调；setCurrentIndex只改变选中状态，不回调
 */
public class SegmentedView extends LinearLayout {
    private OnItemSelectedListener listener;
    private int currentIndex;

    public interface OnItemSelectedListener {
        void onSelected(int index, String text);
    }

    public SegmentedView(Context context) {
        this(context, null);
    }

    public SegmentedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Utils.px(1), ContextCompat.getColor(context, R.color.c_btn_green_n));
        border.setCornerRadius(Utils.px(4));
        setBackground(border);
        // The TypedArray is recycled right after the one read and before setTexts runs, since
        // nothing else is taken from it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedView);
        CharSequence[] texts = a.getTextArray(R.styleable.SegmentedView_sv_texts);
        a.recycle();
        if (texts != null) {
            String[] segments = new String[texts.length];
            for (int i = 0; i < texts.length; i++) {
                segments[i] = texts[i].toString();
            }
            setTexts(segments);
        }
    }

    public void setTexts(String[] texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            // Captured per segment, so each click reports its own index and its current text.
            final int index = i;
            final TextView segment = new TextView(getContext());
            segment.setText(texts[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(Utils.px(8), Utils.px(6), Utils.px(8), Utils.px(6));
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentIndex(index);
                    if (listener != null) {
                        listener.onSelected(index, segment.getText().toString());
                    }
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the previous selection if it still fits, otherwise selects the last segment.
        // currentIndex 3 with two new texts gives 1; an empty array gives 0, with no segment to
        // mark.
        setCurrentIndex(Math.min(currentIndex, Math.max(texts.length - 1, 0)));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        // The index is not range-checked. A value with no matching child leaves every segment
        // unselected but is still returned by getCurrentIndex.
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds as long as every child is a TextView, and setTexts adds only
            // TextViews.
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == index;
            segment.setSelected(selected);
            // Colour 0 is fully transparent, so the border drawable shows through.
            segment.setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.c_btn_green_n) : 0);
            segment.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.c_white : R.color.c_btn_green_n));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
