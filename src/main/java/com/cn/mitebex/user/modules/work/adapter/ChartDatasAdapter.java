/*
 * Builds the rows of the chart menu. Each row shows the item title with a top icon chosen by the
 * item's type group, plus the ic_into drawable passed alongside it. The drawable helper is always
 * called with the same layout arguments, so only the top icon differs between rows.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.List;

public class ChartDatasAdapter extends BaseQuickAdapter<AddItemBean, BaseViewHolder> {

    public ChartDatasAdapter(List<AddItemBean> data) {
        super(R.layout.item_data_charts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddItemBean item) {
        TextView view = helper.getView(R.id.tv_data_chart_name);
        // Types fall into four groups: 1 to 3, 4 to 6, 7 to 8 and 9 to 10, each with one icon. Any
        // other type makes no drawable call, so the row keeps what it showed before.
        switch (item.type) {

            case 1:
            case 2:
            case 3:
                setTitleTopIcon(view, R.drawable.ic_membership_store_grade);
                break;
            case 4:
            case 5:
            case 6:
                setTitleTopIcon(view, R.drawable.ic_membership_grade);
                break;
            case 7:
            case 8:
                setTitleTopIcon(view, R.drawable.ic_coach_store);
                break;
            case 9:
            case 10:
                setTitleTopIcon(view, R.drawable.ic_membership);

                break;
        }
        helper.setText(R.id.tv_data_chart_name, item.title);
    }

    /**
     * Every call passes the same fixed arguments to ViewUtils.setDrawables, so only the topIconRes
     * slot changes between types.
     */
    private void setTitleTopIcon(TextView view, @DrawableRes int topIconRes) {
        ViewUtils.setDrawables(view, 0,
                -1,
                2, -1,
                topIconRes,
                -1,
                R.drawable.ic_into,
                -1);

    }
}
