/*
 * Wraps a single card record in datas: name, store, promotion, registration, start and end dates,
 * plus int days, times, type and status.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class ExpricenceCardDetail extends BaseResponse {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        /**
         * The int counts read 0 when nothing sets them, which looks the same as a real zero.
         */
        public int days;
        public String endDate;
        public String name;
        public String promotion;
        public String regdate;
        public String startDate;
        public int status;
        public String storeName;
        public int times;
        public int type;
    }
}
