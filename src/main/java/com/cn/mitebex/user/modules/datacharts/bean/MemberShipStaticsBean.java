/*
 * Holds a membership statistics response with the same header fields as the coach statistics bean,
 * a date range, a total performance value and an expend count, plus a list of per-row records.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class MemberShipStaticsBean extends BaseResponse {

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
     * One record in datas. Every field is a String, so values such as performance or status must
     * be parsed or compared as text.
     */
    public static class DatasBean {

        // 卡种名称
        public String membershipTypeName;
        public String sex;
        public String headPic;
        public String id;
        public String contractResult;
        public String contractContent;
        public String memberName;
        public String time;
        public String member;
        public String performance;
        public String voucherType;
        public String remark;
        public String status;
        public String customerName;
        public String customerStatus;
        public String mobile;
        public String delstatus;
    }
}
