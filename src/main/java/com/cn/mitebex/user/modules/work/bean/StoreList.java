/*
 * Response holder with a list of stores. Each store is a serializable id and name plus an isSelect
 * flag, which defaults to false and has no accessor.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class StoreList extends BaseResponse {
    private List<StoreList.DatasBean> datas;

    public List<StoreList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<StoreList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String id;
        public boolean isSelect;
        public String storeName;
    }
}
