/*
 * Part of the stand-in backend: the day's schedule (work schedules, contact plans, booked classes
 * and invitations), schedule details, marking done, saving schedules and contact records.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

final class Schedules {
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("schedule/scheduleListV120", r -> {
            JSONObject reply = Replies.ok("成功");
            reply.put("events", events(db, r.userId(), r.get("date")));
            return reply;
        });
        server.on("schedule/days", r -> {
            String month = r.get("month").length() >= 7 ? r.get("month").substring(0, 7) : r.get("month");
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject event : events(db, r.userId(), month)) {
                int status = event.getIntValue("status");
                if (status == 0 || status == 1 || status == 3 || status == 4) {
                    days.add(event.getString("time").substring(0, 10));
                }
            }
            JSONArray datas = new JSONArray();
            for (String day : days) {
                JSONObject row = new JSONObject();
                row.put("date", day);
                datas.add(row);
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        StandInServer.Endpoint detail = r -> {
            JSONObject schedule = db.find("schedules", "id", r.get("id"));
            if (schedule == null) {
                return Replies.fail("1010", "日程不存在");
            }
            JSONObject d = new JSONObject();
            for (String key : new String[]{"id", "title", "theme", "description", "eventTime"}) {
                d.put(key, schedule.getString(key));
            }
            d.put("status", status(schedule));
            d.put("advanceTimeType", schedule.getIntValue("advanceTimeType"));
            JSONObject customer = Customers.find(db, schedule.getString("customerId"));
            if (customer != null) {
                d.put("memberid", customer.getString("id"));
                d.put("memberName", customer.getString("name"));
                d.put("memberPhone", customer.getString("mobile"));
                d.put("memberCard", customer.getString("cardName"));
                d.put("memberStatus", Customers.statusName(db, customer));
                d.put("memberPhoto", customer.getString("headPhoto"));
                d.put("sex", customer.getString("sex"));
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("detail", d);
            return reply;
        };
        server.on("schedule/workScheduleDetail", detail);
        server.on("schedule/contactPlanDetail", detail);
        server.on("schedule/completeWorkSchedule", r -> {
            JSONObject schedule = db.find("schedules", "id", r.get("id"));
            if (schedule == null) {
                return Replies.fail("1010", "日程不存在");
            }
            schedule.put("done", true);
            return Replies.ok("已完成");
        });
        server.on("schedule/saveSchedule", r -> {
            if (r.get("title").isEmpty() || r.get("eventTime").isEmpty()) {
                return Replies.fail("1011", "标题和时间不能为空");
            }
            JSONObject schedule = new JSONObject();
            schedule.put("id", db.newId("SC"));
            schedule.put("userid", r.userId());
            schedule.put("eventType", r.getInt("eventType", 0));
            schedule.put("title", r.get("title"));
            schedule.put("theme", r.get("theme"));
            schedule.put("description", r.get("description"));
            schedule.put("customerId", r.get("memberid"));
            schedule.put("storeId", r.get("store"));
            schedule.put("eventTime", r.get("eventTime"));
            schedule.put("remindTime", r.get("remindTime"));
            schedule.put("advanceTimeType", r.getInt("advanceTimeType", 0));
            schedule.put("done", false);
            db.table("schedules").add(schedule);
            return Replies.ok("保存成功");
        });
        server.on("schedule/addContactRecord", r -> {
            JSONObject customer = Customers.find(db, r.get("memberid"));
            if (customer == null) {
                return Replies.fail("1012", "客户不存在");
            }
            String now = LocalDateTime.now().format(SECONDS);
            JSONObject record = new JSONObject();
            record.put("id", db.newId("CR"));
            record.put("customerId", customer.getString("id"));
            record.put("employeeId", r.userId());
            record.put("contactTime", now);
            record.put("content", r.get("contactRecord"));
            record.put("result", r.get("contactRsult"));
            record.put("nextContactTime", r.get("nextTime"));
            record.put("scheduleId", r.get("scheduleid"));
            db.table("contactRecords").add(record);
            customer.put("lastContactTime", now);
            if (!r.get("nextTime").isEmpty()) {
                customer.put("nextContactTime", r.get("nextTime") + ":00");
                JSONObject plan = new JSONObject();
                plan.put("id", db.newId("SC"));
                plan.put("userid", r.userId());
                plan.put("eventType", 1);
                plan.put("title", customer.getString("name"));
                plan.put("customerId", customer.getString("id"));
                plan.put("eventTime", r.get("nextTime"));
                plan.put("done", false);
                db.table("schedules").add(plan);
            }
            JSONObject schedule = db.find("schedules", "id", r.get("scheduleid"));
            if (schedule != null) {
                schedule.put("done", true);
            }
            return Replies.ok("保存成功");
        });
    }

    /** 0 not started, 2 done, 3 past and not done. */
    static int status(JSONObject schedule) {
        if (schedule.getBooleanValue("done")) {
            return 2;
        }
        LocalDateTime time = LocalDateTime.parse(schedule.getString("eventTime"), MINUTES);
        return time.isBefore(LocalDateTime.now()) ? 3 : 0;
    }

    /** The events of a user on a day ("yyyy-MM-dd") or in a month ("yyyy-MM"), by time. */
    static List<JSONObject> events(Records db, String userId, String day) {
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject schedule : db.table("schedules")) {
            if (userId.equals(schedule.getString("userid")) && schedule.getString("eventTime").startsWith(day)) {
                JSONObject event = new JSONObject();
                event.put("id", schedule.getString("id"));
                event.put("eventType", schedule.getIntValue("eventType"));
                event.put("time", schedule.getString("eventTime"));
                event.put("title", schedule.getString("title"));
                event.put("theme", schedule.getString("theme"));
                event.put("description", schedule.getString("description"));
                event.put("status", status(schedule));
                events.add(event);
            }
        }
        for (JSONObject booking : db.table("bookings")) {
            if (userId.equals(booking.getString("coachId")) && booking.getString("startTime").startsWith(day)) {
                JSONObject event = new JSONObject();
                event.put("id", booking.getString("id"));
                event.put("eventType", Bookings.eventType(booking));
                event.put("time", booking.getString("startTime").substring(0, 16));
                event.put("courseName", booking.getString("courseName"));
                event.put("classNum", booking.getIntValue("classNum"));
                event.put("maxclassNum", booking.getIntValue("maxClassNum"));
                JSONObject store = db.find("stores", "id", booking.getString("storeId"));
                event.put("classStore", store == null ? "" : store.getString("name"));
                event.put("status", Bookings.dayStatus(booking));
                events.add(event);
            }
        }
        for (JSONObject invitation : db.table("invitations")) {
            if (userId.equals(invitation.getString("createdBy")) && invitation.getString("inviteDate").startsWith(day)
                    && !"1".equals(invitation.getString("delstatus"))) {
                JSONObject event = new JSONObject();
                event.put("id", invitation.getString("id"));
                event.put("inviteId", invitation.getString("id"));
                event.put("eventType", 6);
                event.put("time", invitation.getString("inviteDate").substring(0, 16));
                JSONObject customer = Customers.find(db, invitation.getString("customerId"));
                event.put("customername", customer == null ? "" : customer.getString("name"));
                JSONObject store = db.find("stores", "id", invitation.getString("inviteStoreId"));
                event.put("invitestorename", store == null ? "" : store.getString("name"));
                event.put("status", "2".equals(invitation.getString("status")) ? 2 : 0);
                events.add(event);
            }
        }
        events.sort(Comparator.comparing(e -> e.getString("time")));
        return events;
    }
}
