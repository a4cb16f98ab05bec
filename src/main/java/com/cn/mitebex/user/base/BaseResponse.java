/*
 * Response base class with the status fields; the entry classes extend it and add their own
 * payload. It implements Serializable, so an instance can be put in a Bundle.
 */
package com.cn.mitebex.user.base;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分：code为"200"表示成功，msg为提示信息，total为分页的总条数
 */
public class BaseResponse implements Serializable {
    public String code;
    public String msg;
    public String title;
    /**
     * Public with no accessors, unlike the other three fields.
     */
    public int total;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints all four fields, which makes responses readable in logs.
        return "BaseResponse{code='" + code + "', msg='" + msg + "', title='" + title + "', total=" + total + "}";
    }
}
