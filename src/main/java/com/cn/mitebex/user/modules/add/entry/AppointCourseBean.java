/*
 * Response for a list of purchasable courses: the base status fields plus datas, one DatasBean per
 * course. DatasBean implements Serializable, so a single entry can be put in a Bundle.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class AppointCourseBean extends BaseResponse {
    private List<AppointCourseBean.DatasBean> datas;

    public List<AppointCourseBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<AppointCourseBean.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String buyDate;
        public int buyType;
        public String courseId;
        public String courseName;
        public String id;
        /**
         * Selection flag; false unless set.
         */
        public boolean isSelected;
        public String price;
        public String priceId;
        public int status;
        public int surplusNum;
        /**
         * The only private field, reached through accessors; like price, it is kept as a String.
         */
        private String realPrice;

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }
    }
}
