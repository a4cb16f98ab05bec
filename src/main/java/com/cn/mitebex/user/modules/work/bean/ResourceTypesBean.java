/*
 * Response carrying a list of DataTypes entries, each a name, id and isSelect flag, through
 * getDatas and setDatas.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class ResourceTypesBean extends BaseResponse {

    private List<DataTypes> datas;

    public List<DataTypes> getDatas() {
        return datas;
    }

    public void setDatas(List<DataTypes> datas) {
        this.datas = datas;
    }

}
