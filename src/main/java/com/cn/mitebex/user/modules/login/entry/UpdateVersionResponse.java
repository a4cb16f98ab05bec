/*
 * Carries a version-update reply on top of BaseResponse's fields: an update flag, a download URL,
 * a version code and a version string. Only the first two have accessors, and toString prints all
 * four.
 */
package com.cn.mitebex.user.modules.login.entry;

import com.cn.mitebex.user.base.BaseResponse;

/**
 * 注  释：版本更新
 */

public class UpdateVersionResponse extends BaseResponse {

    public int update;

    /**
     * Starts as an empty string, so getUpdateurl returns "" rather than null until another value
     * is set.
     */
    public String updateurl ="";

    public String versioncode;

    public String updateversion;

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public void setUpdateurl(String updateurl) {
        this.updateurl = updateurl;
    }

    @Override
    public String toString() {
        return "UpdateVersionResponse{" +
                "update=" + update +
                ", updateurl='" + updateurl + '\'' +
                ", versioncode='" + versioncode + '\'' +
                ", updateversion='" + updateversion + '\'' +
                '}';
    }
}
