/*
 * Response that extends BaseResponse, holding a total count and a list of ContactClientDatas, both
 * package-private and reached through getters and setters. Its toString is labelled
 * "ContactClientAdapter" and prints the list through the list's own toString.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.ArrayList;

public class ContactClientEntry extends BaseResponse {

     int total;
     ArrayList<ContactClientDatas> datas;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ContactClientDatas> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<ContactClientDatas> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "ContactClientAdapter{" +
                "total=" + total +
                ", datas=" + datas +
                '}';
    }
}
