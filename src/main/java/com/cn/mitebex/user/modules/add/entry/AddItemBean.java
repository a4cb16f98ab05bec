/*
 * Plain holder for a title, an integer type, a background resource id and a valueNum string, with
 * a toString that lists all four fields.
 */
package com.cn.mitebex.user.modules.add.entry;

public class AddItemBean {
    public String title;
    public int type;
    public int mBgResourse;
    public String valueNum;

    @Override
    public String toString() {
        return "AddItemBean{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", mBgResourse=" + mBgResourse +
                ", valueNum='" + valueNum + '\'' +
                '}';
    }
}
