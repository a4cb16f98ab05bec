/*
 * Response holding a list of people, each with a name, id, workId, head image URL, sex and an
 * isSelect flag.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class PromotionList extends BaseResponse {

    /**
     * Null until parsing or setDatas supplies a list.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        public String name;
        public String id;
        /**
         * isSelect starts false and no code in this class changes it; it prints with the other
         * fields in toString.
         */
        public boolean isSelect;

        public String workId;
        public String headUrl;
        public String sex;

        @Override
        public String toString() {
            return "DataTypes{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", isSelect=" + isSelect +
                    ", workId='" + workId + '\'' +
                    ", headUrl='" + headUrl + '\'' +
                    ", sex='" + sex + '\'' +
                    '}';
        }
    }
}
