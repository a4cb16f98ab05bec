/*
 * Wraps one invitation record. It holds the customer and store ids and names, creator,
 * authenticator, creation, invitation and visit dates, mobile, memo and status flags, all as
 * strings.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class InviteDetailsEntry extends BaseResponse {
    private InviteDetailsEntry.DataBean data;

    public InviteDetailsEntry.DataBean getData() {
        return data;
    }

    public void setData(InviteDetailsEntry.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String authenticator;
        public String createdate;
        public String creater;
        public String customer;
        public String customername;
        public String delstatus;
        public String id;
        public String invitedate;
        public String invitestore;
        public String invitestorename;
        public String memo;
        public String mobile;
        public String status;
        public String visitdate;

        /**
         * memo is also public, so this getter and direct field access read the same value.
         */
        public String getMemo() {
            return memo;
        }
    }
}
