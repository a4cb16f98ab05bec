/*
 * Response carrying vcodeid alongside the base status fields.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class NewTelEntry extends BaseResponse {
    private String vcodeid;

    public String getVcodeid() {
        return vcodeid;
    }

    public void setVcodeid(String vcodeid) {
        this.vcodeid = vcodeid;
    }
}
