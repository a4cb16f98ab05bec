/*
 * Response whose datas list holds person records with registration, contact, follow-up, advisor,
 * coach and status fields. Each record is a set of public fields, some with plain getters and
 * setters, and toString joins every field into one line.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.Date;
import java.util.List;

public class RepositoryBean extends BaseResponse {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Several field names start with a capital letter, such as Regdate, Sex, CHNName, Mobile
         * and FollowUpDate, while their accessors keep the usual Java names such as getRegdate.
         */
        public String Regdate;
        public String advisorId;
        public String Sex;
        public String member;
        public String CHNName;
        public String id;
        public String advisorName;
        public String Mobile;
        public String FollowUpDate;
        public String status;
        public String ContactDateTime;//联入日期
        public String ContractRecord;//签单记录
        public String headUrl;
        public String promotion;//推广
        /**
         * isSelected starts false; nothing in this class sets it.
         */
        public boolean isSelected;

        public String type;//来源

        /**
         * indate is a java.util.Date while indateStr is a String; they are separate fields, and
         * nothing here keeps them in step.
         */
        public Date indate;

        public String coachname;//教练名字
        public String coach;
        public String typename;
        public String customer;

        public String indateStr;

        public String getRegdate() {
            return Regdate;
        }

        public void setRegdate(String regdate) {
            // The parameter regdate differs in case from the field Regdate, so the bare assignment
            // reaches the field without this.
            Regdate = regdate;
        }

        public String getAdvisorId() {
            return advisorId;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            // As in setRegdate, sex and Sex differ in case, so the parameter does not shadow the
            // field.
            Sex = sex;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public String getCHNName() {
            return CHNName;
        }

        public void setCHNName(String CHNName) {
            this.CHNName = CHNName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdvisorName() {
            return advisorName;
        }

        public void setAdvisorName(String advisorName) {
            this.advisorName = advisorName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            // Here the parameter has the same name as the field, so this. is needed; without it
            // the parameter would be assigned to itself and the field left unchanged.
            this.Mobile = Mobile;
        }

        public String getFollowUpDate() {
            return FollowUpDate;
        }

        public void setFollowUpDate(String FollowUpDate) {
            this.FollowUpDate = FollowUpDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        @Override
        public String toString() {
            // The Date field prints through Date.toString, which uses the JVM default time zone; a
            // null indate prints as null.
            return "DataTypes{" +
                    "Regdate='" + Regdate + '\'' +
                    ", advisorId='" + advisorId + '\'' +
                    ", Sex='" + Sex + '\'' +
                    ", member='" + member + '\'' +
                    ", CHNName='" + CHNName + '\'' +
                    ", id='" + id + '\'' +
                    ", advisorName='" + advisorName + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    ", FollowUpDate='" + FollowUpDate + '\'' +
                    ", status='" + status + '\'' +
                    ", ContactDateTime='" + ContactDateTime + '\'' +
                    ", ContractRecord='" + ContractRecord + '\'' +
                    ", headUrl='" + headUrl + '\'' +
                    ", promotion='" + promotion + '\'' +
                    ", isSelected=" + isSelected +
                    ", type='" + type + '\'' +
                    ", indate=" + indate +
                    ", coachname='" + coachname + '\'' +
                    ", coach='" + coach + '\'' +
                    ", typename='" + typename + '\'' +
                    ", customer='" + customer + '\'' +
                    ", indateStr='" + indateStr + '\'' +
                    '}';
        }
    }
}
