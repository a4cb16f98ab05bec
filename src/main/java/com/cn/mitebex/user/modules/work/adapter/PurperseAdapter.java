/*
 * Binds customer entries into item_purperse rows, showing each entry's name and type through
 * StringUtil.matcherSearchTitle with the current search keyword. The keyword is set from outside
 * through setKeyword and read on every bind, so the owner must refresh the list after changing it
 * for the new match to show.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.CustomerList;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class PurperseAdapter extends BaseQuickAdapter<CustomerList.DatasBean, BaseViewHolder> {


    private List<CustomerList.DatasBean> data;


    String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public PurperseAdapter(List<CustomerList.DatasBean> datas) {
        super(R.layout.item_purperse, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerList.DatasBean data) {
        // With a null or empty keyword the name uses color c_title and the type below uses
        // c_et_gray; any other keyword hands Color.GREEN over as the match color for both.
        holder.setText(R.id.tv_type_name, StringUtil.matcherSearchTitle(data.getName(), keyword, TextUtils.isEmpty(keyword) ? BaseApp.getmContext().getResources().getColor(R.color.c_title) : Color.GREEN));
        holder.setText(R.id.tv_card_name, StringUtil.matcherSearchTitle(data.getType(), keyword, TextUtils.isEmpty(keyword) ? BaseApp.getmContext().getResources().getColor(R.color.c_et_gray) : Color.GREEN));
    }


}
