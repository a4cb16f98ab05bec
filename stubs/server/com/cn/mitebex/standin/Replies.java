/*
 * Part of the stand-in backend: the reply envelope the app's BaseResponse parses.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class Replies {

    static JSONObject ok(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", "200");
        reply.put("msg", msg);
        return reply;
    }

    static JSONObject fail(String code, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** One page of rows (1-based page, size num; 0 or less gives all) with the total count. */
    static JSONObject page(List<JSONObject> rows, int page, int num, String key) {
        JSONObject reply = ok("成功");
        reply.put("total", rows.size());
        JSONArray datas = new JSONArray();
        int from = num > 0 && page > 0 ? (page - 1) * num : 0;
        int to = num > 0 && page > 0 ? Math.min(rows.size(), from + num) : rows.size();
        for (int i = from; i < to; i++) {
            datas.add(rows.get(i));
        }
        reply.put(key, datas);
        return reply;
    }
}
