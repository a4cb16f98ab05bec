/*
 * A response extending BaseResponse with a single integer count field.
 */
package com.cn.mitebex.user.modules.schedule.entry;

import com.cn.mitebex.user.base.BaseResponse;

public class UnReadMsgBean extends BaseResponse {

    public int number;
}
