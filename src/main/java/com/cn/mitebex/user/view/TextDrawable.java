/*
 * Drawable that paints one line of grey 14 sp text, “天” by default. It reports the text's measured
 * size as its intrinsic size, so it can be given bounds like an icon.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;

/**
 * 画文字的Drawable（输入框后面的单位“天”）
 */
public class TextDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "天";

    public TextDrawable(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.c_et_gray));
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setText(String text) {
        this.text = text;
        // Asks the host to redraw; bounds set earlier are left as they were.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The text starts at the left bound and is centred on the bounds' vertical middle. Because
        // ascent is negative, subtracting half of ascent plus descent moves the baseline below the
        // centre.
        canvas.drawText(text, getBounds().left, getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) paint.measureText(text);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (paint.descent() - paint.ascent());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because only the glyphs are painted and the rest stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
