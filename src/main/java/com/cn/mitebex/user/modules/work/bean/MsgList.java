/*
 * Response holder for a list of messages. It takes the common response fields from BaseResponse
 * and adds a list of DatasBean entries. Each entry is a serializable record of one message's
 * content, time, title and two integer codes.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MsgList extends BaseResponse {
    /**
     * Null until setDatas runs; getDatas hands back the stored list reference itself.
     */
    private List<MsgList.DatasBean> datas;

    public List<MsgList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MsgList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String content;
        public String masterId;
        public String time;
        public String titleX;
        public int type;
        private int targetType;

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }
    }
}
