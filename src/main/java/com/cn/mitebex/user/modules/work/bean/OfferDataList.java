/*
 * Serializable record of six string fields. invitedate is public and is also readable through
 * getInvitedate, which has no matching setter; the other five are private with a getter and a
 * setter each. Every value starts as null, and nothing here validates or converts it.
 */
package com.cn.mitebex.user.modules.work.bean;

import java.io.Serializable;

public class OfferDataList implements Serializable {
    public String invitedate;
    private String delstatus;
    private String id;
    private String memo;
    private String name;
    private String status;

    public String getDelstatus() {
        return delstatus;
    }

    public String getId() {
        return id;
    }

    public String getInvitedate() {
        return invitedate;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setDelstatus(String delstatus) {
        this.delstatus = delstatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
