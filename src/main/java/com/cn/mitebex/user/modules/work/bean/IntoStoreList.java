/*
 * Holds a list of store-visit entries for people plus a total count. Each entry has id, member
 * value, name, sex, photo, store name, a status string and the visit time.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class IntoStoreList extends BaseResponse {
    private List<IntoStoreList.DatasBean> datas;

    public List<IntoStoreList.DatasBean> getDatas() {
        return datas;
    }

    /**
     * Exposes the total inherited from BaseResponse, since this class declares no field of that
     * name.
     */
    public int getTotal() {
        return total;
    }

    public void setDatas(List<IntoStoreList.DatasBean> datas) {
        this.datas = datas;
    }


    public static class DatasBean implements Serializable {
        public String headPhoto;
        /**
         * status is a String here while several other records use an int status, so the two kinds
         * cannot be compared directly.
         */
        public String status;
        public String storeName;
        private String id;
        /**
         * The visit time stays a raw string; ordering or date arithmetic needs parsing first.
         */
        private String inStoreTime;
        private String member;
        private String name;
        private String sex;

        public String getId() {
            return id;
        }

        public String getInStoreTime() {
            return inStoreTime;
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

        public void setInStoreTime(String inStoreTime) {
            this.inStoreTime = inStoreTime;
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
