/*
 * Builds a three-item tab menu as a LinearLayout, inflating three text views and setting their
 * titles, text color, text size and side drawables from styleable attributes. Clicks on any of the
 * three are forwarded to a ViewOnClick callback together with the clicked view's id, so one
 * handler tells the tabs apart. The text views, mContext and the click listeners are set only in
 * the two-argument constructor; the other constructors leave them null. The setters that take a
 * position use 1, 2 and 3 for the first, second and third view and ignore any other value.
 */
package com.cn.mitebex.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.lisenter.ViewOnClick;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.ViewUtils;

public class TabMenuTopSelectView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "TabMenuTopSelectView";
    private Context mContext;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;

    private ViewOnClick viewOnClick;

    public TextView getTvFirst() {
        return tvFirst;
    }

    public TextView getTvSecond() {
        return tvSecond;
    }

    public TextView getTvThird() {
        return tvThird;
    }

    public TabMenuTopSelectView(Context context) {
        super(context);
    }

    public TabMenuTopSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.tab_menu_top_select, this, true);
        tvFirst = (TextView) findViewById(R.id.tv_default_sort);
        tvSecond = (TextView) findViewById(R.id.tv_sort_time);
        tvThird = (TextView) findViewById(R.id.tv_select);

        // 按 R.styleable.TabMenuTopSelectView 中的下标读取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabMenuTopSelectView);
        if (typedArray != null) {

            // These indexes refer to positions in the styleable array, so reordering that array
            // shifts which attribute each read gets; a missing title attribute reads as null and
            // clears the text.
            String title1 = typedArray.getString(4);
            String title2 = typedArray.getString(5);
            String title3 = typedArray.getString(7);

            setTvTitle(tvFirst, title1);
            setTvTitle(tvSecond, title2);
            setTvTitle(tvThird, title3);

            // Only the first view takes the attribute color, defaulting to c_et_black; the other
            // two keep their layout color.
            int titleColor = typedArray.getColor(3, getResources().getColor(R.color.c_et_black));
            tvFirst.setTextColor(titleColor);

            // The dimension is read in pixels, converted with DensityUtils.px2dp and applied to
            // all three views as sp units; a missing or zero value keeps the layout's text size.
            float titleSize = typedArray.getDimension(6, 0);
            if (titleSize > 0) {
                float px2dp = DensityUtils.px2dp(context, typedArray.getDimension(6, 0));
                tvFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, px2dp);
                tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, px2dp);
                tvThird.setTextSize(TypedValue.COMPLEX_UNIT_SP, px2dp);
            }

            // Absent drawable attributes give -1, which is still passed on to
            // ViewUtils.setDrawables.
            int defaultUpRight = typedArray.getResourceId(0, -1);
            int defaultDisRight = typedArray.getResourceId(1, -1);
            int defaultUpLeft = typedArray.getResourceId(2, -1);

            ViewUtils.setDrawables(tvFirst, 2, defaultUpRight);

            ViewUtils.setDrawables(tvSecond, 2, defaultDisRight);

            ViewUtils.setDrawables(tvThird, 2, defaultUpLeft);
            // Listeners are attached only inside this branch, so the views are clickable only when
            // the attributes were obtained.
            tvFirst.setOnClickListener(this);
            tvSecond.setOnClickListener(this);
            tvThird.setOnClickListener(this);
            typedArray.recycle();
        }

    }

    public void setTvTitle(TextView tvTitle, String title, int titleColor){
        tvTitle.setText(title);
        tvTitle.setTextColor(titleColor);
    }

    public void setTvTitle(TextView tvTitle, String title){
        tvTitle.setText(title);
    }

    public void setTvTitleColor(TextView tvTitle,int titleColor){
        tvTitle.setTextColor(titleColor);
    }

    public TabMenuTopSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public TabMenuTopSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Position 1 to 3 picks the view; the drawable goes through ViewUtils.setDrawables with the
     * same 2 used in the constructor.
     */
    public void setTvDrawable(int position, int id) {
        switch (position) {
            case 1:
                ViewUtils.setDrawables(tvFirst, 2, id);
                break;
            case 2:
                ViewUtils.setDrawables(tvSecond, 2, id);
                break;
            case 3:
                ViewUtils.setDrawables(tvThird, 2, id);
                break;
        }
    }

    public void setTvTitleColor(int position,int colorId){
        switch (position){
            case 1:
                // colorId is a color resource id resolved through mContext, which only the
                // two-argument constructor sets.
                tvFirst.setTextColor(mContext.getResources().getColor(colorId));
                break;
            case 2:
                tvSecond.setTextColor(mContext.getResources().getColor(colorId));
                break;
            case 3:
                tvThird.setTextColor(mContext.getResources().getColor(colorId));
                break;
        }
    }


    /**
     * Sets the first, second and third titles in that order.
     */
    public void setMenuTitle(String style, String subject, String status){
        tvFirst.setText(style);
        tvSecond.setText(subject);
        tvThird.setText(status);
    }
    @Override
    public void onClick(View view) {
        // These cases do nothing, so every click, whichever view it came from, reaches the
        // callback below.
        switch (view.getId()) {
            case R.id.tv_default_sort:
                break;
            case R.id.tv_sort_time:
                break;
            case R.id.tv_select:
                break;
        }


        if (viewOnClick != null) {
            // Passes this menu and the clicked id, so one callback can tell the three tabs apart.
            viewOnClick.onMoreClick(this, view.getId());
        }
    }

    /**
     * A null callback turns click forwarding off.
     */
    public void setViewOnClick(ViewOnClick viewOnClick) {
        this.viewOnClick = viewOnClick;
    }
}
