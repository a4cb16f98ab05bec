/*
 * Holds a course profit response as a public datas list, where each record carries a course,
 * member, order type, class count, performance and time.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class FindCourseProfitList extends BaseResponse {

    public List<DatasBean> datas;//数据列表

    public static class DatasBean {
        public String id;
        public String courseName;
        public String memberName;
        public String orderType;
        public int classNum;
        public String performance;
        public String time;

        /**
         * Prints every field for logs under the label DataTypes rather than the class name.
         * classNum is printed without quotes because it is an int.
         */
        @Override
        public String toString() {
            return "DataTypes{" + "id='" + id + '\''
                    + ", courseName='" + courseName + '\''
                    + ", memberName='" + memberName + '\''
                    + ", orderType='" + orderType + '\''
                    + ", classNum=" + classNum//课程数量
                    + ", performance='" + performance + '\'' //提成
                    + ", time='" + time + '\'' //消课时间
                    + '}';
        }
    }

}
