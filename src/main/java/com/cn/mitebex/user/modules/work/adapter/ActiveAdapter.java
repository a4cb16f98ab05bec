/*
 * Binds promotion entries to rows that show the name, with the search keyword highlighted, and a
 * check mark on selected items. The keyword is read on every bind, so after setKeyword the rows
 * must be bound again before the highlight changes.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<PromotionList.DatasBean, BaseViewHolder> {
    /**
     * A separate list reference returned by getData. setData replaces only this field and makes no
     * call into the base adapter.
     */
    private List<PromotionList.DatasBean> data;
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public List<PromotionList.DatasBean> getData() {
        return data;
    }

    public void setData(List<PromotionList.DatasBean> data) {
        this.data = data;
    }

    public ActiveAdapter(List<PromotionList.DatasBean> data, Context mContext) {
        super(R.layout.item_active_layout, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionList.DatasBean item) {
        TextView view = helper.getView(R.id.tv_active_name);
        // With an empty or null keyword the text stays in the c_title color; otherwise matches are
        // coloured green.
        String matchingString = keyword;
        view.setText(StringUtil.matcherSearchTitle(item.name, matchingString, TextUtils.isEmpty(keyword)
                ? mContext.getResources().getColor(R.color.c_title) : Color.GREEN));
        // Both branches call setDrawables because rows are recycled. The -1, 0 call is the state
        // used for unselected items.
        if (item.isSelect) {
            ViewUtils.setDrawables(view, 2, R.drawable.ic_isselect_ok);
        } else {
            ViewUtils.setDrawables(view, -1, 0);
        }
    }
}
