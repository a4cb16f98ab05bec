/*
 * Part of the stand-in backend: the work lists of advisers and coaches: follow-ups, today's
 * check-ins, member dynamics (birthdays, absence, expiring cards) and the execution lists.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class WorkLists {
    /** The follow-status ids the app sends, in the order of their codes 0..3. */
    static final List<String> FOLLOW_STATUS = List.of("680ab909-c8b7-11e6-a386-9d92045dc8d0",
            "711b2264-c8b7-11e6-a386-9d92045dc8d0", "79f558de-c8b7-11e6-a386-9d92045dc8d0",
            "529056e2-dc01-11e6-a7b8-11a2fa011565");

    /** Customer statuses that hold a card: 未激活会员 and 正式会员. */
    private static final List<String> MEMBER_STATUS = List.of("ST5", "ST6");

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("work/followUp", r -> followUps(db, r, "advisorId"));
        server.on("coach/followUp", r -> followUps(db, r, "coachId"));
        server.on("coach/memberTodayInStore", r -> {
            String owner = "1".equals(r.get("role")) ? "coachId" : "advisorId";
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject checkIn : db.table("checkIns")) {
                JSONObject c = Customers.find(db, checkIn.getString("customerId"));
                if (c != null && r.userId().equals(c.getString(owner))
                        && checkIn.getString("time").startsWith(LocalDate.now().toString())) {
                    JSONObject row = member(c);
                    row.put("inStoreTime", checkIn.getString("time"));
                    row.put("storeName", Customers.name(db, "stores", checkIn.getString("storeId")));
                    row.put("status", checkIn.getString("status"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JSONObject x) -> x.getString("inStoreTime")).reversed());
            return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
        });
        server.on("work/memberAboutExpire", r -> news(db, r, c -> {
            long days = daysToCardEnd(db, c);
            if (days < 0 || days > 30) {
                return null;
            }
            JSONObject row = member(c);
            row.put("expireDate", cardEnd(db, c).toString());
            row.put("days", days);
            return row;
        }));
        server.on("work/todayBirthday", r -> news(db, r, c -> isBirthday(c, LocalDate.now(), LocalDate.now()) ? member(c) : null));
        server.on("work/nearNoIntoStore", r -> news(db, r, c -> {
            LocalDateTime last = lastCheckIn(db, c);
            long days = last == null ? -1 : ChronoUnit.DAYS.between(last.toLocalDate(), LocalDate.now());
            if (days < 14) {
                return null;
            }
            JSONObject row = member(c);
            row.put("lastDate", last.toLocalDate().toString());
            row.put("days", days);
            return row;
        }));
        server.on("advisor_manager/followUp", r -> execute(db, r, c -> "ST1".equals(c.getString("statusId"))));
        server.on("advisor_manager/birthdayList", r -> execute(db, r, c -> isBirthday(c,
                r.get("startDate").isEmpty() ? LocalDate.now() : LocalDate.parse(r.get("startDate")),
                r.get("endDate").isEmpty() ? LocalDate.now() : LocalDate.parse(r.get("endDate")))));
        server.on("advisor_manager/comeBefore", r -> execute(db, r, c -> {
            LocalDateTime last = lastCheckIn(db, c);
            if (last == null) {
                return false;
            }
            long days = ChronoUnit.DAYS.between(last.toLocalDate(), LocalDate.now());
            return days >= r.getInt("minDays", 14) && (r.getInt("maxDays", -1) < 0 || days <= r.getInt("maxDays", -1));
        }));
        server.on("advisor_manager/willExpired", r -> execute(db, r, c -> {
            long days = daysToCardEnd(db, c);
            return days >= 0 && days <= 30;
        }));
    }

    private static JSONObject member(JSONObject c) {
        JSONObject row = new JSONObject();
        row.put("id", c.getString("id"));
        row.put("member", c.getString("memberId"));
        row.put("name", c.getString("name"));
        row.put("sex", c.getString("sex"));
        row.put("mobile", c.getString("mobile"));
        row.put("headPhoto", c.getString("headPhoto"));
        return row;
    }

    private static JSONObject followUps(Records db, Request r, String owner) {
        List<JSONObject> rows = new ArrayList<>();
        String status = r.get("status");
        for (JSONObject c : db.table("customers")) {
            if (!r.userId().equals(c.getString(owner)) || c.getString("followUpTime") == null) {
                continue;
            }
            int follow = c.getIntValue("followStatus");
            if (!status.isEmpty() && FOLLOW_STATUS.indexOf(status) != follow) {
                continue;
            }
            JSONObject row = member(c);
            long days = 7 - ChronoUnit.DAYS.between(LocalDateTime.parse(c.getString("followUpTime"), Schedules.SECONDS).toLocalDate(), LocalDate.now());
            row.put("days", Math.max(days, 0));
            // 1 a new customer; while the follow-up runs, 0 a new member (a card holder), 2 anyone else; 3 when it is over
            row.put("status", "ST1".equals(c.getString("statusId")) ? 1 : days < 1 ? 3 : MEMBER_STATUS.contains(c.getString("statusId")) ? 0 : 2);
            row.put("followUpStatus", follow);
            row.put("followUpTime", c.getString("followUpTime"));
            rows.add(row);
        }
        Comparator<JSONObject> byTime = Comparator.comparing(x -> x.getString("followUpTime"));
        rows.sort("asc".equals(r.get("orderType")) ? byTime.reversed() : byTime);
        return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
    }

    private interface RowMaker {
        JSONObject make(JSONObject customer);
    }

    private static JSONObject news(Records db, Request r, RowMaker maker) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : db.table("customers")) {
            if (r.userId().equals(c.getString("advisorId"))) {
                JSONObject row = maker.make(c);
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "datas");
    }

    private static JSONObject execute(Records db, Request r, Predicate<JSONObject> rule) {
        List<JSONObject> rows = new ArrayList<>();
        String advisor = "1".equals(r.get("advisorId")) ? "" : r.get("advisorId");
        for (JSONObject c : db.table("customers")) {
            if (r.get("storeId").equals(c.getString("storeId")) && (advisor.isEmpty() || advisor.equals(c.getString("advisorId")))
                    && !"pool".equals(c.getString("poolState")) && rule.test(c)) {
                JSONObject row = member(c);
                row.put("lastContractTime", c.getString("lastContactTime"));
                row.put("advisorName", Accounts.name(db, c.getString("advisorId")));
                row.put("FollowUpDate", c.getString("followUpTime"));
                rows.add(row);
            }
        }
        String field = "contactTime".equals(r.get("orderName")) ? "lastContractTime" : "FollowUpDate";
        Comparator<JSONObject> byField = Comparator.comparing(x -> x.getString(field) == null ? "" : x.getString(field));
        rows.sort("asc".equals(r.get("orderType")) ? byField : byField.reversed());
        return Replies.page(rows, r.getInt("page", 1), r.getInt("num", 20), "list");
    }

    static boolean isBirthday(JSONObject c, LocalDate from, LocalDate to) {
        String birthday = c.getString("birthday");
        if (birthday == null || birthday.length() < 10) {
            return false;
        }
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            if (birthday.substring(5, 10).equals(day.toString().substring(5, 10))) {
                return true;
            }
        }
        return false;
    }

    static LocalDate cardEnd(Records db, JSONObject c) {
        LocalDate end = null;
        for (JSONObject card : db.table("cards")) {
            if (c.getString("id").equals(card.getString("customerId"))) {
                LocalDate cardEnd = LocalDate.parse(card.getString("endDate"));
                end = end == null || cardEnd.isAfter(end) ? cardEnd : end;
            }
        }
        return end;
    }

    static long daysToCardEnd(Records db, JSONObject c) {
        LocalDate end = cardEnd(db, c);
        return end == null ? -1 : ChronoUnit.DAYS.between(LocalDate.now(), end);
    }

    static LocalDateTime lastCheckIn(Records db, JSONObject c) {
        LocalDateTime last = null;
        for (JSONObject checkIn : db.table("checkIns")) {
            if (c.getString("id").equals(checkIn.getString("customerId"))) {
                LocalDateTime time = LocalDateTime.parse(checkIn.getString("time"), Schedules.SECONDS);
                last = last == null || time.isAfter(last) ? time : last;
            }
        }
        return last;
    }
}
