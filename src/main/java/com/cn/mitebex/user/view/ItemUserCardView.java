/*
 * Card inflated from item_user_card_layout with a title, a "more" link, a no-data message and a
 * non-scrolling vertical list. The attrs constructor runs initView first, which finds the child
 * views and sets up the RecyclerView. It then runs initAttrs, which styles the views from
 * ItemUserCardView attributes and chooses between showing the list and showing the no-data text.
 * The order matters because initAttrs writes to the views that initView assigns. A click on the
 * "more" text goes through onClick to the ViewOnClick listener, if one is set. The Context-only
 * constructor inflates nothing, so the getters return null after it.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.lisenter.ViewOnClick;
import com.cn.mitebex.user.utils.DensityUtils;
import com.cn.mitebex.user.view.decoration.DividerItemDecoration;

public class ItemUserCardView extends CardView implements View.OnClickListener {

    private static final String TAG = ItemUserCardView.class.getSimpleName();

    private View view;
    //    空数据提示
    private TextView tvTitle, tvTitleNoData, tvTitleMore;

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTitleNoData() {
        return tvTitleNoData;
    }

    public TextView getTvTitleMore() {
        return tvTitleMore;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Default title size in sp, replaced only when attribute 11 holds a positive dimension.
     */
    private float tvTitleSize = 16;
    private Context mContent;
    private RecyclerView recyclerView;

    public ItemUserCardView(Context context) {
        super(context);
        mContent = context.getApplicationContext();
    }

    public ItemUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContent = context.getApplicationContext();
        initView();
        initAttrs(attrs);
    }

    private void initView() {
        view = LayoutInflater.from(mContent).inflate(R.layout.item_user_card_layout, this, true);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleNoData = view.findViewById(R.id.tv_no_data);
        tvTitleMore = view.findViewById(R.id.tv_title_more);
        recyclerView = view.findViewById(R.id.rv_card_list);
        // Keeps up to 10 scrolled-off item views cached before they are handed to the shared pool.
        recyclerView.setItemViewCacheSize(10);
        // Vertical scrolling is switched off here and nested scrolling is switched off below, so
        // the list lays out its rows without scrolling by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContent) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContent, 1));
        // Tells the RecyclerView that changes to the adapter's content do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Only the "more" text is registered, so onClick fires for that view alone.
        tvTitleMore.setOnClickListener(this);


    }

    private void initAttrs(AttributeSet attrs) {

        TypedArray typedArray = mContent.obtainStyledAttributes(attrs, R.styleable.ItemUserCardView);
        if (typedArray != null) {

            //设置背景颜色
            int backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.c_white));
            setCardBackgroundColor(backgroundColor);

            //设置tvTitle
            String title = typedArray.getString(8);
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }

            //设置标题颜色
            int titleColor = typedArray.getColor(9, getResources().getColor(R.color.c_title));
            tvTitle.setTextColor(titleColor);

            //设置字体大小
            if (typedArray.getDimension(11, 0) > 0) {
                tvTitleSize = DensityUtils.px2dp(mContent, typedArray.getDimension(11, 0));
            }
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTitleSize);

            //设置无数据提示
            String titleNoData = typedArray.getString(1);
            if (!TextUtils.isEmpty(titleNoData)) {
                tvTitleNoData.setText(titleNoData);
            }
            //            无数据提示颜色
            int colorNoData = typedArray.getColor(2, getResources().getColor(R.color.c_et_gray));
            tvTitleNoData.setTextColor(colorNoData);
            //设置字体大小
            float tvTitleSizeNoDataSetting = 14;
            if (typedArray.getDimension(3, 0) > 0) {
                tvTitleSizeNoDataSetting = DensityUtils.px2dp(mContent, typedArray.getDimension(3, 0));
            }
            tvTitleNoData.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTitleSizeNoDataSetting);

            //设置是否显示查看更多
            String moreInfo = typedArray.getString(4);
            if (!TextUtils.isEmpty(moreInfo)) {
                tvTitleMore.setText(moreInfo);
            }
            //            查看更多颜色
            int colorMoreInfo = typedArray.getColor(10, getResources().getColor(R.color.c_et_gray));
            tvTitleMore.setTextColor(colorMoreInfo);
            //设置字体大小
            float tvTitleSizeMoreInfo = 14;
            if (typedArray.getDimension(5, 0) > 0) {
                tvTitleSizeMoreInfo = DensityUtils.px2dp(mContent, typedArray.getDimension(5, 0));
            }
            tvTitleMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvTitleSizeMoreInfo);


            // Attribute 7 defaults to false and attribute 6 to true. With neither set, the card
            // shows the no-data text, hides the list and shows the "more" link.
            boolean isNodata = typedArray.getBoolean(7, false);
            boolean isLayoutMoreShow = typedArray.getBoolean(6, true);
            setNoData(isNodata);
            tvTitleMore.setVisibility(isLayoutMoreShow ? VISIBLE : GONE);


            typedArray.recycle();
        }
    }

    /**
     * true shows the list and hides the no-data text, and false does the reverse, so exactly one
     * of the two is visible after each call.
     */
    public void setNoData(boolean hasData) {
        tvTitleNoData.setVisibility(hasData ? GONE : VISIBLE);
        recyclerView.setVisibility(hasData ? VISIBLE : GONE);

    }

    public void setAllTitle(String title, String noData, String more) {
        tvTitle.setText(title);
        tvTitleMore.setText(more);
        tvTitleNoData.setText(noData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // Passes this card and the clicked view's id to the listener. With no listener set, the
        // click does nothing.
        if (viewOnClick != null) viewOnClick.onMoreClick(this, v.getId());
    }

    /**
     * Set through setViewOnClick and may stay null.
     */
    private ViewOnClick viewOnClick;

    public void setViewOnClick(ViewOnClick viewOnClick) {
        this.viewOnClick = viewOnClick;
    }

}
