/*
 * Fills each reused row of trastionadpter_layout with one transaction flow entry: a label and
 * amount chosen by the entry's recType, then its time and cashier name. convert rewrites the same
 * four views on every bind. Refund rows turn both the label and the amount red through the
 * context, so setContext must be called before such a row binds.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.FindTransactionFlowList;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.List;

public class NewResultsAdpter extends BaseQuickAdapter<FindTransactionFlowList.Flowinfo, BaseViewHolder> {
    Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public NewResultsAdpter(List<FindTransactionFlowList.Flowinfo> data) {
        super(R.layout.trastionadpter_layout, data);
    }

    /**
     * Returns the data field below, which only setData assigns; the list passed to the constructor
     * goes to super and is not stored here.
     */
    public List<FindTransactionFlowList.Flowinfo> getData() {
        return data;
    }

    public void setData(List<FindTransactionFlowList.Flowinfo> data) {
        this.data = data;
}

    public List<FindTransactionFlowList.Flowinfo> data;

    @Override
    protected void convert(BaseViewHolder helper, FindTransactionFlowList.Flowinfo item) {
        TextView tv_reimburse_count = helper.getView(R.id.tv_reimburse_count);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_reimburse = helper.getView(R.id.tv_reimburse);
        ViewUtils.restoreTextColor(tv_reimburse);
        ViewUtils.restoreTextColor(tv_reimburse_count);
        // A null recType throws here. A value outside "0" to "4" sets neither label nor amount, so
        // the row keeps the text of whatever entry it showed before.
        if (item.recType.equals("3")){//退款
            tv_reimburse.setText("退款");
            tv_reimburse.setTextColor(context.getResources().getColor(R.color.red_reback));
            tv_reimburse_count.setTextColor(context.getResources().getColor(R.color.red_reback));
            // Refund amounts are shown exactly as received, without the plus sign the other types
            // add.
            tv_reimburse_count.setText(item.amount);
        }else if (item.recType.equals("0")){//全款
            tv_reimburse.setText("全款");
            tv_reimburse_count.setText("+"+item.amount);
        }else if (item.recType.equals("1")){//定金
            tv_reimburse.setText("订金");
            tv_reimburse_count.setText("+"+item.amount);
        }else if (item.recType.equals("2")){//补余
            tv_reimburse.setText("补余");
            tv_reimburse_count.setText("+"+item.amount);
        }else if (item.recType.equals("4")){//尾款
            tv_reimburse.setText("尾款");
            tv_reimburse_count.setText("+"+item.amount);
        }

        tv_time.setText(item.time);
        tv_name.setText(item.cashiername);


    }
}
