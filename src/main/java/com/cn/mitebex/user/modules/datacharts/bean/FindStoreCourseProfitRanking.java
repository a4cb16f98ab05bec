/*
 * Response model for a course profit ranking. Each entry carries the id, sales and performance
 * strings and an int expendNum, and there are no date-range fields, unlike the chart models.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class FindStoreCourseProfitRanking extends BaseResponse {
    private List<FindStoreCourseProfitRanking.DatasBean> datas;

    public List<FindStoreCourseProfitRanking.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FindStoreCourseProfitRanking.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public int expendNum;
        public String id;
        public String performance;
        public String sales;
    }
}
