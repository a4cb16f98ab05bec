/*
 * Holds a list of follow-up entries plus a total count. Each entry has a person's id, member
 * value, name, sex, photo, mobile, days, follow-up status and status.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class FollowupList extends BaseResponse {
    private List<FollowupList.DatasBean> datas;

    public List<FollowupList.DatasBean> getDatas() {
        return datas;
    }

    /**
     * total is not declared in this class, so it is the field inherited from BaseResponse; this
     * getter only exposes it.
     */
    public int getTotal() {
        return total;
    }

    public void setDatas(List<FollowupList.DatasBean> datas) {
        this.datas = datas;
    }


    public static class DatasBean implements Serializable {
        public int days;
        /**
         * followUpStatus and status are separate ints, and both read 0 when unset.
         */
        public int followUpStatus;
        public String headPhoto;
        public String mobile;
        public int status;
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
}
