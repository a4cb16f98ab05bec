/*
 * Holds a coach statistics response: a date range, a total performance value, an expend count and
 * a list of per-row records, on top of the fields inherited from BaseResponse.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class CoachStaticsBean extends BaseResponse {

    public String startDate;
    public String endDate;
    public String totalPerformance;
    public int expendNum;

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }


    /**
     * One record in datas. Every value except classNum is a String, so numbers such as price or
     * performance must be parsed before any arithmetic.
     */
    public static class DatasBean {

        public String sex;
        public String headPic;
        public String id;
        public String price;
        public String contractResult;
        public String contractContent;
        public String courseName;
        public String orderType;
        public String memberName;
        public String time;
        public String member;
        public String performance;
        public int classNum;
        public String customerName;
        public String customerStatus;
        public String mobile;
    }
}
