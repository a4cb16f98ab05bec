/*
 * Shows transaction flow entries, one per reused row of trastionadpter_layout, each with a
 * payment-type label, an amount, the time and the cashier name. convert maps recType to the label
 * and adds a plus sign for the four income types. It colours refund rows red using the context
 * supplied through setContext. Both coloured views pass through ViewUtils.restoreTextColor on
 * every bind, before the branch runs.
 */
package com.cn.mitebex.user.modules.datacharts.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.datacharts.bean.TransactionFlowList;
import com.cn.mitebex.user.utils.ViewUtils;

import java.util.List;

/**
 * @描述: 交易流水
 */

public class TransationFlowingAdpter extends BaseQuickAdapter<TransactionFlowList.DatasBean, BaseViewHolder> {
    /**
     * Read only when a refund row binds, for the red colour resource; a refund bound before
     * setContext is called throws.
     */
    Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public TransationFlowingAdpter(List<TransactionFlowList.DatasBean> data) {
        super(R.layout.trastionadpter_layout, data);
    }

    public List<TransactionFlowList.DatasBean> getData() {
        return super.getData();
    }

    public void setData(List<TransactionFlowList.DatasBean> data) {
        // This is the only place the data field is assigned. The constructor passes its list to
        // super alone; getData returns the list the adapter displays.
        this.data = data;
}

    public List<TransactionFlowList.DatasBean> data;

    @Override
    protected void convert(BaseViewHolder helper, TransactionFlowList.DatasBean item) {
        TextView tv_reimburse_count = helper.getView(R.id.tv_reimburse_count);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_reimburse = helper.getView(R.id.tv_reimburse);
        ViewUtils.restoreTextColor(tv_reimburse);
        ViewUtils.restoreTextColor(tv_reimburse_count);
        // A null recType throws. A value outside "0" to "4" sets neither label nor amount, leaving
        // the reused row's earlier text.
        if (item.recType.equals("3")){//退款
            tv_reimburse.setText("退款");
            tv_reimburse.setTextColor(context.getResources().getColor(R.color.red_reback));
            tv_reimburse_count.setTextColor(context.getResources().getColor(R.color.red_reback));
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
        // Time and cashier name are set for every row whatever its recType, as received and
        // without formatting.
        tv_time.setText(item.time);
        tv_name.setText(item.cashiername);


    }
}
