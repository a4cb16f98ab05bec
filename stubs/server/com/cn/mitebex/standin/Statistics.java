/*
 * Part of the stand-in backend: the statistics reports. Totals, daily series and rankings are
 * summed from the stored sales vouchers (membership and course), course consumptions, customers,
 * contact records and invitations, per store, person and period.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

final class Statistics {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("memberShipData/findMemberShipStoreChart", r -> chart(r, sales(db, r, "membership", true), "amount", false));
        server.on("coachData/findStoreCourseSaleChart", r -> chart(r, sales(db, r, "course", true), "amount", false));
        server.on("coachData/findStoreCourseProfitChart", r -> chart(r, consumptions(db, r, true), "amount", true));
        server.on("memberShipData/performanceRanking", r -> ranking(db, r, sales(db, r, "membership", false), "salesId", false));
        server.on("coachData/findStoreCourseSaleRanking", r -> ranking(db, r, sales(db, r, "course", false), "salesId", false));
        server.on("coachData/findStoreCourseProfitRanking", r -> ranking(db, r, consumptions(db, r, false), "coachId", true));
        server.on("memberShipData/getMembershipList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject v : newestFirst(sales(db, r, "membership", true))) {
                JSONObject row = new JSONObject();
                row.put("id", v.getString("id"));
                row.put("voucherid", v.getString("id"));
                row.put("membershipname", Customers.name(db, "membershipTypes", v.getString("itemId")));
                row.put("membername", customerName(db, v));
                row.put("vouchertype", v.getString("voucherType"));
                row.put("amount", money(v.getDoubleValue("amount")));
                row.put("time", v.getString("time"));
                rows.add(row);
            }
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("coachData/findCourseSaleList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject v : newestFirst(sales(db, r, "course", true))) {
                JSONObject row = new JSONObject();
                row.put("id", v.getString("id"));
                row.put("courseName", courseName(db, v.getString("itemId")));
                row.put("voucherType", v.getString("voucherType"));
                row.put("performance", money(v.getDoubleValue("amount")));
                row.put("time", v.getString("time"));
                rows.add(row);
            }
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("coachData/findCourseProfitList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject x : newestFirst(consumptions(db, r, true))) {
                rows.add(consumptionRow(db, x, "performance"));
            }
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("memberShipData/getTransactionFlowList", r -> {
            JSONObject voucher = db.find("vouchers", "id", r.get("id"));
            List<JSONObject> rows = new ArrayList<>();
            for (Object flow : voucher == null ? new JSONArray() : voucher.getJSONArray("flows")) {
                rows.add(flowRow(db, (JSONObject) flow));
            }
            return Replies.page(rows, 0, 0, "datas");
        });
        server.on("coachData/findTransactionFlowList", r -> {
            JSONObject voucher = db.find("vouchers", "id", r.get("id"));
            if (voucher == null) {
                return Replies.fail("1070", "订单不存在");
            }
            JSONObject c = Customers.find(db, voucher.getString("customerId"));
            JSONObject member = new JSONObject();
            member.put("memberName", c == null ? "" : c.getString("name"));
            member.put("headPic", c == null || c.getString("headPhoto") == null ? "" : c.getString("headPhoto"));
            member.put("memberStatus", c == null ? "" : Customers.statusName(db, c));
            member.put("mobile", c == null ? "" : c.getString("mobile"));
            member.put("sex", c == null ? "男" : c.getString("sex"));
            JSONArray flows = new JSONArray();
            for (Object flow : voucher.getJSONArray("flows")) {
                flows.add(flowRow(db, (JSONObject) flow));
            }
            // A voucher sold by several staff holds their shares; otherwise its seller has it all.
            JSONArray shares = voucher.getJSONArray("shares");
            if (shares == null) {
                JSONObject whole = new JSONObject();
                whole.put("salesId", voucher.getString("salesId"));
                whole.put("share", 100);
                shares = new JSONArray(List.of(whole));
            }
            List<JSONObject> salers = new ArrayList<>();
            for (Object share : shares) {
                JSONObject saler = new JSONObject();
                saler.put("saler", Accounts.name(db, ((JSONObject) share).getString("salesId")));
                saler.put("pernum", ((JSONObject) share).getFloatValue("share"));
                salers.add(saler);
            }
            JSONObject info = new JSONObject();
            info.put("time", voucher.getString("time"));
            info.put("voucherid", voucher.getString("id"));
            info.put("voucherType", voucher.getString("voucherType"));
            info.put("cashiername", flows.isEmpty() ? "" : flows.getJSONObject(0).getString("cashiername"));
            info.put("salerinfo", salers);
            JSONObject course = new JSONObject();
            course.put("courseName", courseName(db, voucher.getString("itemId")));
            course.put("buyNum", voucher.getIntValue("buyNum"));
            course.put("givingNum", voucher.getIntValue("givingNum"));
            JSONObject known = db.find("courses", "id", voucher.getString("itemId"));
            course.put("courseType", known == null ? "" : known.getString("courseType"));
            JSONObject reply = Replies.ok("成功");
            reply.put("memberinfo", member);
            reply.put("flowinfo", flows);
            reply.put("voucherinfo", info);
            reply.put("courses", List.of(course));
            return reply;
        });
        server.on("memberShipData/findMemberShipStatSummary", r -> {
            LocalDate[] period = period(r);
            JSONObject reply = Replies.ok("成功");
            echo(reply, period);
            Predicate<String> person = requester(r, true);
            reply.put("newCustomerNum", newCustomers(db, r, period, person).size());
            reply.put("contactNum", contacts(db, r, period, person).size());
            reply.put("invitationNum", invitations(db, r, period, person, false).size());
            reply.put("visitNum", invitations(db, r, period, person, true).size());
            reply.put("orderNum", orders(db, r, "membership", period, person).size());
            return reply;
        });
        server.on("coachData/findCoachStatSummary", r -> {
            LocalDate[] period = period(r);
            JSONObject reply = Replies.ok("成功");
            echo(reply, period);
            Predicate<String> person = requester(r, true);
            reply.put("expendCourseNum", classes(consumptions(db, r, period, person)));
            reply.put("orderNum", orders(db, r, "course", period, person).size());
            reply.put("contactNum", contacts(db, r, period, person).size());
            return reply;
        });
        server.on("memberShipData/findMemberShipStatDetail", r -> {
            LocalDate[] period = period(r);
            String self = r.get("userid");
            Predicate<String> person = id -> self.equals(id);
            List<JSONObject> rows = new ArrayList<>();
            switch (r.get("lable")) {
                case "0":
                    for (JSONObject c : newCustomers(db, r, period, person)) {
                        JSONObject row = new JSONObject();
                        row.put("customerName", c.getString("name"));
                        row.put("customerStatus", Customers.statusName(db, c));
                        row.put("remark", c.getString("remark") == null ? "" : c.getString("remark"));
                        row.put("time", c.getString("regDate"));
                        row.put("mobile", c.getString("mobile"));
                        rows.add(row);
                    }
                    break;
                case "1":
                    for (JSONObject i : invitations(db, r, period, person, false)) {
                        JSONObject row = new JSONObject();
                        row.put("customerName", customerName(db, i));
                        row.put("status", i.getString("status"));
                        row.put("delstatus", i.getString("delstatus"));
                        row.put("remark", i.getString("memo"));
                        row.put("time", i.getString("inviteDate"));
                        rows.add(row);
                    }
                    break;
                case "2":
                    for (JSONObject v : orders(db, r, "membership", period, person)) {
                        JSONObject row = new JSONObject();
                        row.put("membershipTypeName", Customers.name(db, "membershipTypes", v.getString("itemId")));
                        row.put("performance", money(v.getDoubleValue("amount")));
                        row.put("time", v.getString("time"));
                        row.put("memberName", customerName(db, v));
                        row.put("voucherType", v.getString("voucherType"));
                        rows.add(row);
                    }
                    break;
                default:
                    rows.addAll(contactRows(db, contacts(db, r, period, person)));
            }
            return Replies.page(newestFirst(rows), r.getInt("page", 1), r.getInt("num", 40), "datas");
        });
        server.on("coachData/findCoachStatDetail", r -> {
            LocalDate[] period = period(r);
            String self = r.get("userid");
            Predicate<String> person = id -> self.equals(id);
            List<JSONObject> rows = new ArrayList<>();
            switch (r.get("lable")) {
                case "0":
                    for (JSONObject x : consumptions(db, r, period, person)) {
                        rows.add(consumptionRow(db, x, "price"));
                    }
                    break;
                case "1":
                    for (JSONObject v : orders(db, r, "course", period, person)) {
                        JSONObject row = new JSONObject();
                        row.put("courseName", courseName(db, v.getString("itemId")));
                        row.put("performance", money(v.getDoubleValue("amount")));
                        row.put("time", v.getString("time"));
                        rows.add(row);
                    }
                    break;
                default:
                    rows.addAll(contactRows(db, contacts(db, r, period, person)));
            }
            return Replies.page(newestFirst(rows), r.getInt("page", 1), r.getInt("num", 40), "datas");
        });
        server.on("memberShipData/findMemberShipStatRanking", r -> {
            LocalDate[] period = period(r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject staff : staff(db, r.get("storeid"), "0")) {
                Predicate<String> person = id -> staff.getString("userid").equals(id);
                JSONObject row = new JSONObject();
                row.put("id", staff.getString("userid"));
                row.put("adviserName", staff.getString("username"));
                row.put("newCustomerNum", newCustomers(db, r, period, person).size());
                row.put("contactNum", contacts(db, r, period, person).size());
                row.put("orderNum", orders(db, r, "membership", period, person).size());
                row.put("visitNum", invitations(db, r, period, person, true).size());
                row.put("invitationNum", invitations(db, r, period, person, false).size());
                rows.add(row);
            }
            return rankedBy(r, rows, "newCustomerNum", "invitationNum", "orderNum", "contactNum");
        });
        server.on("coachData/findCoachStatRanking", r -> {
            LocalDate[] period = period(r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject staff : staff(db, r.get("storeid"), "1")) {
                Predicate<String> person = id -> staff.getString("userid").equals(id);
                JSONObject row = new JSONObject();
                row.put("id", staff.getString("userid"));
                row.put("coachName", staff.getString("username"));
                row.put("expendCourseNum", classes(consumptions(db, r, period, person)));
                row.put("orderNum", orders(db, r, "course", period, person).size());
                row.put("contactNum", contacts(db, r, period, person).size());
                rows.add(row);
            }
            return rankedBy(r, rows, "expendCourseNum", "orderNum", "contactNum");
        });
    }

    /** The period a request asks for: "0" today, "1" yesterday, "2" this month, "3" startdate..enddate. */
    static LocalDate[] period(Request r) {
        LocalDate today = LocalDate.now();
        switch (r.get("type")) {
            case "1":
                return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "2":
            case "ThisMonth":
                return new LocalDate[]{today.withDayOfMonth(1), today};
            case "LastMonth":
                LocalDate first = today.withDayOfMonth(1).minusMonths(1);
                return new LocalDate[]{first, first.plusMonths(1).minusDays(1)};
            case "ThisYear":
                return new LocalDate[]{today.withDayOfYear(1), today};
            case "3":
                return new LocalDate[]{LocalDate.parse(r.get("startdate")), LocalDate.parse(r.get("enddate"))};
            default:
                return new LocalDate[]{today, today};
        }
    }

    private static boolean within(String time, LocalDate[] period) {
        if (time == null || time.length() < 10) {
            return false;
        }
        LocalDate day = LocalDate.parse(time.substring(0, 10));
        return !day.isBefore(period[0]) && !day.isAfter(period[1]);
    }

    private static void echo(JSONObject reply, LocalDate[] period) {
        reply.put("startDate", period[0].toString());
        reply.put("endDate", period[1].toString());
    }

    /** Everyone, or only the request's userid when it names one. */
    private static Predicate<String> requester(Request r, boolean byUser) {
        String self = r.get("userid");
        return id -> !byUser || self.isEmpty() || self.equals(id);
    }

    /** Vouchers of a kind in the store and period; with byUser, only those sold by the request's userid when it has one. */
    private static List<JSONObject> sales(Records db, Request r, String kind, boolean byUser) {
        return vouchers(db, r, kind, period(r), requester(r, byUser));
    }

    private static List<JSONObject> vouchers(Records db, Request r, String kind, LocalDate[] period, Predicate<String> person) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : db.table("vouchers")) {
            if (kind.equals(v.getString("kind")) && r.get("storeid").equals(v.getString("storeId"))
                    && within(v.getString("time"), period) && person.test(v.getString("salesId"))) {
                rows.add(v);
            }
        }
        return rows;
    }

    private static List<JSONObject> consumptions(Records db, Request r, boolean byUser) {
        return consumptions(db, r, period(r), requester(r, byUser));
    }

    private static List<JSONObject> consumptions(Records db, Request r, LocalDate[] period, Predicate<String> person) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : db.table("consumptions")) {
            if (r.get("storeid").equals(x.getString("storeId")) && within(x.getString("time"), period) && person.test(x.getString("coachId"))) {
                rows.add(x);
            }
        }
        return rows;
    }

    /** Vouchers that are not refunds, of a kind, in the store and period, sold by the person. */
    private static List<JSONObject> orders(Records db, Request r, String kind, LocalDate[] period, Predicate<String> person) {
        List<JSONObject> rows = vouchers(db, r, kind, period, person);
        rows.removeIf(v -> "退费".equals(v.getString("voucherType")));
        return rows;
    }

    private static List<JSONObject> newCustomers(Records db, Request r, LocalDate[] period, Predicate<String> person) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : db.table("customers")) {
            if (r.get("storeid").equals(c.getString("storeId")) && within(c.getString("regDate"), period) && person.test(c.getString("advisorId"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static List<JSONObject> contacts(Records db, Request r, LocalDate[] period, Predicate<String> person) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : db.table("contactRecords")) {
            JSONObject c = Customers.find(db, record.getString("customerId"));
            if (c != null && r.get("storeid").equals(c.getString("storeId")) && within(record.getString("contactTime"), period)
                    && person.test(record.getString("employeeId"))) {
                rows.add(record);
            }
        }
        return rows;
    }

    /** Invitations made in the period (visited only: those the customer came to, status "2"). */
    private static List<JSONObject> invitations(Records db, Request r, LocalDate[] period, Predicate<String> person, boolean visited) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject i : db.table("invitations")) {
            if (r.get("storeid").equals(i.getString("inviteStoreId")) && within(i.getString("inviteDate"), period)
                    && person.test(i.getString("createdBy")) && (!visited || "2".equals(i.getString("status")))) {
                rows.add(i);
            }
        }
        return rows;
    }

    private static JSONObject chart(Request r, List<JSONObject> records, String amountKey, boolean withClasses) {
        LocalDate[] period = period(r);
        Map<String, double[]> days = new LinkedHashMap<>();
        for (LocalDate day = period[0]; !day.isAfter(period[1]); day = day.plusDays(1)) {
            days.put(day.toString(), new double[2]);
        }
        double total = 0;
        int classes = 0;
        for (JSONObject record : records) {
            double[] day = days.get(record.getString("time").substring(0, 10));
            day[0] += record.getDoubleValue(amountKey);
            day[1] += record.getIntValue("classNum");
            total += record.getDoubleValue(amountKey);
            classes += record.getIntValue("classNum");
        }
        JSONArray datas = new JSONArray();
        for (Map.Entry<String, double[]> day : days.entrySet()) {
            JSONObject point = new JSONObject();
            point.put("date", day.getKey());
            point.put("performance", money(day.getValue()[0]));
            if (withClasses) {
                point.put("expendNum", (int) day.getValue()[1]);
            }
            datas.add(point);
        }
        JSONObject reply = Replies.ok("成功");
        echo(reply, period);
        reply.put("totalPerformance", money(total));
        if (withClasses) {
            reply.put("expendNum", classes);
        }
        reply.put("datas", datas);
        return reply;
    }

    private static JSONObject ranking(Records db, Request r, List<JSONObject> records, String personKey, boolean withClasses) {
        Map<String, double[]> people = new LinkedHashMap<>();
        for (JSONObject record : records) {
            double[] sums = people.computeIfAbsent(record.getString(personKey), id -> new double[2]);
            sums[0] += record.getDoubleValue("amount");
            sums[1] += record.getIntValue("classNum");
        }
        List<Map.Entry<String, double[]>> sorted = new ArrayList<>(people.entrySet());
        sorted.sort(Comparator.comparingDouble((ToDoubleFunction<Map.Entry<String, double[]>>) e -> e.getValue()[0]).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> person : sorted) {
            JSONObject row = new JSONObject();
            row.put("id", person.getKey());
            row.put("sales", Accounts.name(db, person.getKey()));
            row.put("performance", money(person.getValue()[0]));
            if (withClasses) {
                row.put("expendNum", (int) person.getValue()[1]);
            }
            rows.add(row);
        }
        return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
    }

    /** Rows ranked by the count the request's lable picks (out of range: the nearest), most first. */
    private static JSONObject rankedBy(Request r, List<JSONObject> rows, String... keys) {
        String key = keys[Math.min(Math.max(r.getInt("lable", 0), 0), keys.length - 1)];
        rows.sort(Comparator.comparing((JSONObject row) -> row.getIntValue(key)).reversed());
        return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
    }

    private static JSONObject consumptionRow(Records db, JSONObject x, String amountKey) {
        JSONObject row = new JSONObject();
        row.put("id", x.getString("id"));
        row.put("courseName", courseName(db, x.getString("courseId")));
        row.put("memberName", customerName(db, x));
        row.put("orderType", x.getString("orderType"));
        row.put("classNum", x.getIntValue("classNum"));
        row.put(amountKey, money(x.getDoubleValue("amount")));
        row.put("time", x.getString("time"));
        return row;
    }

    private static List<JSONObject> contactRows(Records db, List<JSONObject> records) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : records) {
            JSONObject c = Customers.find(db, record.getString("customerId"));
            JSONObject row = new JSONObject();
            row.put("customerName", c.getString("name"));
            row.put("customerStatus", Customers.statusName(db, c));
            row.put("time", record.getString("contactTime"));
            row.put("contractContent", record.getString("content"));
            row.put("contractResult", record.getString("result") == null ? "0" : record.getString("result"));
            row.put("headPic", c.getString("headPhoto") == null ? "" : c.getString("headPhoto"));
            row.put("sex", c.getString("sex"));
            row.put("mobile", c.getString("mobile"));
            rows.add(row);
        }
        return rows;
    }

    private static JSONObject flowRow(Records db, JSONObject flow) {
        JSONObject row = new JSONObject();
        row.put("recType", flow.getString("recType"));
        row.put("amount", money(flow.getDoubleValue("amount")));
        row.put("time", flow.getString("time"));
        row.put("cashiername", Accounts.name(db, flow.getString("cashierId")));
        return row;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JSONObject row) -> row.getString("time")).reversed());
        return sorted;
    }

    /** Accounts of a store with a role ("0" membership adviser, "1" coach). */
    private static List<JSONObject> staff(Records db, String storeId, String role) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject account : db.table("accounts")) {
            if (storeId.equals(account.getString("store"))
                    && List.of(account.getString("role").split(",")).contains(role)) {
                rows.add(account);
            }
        }
        return rows;
    }

    private static int classes(List<JSONObject> consumptions) {
        int sum = 0;
        for (JSONObject x : consumptions) {
            sum += x.getIntValue("classNum");
        }
        return sum;
    }

    private static String customerName(Records db, JSONObject record) {
        JSONObject c = Customers.find(db, record.getString("customerId"));
        return c == null ? "" : c.getString("name");
    }

    private static String courseName(Records db, String courseId) {
        JSONObject course = db.find("courses", "id", courseId);
        return course == null ? "" : course.getString("courseName");
    }

    /** Money as the app reads it, e.g. "1,234.56". */
    static String money(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }
}
