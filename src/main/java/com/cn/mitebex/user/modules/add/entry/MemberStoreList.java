/*
 * Response listing stores, where each DatasBean pairs a store id with its display name.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemberStoreList extends BaseResponse {
    private List<MemberStoreList.DatasBean> datas;

    public List<MemberStoreList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MemberStoreList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String id;
        public String storeName;
    }
}
