/*
 * Holds a list of id and name pairs stored as public strings; the list is null until setDatas is
 * called.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CustomerStatusList extends BaseResponse {
    private List<CustomerStatusList.DatasBean> datas;

    public List<CustomerStatusList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CustomerStatusList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String id;
        public String name;
    }
}
