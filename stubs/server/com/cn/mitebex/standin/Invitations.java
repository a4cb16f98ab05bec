/*
 * Part of the stand-in backend: invitations of customers to visit a store.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Invitations {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("invitation/getInvitationList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            String today = LocalDate.now().toString();
            for (JSONObject invitation : db.table("invitations")) {
                boolean history = "1".equals(invitation.getString("delstatus")) || "2".equals(invitation.getString("status"))
                        || invitation.getString("inviteDate").substring(0, 10).compareTo(today) < 0;
                if (!r.get("customerid").isEmpty() ? !r.get("customerid").equals(invitation.getString("customerId"))
                        : !r.userId().equals(invitation.getString("createdBy")) || history != (r.getInt("querytype", 0) == 1)) {
                    continue;
                }
                JSONObject customer = Customers.find(db, invitation.getString("customerId"));
                JSONObject row = new JSONObject();
                row.put("id", invitation.getString("id"));
                row.put("name", customer == null ? "" : customer.getString("name"));
                row.put("status", invitation.getString("status"));
                row.put("delstatus", invitation.getString("delstatus"));
                row.put("memo", invitation.getString("memo"));
                row.put("invitedate", invitation.getString("inviteDate"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject x) -> x.getString("invitedate")).reversed());
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 10), "datas");
        });
        server.on("invitation/saveInvitation", r -> {
            if (r.get("inviteDate").isEmpty() || Customers.find(db, r.get("customer")) == null) {
                return Replies.fail("1031", "请选择客户和时间");
            }
            JSONObject invitation = db.find("invitations", "id", r.get("id"));
            if (invitation == null) {
                invitation = new JSONObject();
                invitation.put("id", db.newId("I"));
                invitation.put("status", "1");
                invitation.put("delstatus", "0");
                invitation.put("createdBy", r.userId());
                invitation.put("createDate", LocalDateTime.now().format(Schedules.SECONDS));
                db.table("invitations").add(invitation);
            }
            invitation.put("customerId", Customers.find(db, r.get("customer")).getString("id"));
            invitation.put("inviteStoreId", r.get("inviteStore"));
            invitation.put("inviteType", r.get("inviteType"));
            invitation.put("inviteDate", r.get("inviteDate").length() == 16 ? r.get("inviteDate") + ":00" : r.get("inviteDate"));
            invitation.put("memo", r.get("memo"));
            return Replies.ok(r.get("id").isEmpty() ? "创建成功" : "保存成功");
        });
        server.on("invitation/stopInvitation", r -> {
            JSONObject invitation = db.find("invitations", "id", r.get("id"));
            if (invitation == null) {
                return Replies.fail("1030", "邀约不存在");
            }
            invitation.put("delstatus", "1");
            return Replies.ok("已停用");
        });
        server.on("invitation/invitationDetail", r -> {
            JSONObject invitation = db.find("invitations", "id", r.get("id"));
            if (invitation == null) {
                return Replies.fail("1030", "邀约不存在");
            }
            JSONObject data = new JSONObject();
            data.put("id", invitation.getString("id"));
            JSONObject customer = Customers.find(db, invitation.getString("customerId"));
            data.put("customer", invitation.getString("customerId"));
            data.put("customername", customer == null ? "" : customer.getString("name"));
            data.put("mobile", customer == null ? "" : customer.getString("mobile"));
            data.put("invitestore", invitation.getString("inviteStoreId"));
            JSONObject store = db.find("stores", "id", invitation.getString("inviteStoreId"));
            data.put("invitestorename", store == null ? "" : store.getString("name"));
            data.put("invitedate", invitation.getString("inviteDate"));
            data.put("status", invitation.getString("status"));
            data.put("delstatus", invitation.getString("delstatus"));
            data.put("visitdate", invitation.getString("visitDate"));
            data.put("authenticator", invitation.getString("authenticator"));
            data.put("createdate", invitation.getString("createDate"));
            data.put("creater", Accounts.name(db, invitation.getString("createdBy")));
            data.put("memo", invitation.getString("memo"));
            JSONObject reply = Replies.ok("成功");
            reply.put("data", data);
            return reply;
        });
    }
}
