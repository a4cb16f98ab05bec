/*
 * Holds a summary response: a date range kept as Strings and six int counters, each of which reads
 * 0 until it is assigned.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;

public class SummaryDataBean extends BaseResponse {

    public String startDate;
    public String endDate;

    public int visitNum;
    public int orderNum;
    public int invitationNum;

    public int newCustomerNum; //新增线索数
    public int contactNum; //跟进数
    public int expendCourseNum;// 消课数
}
