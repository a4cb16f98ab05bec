/*
 * Holds a course sale response as a public datas list of records, each with a course name, voucher
 * type, performance and time, all kept as Strings.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class FindCourseSaleList extends BaseResponse {
    public List<DatasBean> datas;

    public static class DatasBean {
        public String id;
        public String courseName;
        public String voucherType;
        public String performance;
        public String time;

        /**
         * Prints all five fields under a DataTypes label, with each String value in quotes, so
         * records can be read in logs.
         */
        @Override
        public String toString() {
            return "DataTypes{" + "id='" + id + '\''
                    + ", courseName='" + courseName + '\''
                    + ", voucherType='" + voucherType + '\''
                    + ", performance='" + performance + '\''//提成
                    + ", time='" + time + '\'' //售卖时间
                    + '}';
        }
    }
}
