/*
 * Response whose payload is a list of Datas member records.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemberNewsEntry extends BaseResponse {
    private List<Datas> datas;

    public List<Datas> getDatas() {
        return datas;
    }

    public void setDatas(List<Datas> datas) {
        this.datas = datas;
    }
}
