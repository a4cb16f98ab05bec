/*
 * Turns a raw ResponseBody into the caller's type and reports the result to an ApiCallBack. onNext
 * reads the body text once, parses it as tClass and calls onSuccess. When that parse gives null,
 * it reparses the same text as BaseResponse, shows its message and calls onFail. onError ends in
 * onFail with a null response, and an IOException while reading is handed to onError.
 */
package com.cn.mitebex.user.net.Subcriber;

import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCallBack;
import com.cn.mitebex.user.utils.FastJsonUtils;
import com.cn.mitebex.user.utils.ToastUtil;
import com.tamic.novate.util.NetworkUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 默认网络请求
 */

public class DefaultComSubcriber<T> extends ComSubscriber<ResponseBody> {

    private static final String TAG = "DefaultComSubcriber";

    private ApiCallBack<T> callBack = null;
    private Class<T> tClass;

    public DefaultComSubcriber(ApiCallBack<T> callBack, Class<T> tClass) {
        super(BaseApp.getmContext());
        this.callBack = callBack;
        this.tClass = tClass;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtil.isNetworkAvailable(BaseApp.getmContext())) {
            ToastUtil.setToast("网络异常,请稍后重试");
            this.onCompleted();
        }
    }

    @Override
    public void onNext(ResponseBody baseResponse) {
        super.onNext(baseResponse);
        try {
            // A ResponseBody can be read only once, so the string is kept and reused for both
            // parses.
            String response = baseResponse.string();
            T data = FastJsonUtils.toBean(response, tClass);
            if (data == null) {
                BaseResponse baseResponse1 = FastJsonUtils.toBean(response, BaseResponse.class);
                if (baseResponse1 != null) {
                    ToastUtil.setToast(baseResponse1.getMsg());
                }
                if (null != callBack) {
                    // The RuntimeException carries an empty message; the server's message is only
                    // in baseResponse1, which may itself be null.
                    callBack.onFail(baseResponse1, new RuntimeException(""));
                }
                return;
            }
            if (null != callBack) {
                callBack.onSuccess(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    /**
     * 如果有错误需要覆写此方法,或在构造函数中将错误处理也一起传入
     *
     * @param throwable
     */
    @Override
    public void onError(com.tamic.novate.Throwable throwable) {
        // With a null callBack, errors are dropped without any report.
        if (null != callBack) {
            callBack.onFail(null, throwable);
        }
    }

}
