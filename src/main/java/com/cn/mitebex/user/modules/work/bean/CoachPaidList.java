/*
 * Declares the DatasBean record for one payment entry: amount, member, course name, how the course
 * was bought and spent, the number spent, and a time string reached through accessors.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class CoachPaidList extends BaseResponse {


    public static class DatasBean implements Serializable {
        public double amount;
        public String buyCourseType;
        public String courseName;
        public String expendCourseType;
        public int expendNum;
        public String memberName;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
