package com.cn.mitebex.user.exception;

/**
 * 错误类型
 */

public interface ErrorType {
    /**
     * 未知错误
     **/
    int UNKONW = 1000;

    /**
     * 解析错误
     **/
    int PARSE_ERROR = 1001;

    /**
     * 网络错误
     **/
    int NETWORK_ERROR = 1002;

    /**
     * 协议错误
     **/
    int HTTP_ERROR = 1003;

    /**
     * 空数据错误
     **/
    int EMPTY_BEAN = 1004;
    /**
     * 请求成功
     **/
    int SUCCESS = 1;
}
