/*
 * Member list response: the base status fields plus datas, one DatasBean per member. DatasBean
 * mixes public fields with private ones reached only through accessors. id, member and status are
 * public and also have getters.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemberListEntry extends BaseResponse {
    private List<MemberListEntry.DatasBean> datas;

    public List<MemberListEntry.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MemberListEntry.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String advisorId;
        public String advisorname;
        public String headPhoto;
        public String id;
        /**
         * Selection flag, false by default.
         */
        public boolean isSelect;
        public String member;
        public String promotion;
        public String status;
        public String storeId;
        public String storeName;
        /**
         * These five are private and reachable only through their getters and setters; the public
         * fields have no setters and are assigned directly.
         */
        private String lastContractTime;
        private String mobile;
        private String name;
        private String nextContractTime;
        private String sex;

        /**
         * Returns the public field, the same as reading it directly.
         */
        public String getId() {
            return id;
        }

        public String getLastContractTime() {
            return lastContractTime;
        }

        public String getMember() {
            return member;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNextContractTime() {
            return nextContractTime;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public void setLastContractTime(String lastContractTime) {
            this.lastContractTime = lastContractTime;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextContractTime(String nextContractTime) {
            this.nextContractTime = nextContractTime;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
