/*
 * Part of the stand-in backend: the fields of one request. The JSON in the form field "info" is
 * read first, then every other form field and the query string are merged in; repeated "x[]"
 * keys become lists under "x". A multipart body gives its text parts as fields and its file parts
 * as files.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    private final JSONObject fields = new JSONObject();
    private final JSONObject query = new JSONObject();
    private final byte[] body;
    private final Map<String, byte[]> files = new HashMap<>();

    Request(String rawQuery, byte[] body, String contentType) {
        this.body = body;
        parsePairs(rawQuery, query);
        JSONObject form = new JSONObject();
        if (contentType == null || !contentType.startsWith("multipart/")) {
            parsePairs(new String(body, StandardCharsets.UTF_8), form);
        } else {
            parseParts(contentType.substring(contentType.indexOf("boundary=") + 9), form);
        }
        Object info = form.remove("info");
        if (info instanceof String && ((String) info).startsWith("{")) {
            fields.putAll(JSON.parseObject((String) info));
        }
        for (String key : form.keySet()) {
            fields.putIfAbsent(key, form.get(key));
        }
    }

    private static void parsePairs(String raw, JSONObject into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = StandInServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : StandInServer.decode(pair.substring(eq + 1));
            if (key.endsWith("[]")) {
                key = key.substring(0, key.length() - 2);
                JSONArray list = into.getJSONArray(key);
                if (list == null) {
                    list = new JSONArray();
                    into.put(key, list);
                }
                list.add(value);
            } else {
                into.put(key, value);
            }
        }
    }

    /** Each part: headers naming it (and its file), a blank line, then its bytes up to the next boundary. */
    private void parseParts(String boundary, JSONObject into) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (part.substring(0, split).contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The bytes of an uploaded file part, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** A field as text, or "" when absent. */
    public String get(String key) {
        Object value = fields.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(String key, int otherwise) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public JSONArray getList(String key) {
        Object value = fields.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        JSONArray list = new JSONArray();
        if (value != null && !String.valueOf(value).isEmpty()) {
            list.add(value);
        }
        return list;
    }

    /** The acting user: info.userid when present, else the query's userid. */
    public String userId() {
        String id = get("userid");
        return id.isEmpty() ? query.getString("userid") == null ? "" : query.getString("userid") : id;
    }

    public byte[] body() {
        return body;
    }
}
