/*
 * Part of the stand-in backend: booked classes (reservations) and their members.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Bookings {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("schedule/courseOrderDetail", r -> detail(db, r.get("id"), true));
        server.on("coach/courseOrderDetail", r -> detail(db, r.get("id"), false));
        server.on("coach/courseOrderDetailForMessage", r -> detail(db, r.get("id"), false));
        server.on("coach/getOrderCourseList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject booking : db.table("bookings")) {
                if (r.userId().equals(booking.getString("coachId")) && booking.getIntValue("status") != 3) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"id", "startTime", "endTime", "courseName"}) {
                        row.put(key, booking.getString(key));
                    }
                    row.put("courseType", booking.getIntValue("courseType"));
                    row.put("classStore", Customers.name(db, "stores", booking.getString("storeId")));
                    row.put("classNum", booking.getIntValue("classNum"));
                    row.put("maxClassNum", booking.getIntValue("maxClassNum"));
                    row.put("status", booking.getIntValue("status"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(row -> row.getString("startTime")));
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("coach/getOrderCoachMemberList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject customer : db.table("customers")) {
                if (!purchases(db, customer.getString("id"), r).isEmpty() && (r.get("keyword").isEmpty()
                        || customer.getString("name").contains(r.get("keyword")) || customer.getString("mobile").contains(r.get("keyword")))) {
                    rows.add(Customers.row(db, customer));
                }
            }
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("coach/getMemberBuyCourseList", r -> {
            JSONObject customer = Customers.find(db, r.get("member"));
            JSONArray datas = new JSONArray();
            for (JSONObject purchase : customer == null ? new ArrayList<JSONObject>() : purchases(db, customer.getString("id"), r)) {
                JSONObject row = new JSONObject();
                JSONObject course = db.find("courses", "id", purchase.getString("courseId"));
                row.put("id", purchase.getString("id"));
                row.put("courseId", purchase.getString("courseId"));
                row.put("priceId", purchase.getString("priceId"));
                row.put("courseName", course == null ? "" : course.getString("courseName"));
                row.put("buyDate", purchase.getString("buyTime"));
                row.put("buyType", purchase.getIntValue("buyType"));
                row.put("price", purchase.getDoubleValue("price"));
                row.put("realPrice", purchase.getDoubleValue("realPrice"));
                row.put("surplusNum", purchase.getIntValue("buyLeft"));
                row.put("status", purchase.getIntValue("status"));
                datas.add(row);
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        server.on("coach/getMemberClassStores", r -> {
            JSONArray datas = new JSONArray();
            JSONObject price = db.find("prices", "id", r.get("priceId"));
            for (Object id : price == null ? new JSONArray() : price.getJSONArray("storeIds")) {
                JSONObject row = new JSONObject();
                row.put("id", String.valueOf(id));
                row.put("storeName", Customers.name(db, "stores", String.valueOf(id)));
                datas.add(row);
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        server.on("coach/priceCoachList", r -> {
            JSONObject price = db.find("prices", "id", r.get("priceId"));
            JSONObject coaches = Customers.staff(db, "1", r.get("storeId"), "");
            JSONArray allowed = new JSONArray();
            for (Object row : coaches.getJSONArray("datas")) {
                if (price != null && price.getJSONArray("coachIds").contains(((JSONObject) row).getString("id"))) {
                    allowed.add(row);
                }
            }
            coaches.put("datas", allowed);
            return coaches;
        });
        server.on("coach/saveOrderCourse", r -> {
            JSONArray members = JSONArray.parseArray(r.get("members").isEmpty() ? "[]" : r.get("members"));
            JSONObject course = db.find("courses", "id", r.get("course"));
            if (members.isEmpty() || course == null || r.get("classTime").isEmpty()) {
                return Replies.fail("1050", "预约信息不完整");
            }
            JSONObject purchase = db.find("purchases", "id", members.getJSONObject(0).getString("coachBuy"));
            int classes = r.getInt("classesNum", 1);
            if (purchase == null || purchase.getIntValue("buyLeft") < classes) {
                return Replies.fail("1051", "剩余课时不足");
            }
            purchase.put("buyLeft", purchase.getIntValue("buyLeft") - classes);
            LocalDateTime start = LocalDateTime.parse(r.get("classTime"), Schedules.MINUTES);
            JSONObject booking = new JSONObject();
            booking.put("id", db.newId("B"));
            booking.put("coachId", "proxy".equals(r.get("type")) && !r.get("coachId").isEmpty() ? r.get("coachId") : r.userId());
            booking.put("storeId", r.get("store"));
            booking.put("courseId", course.getString("id"));
            booking.put("courseName", course.getString("courseName"));
            booking.put("courseType", 0);
            booking.put("priceId", purchase.getString("priceId"));
            booking.put("startTime", start.format(Schedules.SECONDS));
            booking.put("endTime", start.plusMinutes(course.getIntValue("duration") * classes).format(Schedules.SECONDS));
            booking.put("classNum", classes);
            booking.put("maxClassNum", 1);
            booking.put("status", 0);
            JSONArray attendees = new JSONArray();
            JSONObject attendee = new JSONObject();
            attendee.put("customerId", Customers.find(db, members.getJSONObject(0).getString("member")).getString("id"));
            attendee.put("purchaseId", purchase.getString("id"));
            attendee.put("buyType", members.getJSONObject(0).getIntValue("buyType"));
            attendees.add(attendee);
            booking.put("attendees", attendees);
            db.table("bookings").add(booking);
            return Replies.ok("预约成功");
        });
        server.on("coach/cancelCaoch", r -> {
            JSONObject booking = db.find("bookings", "id", r.get("coachId"));
            if (booking == null || booking.getIntValue("status") >= 2) {
                return Replies.fail("1052", "该预约不能取消");
            }
            booking.put("status", 3);
            for (Object a : booking.getJSONArray("attendees")) {
                JSONObject purchase = db.find("purchases", "id", ((JSONObject) a).getString("purchaseId"));
                if (purchase != null) {
                    purchase.put("buyLeft", purchase.getIntValue("buyLeft") + booking.getIntValue("classNum"));
                }
            }
            return Replies.ok("取消预约成功");
        });
        server.on("coach/updateCoach", r -> {
            JSONObject booking = db.find("bookings", "id", r.get("expendingId"));
            if (booking == null || r.get("updateTime").isEmpty()) {
                return Replies.fail("1053", "预约不存在");
            }
            LocalDateTime oldStart = LocalDateTime.parse(booking.getString("startTime"), Schedules.SECONDS);
            LocalDateTime oldEnd = LocalDateTime.parse(booking.getString("endTime"), Schedules.SECONDS);
            LocalDateTime start = LocalDateTime.parse(r.get("updateTime"), Schedules.MINUTES);
            booking.put("startTime", start.format(Schedules.SECONDS));
            booking.put("endTime", start.plus(Duration.between(oldStart, oldEnd)).format(Schedules.SECONDS));
            return Replies.ok("修改预约成功");
        });
        server.on("coach/coachDetail", r -> {
            JSONObject booking = db.find("bookings", "id", r.get("expendingId"));
            if (booking == null) {
                return Replies.fail("1053", "预约不存在");
            }
            JSONObject first = booking.getJSONArray("attendees").getJSONObject(0);
            JSONObject customer = Customers.find(db, first.getString("customerId"));
            JSONObject member = new JSONObject();
            member.put("id", customer.getString("id"));
            member.put("member", customer.getString("memberId"));
            member.put("name", customer.getString("name"));
            member.put("memberStatus", Customers.statusName(db, customer));
            member.put("Mobile", customer.getString("mobile"));
            member.put("headPhoto", customer.getString("headPhoto"));
            member.put("sex", customer.getString("sex"));
            JSONObject datas = detail(db, booking.getString("id"), false).getJSONObject("data");
            datas.put("priceId", booking.getString("priceId"));
            datas.put("maxOrderNum", booking.getIntValue("maxClassNum"));
            datas.put("orderNum", booking.getJSONArray("attendees").size());
            datas.put("ExpendcourseType", BUY_TYPES[Math.min(first.getIntValue("buyType"), 2)]);
            JSONObject reply = Replies.ok("成功");
            reply.put("member", member);
            reply.put("datas", datas);
            return reply;
        });
    }

    /** Purchase kinds as the app names them: bought, gift, free. */
    private static final String[] BUY_TYPES = {"C131F662-7906-4740-82B3-9E40010CD82E",
            "71FF29CE-D2A5-4944-AC02-9E40010CF1DF", "efa53028c5ca11e6b964f832e46e757b8617"};

    /** A customer's course purchases with the acting coach (any coach of the store when proxy). */
    static List<JSONObject> purchases(Records db, String customerId, Request r) {
        List<JSONObject> mine = new ArrayList<>();
        boolean proxy = "proxy".equals(r.get("type"));
        for (JSONObject purchase : db.table("purchases")) {
            if (customerId.equals(purchase.getString("customerId"))
                    && (proxy ? r.get("storeId").isEmpty() || r.get("storeId").equals(purchase.getString("storeId"))
                    : r.userId().equals(purchase.getString("coachId")))) {
                mine.add(purchase);
            }
        }
        return mine;
    }

    /**
     * The calendar's event type of a booking: course type 0 (private), 1 (free group class) and 2
     * (paid group class), as the appointment screens name them, are event types 2, 4 and 5.
     */
    static int eventType(JSONObject booking) {
        return new int[]{2, 4, 5}[booking.getIntValue("courseType")];
    }

    /** A booking's status as the calendar shows it: "to be consumed" is 4 there, 1 elsewhere. */
    static int dayStatus(JSONObject booking) {
        int status = booking.getIntValue("status");
        return status == 1 ? 4 : status;
    }

    /** One booking with its members, its status in the calendar's codes for the day view. */
    static JSONObject detail(Records db, String id, boolean dayView) {
        JSONObject booking = db.find("bookings", "id", id);
        if (booking == null) {
            return Replies.fail("1020", "预约不存在");
        }
        JSONObject data = new JSONObject();
        data.put("id", booking.getString("id"));
        data.put("courseName", booking.getString("courseName"));
        data.put("courseImage", booking.getString("courseImage"));
        JSONObject store = db.find("stores", "id", booking.getString("storeId"));
        data.put("classStore", store == null ? "" : store.getString("name"));
        data.put("classNum", booking.getIntValue("classNum"));
        data.put("classTime", booking.getString("startTime").substring(0, 16) + "~" + booking.getString("endTime").substring(11, 16));
        JSONObject price = db.find("prices", "id", booking.getString("priceId"));
        data.put("price", price == null ? "" : price.getString("price"));
        data.put("status", dayView ? dayStatus(booking) : booking.getIntValue("status"));
        JSONArray members = new JSONArray();
        JSONArray attendees = booking.getJSONArray("attendees");
        for (int i = 0; attendees != null && i < attendees.size(); i++) {
            JSONObject customer = Customers.find(db, attendees.getJSONObject(i).getString("customerId"));
            if (customer != null) {
                JSONObject member = new JSONObject();
                member.put("id", customer.getString("id"));
                member.put("member", customer.getString("memberId"));
                member.put("name", customer.getString("name"));
                member.put("sex", customer.getString("sex"));
                member.put("headPhoto", customer.getString("headPhoto"));
                members.add(member);
            }
        }
        JSONObject reply = Replies.ok("成功");
        reply.put("data", data);
        reply.put("members", members);
        return reply;
    }
}
