/*
 * Reserves and paints grid dividers for a RecyclerView: getItemOffsets leaves width pixels below
 * every cell and to the right of every cell except the one ending a row, and onDraw fills those
 * same strips with the paint color. Both go through rightOffset, so the space reserved and the
 * area painted always match.
 */
package com.cn.mitebex.user.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：spanCount列，每格右侧和下方画width像素的color色线，每行最后一格右侧不画
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int width;
    private final Paint paint = new Paint();

    public GridItemDecoration(int spanCount, int color) {
        this(spanCount, color, 1);
    }

    public GridItemDecoration(int spanCount, int color, int width) {
        this.spanCount = spanCount;
        this.width = width;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, rightOffset(parent, view), width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = rightOffset(parent, child);
            // The bottom strip is extended by the right offset so it also fills the corner beneath
            // the vertical line.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + right, child.getBottom() + width, paint);
            if (right > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom(), paint);
            }
        }
    }

    /** The last cell of each row reserves and draws no line on its right. */
    private int rightOffset(RecyclerView parent, View view) {
        // Positions count from 0, so with spanCount 3 positions 2, 5 and 8 end rows: (2+1)%3 is 0.
        // A child without an adapter position (-1) also gives 0 and is treated as last.
        boolean lastColumn = (parent.getChildAdapterPosition(view) + 1) % spanCount == 0;
        return lastColumn ? 0 : width;
    }
}
