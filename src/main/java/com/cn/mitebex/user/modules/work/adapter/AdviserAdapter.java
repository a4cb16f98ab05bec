/*
 * Binds adviser entries to rows that show the name, followed by the work id in parentheses when
 * one is present. The search keyword is highlighted, and selected items carry a check mark
 * drawable. It follows the same bind pattern as the promotion adapter, but builds a different
 * display text.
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

public class AdviserAdapter extends BaseQuickAdapter<PromotionList.DatasBean, BaseViewHolder> {
    private List<PromotionList.DatasBean> data;
    private String keyword;

    @Override
    public List<PromotionList.DatasBean> getData() {
        return data;
    }

    public void setKeyword(String keyword) {

        this.keyword = keyword;
    }

    public void setData(List<PromotionList.DatasBean> data) {
        this.data = data;
    }

    public AdviserAdapter(List<PromotionList.DatasBean> data, Context mContext) {
        super(R.layout.item_active_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionList.DatasBean item) {
        TextView view = helper.getView(R.id.tv_active_name);
        String matchingtext;
        // The work id is appended so the keyword can match it too. For example, name "Ann" with
        // workId "A01" becomes "Ann(A01)".
        if (!TextUtils.isEmpty(item.workId)) {
            StringBuffer sb = new StringBuffer(item.name);
            sb.append("(").append(item.workId).append(")");
            matchingtext = String.valueOf(sb);
        } else {
            matchingtext = item.name;
        }
        // An empty keyword keeps the c_title color; otherwise matching text is drawn in green.
        view.setText(StringUtil.matcherSearchTitle(matchingtext, keyword, TextUtils.isEmpty(keyword)
                ? mContext.getResources().getColor(R.color.c_title) : Color.GREEN));
        if (item.isSelect) {
            ViewUtils.setDrawables(view, 2, R.drawable.ic_isselect_ok);
        } else {
            ViewUtils.setDrawables(view, -1, 0);
        }
    }
}
