/*
 * Serializable holder of a header image URL, two text values and an integer week; left and right
 * also have accessors, while headerUrl and week are read and written directly.
 */
package com.cn.mitebex.user.modules.work.bean;

import java.io.Serializable;

public class NewDataInfo implements Serializable {
    public String headerUrl;
    public String left;
    public String right;
    public int week;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
