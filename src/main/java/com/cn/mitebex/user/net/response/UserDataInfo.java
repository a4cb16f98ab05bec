/*
 * Response holder for the signed-in user's data. It extends BaseResponse with public strings,
 * private fields behind accessors and a list of FunctionsBean entries that each hold only an id.
 * The values are stored as given; nothing here derives or checks them.
 */
package com.cn.mitebex.user.net.response;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class UserDataInfo extends BaseResponse {
    public String baseUrl;
    public String clubName;
    public String role;
    /**
     * store is public and is also readable through getStore, which has no matching setter.
     */
    public String store;
    public String storename;
    private int employeeType;
    private List<UserDataInfo.FunctionsBean> functions;
    /**
     * Both setIsLogin and setLogin write this field, so either one changes what getIsLogin
     * returns.
     */
    private boolean isLogin;
    private String phone;
    private String saas;
    private String userid;
    private String username;

    public int getEmployeeType() {
        return employeeType;
    }

    /**
     * Null until setFunctions runs; the stored list itself is returned.
     */
    public List<UserDataInfo.FunctionsBean> getFunctions() {
        return functions;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public String getPhone() {
        return phone;
    }

    public String getSaas() {
        return saas;
    }

    public String getStore() {
        return store;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setEmployeeType(int employeeType) {
        this.employeeType = employeeType;
    }

    public void setFunctions(List<UserDataInfo.FunctionsBean> functions) {
        this.functions = functions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSaas(String saas) {
        this.saas = saas;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * One entry of the functions list, carrying only an id string.
     */
    public static class FunctionsBean implements Serializable {
        public String id;
    }
}
