/*
 * Response model for per-staff store statistics. Each row has an id and adviser and coach names,
 * plus int counts for contacts, invitations, visits, new customers, orders and expended courses,
 * which default to 0 when absent.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class StaticsStoreBean extends BaseResponse {
    private List<StaticsStoreBean.DatasBean> datas;

    public List<StaticsStoreBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<StaticsStoreBean.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String adviserName;
        public String coachName;
        public int contactNum;
        public int expendCourseNum;
        public String id;
        public int invitationNum;
        public int newCustomerNum;
        public int orderNum;
        public int visitNum;
    }
}
