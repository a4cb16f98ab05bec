/*
 * Plain holder for the two push extras; toString prints both fields for debugging.
 */
package com.cn.mitebex.user.bean;

/**
 * 极光推送附带的extras：targetType决定打开的页面，masterId为页面需要的id
 */
public class JPushBean {
    public String targetType;
    public String masterId;

    @Override
    public String toString() {
        return "JPushBean{targetType='" + targetType + "', masterId='" + masterId + "'}";
    }
}
