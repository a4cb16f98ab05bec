/*
 * Serializable holder for one EventSet row: an int id, a name, and color and icon stored as ints.
 * EventSetDao writes only name, color and icon, and the database assigns the id on insert.
 */
package com.cn.mitebex.user.modules.schedule.calender.bean;

import java.io.Serializable;

/**
 * 日程分组（表EventSet的一行）
 */
public class EventSet implements Serializable {
    private int id;
    private String name;
    private int color;
    private int icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
