/*
 * Callback that sends both outcomes into the single onComplete hook, which by default only logs.
 * Subclasses override onComplete to handle success and failure in one place.
 */
package com.cn.mitebex.user.net;

import android.text.TextUtils;
import android.util.Log;

import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.utils.ToastUtil;

public class DefaultApiCallBack<T> implements ApiCallBack<T> {
    private static final String TAG = "DefaultApiCallBack";

    /**
     * On success, datas is set and the other two are null. On failure, datas is null and data and
     * e carry what onFail received.
     */
    public void onComplete(T datas, BaseResponse data, Throwable e) {
        Log.e(TAG, "onComplete: ");
    }

    @Override
    public void onSuccess(T response) {
        onComplete(response, null, null);
    }

    @Override
    public void onFail(BaseResponse data, Throwable throwable) {
        if (null != data) {
            if (TextUtils.isEmpty(data.getMsg())) {
                ToastUtil.setToast(data.getMsg());
            }
        }
        Log.e(TAG, "onFail: ", throwable);
        onComplete(null, data, throwable);
    }
}
