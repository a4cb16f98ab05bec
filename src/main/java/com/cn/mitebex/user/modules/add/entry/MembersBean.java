/*
 * Plain holder that pairs a member with an int buyType and a coachBuy string.
 */
package com.cn.mitebex.user.modules.add.entry;

public class MembersBean {
    public String member;
    public int buyType;
    public String coachBuy;
}
