/*
 * Response holder wrapping a single DetailBean, a serializable record of one scheduled event and
 * the member it concerns. Every DetailBean field is private with a plain getter and setter. The
 * bean only carries values between whoever fills it and the code that reads it; no method here
 * checks or converts anything.
 */
package com.cn.mitebex.user.net.response;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class ScheduleDetail extends BaseResponse {
    /**
     * Null until setDetail runs, so anything reading getDetail must handle a missing detail.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
        /**
         * advanceTimeType and status are ints and read as 0 when never set; every other field is a
         * string and reads as null.
         */
        private int advanceTimeType;
        private String description;
        /**
         * Kept as raw text; no date parsing or formatting happens in this class.
         */
        private String eventTime;
        private String id;
        private String memberCard;
        private String memberName;
        private String memberPhone;
        private String memberPhoto;
        private String memberStatus;
        private String memberid;
        /**
         * sex and memberStatus are strings, unlike status, which is an int, so comparisons on them
         * need equals rather than ==.
         */
        private String sex;
        private int status;
        private String theme;
        private String title;

        public int getAdvanceTimeType() {
            return advanceTimeType;
        }

        public String getDescription() {
            return description;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getId() {
            return id;
        }

        public String getMemberCard() {
            return memberCard;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getMemberPhoto() {
            return memberPhoto;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public String getMemberid() {
            return memberid;
        }

        public String getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public String getTheme() {
            return theme;
        }

        public String getTitle() {
            return title;
        }

        public void setAdvanceTimeType(int advanceTimeType) {
            this.advanceTimeType = advanceTimeType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberCard(String memberCard) {
            this.memberCard = memberCard;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public void setMemberPhoto(String memberPhoto) {
            this.memberPhoto = memberPhoto;
        }

        public void setMemberStatus(String memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
