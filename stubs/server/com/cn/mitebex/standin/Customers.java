/*
 * Part of the stand-in backend: customers (prospects and members) of the stores.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONObject;

final class Customers {

    static void register(StandInServer server) {
    }

    /** A customer by customer id or member id (the app sends either under the same keys). */
    static JSONObject find(Records db, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        JSONObject customer = db.find("customers", "id", id);
        return customer != null ? customer : db.find("customers", "memberId", id);
    }

    static String statusName(Records db, JSONObject customer) {
        JSONObject status = db.find("customerStatus", "id", customer.getString("statusId"));
        return status == null ? "" : status.getString("name");
    }
}
