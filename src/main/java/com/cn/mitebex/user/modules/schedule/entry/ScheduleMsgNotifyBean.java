/*
 * Wraps a response whose datas list carries DatasBean items, each holding only a date string; the
 * list is null until setDatas is called.
 */
package com.cn.mitebex.user.modules.schedule.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ScheduleMsgNotifyBean extends BaseResponse {
    private List<ScheduleMsgNotifyBean.DatasBean> datas;

    public List<ScheduleMsgNotifyBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ScheduleMsgNotifyBean.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String date;
    }
}
