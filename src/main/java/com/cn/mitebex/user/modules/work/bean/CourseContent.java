/*
 * Wraps a single course description: name, image, type, motion type, strength, calorie, memo and
 * an int duration.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class CourseContent extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String calorie;
        public String courseImage;
        public String courseName;
        public String courseType;
        /**
         * The only numeric field; calorie and strength stay strings and would need parsing for
         * arithmetic.
         */
        public int duration;
        public String memo;
        public String motionType;
        public String strength;
    }
}
