/*
 * Part of the stand-in backend: invitations of customers to visit a store.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONObject;

final class Invitations {

    static void register(StandInServer server) {
        Records db = server.records();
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
            JSONObject creator = db.find("accounts", "userid", invitation.getString("createdBy"));
            data.put("creater", creator == null ? "" : creator.getString("username"));
            data.put("memo", invitation.getString("memo"));
            JSONObject reply = Replies.ok("成功");
            reply.put("data", data);
            return reply;
        });
    }
}
