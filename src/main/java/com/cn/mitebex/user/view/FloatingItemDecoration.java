/*
 * Item decoration that reserves and paints a divider for every row, plus a title band above each
 * row whose adapter position is a key in keys. getItemOffsets makes the room, onDraw paints
 * dividers and in-list titles beneath the rows, and onDrawOver paints the pinned title on top. All
 * three read mTitleHeight, dividerHeight and linePosition, so change these before the list lays
 * out or lay it out again afterwards.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.mitebex.user.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表分割线加分组标题：keys中的行（列表下标）上方画一条标题栏（如日期），
 * 滚动时可把当前分组的标题悬浮在顶部。分割线高dividerHeight像素、宽dividerWidth像素
 * （不大于1时为整行宽），linePosition为1时画在行上方，为2时画在行下方
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint = new Paint();
    private final Paint titleBgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dividerWidth;
    private final int dividerHeight;
    /**
     * Maps adapter position to title text. setKeys stores the caller's map itself rather than a
     * copy.
     */
    private Map<Integer, String> keys = new HashMap<>();
    private boolean showFloatingHeaderOnScrolling = true;
    private int mTitleHeight;
    private int linePosition = 2;

    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidth, float dividerHeight) {
        this.dividerWidth = dividerWidth;
        this.dividerHeight = (int) dividerHeight;
        dividerPaint.setColor(dividerColor);
        titleBgPaint.setColor(ContextCompat.getColor(context, R.color.c_f4));
        textPaint.setColor(ContextCompat.getColor(context, R.color.c_et_gray));
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        // 32 dp title band and 14 sp text, converted to pixels with the display metrics.
        mTitleHeight = (int) (32 * context.getResources().getDisplayMetrics().density);
    }

    public void setKeys(Map<Integer, String> keys) {
        this.keys = keys;
    }

    public void setShowFloatingHeaderOnScrolling(boolean show) {
        this.showFloatingHeaderOnScrolling = show;
    }

    public void setmTitleHeight(int px) {
        this.mTitleHeight = px;
    }

    public void setDefultLinePosion(int position) {
        this.linePosition = position;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With density 2 the band is 64 px. A key row with dividerHeight 1 gets top 65 when
        // linePosition is 1, or top 64 and bottom 1 otherwise.
        int top = keys.containsKey(position) ? mTitleHeight : 0;
        if (linePosition == 1) {
            top += dividerHeight;
            outRect.set(0, top, 0, 0);
        } else {
            outRect.set(0, top, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // A dividerWidth of 0.5 draws across the whole row; 200 draws 200 px from the left
        // padding, stopping at the right padding.
        int lineRight = dividerWidth > 1 ? Math.min(right, left + (int) dividerWidth) : right;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (linePosition == 1) {
                c.drawRect(left, child.getTop() - dividerHeight, lineRight, child.getTop(), dividerPaint);
            } else {
                c.drawRect(left, child.getBottom(), lineRight, child.getBottom() + dividerHeight, dividerPaint);
            }
            if (keys.containsKey(position)) {
                // The title sits directly above the divider when the line is on top, otherwise
                // directly above the row, so it fills the space getItemOffsets reserved.
                int bottom = child.getTop() - (linePosition == 1 ? dividerHeight : 0);
                drawTitle(c, left, right, bottom - mTitleHeight, keys.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!showFloatingHeaderOnScrolling || keys.isEmpty() || parent.getChildCount() == 0) {
            return;
        }
        // Walks back from the first visible row to position 0 to find the nearest key at or before
        // it. With keys {0, 10} and row 7 first visible, title 0 is pinned.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = null;
        for (int p = first; p >= 0 && title == null; p--) {
            title = keys.get(p);
        }
        if (title != null) {
            // Drawn at the top padding on every frame, over the rows, so it also covers the first
            // visible row's own title band.
            drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop(), title);
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + mTitleHeight, titleBgPaint);
        // ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically in the band.
        float baseline = top + mTitleHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        // The text is inset from the left by a third of the band height.
        c.drawText(title == null ? "" : title, left + mTitleHeight / 3f, baseline, textPaint);
    }
}
