/*
 * Plain holder for one member's buyType, userName, headPhoto, sex and courseBuy.
 */
package com.cn.mitebex.user.modules.add.entry;

public class MemberInfo {
    public int buyType; //购买类型
    public String member;
    public String userName;
    public String headPhoto;
    public String sex;
    public String courseBuy;
}
