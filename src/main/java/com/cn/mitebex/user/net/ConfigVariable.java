/*
 * Shared constants for the request-signing query names, a fixed protocol header and the server
 * base URLs. NetUtils sends HEADER with VALUE on every request and uses SIGN, REQ_NO, REQ_TIME and
 * SIGN_TYPE as query parameter names.
 */
package com.cn.mitebex.user.net;

/**
 * 配置相关变量
 */

public class ConfigVariable {
    public static final String FROM_TYPE = "from_type";
    /**
     * 通信协议头
     */
    public static final String HEADER = "tag_sign";
    /**
     * 通信协议头的值
     */
    public static final String VALUE = "1";
    public static final String INFO = "info";

    public static final String TOKEN = "token";

    public static final String SIGN_TYPE = "sign_type";
    /**
     * NetUtils sends this as the request time followed directly by a random four-digit number.
     */
    public static final String REQ_NO = "req_no";
    public static final String REQ_TIME = "req_time";
    public static final String SIGN = "sign";
    /**
     * NetUtils adds its saas query parameter using a literal string, not this field.
     */
    public static final String SAAS = "saas";

    public static final String REQ_TOKEN = "req_token";

    public static final int STRACKER_SITEID = 3;
    public static final String STRACKER_URL = "https://stats.example/";

    /**
     * 正式服接口地址
     */
    public static final String RELEASE_URL = "http://clubapi.example/guigongInterface-employee/";
    /**
     * 测试服务器地址
     */
    public static final String DEBUG_URL = "http://192.168.1.55:8080/employee/";
    /**
     * Like the other base URLs it ends with '/', so relative paths without a leading slash resolve
     * beneath it rather than replacing its last segment.
     */
    public static final String DEBUG_RELEASE_URL = "http://203.0.113.54:1880/guigongInterface-employee/";
    public static final String LOCAL_URL = "http://192.168.3.66:8081/guigongInterface-employee/";
}
