/*
 * Response with one Boolean enable flag; because it is boxed, it is null when the response lacks
 * it, and unboxing it into a boolean would then throw NullPointerException.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

public class EnableCrossStore extends BaseResponse {

    public Boolean enable;

    @Override
    public String toString() {
        return "EnableCrossStore{" +
                "enable=" + enable +
                '}';
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
