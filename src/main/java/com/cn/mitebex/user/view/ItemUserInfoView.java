/*
 * Builds a reusable user row from the item_user_base_info layout. The attribute-set constructor
 * inflates the layout into this RelativeLayout, caches its child views, and reads boolean styled
 * attributes to decide which optional parts show and whether the avatar is clickable. Callers then
 * fill in text and the avatar through the setters, toggle some parts again at runtime, or reach
 * the child views through the getters. Clicks on the call icon, and on the avatar when enabled, go
 * through onClick to one ViewOnClick callback, which receives this view and the clicked child's
 * id.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.lisenter.ViewOnClick;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.cn.mitebex.user.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemUserInfoView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "ItemUserInfoView";
    private SimpleDraweeView ivHeader;     //用户头像
    private TextView tvLeftTop;            //用户名
    private TextView tvLeftBottom;         //用户性别
    private TextView tvLeftBottomNext;
    private TextView tvRightTop;            //注册时间/ 升班时间/ 创建时间
    private TextView tvRightBottom;         //顾问
    private ImageView ivCall;               //电话
    private ImageView ivEffect;             //是否有效
    private RelativeLayout rlRightLayout;   //右侧整体视图

    private ViewOnClick viewOnClick;

    public ItemUserInfoView(Context context) {
        super(context);
    }

    public ItemUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemUserInfoView);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout's children under this view, so v is
        // this view itself and the lookups below search that tree.
        View v = layoutInflater.inflate(R.layout.item_user_base_info, this, true);
        ivHeader = (SimpleDraweeView) v.findViewById(R.id.iv_user_header);
        tvLeftTop = (TextView) v.findViewById(R.id.tv_start_top);
        tvLeftBottom = (TextView) v.findViewById(R.id.tv_start_bottom);
        tvLeftBottomNext = (TextView) v.findViewById(R.id.tv_start_bottom_next);
        // The extra left-bottom text starts hidden whatever the attributes say; only
        // setTvStartBottomNextVisible can show it again.
        tvLeftBottomNext.setVisibility(View.GONE);
        tvRightTop = (TextView) v.findViewById(R.id.tv_end_top);
        tvRightBottom = (TextView) v.findViewById(R.id.tv_end_bottom);
        ivCall = (ImageView) v.findViewById(R.id.iv_call);
        ivEffect = (ImageView) v.findViewById(R.id.iv_is_effective);
        rlRightLayout = (RelativeLayout) v.findViewById(R.id.rl_right_layout);
        // The call icon always forwards clicks, even when the attribute below hides it; a GONE
        // view simply receives no touches.
        ivCall.setOnClickListener(this);
        if (array != null) {
            //头像
            if (array.getBoolean(6, false)) {
                // Unless the attribute at index 6 is true (default false), taps on the avatar are
                // not forwarded to the callback.
                ivHeader.setOnClickListener(this);
            }
            //时间控件
            tvRightTop.setVisibility(array.getBoolean(4, false) ? VISIBLE : GONE);
            //顾问控件
            tvRightBottom.setVisibility(array.getBoolean(3, false) ? VISIBLE : GONE);
            //右侧布局
            rlRightLayout.setVisibility(array.getBoolean(5, true) ? VISIBLE : GONE);
            //是否打电话
            ivCall.setVisibility(array.getBoolean(1, false) ? VISIBLE : GONE);
            //有效标志
            ivEffect.setVisibility(array.getBoolean(2, false) ? VISIBLE : GONE);
            // Every visibility flag above defaults to hidden except the right-side block at index
            // 5, which defaults to shown. Recycle comes last because the TypedArray may not be
            // read after it.
            array.recycle();
        }
    }

    /**
     * Passes url, error, the avatar view and errorResource to FrescoUtils.loadImageSetFailImg, so
     * that method decides how the image loads and what happens on failure.
     */
    public void loadHeaderImg(String url, String error, int errorResource) {
        FrescoUtils.loadImageSetFailImg(url, error, ivHeader, errorResource, true);
    }

    public void setTvLeftTop(String str) {
        tvLeftTop.setText(str);
    }

    /**
     * Instead of plain text, shows whatever StringUtil.matcherSearchTitle builds from str, s and
     * color.
     */
    public void setTvLeftTop(String str, String s, int color) {
        tvLeftTop.setText(StringUtil.matcherSearchTitle(str, s, color));
    }

    public void setTvLeftBottom(String str) {
        tvLeftBottom.setText(str);
    }

    public void setTvLeftBottomNext(String str) {
        tvLeftBottomNext.setText(str);
    }

    public void setTvLeftBottom(String str, String s, int color) {
        tvLeftBottom.setText(StringUtil.matcherSearchTitle(str, s, color));
    }

    public void setTvEndTop(String str) {
        tvRightTop.setText(str);
    }

    public void setTvEndBottom(String str) {
        tvRightBottom.setText(str);
    }

    /**
     * Runtime toggles use GONE, as the constructor does, so hidden text gives up its space in the
     * layout.
     */
    public void setTvEndBottomVisible(boolean isVisible) {
        tvRightBottom.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTvEndTopVisible(boolean isVisible) {
        tvRightTop.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTvStartBottomNextVisible(boolean isVisible) {
        tvLeftBottomNext.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public SimpleDraweeView getIvHeader() {
        return ivHeader;
    }

    public ImageView getIvCall() {
        return ivCall;
    }

    public ImageView getIvEffect() {
        return ivEffect;
    }

    public TextView getTvLeftTop() {
        return tvLeftTop;
    }

    public TextView getTvLeftBottom() {
        return tvLeftBottom;
    }

    public TextView getTvRightTop() {
        return tvRightTop;
    }

    public TextView getTvRightBottom() {
        return tvRightBottom;
    }

    public RelativeLayout getRlRightLayout() {
        return rlRightLayout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks that arrive before setViewOnClick are dropped. The callback can tell the call
        // icon from the avatar only by the id passed along with this view.
        if (viewOnClick != null) {
            viewOnClick.onMoreClick(this, v.getId());
        }
    }

    //点击事件回调
    public void setViewOnClick(ViewOnClick viewOnClick) {
        this.viewOnClick = viewOnClick;
    }
}
