/*
 * Response holder with a list of EventsBean records, each a serializable schedule entry. Seven
 * fields are public and used directly, while description, eventType, id, status, theme, time and
 * title are private behind getters and setters. Unset int fields read as 0 and unset strings as
 * null.
 */
package com.cn.mitebex.user.net.response;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ScheduleList extends BaseResponse {
    /**
     * Null until setEvents runs; getEvents returns the stored list itself, so changes made through
     * it are seen by every holder of this object.
     */
    private List<ScheduleList.EventsBean> events;

    public List<ScheduleList.EventsBean> getEvents() {
        return events;
    }

    public void setEvents(List<ScheduleList.EventsBean> events) {
        this.events = events;
    }

    public static class EventsBean implements Serializable {
        /**
         * classNum and maxclassNum are independent ints; nothing here keeps classNum at or below
         * maxclassNum.
         */
        public int classNum;
        public String classStore;
        public String courseName;
        public String customername;
        public String inviteId;
        public String invitestorename;
        public int maxclassNum;
        private String description;
        private int eventType;
        private String id;
        private int status;
        private String theme;
        private String time;
        private String title;

        public String getDescription() {
            return description;
        }

        public int getEventType() {
            return eventType;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTheme() {
            return theme;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
