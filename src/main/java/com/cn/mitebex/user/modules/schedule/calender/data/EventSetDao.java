/*
 * Data access for the EventSet table through JeekSQLiteHelper: insert, list ordered by id, a map
 * keyed by id, and delete by id. One instance is shared per application context. Removing a set
 * here leaves Schedule rows with that eid untouched; ScheduleDao.removeScheduleByEventSetId
 * deletes those.
 */
package com.cn.mitebex.user.modules.schedule.calender.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cn.mitebex.user.modules.schedule.calender.bean.EventSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 表EventSet的增删查
 */
public class EventSetDao {
    private static EventSetDao instance;
    private final Context context;
    private final JeekSQLiteHelper helper;

    private EventSetDao(Context context) {
        this.context = context;
        helper = new JeekSQLiteHelper(context);
    }

    /**
     * 同一个应用共用一个实例
     */
    public static synchronized EventSetDao getInstance(Context context) {
        // Synchronized so that concurrent callers get one instance. It is rebuilt only when the
        // caller's application context differs from the stored one, and an activity context is
        // never kept.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new EventSetDao(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * @return 新行的id，失败时为0
     */
    public int addEventSet(EventSet eventSet) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", eventSet.getName());
        values.put("color", eventSet.getColor());
        values.put("icon", eventSet.getIcon());
        // SQLiteDatabase.insert returns -1 on failure, which is mapped to 0; a valid row id is
        // narrowed to int.
        long id = db.insert("EventSet", null, values);
        return id < 0 ? 0 : (int) id;
    }

    public List<EventSet> getAllEventSet() {
        List<EventSet> eventSets = new ArrayList<>();
        // Try-with-resources closes the cursor even if getColumnIndexOrThrow throws because a
        // column is missing. Rows come back in ascending id order.
        try (Cursor cursor = helper.getReadableDatabase().query("EventSet", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                EventSet eventSet = new EventSet();
                eventSet.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                eventSet.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                eventSet.setColor(cursor.getInt(cursor.getColumnIndexOrThrow("color")));
                eventSet.setIcon(cursor.getInt(cursor.getColumnIndexOrThrow("icon")));
                eventSets.add(eventSet);
            }
        }
        return eventSets;
    }

    public Map<Integer, EventSet> getAllEventSetMap() {
        // A LinkedHashMap keeps the ascending-id order of getAllEventSet.
        Map<Integer, EventSet> map = new LinkedHashMap<>();
        for (EventSet eventSet : getAllEventSet()) {
            map.put(eventSet.getId(), eventSet);
        }
        return map;
    }

    public boolean removeEventSet(int id) {
        // True only if a row was deleted; an unknown id returns false.
        return helper.getWritableDatabase().delete("EventSet", "id = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
