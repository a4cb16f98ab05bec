/*
 * Part of the stand-in backend: the public resource pools of membership customers and of coach
 * resources: listing, assigning, abandoning and the per-store return-to-pool days.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Pools {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("public_resource/list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            String store = r.get("store").isEmpty() ? r.get("storeId") : r.get("store");
            String keyword = r.get("keywords").isEmpty() ? r.get("keyword") : r.get("keywords");
            JSONArray statuses = r.getList("status");
            for (JSONObject c : db.table("customers")) {
                if (!"pool".equals(c.getString("poolState")) || (!store.isEmpty() && !store.equals(c.getString("storeId")))
                        || (!keyword.isEmpty() && !c.getString("name").contains(keyword) && !c.getString("mobile").contains(keyword))
                        || (!r.get("sex").isEmpty() && !r.get("sex").equals(c.getString("sex")))
                        || (!r.get("promotionId").isEmpty() && !r.get("promotionId").equals(c.getString("promotionId")))
                        || (!r.get("advisor").isEmpty() && !r.get("advisor").equals(c.getString("lastAdvisorId")))
                        || (!statuses.isEmpty() && !statuses.contains(c.getString("statusId")))) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", c.getString("id"));
                row.put("member", c.getString("memberId"));
                row.put("CHNName", c.getString("name"));
                row.put("Sex", c.getString("sex"));
                row.put("Mobile", c.getString("mobile"));
                row.put("Regdate", c.getString("regDate"));
                row.put("ContactDateTime", c.getString("lastContactTime"));
                row.put("FollowUpDate", c.getString("followUpTime"));
                row.put("advisorId", c.getString("lastAdvisorId"));
                row.put("advisorName", Accounts.name(db, c.getString("lastAdvisorId")));
                row.put("status", Customers.statusName(db, c));
                row.put("headUrl", c.getString("headPhoto"));
                row.put("promotion", Customers.name(db, "promotions", c.getString("promotionId")));
                rows.add(row);
            }
            String field = "ContactDateTime".equals(r.get("order")) ? "ContactDateTime" : "Regdate";
            Comparator<JSONObject> byField = Comparator.comparing(x -> x.getString(field) == null ? "" : x.getString(field));
            rows.sort("asc".equals(r.get("desc")) ? byField : byField.reversed());
            return Replies.page(rows, r.getInt("pageNum", 0), r.getInt("pageSize", 0), "datas");
        });
        server.on("coach_resource/resource_pool", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject res : db.table("coachResources")) {
                JSONObject c = Customers.find(db, res.getString("customerId"));
                if (c == null || !"pool".equals(res.getString("poolState")) || !r.get("storeId").equals(res.getString("storeId"))
                        || (!r.get("resourceType").isEmpty() && !r.get("resourceType").equals(res.getString("resourceTypeId")))
                        || (!r.get("keyword").isEmpty() && !c.getString("name").contains(r.get("keyword")))
                        || (!r.get("sex").isEmpty() && !r.get("sex").equals(c.getString("sex")))) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", res.getString("id"));
                row.put("customer", c.getString("id"));
                row.put("member", c.getString("memberId"));
                row.put("CHNName", c.getString("name"));
                row.put("Sex", c.getString("sex"));
                row.put("Mobile", c.getString("mobile"));
                row.put("status", Customers.statusName(db, c));
                row.put("coach", res.getString("coachId"));
                row.put("coachname", Accounts.name(db, res.getString("coachId")));
                row.put("type", res.getString("resourceTypeId"));
                row.put("typename", Customers.name(db, "coachResourceTypes", res.getString("resourceTypeId")));
                row.put("indateStr", res.getString("indate"));
                row.put("headUrl", c.getString("headPhoto"));
                rows.add(row);
            }
            Comparator<JSONObject> byDate = Comparator.comparing(x -> x.getString("indateStr"));
            rows.sort("asc".equals(r.get("order")) ? byDate : byDate.reversed());
            return Replies.page(rows, r.getInt("pageNum", 0), r.getInt("pageSize", 0), "datas");
        });
        server.on("coach_resource/resource_types", r -> {
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", db.table("coachResourceTypes"));
            return reply;
        });
        server.on("public_resource/batch_alloc", r -> move(db, r.getList("customerIds"), "customers", c -> {
            if (db.find("accounts", "userid", r.get("advisorId")) == null) {
                return false;
            }
            c.put("advisorId", r.get("advisorId"));
            c.put("poolState", "none");
            return true;
        }, "分配成功"));
        server.on("coach_resource/batch_allocate", r -> move(db, r.getList("resourceIds"), "coachResources", res -> {
            if (db.find("accounts", "userid", r.get("coachId")) == null) {
                return false;
            }
            res.put("coachId", r.get("coachId"));
            res.put("poolState", "none");
            JSONObject c = Customers.find(db, res.getString("customerId"));
            if (c != null) {
                c.put("coachId", r.get("coachId"));
            }
            return true;
        }, "分配成功"));
        server.on("public_resource/batch_recycle", r -> move(db, r.getList("customerIds"), "customers", c -> {
            c.put("poolState", "abandoned");
            return true;
        }, "放弃成功"));
        server.on("coach_resource/batch_recycle", r -> move(db, r.getList("resourceIds"), "coachResources", res -> {
            res.put("poolState", "abandoned");
            return true;
        }, "放弃成功"));
        for (String pool : new String[]{"public_resource", "coach_resource"}) {
            final String key = "public_resource".equals(pool) ? "memberPoolDays" : "coachPoolDays";
            StandInServer.Endpoint config = r -> {
                JSONObject store = db.find("stores", "id", r.get("storeId"));
                if (store == null) {
                    return Replies.fail("1060", "门店不存在");
                }
                if (r.getInt("days", 0) > 0) {
                    store.put(key, r.getInt("days", 0));
                }
                JSONObject reply = Replies.ok("成功");
                reply.put("day", store.getIntValue(key));
                return reply;
            };
            server.on(pool + "/getConfig", config);
            server.on(pool + "/updateConfig", config);
        }
    }

    private interface Change {
        boolean apply(JSONObject row);
    }

    /** Applies a change to rows still in the pool; any unknown or already moved row fails with 10001. */
    private static JSONObject move(Records db, JSONArray ids, String table, Change change, String ok) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : ids) {
            JSONObject row = db.find(table, "id", String.valueOf(id));
            if (row == null || !"pool".equals(row.getString("poolState"))) {
                return Replies.fail("10001", "资源已被处理，请刷新");
            }
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return Replies.fail("10001", "请选择资源");
        }
        for (JSONObject row : rows) {
            if (!change.apply(row)) {
                return Replies.fail("10001", "分配对象不存在");
            }
        }
        return Replies.ok(ok);
    }
}
