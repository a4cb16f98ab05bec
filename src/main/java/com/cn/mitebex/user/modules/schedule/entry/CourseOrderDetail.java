/*
 * Holds a course order response: one DataBean with the course, store, time, price and status, plus
 * a list of MembersBean entries for the members on the order. It adds these to whatever
 * BaseResponse carries. Fields start as null or 0 until something sets them, and the getters
 * return the stored references as they are.
 */
package com.cn.mitebex.user.modules.schedule.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CourseOrderDetail extends BaseResponse {
    /**
     * Null until setData runs; callers read DataBean's fields directly because DataBean has no
     * accessors.
     */
    private DataBean data;
    private List<CourseOrderDetail.MembersBean> members;

    public DataBean getData() {
        return data;
    }

    public List<CourseOrderDetail.MembersBean> getMembers() {
        return members;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMembers(List<CourseOrderDetail.MembersBean> members) {
        this.members = members;
    }

    /**
     * headPhoto is public while the other four fields go through getters and setters; all are
     * plain strings with no checks.
     */
    public static class MembersBean implements Serializable {
        public String headPhoto;
        private String id;
        private String member;
        private String name;
        private String sex;

        public String getId() {
            return id;
        }

        public String getMember() {
            return member;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * classNum and status are ints, so an absent value reads as 0 rather than null; price is a
         * String, so any arithmetic needs parsing first.
         */
        public int classNum;
        public String classStore;
        public String classTime;
        public String courseImage;
        public String courseName;
        public String id;
        public String price;
        public int status;
    }
}
