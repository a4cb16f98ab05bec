/*
 * Builds a "no more data" strip entirely in code in the Context-only constructor. The strip is
 * vertical, horizontally centred and has the c_f4 background. It inflates item_no_more_data and
 * holds a title plus an underlined membership link. The attrs constructor only calls super, so the
 * child views exist only after the Context-only constructor. setNoMoreTitle and the membership
 * methods change those views afterward.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.mitebex.user.R;

public class ItemNoMoreDataView extends LinearLayout {
    private static final String TAG = ItemNoMoreDataView.class.getSimpleName();
    private TextView tvTitle;
    // 空数据大小
    private float tvTitleSize = 16;
    private int tvTitleColor;
    private int tvTitleDrawble;
    private String title;
    private Context mContent;
    private TextView tvMembership;

    public TextView getTvMembership() {
        return tvMembership;
    }

    public ItemNoMoreDataView(Context context) {
        super(context);
        mContent = context.getApplicationContext();
        // Full width, with the height wrapped to the inflated content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.c_f4));
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_no_more_data, this, true);
        tvTitle = view.findViewById(R.id.tv_no_more_data);
        tvMembership = view.findViewById(R.id.tv_no_membership);

        // setFlags replaces the paint's flags, so anti-aliasing is re-enabled on the next line.
        tvMembership.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvMembership.getPaint().setAntiAlias(true);//抗锯齿
    }

    public ItemNoMoreDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
     * The underline is only ever added, so passing false leaves an earlier underline in place.
     * setFlags here also drops other paint flags such as anti-aliasing.
     */
    public void setNoMoreTitle(String message, int color, boolean isUnderLine) {
        tvTitle.setText(message);
        tvTitle.setTextColor(color);
        if (isUnderLine) {
            tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
