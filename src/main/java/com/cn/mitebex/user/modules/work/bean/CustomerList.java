/*
 * Holds a list of customers, each an id, name and type string behind getters and setters; the list
 * and every field stay null until set.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CustomerList extends BaseResponse {
    private List<CustomerList.DatasBean> datas;

    public List<CustomerList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CustomerList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String id;
        private String name;
        /**
         * type is a String, so any category check is a string comparison, and a missing type reads
         * as null.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
