/*
 * Response model for a performance ranking: a list of entries, each with an id, sales and
 * performance, all strings. It adds only datas to BaseResponse.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class PerformanceRanking extends BaseResponse {
    private List<PerformanceRanking.DatasBean> datas;

    public List<PerformanceRanking.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PerformanceRanking.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String id;
        public String performance;
        public String sales;
    }
}
