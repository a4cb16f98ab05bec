/*
 * Part of the stand-in backend: booked classes (reservations) and their members.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class Bookings {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("schedule/courseOrderDetail", r -> detail(db, r.get("id"), true));
        server.on("coach/courseOrderDetail", r -> detail(db, r.get("id"), false));
        server.on("coach/courseOrderDetailForMessage", r -> detail(db, r.get("id"), false));
    }

    /**
     * One booking with its members. The day view (calendar) shows "to be consumed" as 4, the
     * management views as 1.
     */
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
        data.put("price", booking.getString("price") == null ? "" : booking.getString("price"));
        int status = booking.getIntValue("status");
        data.put("status", dayView && status == 1 ? 4 : status);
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
