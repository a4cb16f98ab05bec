/*
 * Part of the stand-in backend: accounts, login and the SMS codes for a password reset or a new
 * phone. Codes are issued here (4 random digits), stored with an id, and checked on input.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("account/login", r -> {
            JSONObject account = db.find("accounts", "phone", r.get("phone"));
            if (account == null) {
                return Replies.fail("1001", "该账号不存在");
            }
            if (!account.getString("password").equals(r.get("password"))) {
                return Replies.fail("1002", "密码错误");
            }
            return userInfo(server, account);
        });
        server.on("account/forgetPassword/validateMobileAndSendVcode", r -> {
            if (db.find("accounts", "phone", r.get("phone")) == null) {
                JSONObject reply = Replies.fail("0", "该手机号未注册，请联系管理员");
                reply.put("title", "手机号未注册");
                return reply;
            }
            JSONObject code = issueCode(db, r.get("phone"), "reset", "");
            JSONObject reply = Replies.ok("验证码已发送");
            reply.put("vcodeid", code.getString("vcodeid"));
            return reply;
        });
        server.on("account/forgetPassword/validateVcode", r -> {
            JSONObject code = db.find("vcodes", "vcodeid", r.get("vcodeid"));
            if (code == null || !code.getString("phone").equals(r.get("phone"))
                    || !code.getString("vcode").equals(r.get("vcode"))) {
                return Replies.fail("1003", "验证码错误");
            }
            code.put("verified", true);
            return Replies.ok("验证成功");
        });
        server.on("account/forgetPassword/save", r -> {
            JSONObject account = db.find("accounts", "phone", r.get("phone"));
            if (account == null || !verified(db, r.get("phone"), "reset")) {
                return Replies.fail("1004", "请先验证手机号");
            }
            if (r.get("password").isEmpty()) {
                return Replies.fail("1005", "请输入新密码");
            }
            account.put("password", r.get("password"));
            db.table("vcodes").removeIf(c -> r.get("phone").equals(c.getString("phone")));
            return Replies.ok("密码修改成功，请重新登录");
        });
        server.on("account/updatePassword", r -> {
            JSONObject account = db.find("accounts", "userid", r.userId());
            if (account == null || !account.getString("password").equals(r.get("oldpassword"))) {
                return Replies.fail("1002", "原密码错误");
            }
            account.put("password", r.get("newpassword"));
            return Replies.ok("修改成功");
        });
        server.on("account/updateMobile/validatePassword", r -> {
            JSONObject account = db.find("accounts", "userid", r.userId());
            if (account == null || !account.getString("password").equals(r.get("password"))) {
                return Replies.fail("1002", "输入密码有误");
            }
            return Replies.ok("验证成功");
        });
        server.on("account/updateMobile/validateMobileAndSendVcode", r -> {
            JSONObject used = db.find("accounts", "phone", r.get("newphone"));
            if (used != null) {
                return Replies.fail("1006", "该手机号已被使用");
            }
            JSONObject code = issueCode(db, r.get("newphone"), "mobile", r.userId());
            JSONObject reply = Replies.ok("已发送");
            reply.put("vcodeid", code.getString("vcodeid"));
            return reply;
        });
        server.on("account/updateMobile/save", r -> {
            JSONObject code = db.find("vcodes", "vcodeid", r.get("vcodeid"));
            JSONObject account = db.find("accounts", "userid", r.userId());
            if (code == null || account == null || !code.getString("vcode").equals(r.get("vcode"))
                    || !code.getString("phone").equals(r.get("phone"))) {
                return Replies.fail("1003", "验证码错误");
            }
            account.put("phone", r.get("phone"));
            db.table("vcodes").remove(code);
            return Replies.ok("手机号修改成功");
        });
    }

    private static JSONObject issueCode(Records db, String phone, String purpose, String userId) {
        JSONObject code = new JSONObject();
        code.put("vcodeid", db.newId("V"));
        code.put("phone", phone);
        code.put("purpose", purpose);
        code.put("userid", userId);
        code.put("vcode", String.format("%04d", RANDOM.nextInt(10000)));
        code.put("verified", false);
        db.table("vcodes").add(code);
        return code;
    }

    private static boolean verified(Records db, String phone, String purpose) {
        for (JSONObject code : db.table("vcodes")) {
            if (phone.equals(code.getString("phone")) && purpose.equals(code.getString("purpose"))
                    && code.getBooleanValue("verified")) {
                return true;
            }
        }
        return false;
    }

    /** The logged-in employee as the app's UserDataInfo reads it. */
    /** An account's name by its user id, or "" for none. */
    static String name(Records db, String userId) {
        JSONObject account = db.find("accounts", "userid", userId);
        return account == null ? "" : account.getString("username");
    }

    static JSONObject userInfo(StandInServer server, JSONObject account) {
        JSONObject reply = Replies.ok("登录成功");
        for (String key : new String[]{"userid", "username", "phone", "store", "storename", "clubName", "role"}) {
            reply.put(key, account.getString(key));
        }
        reply.put("employeeType", account.getIntValue("employeeType"));
        reply.put("saas", server.baseUrl() + "files/");
        JSONArray functions = new JSONArray();
        JSONArray ids = account.getJSONArray("functions");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject function = new JSONObject();
            function.put("id", ids.getString(i));
            functions.add(function);
        }
        reply.put("functions", functions);
        return reply;
    }
}
