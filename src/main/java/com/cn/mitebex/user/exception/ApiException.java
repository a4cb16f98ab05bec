/*
 * Unchecked exception wrapping a cause together with a public integer error code.
 */
package com.cn.mitebex.user.exception;

/**
 * 处理异常
 */

public class ApiException extends RuntimeException {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
