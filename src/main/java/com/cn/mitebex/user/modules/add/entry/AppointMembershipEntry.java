/*
 * Response that extends BaseResponse and carries a list of DatasBean member rows, which
 * AppointMembershipNewAdapter binds by name, mobile, headPhoto and sex. Rows implement
 * Serializable, so each one can be written whole with Java serialization.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AppointMembershipEntry extends BaseResponse {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        /**
         * Starts as "0" rather than null until something assigns it.
         */
        public String unidCode="0";
        public String sex;
        public String name;
        public String mobile;
        public String id;
        public String status;
        public String member;
        public String headPhoto;
        /**
         * Starts at -1 and is a separate field from the String buyType below, since Java names are
         * case-sensitive.
         */
        public int buytype = -1; //购买类型
        public boolean isSelected;
        public String buyType;
        public String courseId;
        public String coachBuy;

        /**
         * The output is labelled "DataTypes" and leaves out unidCode, buytype and coachBuy.
         */
        @Override
        public String toString() {
            return "DataTypes{" +
                    "sex='" + sex + '\'' +
                    ", name='" + name + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", id='" + id + '\'' +
                    ", status='" + status + '\'' +
                    ", member='" + member + '\'' +
                    ", headPhoto='" + headPhoto + '\'' +
                    ", isSelected=" + isSelected +
                    ", buyType='" + buyType + '\'' +
                    ", courseId='" + courseId + '\'' +
                    '}';
        }
    }
}
