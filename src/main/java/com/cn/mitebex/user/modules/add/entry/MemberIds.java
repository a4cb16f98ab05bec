/*
 * Plain holder that ties a member and a courseId to a display name, a headerPhoto and a select
 * flag.
 */
package com.cn.mitebex.user.modules.add.entry;

public class MemberIds {
    public String courseId;
    public String member;
    public String name;
    public String headerPhoto;
    public boolean select;
}
