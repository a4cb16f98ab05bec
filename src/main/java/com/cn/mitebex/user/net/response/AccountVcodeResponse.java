/*
 * Response model for verification-code calls: the common BaseResponse fields plus vcode and
 * vcodeid, with getter and setter pairs that a setter-binding JSON parser can fill.
 */
package com.cn.mitebex.user.net.response;

import com.cn.mitebex.user.base.BaseResponse;

public class AccountVcodeResponse extends BaseResponse {

    private String vcode;
    private String vcodeid;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getVcodeid() {
        return vcodeid;
    }

    public void setVcodeid(String vcodeid) {
        this.vcodeid = vcodeid;
    }
}
