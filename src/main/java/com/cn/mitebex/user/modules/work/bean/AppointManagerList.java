/*
 * Carries a list of appointment entries. Each entry has course name and type, store, start and end
 * times, booked and maximum class counts, and a status.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class AppointManagerList extends BaseResponse {
    private List<AppointManagerList.DatasBean> datas;

    public List<AppointManagerList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<AppointManagerList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public int classNum;
        public String classStore;
        public String courseName;
        public int courseType;
        public String endTime;
        public String id;
        /**
         * Integers default to 0, so an entry without counts reads as 0 booked out of a maximum of
         * 0.
         */
        public int maxClassNum;
        public String startTime;
        public int status;

        public String getStartTime() {
            return startTime;
        }
    }
}
