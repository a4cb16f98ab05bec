/*
 * Serializable record of one member row: photo, advisor name, id, last contract time, member
 * value, name and a gender flag.
 */
package com.cn.mitebex.user.modules.work.bean;

import java.io.Serializable;

public class ExecuteMemberBean implements Serializable {
    /**
     * The one public field; all the other fields go through accessors.
     */
    public String headPhoto;
    private String advisorName;
    private String id;
    private String lastContractTime;
    private String member;
    private String name;
    /**
     * Kept as a boolean, unlike the sex strings in the other records, so it reads false when never
     * set.
     */
    private boolean man;

    public String getAdvisorName() {
        return advisorName;
    }

    public String getId() {
        return id;
    }

    public String getLastContractTime() {
        return lastContractTime;
    }

    public String getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public boolean isMan() {
        return man;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastContractTime(String lastContractTime) {
        this.lastContractTime = lastContractTime;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMan(boolean man) {
        this.man = man;
    }
}
