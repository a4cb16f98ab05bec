/*
 * Bundles one member's holdings in four lists: courses, experience cards, membership cards and
 * store-visit records, each its own serializable nested type. course, inStoreRecord and membership
 * are private with getters and setters, while Experience is a public field read and written
 * directly. Every list is null until set, so callers check before iterating.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MembershipCourse extends BaseResponse {
    /**
     * Capitalized and public with no accessors, so code reaching it must use this exact name.
     */
    public List<MembershipCourse.ExperienceBean> Experience;
    private List<MembershipCourse.CourseBean> course;
    private List<MembershipCourse.InStoreRecordBean> inStoreRecord;
    private List<MembershipCourse.MembershipBean> membership;

    public List<MembershipCourse.CourseBean> getCourse() {
        return course;
    }

    public List<MembershipCourse.InStoreRecordBean> getInStoreRecord() {
        return inStoreRecord;
    }

    public List<MembershipCourse.MembershipBean> getMembership() {
        return membership;
    }

    public void setCourse(List<MembershipCourse.CourseBean> course) {
        this.course = course;
    }

    public void setInStoreRecord(List<MembershipCourse.InStoreRecordBean> inStoreRecord) {
        this.inStoreRecord = inStoreRecord;
    }

    public void setMembership(List<MembershipCourse.MembershipBean> membership) {
        this.membership = membership;
    }

    /**
     * Same fields as CourseList.DatasBean plus isGroupFree; the two are separate types with no
     * conversion between them.
     */
    public static class CourseBean implements Serializable {
        public String coachName;
        public String courseName;
        public int courseNum;
        public String courseType;
        public int expiryday;
        /**
         * A primitive boolean, so a missing value reads as false.
         */
        public boolean isGroupFree;
        public int status;
        private String id;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * type is a String here, unlike the int type in ExpricenceCardDetail.DatasBean.
     */
    public static class ExperienceBean implements Serializable {
        public int days;
        public String endDate;
        public String id;
        public String name;
        public int status;
        public int times;
        public String type;
    }

    /**
     * Field for field the same as MembershipList.DatasBean, but kept as a separate class.
     */
    public static class MembershipBean implements Serializable {
        /**
         * cardType, days, status and times are ints that read 0 when unset. surplusAmount is a
         * double, so fractions are binary approximations: 0.1 plus 0.2 reads back as
         * 0.30000000000000004.
         */
        private int cardType;
        private int days;
        private String expiryDate;
        private String id;
        private String membershipName;
        private int status;
        private double surplusAmount;
        private int times;
        private String validity;

        public int getCardType() {
            return cardType;
        }

        public int getDays() {
            return days;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getId() {
            return id;
        }

        public String getMembershipName() {
            return membershipName;
        }

        public int getStatus() {
            return status;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public int getTimes() {
            return times;
        }

        public String getValidity() {
            return validity;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMembershipName(String membershipName) {
            this.membershipName = membershipName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }

    /**
     * Same fields as IntoStoredList.DatasBean, all public strings.
     */
    public static class InStoreRecordBean implements Serializable {
        public String status;
        public String storeName;
        public String time;
    }
}
