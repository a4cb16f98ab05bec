/*
 * Response of summary figures: follow-up counts as ints, and performance, in-store and stat values
 * as Strings. Every field is public with a plain getter and setter, and none is computed from
 * another.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

public class WorkTopEntry extends BaseResponse {

    /**
     * The int counts default to 0 when missing, while the String figures stay null, so display
     * code has to handle null for those.
     */
    public int advisorFollowUp;

    public String payCoursePerformance;

    public int coachFollowUp;

    public String todayInStore;

    public String advisorPerformance;

    public String coachPerformance;

    public int getAdvisorFollowUp() {
        return advisorFollowUp;
    }

    public void setAdvisorFollowUp(int advisorFollowUp) {
        this.advisorFollowUp = advisorFollowUp;
    }

    public String getPayCoursePerformance() {
        return payCoursePerformance;
    }

    public void setPayCoursePerformance(String payCoursePerformance) {
        this.payCoursePerformance = payCoursePerformance;
    }

    public int getCoachFollowUp() {
        return coachFollowUp;
    }

    public void setCoachFollowUp(int coachFollowUp) {
        this.coachFollowUp = coachFollowUp;
    }

    public String getTodayInStore() {
        return todayInStore;
    }

    public void setTodayInStore(String todayInStore) {
        this.todayInStore = todayInStore;
    }

    public String getAdvisorPerformance() {
        return advisorPerformance;
    }

    public void setAdvisorPerformance(String advisorPerformance) {
        this.advisorPerformance = advisorPerformance;
    }

    public String getCoachPerformance() {
        return coachPerformance;
    }

    public void setCoachPerformance(String coachPerformance) {
        this.coachPerformance = coachPerformance;
    }


    /**
     * Declared after the accessors, but field order has no effect on parsing or access.
     */
    public String todayStat;

    public String getTodayStat() {
        return todayStat;
    }

    public void setTodayStat(String todayStat) {
        this.todayStat = todayStat;
    }
}
