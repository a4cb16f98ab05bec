/*
 * Response model for a transaction flow list. Each entry holds the amount, cashier name, recType
 * and time as strings, and datas is null until set.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class TransactionFlowList extends BaseResponse {
    private List<TransactionFlowList.DatasBean> datas;

    public List<TransactionFlowList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<TransactionFlowList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String amount;
        public String cashiername;
        public String recType;
        public String time;
    }
}
