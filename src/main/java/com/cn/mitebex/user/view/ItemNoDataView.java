/*
 * Empty-state panel inflated from item_no_data that fills its parent and shows a title, optionally
 * with an image, plus a membership link. The Context-only constructor inflates with the
 * application context and also wires up the underlined tvMembership text. The attrs constructor
 * instead styles the title from ItemNoDataView attributes. setEmptyView changes the title's text,
 * drawable and enabled state at run time.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.utils.ViewUtils;

public class ItemNoDataView extends RelativeLayout {
    private static final String TAG = ItemNoDataView.class.getSimpleName();
    private TextView tvTitle;
    // 空数据title大小
    private float tvTitleSize = 16;
    private int tvTitleColor;
    private int tvTitleDrawble;
    private String title;
    private Context mContent;
    private TextView tvMembership;

    public TextView getTvMembership() {
        return tvMembership;
    }

    public void setTvMembership(TextView tvMembership) {
        this.tvMembership = tvMembership;
    }

    public ItemNoDataView(Context context) {
        super(context);
        mContent = context.getApplicationContext();
        // Fills the parent in both directions, so the empty state covers the whole area it is
        // placed in.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View view = LayoutInflater.from(mContent).inflate(R.layout.item_no_data, this, true);
        tvTitle = view.findViewById(R.id.tv_no_data);
        tvMembership = view.findViewById(R.id.tv_no_membership);

        // Paint.setFlags replaces the whole flag set, which clears anti-aliasing, so the next line
        // turns it back on after the underline is set.
        tvMembership.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvMembership.getPaint().setAntiAlias(true);//抗锯齿

    }

    public ItemNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        View view = LayoutInflater.from(context).inflate(R.layout.item_no_data, this, true);
        // tvMembership is not looked up here, so setNoMoreMemberVisible, setOtherTv and
        // getTvMembership depend on the Context-only constructor or on setTvMembership having
        // supplied the view.
        tvTitle = view.findViewById(R.id.tv_no_data);


//      获取自定义属性和默认值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemNoDataView);
        if (typedArray != null) {

            //设置背景颜色
            int backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.c_f4));
            setBackgroundColor(backgroundColor);


            //设置标题
            String tvTabTitle = typedArray.getString(4);
            if (!TextUtils.isEmpty(tvTabTitle)) {
                tvTitle.setText(tvTabTitle);
            }
            //设置标题颜色
            int color = typedArray.getColor(5, getResources().getColor(R.color.c_et_gray));
            tvTitle.setTextColor(color);

            //设置字体大小
            if (typedArray.getDimension(6, 0) > 0) {
                // The pixel dimension is passed through DensityUtils.px2dp and then applied as sp.
                // A value of 0 or a missing attribute keeps 16.
                tvTitleSize = DensityUtils.px2dp(context, typedArray.getDimension(6, 0));
            }

            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTitleSize);


            //设置是否显示空数据图片
            boolean rightVisble = typedArray.getBoolean(2, false);
            // The image flag defaults to false, so without the attribute the -1 branch is taken.
            if (rightVisble) {
                ViewUtils.setDrawables(tvTitle, 1, R.drawable.ic_no_data);
            } else {
                ViewUtils.setDrawables(tvTitle, 1, -1);
            }


            typedArray.recycle();
        }
    }

    /**
     * 设置从未购买会员
     * @param noMoreMember
     */
    public void setNoMoreMemberVisible(boolean noMoreMember){
        tvMembership.setVisibility(noMoreMember?VISIBLE:GONE);
    }
    public void setOtherTv(int color,String text){
        tvMembership.setTextColor(color);
        tvMembership.setText(text);
    }

    public void setTvTitleSize(float tvTitleSize) {
        this.tvTitleSize = tvTitleSize;
    }

    public void setTvTitleColor(int tvTitleColor) {
        this.tvTitleColor = tvTitleColor;
    }

    public void setTvTitleDrawble(int tvTitleDrawble) {
        this.tvTitleDrawble = tvTitleDrawble;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * resource and gravity go straight to ViewUtils.setDrawables, the same helper the attrs
     * constructor calls with a fixed 1. clickAble sets the title's enabled state.
     */
    public void setEmptyView(int resource, String mTitle, int gravity, boolean clickAble) {
        tvTitle.setText(mTitle);
        ViewUtils.setDrawables(tvTitle, gravity, resource);
        tvTitle.setEnabled(clickAble);
    }
}
