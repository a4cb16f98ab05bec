/*
 * Draws a grey dashed line under each visible list item, in a one-pixel gap reserved below it.
 */
package com.cn.mitebex.user.view.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 虚线分割线
 */
public class DashlineItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DashlineItemDivider() {
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // Dashes 8px on and 4px off, starting at no offset.
        paint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets 1px of extra space below it, where the line is drawn.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDraw paints under the items, so the line shows only in the reserved gap at the
            // child's bottom edge.
            c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }
}
