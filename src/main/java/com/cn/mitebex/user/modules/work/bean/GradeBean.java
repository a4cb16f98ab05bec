/*
 * Plain holder of a header title, a grade string and a header type that starts at -1 rather than
 * 0.
 */
package com.cn.mitebex.user.modules.work.bean;

public class GradeBean {

    public String headerTitle;
    public String todayGrade;
    public int headerType = -1;
}
