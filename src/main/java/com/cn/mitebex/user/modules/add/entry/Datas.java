/*
 * Serializable member record with private fields and plain getters and setters. It is the element
 * type of MemberNewsEntry's list. Dates are kept as strings, and days is the only numeric field.
 */
package com.cn.mitebex.user.modules.add.entry;

import java.io.Serializable;

public class Datas implements Serializable {
    /**
     * Defaults to 0 when never set, while the String fields default to null.
     */
    private int days;
    private String expireDate;
    private String headPhoto;
    private String id;
    private String lastDate;
    private String member;
    private String mobile;
    private String name;
    private String sex;

    public int getDays() {
        return days;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getId() {
        return id;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getMember() {
        return member;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Setters store values as given, with no checks.
     */
    public void setDays(int days) {
        this.days = days;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
