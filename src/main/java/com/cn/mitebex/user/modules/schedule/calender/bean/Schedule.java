/*
 * Serializable holder for one Schedule row. ScheduleDao writes every field except id, and stores
 * eventSetId in the eid column.
 */
package com.cn.mitebex.user.modules.schedule.calender.bean;

import java.io.Serializable;

/**
 * 本地日程（表Schedule的一行）；eventSetId对应列eid
 */
public class Schedule implements Serializable {
    /**
     * Assigned by the database. It is never written by ScheduleDao.toValues and serves only as the
     * key for update and delete.
     */
    private int id;
    private int color;
    private String title;
    private String location;
    private String desc;
    private int state;
    /**
     * Sort key: ScheduleDao returns query results ordered by this value, ascending.
     */
    private long time;
    /**
     * year, month and day are stored separately and matched exactly by getScheduleByDate, so they
     * must use the same numbering on save and on lookup.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Refers to an EventSet id; removeScheduleByEventSetId deletes every schedule with this value.
     */
    private int eventSetId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getEventSetId() {
        return eventSetId;
    }

    public void setEventSetId(int eventSetId) {
        this.eventSetId = eventSetId;
    }
}
