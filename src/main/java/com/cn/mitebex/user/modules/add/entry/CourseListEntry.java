/*
 * Response listing courses: the base status fields plus datas, where each DatasBean holds a
 * course's image, name and type as strings.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class CourseListEntry extends BaseResponse {
    private List<CourseListEntry.DatasBean> datas;

    public List<CourseListEntry.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CourseListEntry.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String courseImage;
        public String courseName;
        public String courseType;
    }
}
