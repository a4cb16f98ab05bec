/*
 * Part of the stand-in backend: its records, held in memory in named tables and seeded from
 * seed.json.
 */
package com.cn.mitebex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Records {
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    static Records seeded() throws IOException {
        Records records = new Records();
        records.reset();
        return records;
    }

    /** Drops every change: the tables hold seed.json's rows again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        try (InputStream in = Records.class.getResourceAsStream("seed.json")) {
            JSONObject seed = JSON.parseObject(relativeDates(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            for (String table : seed.keySet()) {
                JSONArray rows = seed.getJSONArray(table);
                for (int i = 0; i < rows.size(); i++) {
                    table(table).add(rows.getJSONObject(i));
                }
            }
        }
    }

    /**
     * Seed dates are written relative to today: {day+2} becomes the date two days from now, and
     * {md+0} today's month and day (MM-dd).
     */
    static String relativeDates(String text) {
        Matcher m = Pattern.compile("\\{(day|md)([+-]\\d+)\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String date = LocalDate.now().plusDays(Integer.parseInt(m.group(2))).toString();
            m.appendReplacement(out, "md".equals(m.group(1)) ? date.substring(5) : date);
        }
        m.appendTail(out);
        return out.toString();
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table whose field equals the value, or null. */
    public JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }
}
