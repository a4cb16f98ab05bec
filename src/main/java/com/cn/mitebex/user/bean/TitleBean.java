/*
 * Mutable public-field holder pairing a display title with its ID and a selection flag; toString
 * prints all three.
 */
package com.cn.mitebex.user.bean;

public class TitleBean {
    public String title;
    public String titleId;
    public boolean isSelect;

    @Override
    public String toString() {
        return "TitleBean{" +
                "title='" + title + '\'' +
                ", titleId='" + titleId + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
