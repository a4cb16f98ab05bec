/*
 * Response type that adds no fields to BaseResponse, so only the shared response fields are read
 * into it.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

public class UploadAvatar extends BaseResponse {
}
