/*
 * Declares ContentRecord, a serializable record for one person with photo, mobile, name, sex and
 * status, each kept as a string behind a getter and setter.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class ContentRecordEntry extends BaseResponse {


    /**
     * Every field is a String, status included, so comparisons must use string equality rather
     * than numbers; unset fields read as null.
     */
    public static class ContentRecord implements Serializable {
        private String headPhoto;
        private String mobile;
        private String name;
        private String sex;
        private String status;

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
