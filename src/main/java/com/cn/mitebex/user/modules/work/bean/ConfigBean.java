/*
 * Response carrying a single int day beside the BaseResponse fields; day stays 0 when the response
 * lacks it.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

public class ConfigBean extends BaseResponse {

    public int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
