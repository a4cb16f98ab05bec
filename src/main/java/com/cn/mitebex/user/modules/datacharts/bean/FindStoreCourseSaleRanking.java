/*
 * Response model for a course sales ranking: a list of entries, each with an id, sales and
 * performance, all kept as strings. It has no date range or total.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class FindStoreCourseSaleRanking extends BaseResponse {
    private List<FindStoreCourseSaleRanking.DatasBean> datas;

    public List<FindStoreCourseSaleRanking.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FindStoreCourseSaleRanking.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String id;
        public String performance;
        public String sales;
    }
}
