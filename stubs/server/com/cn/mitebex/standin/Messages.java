/*
 * Part of the stand-in backend: the user's messages, newest first. Listing a page marks its
 * messages read; the unread count counts the rest.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Messages {

    static void register(StandInServer server) {
        Records db = server.records();
        server.on("message/messageList", r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject message : db.table("messages")) {
                if (r.userId().equals(message.getString("userid"))) {
                    mine.add(message);
                }
            }
            mine.sort(Comparator.comparing((JSONObject m) -> m.getString("time")).reversed());
            JSONObject reply = Replies.page(mine, r.getInt("page", 1), r.getInt("num", 10), "datas");
            for (Object row : reply.getJSONArray("datas")) {
                JSONObject message = (JSONObject) row;
                message.put("read", true);
                message.put("titleX", message.getString("title"));
            }
            return reply;
        });
        server.on("message/unreadCount", r -> {
            int number = 0;
            for (JSONObject message : db.table("messages")) {
                if (r.userId().equals(message.getString("userid")) && !message.getBooleanValue("read")) {
                    number++;
                }
            }
            JSONObject reply = Replies.ok("成功");
            reply.put("number", number);
            return reply;
        });
    }
}
