/*
 * Response whose datas object holds one course purchase record: counts, dates, prices, store,
 * coach and sales fields. The fields are public, and several also have getters and setters.
 * fastjson fills them when parsing, and a JSONField annotation supplies the one key that cannot be
 * a Java name.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.cn.mitebex.user.base.BaseResponse;

public class CourseDetail extends BaseResponse {

    /**
     * Stays null when the response has no datas object, so callers must check it before reading
     * any course field.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "CourseDetail{" +
                "datas=" + datas +
                '}';
    }

    /**
     * int fields default to 0 and String fields to null when their keys are missing, so a 0 cannot
     * tell an absent count from a real zero.
     */
    public static class DatasBean {

        public int buyNum;
        public String endDate;
        public int totalCourseNum;
        public String buyTime;
        public String levelName;
        public int givingcourseNum;
        /**
         * switch is a Java keyword, so the field is named switchX and the annotation maps it to
         * the JSON key switch for both parsing and serializing.
         */
        @JSONField(name = "switch")
        public int switchX;
        public String courseName;
        public int courseNum;
        public int givingNum;
        public int buycourseNum;
        public int buyType;
        public String id;
        public int expiryday;
        /**
         * Dates are kept as the strings received; no parsing or format check happens in this
         * class.
         */
        public String startDate;
        public int status;
        /**
         * From coachName onward the fields have no getters or setters and are reached only as
         * public fields.
         */
        public String coachName;
        public String remark;
        public String storeName;
        public String voucherType;
        public String received;
        public String salesperson;
        public String courseId;
        public String courseType;
        /**
         * price is a String, so any arithmetic on it needs parsing first, and a non-numeric value
         * would fail at that point.
         */
        public String price;
        public String salesStores;
        public int salesStoreNum;
        public String coachId;
        public String priceId;

        /**
         * These getters and setters mirror the public fields one for one and add no checks, so
         * writing the field directly has the same effect.
         */
        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getTotalCourseNum() {
            return totalCourseNum;
        }

        public void setTotalCourseNum(int totalCourseNum) {
            this.totalCourseNum = totalCourseNum;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getGivingcourseNum() {
            return givingcourseNum;
        }

        public void setGivingcourseNum(int givingcourseNum) {
            this.givingcourseNum = givingcourseNum;
        }

        public int getSwitchX() {
            return switchX;
        }

        public void setSwitchX(int switchX) {
            this.switchX = switchX;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public int getGivingNum() {
            return givingNum;
        }

        public void setGivingNum(int givingNum) {
            this.givingNum = givingNum;
        }

        public int getBuycourseNum() {
            return buycourseNum;
        }

        public void setBuycourseNum(int buycourseNum) {
            this.buycourseNum = buycourseNum;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getExpiryday() {
            return expiryday;
        }

        public void setExpiryday(int expiryday) {
            this.expiryday = expiryday;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Builds one line of name=value pairs; String values are wrapped in single quotes and
            // numbers are not, so a null String prints as 'null'.
            return "DataTypes{" +
                    "buyNum=" + buyNum +
                    ", endDate='" + endDate + '\'' +
                    ", totalCourseNum=" + totalCourseNum +
                    ", buyTime='" + buyTime + '\'' +
                    ", levelName='" + levelName + '\'' +
                    ", givingcourseNum=" + givingcourseNum +
                    ", switchX=" + switchX +
                    ", courseName='" + courseName + '\'' +
                    ", courseNum=" + courseNum +
                    ", givingNum=" + givingNum +
                    ", buycourseNum=" + buycourseNum +
                    ", buyType=" + buyType +
                    ", id='" + id + '\'' +
                    ", expiryday=" + expiryday +
                    ", startDate='" + startDate + '\'' +
                    ", status=" + status +
                    ", coachName='" + coachName + '\'' +
                    ", remark='" + remark + '\'' +
                    ", storeName='" + storeName + '\'' +
                    ", voucherType='" + voucherType + '\'' +
                    ", received='" + received + '\'' +
                    ", salesperson='" + salesperson + '\'' +
                    ", courseId='" + courseId + '\'' +
                    ", courseType='" + courseType + '\'' +
                    ", price='" + price + '\'' +
                    ", salesStores='" + salesStores + '\'' +
                    ", salesStoreNum=" + salesStoreNum +
                    ", priceId='" + priceId + '\'' +
                    '}';
        }
    }
}
