/*
 * Holds a list of contact records for a member: content, person, time, result and the next planned
 * contact time, which is the only field behind accessors.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemberContractList extends BaseResponse {
    private List<MemberContractList.DatasBean> datas;

    public List<MemberContractList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MemberContractList.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String contactContent;
        public String contactPerson;
        public String contactTime;
        public String result;
        /**
         * Has the same layout as MemberDetail.ContactRecord but is a separate type, so one cannot
         * be passed where the other is expected.
         */
        private String nextContractTime;

        public String getNextContractTime() {
            return nextContractTime;
        }

        public void setNextContractTime(String nextContractTime) {
            this.nextContractTime = nextContractTime;
        }
    }
}
