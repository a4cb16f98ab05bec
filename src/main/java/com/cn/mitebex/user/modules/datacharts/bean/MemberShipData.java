/*
 * Response model for a list of membership records. Each record holds the amount, member name,
 * membership name, time and voucher id and type, all as strings exactly as received.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemberShipData extends BaseResponse {
    private List<MemberShipData.DatasBean> datas;

    public List<MemberShipData.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MemberShipData.DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        public String amount;
        public String id;
        public String membername;
        public String membershipname;
        public String time;
        public String voucherid;
        public String vouchertype;
    }
}
