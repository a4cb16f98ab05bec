/*
 * Holds a list of courses, each with coach, name, count, type, days to expiry and status; only id
 * is private behind accessors, while the rest are public.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CourseList extends BaseResponse {
    private List<CourseList.DatasBean> datas;

    public List<CourseList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String coachName;
        public String courseName;
        public int courseNum;
        public String courseType;
        public int expiryday;
        /**
         * Public and also returned by getStatus, so both paths read the same value, which is 0
         * when unset.
         */
        public int status;
        private String id;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
