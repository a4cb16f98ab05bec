/*
 * Holds a list of visit records, each just a status, store name and time string, all public and
 * null until filled.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class IntoStoredList extends BaseResponse {
    private List<IntoStoredList.DatasBean> datas;

    public List<IntoStoredList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<IntoStoredList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String status;
        public String storeName;
        public String time;
    }
}
