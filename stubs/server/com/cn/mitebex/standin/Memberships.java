/*
 * Part of the stand-in backend: what a customer holds (membership cards, bought courses,
 * experience cards, check-ins), a member's photo, a course's content, and changing the coach of a
 * bought course.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Memberships {
    /** membershipTypes.type as the app's cardType: 0 days, 1 times, 4 stored value. */
    private static final List<String> CARD_TYPES = List.of("期限卡", "次卡", "", "", "储值卡");

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("customer/memberShipCourse", r -> {
            JSONObject c = Customers.find(db, r.get("customer"));
            JSONObject reply = Replies.ok("成功");
            reply.put("membership", latest(rowsOf(db, "cards", c, card -> card(db, card)), 3));
            reply.put("course", latest(rowsOf(db, "purchases", c, p -> course(db, p)), 3));
            reply.put("inStoreRecord", latest(checkIns(db, c), 3));
            reply.put("Experience", latest(rowsOf(db, "experiences", c, Memberships::experience), 3));
            return reply;
        });
        server.on("customer/buyMembershipList", r -> Replies.page(rowsOf(db, "cards", Customers.find(db, r.get("member")),
                card -> card(db, card)), r.getInt("page", 1), r.getInt("num", 20), "datas"));
        server.on("customer/buyMembershipDetail", r -> {
            JSONObject card = db.find("cards", "id", r.get("id"));
            if (card == null) {
                return Replies.fail("1060", "会籍卡不存在");
            }
            JSONObject datas = card(db, card);
            JSONObject type = db.find("membershipTypes", "id", card.getString("membershipTypeId"));
            for (String key : new String[]{"startDate", "endDate", "buyTime", "voucherName", "salesperson", "remark", "timeLimit"}) {
                datas.put(key, card.getString(key) == null ? "" : card.getString(key));
            }
            for (String key : new String[]{"received", "par", "expense"}) {
                datas.put(key, card.getDoubleValue(key));
            }
            datas.put("storeName", Customers.name(db, "stores", card.getString("storeId")));
            datas.put("visibleStore", datas.getString("storeName"));
            datas.put("cardTypeId", type == null ? "" : type.getString("id"));
            datas.put("membershiptypeid", card.getString("membershipTypeId"));
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        server.on("customer/experienceDetail", r -> {
            JSONObject card = db.find("experiences", "id", r.get("cardId"));
            if (card == null) {
                return Replies.fail("1061", "体验卡不存在");
            }
            JSONObject datas = experience(card);
            datas.put("startDate", card.getString("startDate"));
            datas.put("regdate", card.getString("startDate"));
            datas.put("storeName", Customers.name(db, "stores", card.getString("storeId")));
            datas.put("promotion", Customers.name(db, "promotions", card.getString("promotionId")));
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        server.on("customer/buyCourseList", r -> Replies.page(rowsOf(db, "purchases", Customers.find(db, r.get("member")),
                p -> course(db, p)), r.getInt("page", 1), r.getInt("num", 20), "datas"));
        server.on("customer/courseDetail", r -> {
            JSONObject purchase = db.find("purchases", "id", r.get("id"));
            if (purchase == null) {
                return Replies.fail("1062", "课程不存在");
            }
            JSONObject datas = course(db, purchase);
            JSONObject price = db.find("prices", "id", purchase.getString("priceId"));
            JSONArray stores = price == null ? new JSONArray() : price.getJSONArray("storeIds");
            List<String> storeNames = new ArrayList<>();
            for (Object store : stores) {
                storeNames.add(Customers.name(db, "stores", String.valueOf(store)));
            }
            boolean gift = purchase.getIntValue("buyType") == 1;
            datas.put("courseId", purchase.getString("courseId"));
            datas.put("priceId", purchase.getString("priceId"));
            datas.put("coachId", purchase.getString("coachId"));
            datas.put("price", String.valueOf(purchase.getIntValue("price")));
            datas.put("salesStoreNum", stores.size());
            datas.put("salesStores", String.join("、", storeNames));
            datas.put("levelName", price == null ? "" : price.getString("levelName"));
            datas.put("startDate", purchase.getString("buyTime").substring(0, 10));
            datas.put("endDate", purchase.getString("endDate"));
            datas.put("buyType", purchase.getIntValue("buyType"));
            datas.put("buycourseNum", gift ? 0 : purchase.getIntValue("buyLeft"));
            datas.put("givingcourseNum", gift ? purchase.getIntValue("buyLeft") : 0);
            datas.put("buyNum", gift ? 0 : purchase.getIntValue("buyNum"));
            datas.put("givingNum", gift ? purchase.getIntValue("buyNum") : 0);
            datas.put("buyTime", purchase.getString("buyTime"));
            datas.put("storeName", Customers.name(db, "stores", purchase.getString("storeId")));
            JSONObject voucher = db.find("vouchers", "id", purchase.getString("voucherId"));
            datas.put("voucherType", voucher == null ? "" : voucher.getString("voucherType"));
            datas.put("received", String.valueOf(purchase.getIntValue("realPrice")));
            datas.put("salesperson", Accounts.name(db, purchase.getString("coachId")));
            datas.put("remark", purchase.getString("remark") == null ? "" : purchase.getString("remark"));
            datas.put("totalCourseNum", purchase.getIntValue("buyNum"));
            JSONObject reply = Replies.ok("成功");
            reply.put("datas", datas);
            return reply;
        });
        server.on("customer/inStoreRecordList", r -> Replies.page(checkIns(db, Customers.find(db, r.get("member"))),
                r.getInt("page", 1), r.getInt("num", 20), "datas"));
        server.on("coach/myCourseDetail", r -> {
            JSONObject course = db.find("courses", "id", r.get("id"));
            if (course == null) {
                return Replies.fail("1063", "课程不存在");
            }
            JSONObject data = new JSONObject();
            for (String key : new String[]{"courseName", "memo", "courseType", "courseImage", "calorie", "motionType", "strength"}) {
                data.put(key, course.getString(key) == null ? "" : course.getString(key));
            }
            data.put("duration", course.getIntValue("duration"));
            JSONObject reply = Replies.ok("成功");
            reply.put("data", data);
            return reply;
        });
        server.on("customer/uploadAvatar", r -> {
            JSONObject customer = Customers.find(db, r.get("member"));
            byte[] avatar = r.file("avatar");
            if (customer == null || avatar == null || avatar.length == 0) {
                return Replies.fail("1065", "照片上传失败");
            }
            String path = "avatars/" + customer.getString("memberId") + "_" + db.newId("A") + ".jpg";
            server.files.put(path, avatar);
            customer.put("headPhoto", path);
            return Replies.ok("上传成功");
        });
        server.on("coach/changeCoach", r -> {
            JSONObject purchase = db.find("purchases", "id", r.get("coachBuyId"));
            if (purchase == null || db.find("accounts", "userid", r.get("coachId")) == null) {
                return Replies.fail("1064", "课程或教练不存在");
            }
            purchase.put("coachId", r.get("coachId"));
            return Replies.ok("更换教练成功");
        });
    }

    private interface RowMaker {
        JSONObject make(JSONObject record);
    }

    /** The rows of a customer's records in a table, newest first; none for an unknown customer. */
    private static List<JSONObject> rowsOf(Records db, String table, JSONObject customer, RowMaker maker) {
        List<JSONObject> rows = new ArrayList<>();
        if (customer != null) {
            for (JSONObject record : db.table(table)) {
                if (customer.getString("id").equals(record.getString("customerId"))) {
                    rows.add(0, maker.make(record));
                }
            }
        }
        return rows;
    }

    private static List<JSONObject> latest(List<JSONObject> rows, int count) {
        return rows.subList(0, Math.min(count, rows.size()));
    }

    private static JSONObject card(Records db, JSONObject card) {
        JSONObject type = db.find("membershipTypes", "id", card.getString("membershipTypeId"));
        LocalDate start = LocalDate.parse(card.getString("startDate"));
        LocalDate end = LocalDate.parse(card.getString("endDate"));
        JSONObject row = new JSONObject();
        row.put("id", card.getString("id"));
        row.put("membershipName", type == null ? "" : type.getString("name"));
        row.put("expiryDate", card.getString("endDate"));
        row.put("status", card.getIntValue("status"));
        row.put("cardType", type == null ? 0 : Math.max(CARD_TYPES.indexOf(type.getString("type")), 0));
        row.put("days", Math.max(ChronoUnit.DAYS.between(LocalDate.now(), end), 0));
        row.put("validity", ChronoUnit.DAYS.between(start, end));
        row.put("times", card.getIntValue("times"));
        row.put("surplusAmount", card.getDoubleValue("surplusAmount"));
        return row;
    }

    private static JSONObject course(Records db, JSONObject purchase) {
        JSONObject course = db.find("courses", "id", purchase.getString("courseId"));
        JSONObject row = new JSONObject();
        row.put("id", purchase.getString("id"));
        row.put("courseName", course == null ? "" : course.getString("courseName"));
        row.put("courseType", course == null ? "私教课" : course.getString("courseType"));
        row.put("isGroupFree", course != null && course.getBooleanValue("isGroupFree"));
        row.put("coachName", Accounts.name(db, purchase.getString("coachId")));
        row.put("courseNum", purchase.getIntValue("buyLeft"));
        row.put("status", purchase.getIntValue("status"));
        row.put("expiryday", Math.max(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(purchase.getString("endDate"))), 0));
        return row;
    }

    private static JSONObject experience(JSONObject card) {
        LocalDate start = LocalDate.parse(card.getString("startDate"));
        LocalDate end = LocalDate.parse(card.getString("endDate"));
        JSONObject row = new JSONObject();
        row.put("id", card.getString("id"));
        row.put("name", card.getString("name"));
        row.put("endDate", card.getString("endDate"));
        row.put("type", card.getIntValue("type"));
        row.put("times", card.getIntValue("type") == 2 ? card.getIntValue("times") : -1);
        row.put("days", start.isAfter(LocalDate.now()) ? -1 : Math.max(ChronoUnit.DAYS.between(LocalDate.now(), end), 0));
        row.put("status", end.isBefore(LocalDate.now()) ? 2 : 1);
        return row;
    }

    private static List<JSONObject> checkIns(Records db, JSONObject customer) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject checkIn : db.table("checkIns")) {
            if (customer != null && customer.getString("id").equals(checkIn.getString("customerId"))) {
                JSONObject row = new JSONObject();
                row.put("time", checkIn.getString("time"));
                row.put("status", checkIn.getString("status"));
                row.put("storeName", Customers.name(db, "stores", checkIn.getString("storeId")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("time")).reversed());
        return rows;
    }
}
