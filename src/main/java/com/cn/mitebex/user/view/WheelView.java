/*
 * Scrollable column of fixed-height rows: offset blank rows, one row per item, then offset more
 * blank rows, with the view sized to show 2 × offset + 1 rows. The child at selectedIndex is
 * highlighted. Because the blank rows come first, item i is child i + offset and sits in the
 * middle row when scrollY is i × itemHeight. setSeletion, row taps and the settle runnable after a
 * drag all change the selection through select, which recolours the rows and reports.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择：上下各留offset个空行，中间一行为选中项；滚动停止时对齐到最近的一行，
 * 点击某行也会选中它。回调的selectedIndex含offset（第一项为offset）
 */
public class WheelView extends ScrollView {
    private final LinearLayout views;
    private final int itemHeight = Utils.px(40);
    private final List<String> items = new ArrayList<>();
    /**
     * Must be set before setItems, which uses it to add the blank rows and size the view.
     */
    private int offset = 1;
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;
    /**
     * Scroll position seen at the previous settle check. It starts at -1, so the first check never
     * treats the view as already stopped.
     */
    private int lastScrollY = -1;

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(row("", -1));
        }
        for (int i = 0; i < items.size(); i++) {
            views.addView(row(items.get(i), i));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(row("", -1));
        }
        // Sets the height: with offset 1 the view is 3 × itemHeight tall, one blank row, the
        // middle row and one blank row.
        getLayoutParamsOrDefault();
        refreshColors();
    }

    private void getLayoutParamsOrDefault() {
        int height = itemHeight * (offset * 2 + 1);
        if (getLayoutParams() != null) {
            getLayoutParams().height = height;
        } else {
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    private TextView row(String text, final int position) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        if (position >= 0) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSeletion(position);
                }
            });
        }
        return view;
    }

    /**
     * 选中第position项（不含offset）
     */
    public void setSeletion(final int position) {
        if (items.isEmpty()) {
            return;
        }
        // Clamped to the item range: -3 selects item 0, and 99 with five items selects item 4.
        final int p = Math.max(0, Math.min(position, items.size() - 1));
        select(p + offset);
        // The scroll is posted so it runs after the new rows are laid out. The target is recorded
        // in lastScrollY, so a settle check that finds the view there treats it as stopped.
        post(new Runnable() {
            @Override
            public void run() {
                lastScrollY = p * itemHeight;
                scrollTo(0, lastScrollY);
            }
        });
    }

    private void select(int index) {
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            // selectedIndex counts the blank rows, so offset is subtracted to index items.
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex - offset));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i == selectedIndex ? R.color.c_title : R.color.c_et_gray));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // During a fling the view keeps scrolling after the finger lifts, so alignment starts
            // from a poll 100 ms later rather than at once.
            postDelayed(settle, 100);
        }
        return super.onTouchEvent(ev);
    }

    /** 滚动停止后对齐到最近的一行并选中它 */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Still moving since the last check: store this position and check again in 100 ms.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 100);
                return;
            }
            if (items.isEmpty()) {
                return;
            }
            // With itemHeight 80 px and scrollY 130, 130 / 80 = 1.625 rounds to 2, so the view
            // scrolls to 160 and item 2 is selected. The result is clamped to the item range.
            int position = Math.max(0, Math.min(Math.round(y / (float) itemHeight), items.size() - 1));
            smoothScrollTo(0, position * itemHeight);
            // Reports only when the item changes, so settling back onto the same row gives no
            // callback.
            if (position + offset != selectedIndex) {
                select(position + offset);
            }
        }
    };
}
