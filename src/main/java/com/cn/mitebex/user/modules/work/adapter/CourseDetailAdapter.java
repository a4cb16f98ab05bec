/*
 * Binds NewDataInfo label and value pairs into item_default_list rows and colors each value by its
 * expiry text. The row at layout position 2 also gets a trailing drawable that depends on
 * courseType, which the caller assigns.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.utils.ViewUtils;
import com.cn.mitebex.user.view.ItemBarView;

import java.util.List;

public class CourseDetailAdapter extends BaseQuickAdapter<NewDataInfo, BaseViewHolder> {
    public CourseDetailAdapter(List<NewDataInfo> data) {
        super(R.layout.item_default_list, data);
    }

    public String courseType;

    @Override
    protected void convert(BaseViewHolder helper, NewDataInfo item) {
        ItemBarView listView = helper.getView(R.id.item_default_list);
        String value = item.getRight();
        if (!TextUtils.isEmpty(value)) {
            // Matching uses exact strings: "0天后到期" through "6天后到期" and "已过期" turn red, "未开始" turns
            // blue, and everything else is gray, so "7天后到期" is gray. Empty or null values skip the
            // color call.
            boolean flag = (value.equals("6天后到期") || value.equals("5天后到期") ||
                    value.equals("4天后到期") || value.equals("3天后到期") ||
                    value.equals("2天后到期") || value.equals("1天后到期")
                    || value.equals("0天后到期") || value.equals("已过期"));
            listView.setTvRightColor(BaseApp.getmContext().getResources().getColor(flag ?
                    R.color.c_red : value.equals("未开始") ? R.color.c_blue : R.color.c_et_gray));
        }
        listView.setLeftTitle(item.getLeft());
        listView.setRightTitle(item.getRight());
        // Only layout position 2 gets a drawable. It is ic_into when courseType is "0"; otherwise
        // -1 is passed, including when courseType is null or empty.
        if (helper.getLayoutPosition() == 2) {
            ViewUtils.setDrawables(listView.getTvRight(), 2, TextUtils.isEmpty(courseType) || !courseType.equals("0") ? -1 : R.drawable.ic_into);
        }
    }
}
