/*
 * Response with a total count and a list of OfferDataList items; datas is package-private but
 * reachable through its public getter and setter.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.ArrayList;

public class OfferManagerEntry extends BaseResponse {
    public int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<OfferDataList> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<OfferDataList> datas) {
        this.datas = datas;
    }

    ArrayList<OfferDataList> datas;

    @Override
    public String toString() {
        // code comes from BaseResponse; a null datas list prints as null.
        return "OfferManngerEntry{" +
                "code='" + code + '\'' +
                ", msg='39" +
                ", total=" + total +
                ", datas=" + datas +
                '}';
    }
}
