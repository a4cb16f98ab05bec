/*
 * Builds a list row from item_user_msg_list with four corner texts, a middle label and an extra
 * left-bottom text, styled from the ItemUserListView attributes. For each corner text the
 * constructor reads the starting text, color and size by index. An empty string keeps the layout's
 * text, and missing values fall back to app colors and the default sizes. The middle label gets
 * its visibility, background and size the same way. Afterwards callers change text, colors,
 * backgrounds and visibility through the string setters, while the TextView setters only swap
 * which view later calls act on.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.DensityUtils;

public class ItemUserListView extends RelativeLayout {
    private static final String TAG = "ItemUserListView";
    /**
     * Default text sizes in sp, used when the matching dimension attribute is missing or not
     * positive; the constructor may overwrite each one.
     */
    private float leftTopSize = 16;
    private float rightTopSize = 14;
    private float leftBottomSize = 14;
    private float rightBottomSize = 12;
    private float midSize = 12;
    private TextView tvLeftTop;
    private TextView tvRightTop;
    private TextView tvMid;
    private TextView tvLeftBottom;
    private TextView tvRightBottom;
    private TextView tvLeftBottomNext;

    public ItemUserListView(Context context) {
        // Delegating with null attrs still runs the full inflation and attribute pass, so every
        // default below applies.
        this(context, null);
    }

    public ItemUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children go under this view, so v is this view and
        // the six lookups search it.
        View v = layoutInflater.inflate(R.layout.item_user_msg_list, this, true);
        tvLeftTop = (TextView) v.findViewById(R.id.tv_top_left);
        tvRightTop = (TextView) v.findViewById(R.id.tv_top_right);
        tvMid = (TextView) v.findViewById(R.id.tv_mid);
        tvLeftBottom = (TextView) v.findViewById(R.id.tv_bottom_left);
        tvRightBottom = (TextView) v.findViewById(R.id.tv_bottom_right);
        tvLeftBottomNext = (TextView) v.findViewById(R.id.tv_bottom_left_next);
        // Read after the lookups because each block below writes straight into the found text
        // views.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemUserListView);
        if (array != null) {
            //背景色
            int background = array.getResourceId(0, R.drawable.shape_bg_default_wihte);
            setBackgroundResource(background);
            //左边顶部
            String ltStr = array.getString(6);
            // An empty or missing string leaves whatever text the layout file holds.
            if (!TextUtils.isEmpty(ltStr)) {
                tvLeftTop.setText(ltStr);
            }
            int ltColor = array.getColor(4, getResources().getColor(R.color.c_title));
            tvLeftTop.setTextColor(ltColor);
            // The dimension is read in pixels, and only a positive value replaces the default. It
            // passes through DensityUtils.px2dp and is then applied as an sp size. For example,
            // with no attribute getDimension returns 0, the check fails, and the size stays 16.
            if (array.getDimension(5, 0) > 0) {
                leftTopSize = DensityUtils.px2dp(context, array.getDimension(5, 0));
            }
            tvLeftTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTopSize);

            //中间文字
            boolean midVisible = array.getBoolean(10, false);
            // The middle label is hidden unless the flag is set, but its background and size are
            // still applied, so a later setMidVisible(true) shows it already styled.
            tvMid.setVisibility(midVisible ? VISIBLE : GONE);
            int midBg = array.getResourceId(7, R.drawable.shape_bg_pri_green);
            tvMid.setBackgroundResource(midBg);
            if (array.getDimension(9, 0) > 0) {
                midSize = DensityUtils.px2dp(context, array.getDimension(9, 0));
            }
            tvMid.setTextSize(TypedValue.COMPLEX_UNIT_SP, midSize);

            //右边顶部
            String rt = array.getString(16);
            if (!TextUtils.isEmpty(rt)) {
                tvRightTop.setText(rt);
            }
            // Right-top, left-bottom and right-bottom share the gray default color; only left-top
            // defaults to the title color.
            int rtColor = array.getColor(14, getResources().getColor(R.color.c_et_gray));
            tvRightTop.setTextColor(rtColor);
            if (array.getDimension(15, 0) > 0) {
                rightTopSize = DensityUtils.px2dp(context, array.getDimension(15, 0));
            }
            tvRightTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTopSize);
            //左边底部
            String lb = array.getString(3);
            if (!TextUtils.isEmpty(lb)) {
                tvLeftBottom.setText(lb);
            }
            int lbColor = array.getColor(1, getResources().getColor(R.color.c_et_gray));
            tvLeftBottom.setTextColor(lbColor);
            if (array.getDimension(2, 0) > 0) {
                leftBottomSize = DensityUtils.px2dp(context, array.getDimension(2, 0));
            }
            tvLeftBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftBottomSize);
            //右边底部
            String rb = array.getString(13);
            if (!TextUtils.isEmpty(rb)) {
                tvRightBottom.setText(rb);
            }
            int rbColor = array.getColor(11, getResources().getColor(R.color.c_et_gray));
            tvRightBottom.setTextColor(rbColor);
            if (array.getDimension(12, 0) > 0) {
                rightBottomSize = DensityUtils.px2dp(context, array.getDimension(12, 0));
            }
            tvRightBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightBottomSize);
            // Recycle last, because the array may not be read after it.
            array.recycle();
        }
    }

    public TextView getTvLeftTop() {
        return tvLeftTop;
    }

    /**
     * Only replaces the field: the inflated view stays in the layout, and later calls such as
     * setTopLeft write to the passed view instead.
     */
    public void setTvLeftTop(TextView tvLeftTop) {
        this.tvLeftTop = tvLeftTop;
    }

    public TextView getTvRightTop() {
        return tvRightTop;
    }

    public void setTvRightTop(TextView tvRightTop) {
        this.tvRightTop = tvRightTop;
    }

    public TextView getTvLeftBottom() {
        return tvLeftBottom;
    }

    public void setTvLeftBottom(TextView tvLeftBottom) {
        this.tvLeftBottom = tvLeftBottom;
    }

    public TextView getTvRightBottom() {
        return tvRightBottom;
    }

    public void setTvRightBottom(TextView tvRightBottom) {
        this.tvRightBottom = tvRightBottom;
    }

    public TextView getTvMid() {
        return tvMid;
    }

    public void setTvMid(TextView tvMid) {
        this.tvMid = tvMid;
    }

    public void setTopLeft(String str) {
        tvLeftTop.setText(str);
    }

    public void setTopRight(String str) {
        tvRightTop.setText(str);
    }

    public void setLeftBottom(String str) {
        tvLeftBottom.setText(str);
    }

    public void setRightBottom(String str) {
        tvRightBottom.setText(str);
    }


    public void setMid(String str) {
        tvMid.setText(str);
    }

    public void setMidBg(int resId) {
        tvMid.setBackgroundResource(resId);
    }

    public void setBottomRightColor(int color) {
        tvRightBottom.setTextColor(color);
    }

    public void setTopRightVisible(boolean isVisible) {
        // INVISIBLE, unlike the other toggles, keeps the right-top text's space so the neighboring
        // views do not shift.
        tvRightTop.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setMidVisible(boolean isVisible) {
        tvMid.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setSBNextVisible(boolean isVisible) {
        // The constructor does no attribute handling for this extra left-bottom text, so this
        // method and setTvLeftBottomNext are the only ways to change it.
        tvLeftBottomNext.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTvLeftBottomNext(String s) {
        tvLeftBottomNext.setText(s);
    }
}
