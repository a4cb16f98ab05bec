/*
 * Key names for request headers and signed parameters: timestamp, request number, tokens,
 * signature and its type. Also holds the saas marker together with its value "1".
 */
package com.cn.mitebex.user.url;

public class LinkURL {
    public static final String HEADER = "tag_sign";//请求头标示
    public static final String SAAS = "saas";//请求接口标记
    public static final String VALUE = "1";//SAAS后面的值
    public static final String REQ_TIME = "req_time";//开始请求的时间
    public static final String REQ_NO = "req_no";//请求号
    public static final String TOKEN = "token";
    public static final String REQ_TOKEN = "req_token";
    public static final String SIGN = "sign";
    public static final String SIGN_TYPE = "sign_type";
    public static final String INFO = "info";
    public static final String FROM_TYPE = "from_type";
}
