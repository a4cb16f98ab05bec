/*
 * Response model for a course profit chart: a date range, total performance and an int expendNum
 * total, plus per-date points that each carry their own performance and expendNum.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class FindStoreCourseProfitChart extends BaseResponse {
    public String endDate;
    public int expendNum;
    public String startDate;
    public String totalPerformance;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String date;
        public int expendNum;
        public String performance;
    }
}
