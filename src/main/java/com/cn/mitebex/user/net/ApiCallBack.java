/*
 * Result callback: onSuccess receives the parsed data, and onFail receives a response, which may
 * be null, and the cause.
 */
package com.cn.mitebex.user.net;

import com.cn.mitebex.user.base.BaseResponse;

/**
 * 请求数据后的回调
 */

public interface ApiCallBack<T> {

    void onSuccess(T response);

    void onFail(BaseResponse data,Throwable throwable);
}
