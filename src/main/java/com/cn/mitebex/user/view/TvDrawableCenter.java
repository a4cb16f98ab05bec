/*
 * Draws a TextView's text together with one compound drawable as a centered group. It measures the
 * text, the chosen drawable and the padding between them, then shifts the canvas by half of the
 * remaining width before normal drawing. mDirection picks the slot in getCompoundDrawables order:
 * 0 left, 1 top, 2 right, 3 bottom.
 */
package com.cn.mitebex.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.ViewUtils;

@SuppressLint("AppCompatCustomView")
public class TvDrawableCenter extends TextView {

    private static final String TAG = "TvDrawableCenter";
    private int mDirection;

    public TvDrawableCenter(Context context) {
        super(context);
    }

    public TvDrawableCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the attribute; the others leave mDirection at 0, the left
        // slot. Index 0 is the styleable's first attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TvDrawableCenter);
        if (a != null) {
            mDirection = a.getInt(0, 0);
            Log.e(TAG, "RbDrawableCenter: ----mDirection--->" + mDirection);
        }
    }

    public TvDrawableCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public TvDrawableCenter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setDrawable(int leftResId, int topResId) {
        ViewUtils.setDrawables(this, leftResId, topResId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // mDirection must be 0 to 3, or this array access throws.
            Drawable drawable = drawables[mDirection];
            if (drawable != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                // Example: width 300, text 100, drawable 24, padding 8 gives body 132 and a shift
                // of (300 - 132) / 2 = 84 pixels.
                float bodyWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;
                if (mDirection == 2) {
                    // For a right drawable, right padding equal to the free width packs text and
                    // icon at the left, and the translation then centers them.
                    setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                }
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

}
