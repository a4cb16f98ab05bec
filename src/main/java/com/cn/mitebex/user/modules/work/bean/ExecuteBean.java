/*
 * Response wrapping a list of ExecuteMemberBean, read and written through getList and setList; the
 * list is null when the response has none.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.List;

public class ExecuteBean extends BaseResponse {

    private List<ExecuteMemberBean> list;

    public List<ExecuteMemberBean> getList() {
        return list;
    }

    public void setList(List<ExecuteMemberBean> list) {
        this.list = list;
    }

}
