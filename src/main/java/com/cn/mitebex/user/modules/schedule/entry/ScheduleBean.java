/*
 * A response type that adds no fields of its own to BaseResponse.
 */
package com.cn.mitebex.user.modules.schedule.entry;

import com.cn.mitebex.user.base.BaseResponse;

public class ScheduleBean extends BaseResponse {
}
