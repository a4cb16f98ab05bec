/*
 * Extends BaseResponse without adding fields. Its nested DatasBean is a serializable record of an
 * amount, course and member names, a count and type codes; only time sits behind a getter and
 * setter.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class WorkPerList extends BaseResponse {


    public static class DatasBean implements Serializable {
        public double amount;
        public String buyCourseType;
        public String courseName;
        public String courseNum;
        public int expendCourseType;
        public String memberName;
        public int paymentType;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
