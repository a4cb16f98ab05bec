/*
 * Builds a settings-style row from item_auto_view with a left title, a right text and a right edit
 * box. The attrs constructor styles all three from ItemBarView XML attributes. It reads each
 * attribute by index, falls back to a default colour, size or flag when the attribute is absent,
 * and recycles the TypedArray at the end. The getters and setters then let callers change the
 * texts or reach the child views directly. Only the attrs constructor inflates the layout, so the
 * child views and their accessors need it to have run.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.ViewUtils;

public class ItemBarView extends RelativeLayout {
    private static final String TAG = ItemBarView.class.getSimpleName();
    private TextView tvLeft, tvRight;
    private EditText etRight;
    /**
     * Default sizes in sp, kept when the matching dimension attribute is missing or not positive.
     */
    private float leftTitleSize = 16;
    private float rightTitleSize = 16;


    public TextView getTvLeft() {
        return tvLeft;
    }

    public EditText getEtRight() {
        return etRight;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ItemBarView(Context context) {
        super(context);
    }


    public ItemBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_view, this, true);
        tvLeft = view.findViewById(R.id.tv_left_title);
        tvRight = view.findViewById(R.id.tv_right_title);
        etRight = view.findViewById(R.id.et_right_title);


        // The numeric indexes below are positions in the R.styleable.ItemBarView array. If that
        // array's order changes, each read picks up a different attribute.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemBarView);
        if (typedArray != null) {

            //设置背景颜色
            int resourceId = typedArray.getResourceId(0, R.drawable.shape_bg_default_wihte);
            setBackgroundResource(resourceId);

// =============================  左侧  ====================================
            //设置左边标题
            String leftTitle = typedArray.getString(6);
            if (!TextUtils.isEmpty(leftTitle)) {
                tvLeft.setText(leftTitle);
            }
            //设置标题颜色
            int color = typedArray.getColor(3, getResources().getColor(R.color.c_et_black));
            tvLeft.setTextColor(color);

            //设置字体大小
            if (typedArray.getDimension(4, 0) > 0) {
                // The dimension arrives in pixels and is converted with DensityUtils.px2dp before
                // the next line applies it as an sp size. A missing or 0 value keeps the default
                // of 16.
                leftTitleSize = DensityUtils.px2dp(context, typedArray.getDimension(4, 0));
            }
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTitleSize);

            //设置是否显示后退按钮
            boolean leftVisible = typedArray.getBoolean(2, false);
            if (leftVisible) {
                ViewUtils.setDrawables(tvLeft, 0, R.mipmap.ic_back);
            } else {
                ViewUtils.setDrawables(tvLeft, 0, -1);
            }

            //设置左边标题
            if (!TextUtils.isEmpty(leftTitle)) {
                tvLeft.setText(leftTitle);
            }


// =============================  右侧  ====================================


            //设置右侧内容的color
            int rightTextColorColor = typedArray.getColor(9, getResources().getColor(R.color.c_et_gray));
            tvRight.setTextColor(rightTextColorColor);

            //设置字体大小
            if (typedArray.getDimension(11, 0f) > 0) {
                // Same conversion as the left title, and the result is shared by both the right
                // text and the edit box, so they always get one size.
                rightTitleSize = DensityUtils.px2dp(context, typedArray.getDimension(11, 0f));
            }
            tvRight.setGravity(Gravity.CENTER|Gravity.START);
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTitleSize);
            etRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTitleSize);

            //设置是否显示右侧图片
            boolean rightVisble = typedArray.getBoolean(7, false);
            if (rightVisble) {
                ViewUtils.setDrawables(tvRight, 2, R.drawable.ic_into);
            } else {
                ViewUtils.setDrawables(tvRight, 2, -1);
            }


            //设置右侧内容文本
            String rightContent = typedArray.getString(14);
            if (!TextUtils.isEmpty(rightContent)) {
                tvRight.setText(rightContent);
            }


            //设置是否显示edit text
            int rightEtVisible = typedArray.getBoolean(8, false) ? VISIBLE : GONE;
            // When the flag is false nothing is changed here, so the edit box keeps whatever
            // visibility item_auto_view gives it.
            if (rightEtVisible == VISIBLE) {
                etRight.setVisibility(VISIBLE);
            }

            //设置hint内容
            String hint = typedArray.getString(10);
            if (!TextUtils.isEmpty(hint)) {
                etRight.setHint(hint);
            }

            String inputType = typedArray.getString(12);
            // Only the exact string "phone" switches to the phone keypad. setFilters replaces the
            // edit box's filter array with a single 11-character length cap, so a 12th typed
            // character is rejected.
            if (!TextUtils.isEmpty(inputType) && inputType.equals("phone")) {
                etRight.setInputType(InputType.TYPE_CLASS_PHONE);
                etRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }


            // Recycled once every read above is done, since the array may not be read afterward.
            typedArray.recycle();
        }
    }


    /**
     * 设置左侧标题
     *
     * @param title
     */
    public void setLeftTitle(String title) {
        tvLeft.setText(title);
    }

    /**
     * 设置右侧标题
     *
     * @param title
     */
    public void setRightTitle(String title) {
        tvRight.setText(title);
    }

    public void setTvRightColor(int tvRightColor) {
        tvRight.setTextColor(tvRightColor);
    }
}
