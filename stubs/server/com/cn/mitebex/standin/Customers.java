/*
 * Part of the stand-in backend: customers (prospects and members) of the stores, their lists,
 * details, saving (with the duplicate-phone store transfer), advisers and stores.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class Customers {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("customer/memberList", r -> customerList(db, r, c -> r.get("store").isEmpty()
                ? r.userId().equals(c.getString("advisorId")) : r.get("store").equals(c.getString("storeId"))));
        server.on("schedule/getMembersByUserid", r -> customerList(db, r, c -> r.userId().equals(c.getString("advisorId"))));
        server.on("schedule/getMembersByAdviser", r -> customerList(db, r, c -> r.get("store").isEmpty()
                ? r.userId().equals(c.getString("advisorId")) : r.get("store").equals(c.getString("storeId"))));
        server.on("coach/memberList", r -> customerList(db, r, c -> r.userId().equals(c.getString("coachId"))
                && (r.get("store").isEmpty() || r.get("store").equals(c.getString("storeId")))));
        server.on("coach/getMembersByCoach", r -> customerList(db, r, c -> r.userId().equals(c.getString("coachId"))));
        server.on("invitation/getCustomerByUserid", r -> customerList(db, r, c -> r.get("customerid").isEmpty()
                ? r.userId().equals(c.getString("advisorId")) : r.get("customerid").equals(c.getString("id"))));
        server.on("customer/infosourceAndCustomerTypeList", r -> {
            JSONObject reply = Replies.ok("成功");
            reply.put("infosources", db.table("infoSources"));
            reply.put("customerTypes", db.table("customerTypes"));
            return reply;
        });
        server.on("customer/memberDetailV120", r -> detail(db, r.get("member")));
        server.on("customer/save", r -> save(db, r));
        server.on("customer/change_store", r -> {
            JSONObject customer = find(db, r.get("customerId"));
            if (customer == null) {
                return Replies.fail("1040", "客户不存在");
            }
            JSONObject advisor = db.find("accounts", "userid", r.get("advisorId"));
            // Without a store the customer moves to the store of the chosen adviser.
            customer.put("storeId", !r.get("storeId").isEmpty() || advisor == null ? r.get("storeId") : advisor.getString("store"));
            customer.put("advisorId", r.get("advisorId"));
            return Replies.ok("转店成功");
        });
        server.on("public_resource/change_advisor", r -> {
            JSONObject customer = find(db, r.get("customerId"));
            if (customer == null || db.find("accounts", "userid", r.get("advisorId")) == null) {
                return Replies.fail("10001", "客户或会籍顾问不存在");
            }
            customer.put("advisorId", r.get("advisorId"));
            return Replies.ok("更换成功");
        });
        server.on("public_resource/batch_change_advisor", r -> {
            JSONArray ids = r.getList("customerIds");
            if (ids.isEmpty() || db.find("accounts", "userid", r.get("advisorId")) == null) {
                return Replies.fail("10001", "请选择客户和会籍顾问");
            }
            for (Object id : ids) {
                JSONObject customer = find(db, String.valueOf(id));
                if (customer != null) {
                    customer.put("advisorId", r.get("advisorId"));
                }
            }
            return Replies.ok("更换成功");
        });
        server.on("customer/surrender", r -> {
            JSONObject customer = find(db, r.get("id"));
            if (customer == null || !"ST2".equals(customer.getString("statusId"))) {
                return Replies.fail("10001", "只有签约客户可以解约");
            }
            customer.put("statusId", "ST1");
            return Replies.ok("解约成功");
        });
        server.on("public_resource/enable_cross_store", r -> {
            JSONObject account = db.find("accounts", "userid", r.userId());
            JSONObject store = account == null ? null : db.find("stores", "id", account.getString("store"));
            JSONObject reply = Replies.ok("成功");
            reply.put("enable", store != null && store.getBooleanValue("crossStore"));
            return reply;
        });
        server.on("public_resource/advisor_list", r -> staff(db, "0", r.get("store"), r.get("keywords")));
        server.on("coach_resource/coachList", r -> staff(db, "1", r.get("storeId"), r.get("keyword")));
        StandInServer.Endpoint visibleStores = r -> {
            String employee = r.get("employeeid").isEmpty() ? r.userId() : r.get("employeeid");
            JSONObject account = db.find("accounts", "userid", employee);
            JSONArray datas = new JSONArray();
            List<Object> visible = account == null || account.getJSONArray("visibleStores") == null
                    ? new ArrayList<>() : account.getJSONArray("visibleStores");
            for (Object id : visible) {
                JSONObject store = db.find("stores", "id", String.valueOf(id));
                if (store != null) {
                    JSONObject row = new JSONObject();
                    row.put("id", store.getString("id"));
                    row.put("storeName", store.getString("name"));
                    datas.add(row);
                }
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            if (!datas.isEmpty()) {
                JSONObject home = datas.getJSONObject(0);
                for (Object row : datas) {
                    if (((JSONObject) row).getString("id").equals(account.getString("store"))) {
                        home = (JSONObject) row;
                    }
                }
                reply.put("storeId", home.getString("id"));
                reply.put("storeName", home.getString("storeName"));
            }
            return reply;
        };
        server.on("customer/memberStatus", r -> {
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", db.table("customerStatus"));
            return reply;
        });
        server.on("customer/latentPromotionList", r -> {
            JSONArray datas = new JSONArray();
            for (JSONObject promotion : db.table("promotions")) {
                if (promotion.getString("name").contains(r.get("keywords"))) {
                    datas.add(promotion);
                }
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        server.on("customer/contactRecordList", r -> {
            JSONObject customer = find(db, r.get("member"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject record : db.table("contactRecords")) {
                if (customer != null && customer.getString("id").equals(record.getString("customerId"))) {
                    rows.add(contactRow(db, record));
                }
            }
            rows.sort(Comparator.comparing((JSONObject x) -> x.getString("contactTime")).reversed());
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 10), "datas");
        });
        server.on("coach/businessStore", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object store : visibleStores.answer(r).getJSONArray("datas")) {
                rows.add((JSONObject) store);
            }
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("customer/getMemberShipTypeByStore", r -> {
            String store = r.get("store").isEmpty() ? db.find("accounts", "userid", r.userId()).getString("store") : r.get("store");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject type : db.table("membershipTypes")) {
                if (store.equals(type.getString("storeId")) && (type.getString("name").contains(r.get("keyword"))
                        || type.getString("type").contains(r.get("keyword")))) {
                    rows.add(type);
                }
            }
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("customer/toSign", r -> {
            JSONObject c = find(db, r.get("member"));
            if (c == null) {
                return Replies.fail("1040", "客户不存在");
            }
            JSONObject info = new JSONObject();
            for (String key : new String[]{"id", "name", "sex", "mobile", "birthday", "idType", "idCode", "remark"}) {
                info.put(key, c.getString(key));
            }
            info.put("infosource", name(db, "infoSources", c.getString("infosourceId")));
            info.put("memberType", name(db, "memberTypes", c.getString("memberTypeId")));
            JSONObject reply = Replies.ok("成功");
            reply.put("memberInfo", info);
            reply.put("membertypes", db.table("memberTypes"));
            reply.put("idtypes", db.table("idTypes"));
            return reply;
        });
        server.on("customer/signing", r -> {
            JSONObject c = find(db, r.get("id"));
            if (c == null || db.find("membershipTypes", "id", r.get("memberShipType")) == null) {
                return Replies.fail("1041", "请选择意向会籍类型");
            }
            c.put("birthday", r.get("birthday"));
            c.put("intentMembershipTypeId", r.get("memberShipType"));
            c.put("memberTypeId", r.get("memberType"));
            c.put("idType", r.get("idtype"));
            c.put("idCode", r.get("idcode"));
            c.put("remark", r.get("remark"));
            c.put("statusId", "ST2");
            return Replies.ok("保存成功");
        });
        server.on("memberShipData/findVisibleStore", visibleStores);
        server.on("coachData/findVisibleStoreByEmployee", visibleStores);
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

    static String name(Records db, String table, String id) {
        JSONObject row = db.find(table, "id", id);
        return row == null ? "" : row.getString("name");
    }

    static JSONObject contactRow(Records db, JSONObject record) {
        JSONObject row = new JSONObject();
        row.put("contactPerson", Accounts.name(db, record.getString("employeeId")));
        row.put("contactTime", record.getString("contactTime"));
        row.put("result", record.getString("result"));
        row.put("contactContent", record.getString("content"));
        row.put("nextContractTime", record.getString("nextContactTime"));
        return row;
    }

    /** One row of a customer list as the app's MemberListEntry reads it. */
    static JSONObject row(Records db, JSONObject c) {
        JSONObject row = new JSONObject();
        row.put("id", c.getString("id"));
        row.put("member", c.getString("memberId"));
        row.put("name", c.getString("name"));
        row.put("mobile", c.getString("mobile"));
        row.put("sex", c.getString("sex"));
        row.put("headPhoto", c.getString("headPhoto"));
        row.put("status", statusName(db, c));
        row.put("advisorId", c.getString("advisorId"));
        row.put("advisorname", Accounts.name(db, c.getString("advisorId")));
        row.put("lastContractTime", c.getString("lastContactTime"));
        row.put("nextContractTime", c.getString("nextContactTime"));
        row.put("promotion", name(db, "promotions", c.getString("promotionId")));
        row.put("storeId", c.getString("storeId"));
        row.put("storeName", name(db, "stores", c.getString("storeId")));
        return row;
    }

    /** A filtered, sorted, paged customer list (filters: keyword, status ids, sex, promotion, adviser). */
    static JSONObject customerList(Records db, Request r, Predicate<JSONObject> scope) {
        List<JSONObject> rows = new ArrayList<>();
        List<String> statuses = r.get("customerStatus").isEmpty() ? null : Arrays.asList(r.get("customerStatus").split(","));
        String keyword = r.get("keyword").isEmpty() ? r.get("keywords") : r.get("keyword");
        for (JSONObject c : db.table("customers")) {
            if (!scope.test(c) || "pool".equals(c.getString("poolState"))) {
                continue;
            }
            if (!keyword.isEmpty() && !c.getString("name").contains(keyword) && !c.getString("mobile").contains(keyword)) {
                continue;
            }
            if (statuses != null && !statuses.contains(c.getString("statusId"))) {
                continue;
            }
            if (!r.get("sex").isEmpty() && !r.get("sex").equals(c.getString("sex"))) {
                continue;
            }
            if (!r.get("promotionId").isEmpty() && !r.get("promotionId").equals(c.getString("promotionId"))) {
                continue;
            }
            if (!r.get("advisorId").isEmpty() && !r.get("advisorId").equals(c.getString("advisorId"))) {
                continue;
            }
            rows.add(c);
        }
        String order = r.get("orderName");
        String field = "contactTime".equals(order) ? "lastContactTime" : "nextContactTime".equals(order) ? "nextContactTime" : "regDate";
        // Customers without the time (none yet) come last in either order.
        rows.sort(Comparator.comparing(c -> c.getString(field) == null || c.getString(field).isEmpty() ? null : c.getString(field),
                Comparator.nullsLast("asc".equals(r.get("orderType")) ? Comparator.<String>naturalOrder() : Comparator.<String>reverseOrder())));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows) {
            out.add(row(db, c));
        }
        return Replies.page(out, r.getInt("page", 1), r.getInt("num", 20), "datas");
    }

    static JSONObject detail(Records db, String id) {
        JSONObject c = find(db, id);
        if (c == null) {
            return Replies.fail("1040", "客户不存在");
        }
        JSONObject info = row(db, c);
        info.put("memberId", c.getString("memberId"));
        for (String key : new String[]{"birthday", "weixin", "remark", "cardid", "joinTime"}) {
            info.put(key, c.getString(key));
        }
        info.put("isTellIn", c.getBooleanValue("isTellIn"));
        info.put("infosourceid", c.getString("infosourceId"));
        info.put("infosource", name(db, "infoSources", c.getString("infosourceId")));
        info.put("customerTypeid", c.getString("customerTypeId"));
        info.put("customerType", name(db, "customerTypes", c.getString("customerTypeId")));
        info.put("advisor", info.getString("advisorname"));
        info.put("membershiptype", name(db, "membershipTypes", c.getString("intentMembershipTypeId")));
        info.put("memberType", name(db, "memberTypes", c.getString("memberTypeId")));
        info.put("validity", Math.max(WorkLists.daysToCardEnd(db, c), 0));
        JSONArray contacts = new JSONArray();
        List<JSONObject> records = new ArrayList<>(db.table("contactRecords"));
        records.sort(Comparator.comparing((JSONObject x) -> x.getString("contactTime")).reversed());
        for (JSONObject record : records) {
            if (c.getString("id").equals(record.getString("customerId")) && contacts.size() < 3) {
                contacts.add(contactRow(db, record));
            }
        }
        JSONArray invites = new JSONArray();
        for (JSONObject invitation : db.table("invitations")) {
            if (c.getString("id").equals(invitation.getString("customerId"))) {
                JSONObject row = new JSONObject();
                row.put("id", invitation.getString("id"));
                row.put("name", c.getString("name"));
                row.put("status", invitation.getString("status"));
                row.put("delstatus", invitation.getString("delstatus"));
                row.put("invitedate", invitation.getString("inviteDate"));
                invites.add(row);
            }
        }
        JSONObject reply = Replies.ok("成功");
        reply.put("memberInfo", info);
        reply.put("contactRecord", contacts);
        reply.put("inviteRecord", invites);
        return reply;
    }

    /** Creates or edits a customer; a new phone already known elsewhere answers 1159 or 1160. */
    static JSONObject save(Records db, Request r) {
        JSONObject account = db.find("accounts", "userid", r.userId());
        JSONObject customer = find(db, r.get("id"));
        JSONObject reply;
        if (customer == null) {
            JSONObject existing = db.find("customers", "mobile", r.get("mobile"));
            if (existing != null) {
                boolean sameStore = existing.getString("storeId").equals(r.get("store"));
                List<Object> visible = account == null || account.getJSONArray("visibleStores") == null
                        ? new ArrayList<>() : account.getJSONArray("visibleStores");
                reply = sameStore ? Replies.fail("1158", "该手机号已在本店登记")
                        : visible.contains(existing.getString("storeId")) ? Replies.fail("1159", "手机号在其他门店已录入")
                        : Replies.fail("1160", "手机号在其他门店已录入");
                reply.put("member", member(db, existing));
                reply.put("advisor", advisor(db, existing.getString("advisorId")));
                return reply;
            }
            customer = new JSONObject();
            customer.put("id", db.newId("C"));
            customer.put("memberId", db.newId("M"));
            customer.put("statusId", "ST1");
            customer.put("advisorId", r.userId());
            customer.put("storeId", r.get("store"));
            customer.put("regDate", LocalDateTime.now().format(Schedules.SECONDS));
            db.table("customers").add(customer);
        }
        customer.put("name", r.get("customerName"));
        customer.put("mobile", r.get("mobile"));
        customer.put("weixin", r.get("weixin"));
        customer.put("sex", r.get("sex"));
        customer.put("infosourceId", r.get("infosource"));
        customer.put("isTellIn", "1".equals(r.get("isTellin")));
        customer.put("customerTypeId", r.get("customerType"));
        customer.put("remark", r.get("remark"));
        reply = Replies.ok("保存成功");
        reply.put("member", member(db, customer));
        reply.put("advisor", advisor(db, customer.getString("advisorId")));
        return reply;
    }

    private static JSONObject member(Records db, JSONObject c) {
        JSONObject member = new JSONObject();
        member.put("id", c.getString("id"));
        member.put("name", c.getString("name"));
        member.put("sex", c.getString("sex"));
        member.put("headPhoto", c.getString("headPhoto"));
        member.put("mobile", c.getString("mobile"));
        member.put("Status", statusName(db, c));
        member.put("Promotion", name(db, "promotions", c.getString("promotionId")));
        member.put("advisorId", c.getString("advisorId"));
        member.put("storeId", c.getString("storeId"));
        return member;
    }

    private static JSONObject advisor(Records db, String userId) {
        JSONObject account = db.find("accounts", "userid", userId);
        JSONObject advisor = new JSONObject();
        advisor.put("id", userId);
        advisor.put("name", account == null ? "" : account.getString("username"));
        advisor.put("sex", account == null ? "男" : account.getString("sex"));
        return advisor;
    }

    /** Advisers (role 0) or coaches (role 1) working in a store. */
    static JSONObject staff(Records db, String role, String storeId, String keyword) {
        JSONArray datas = new JSONArray();
        for (JSONObject account : db.table("accounts")) {
            List<String> roles = Arrays.asList(account.getString("role").split(","));
            JSONArray stores = account.getJSONArray("visibleStores");
            if (roles.contains(role) && (storeId.isEmpty() || (stores != null && stores.contains(storeId)))
                    && (keyword.isEmpty() || account.getString("username").contains(keyword))) {
                JSONObject row = new JSONObject();
                row.put("id", account.getString("userid"));
                row.put("name", account.getString("username"));
                row.put("workId", account.getString("workId"));
                row.put("headUrl", account.getString("headUrl"));
                row.put("sex", account.getString("sex") == null ? "男" : account.getString("sex"));
                datas.add(row);
            }
        }
        JSONObject reply = Replies.ok("成功");
        reply.put("datas", datas);
        return reply;
    }
}
