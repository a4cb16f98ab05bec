/*
 * Data access for the Schedule table through JeekSQLiteHelper, with one instance shared per
 * application context. Rows are inserted and updated from a Schedule through toValues. They are
 * read by exact year/month/day or by eid, and always come back ordered by time. Rows are deleted
 * by id or by eid.
 */
package com.cn.mitebex.user.modules.schedule.calender.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cn.mitebex.user.modules.schedule.calender.bean.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * 表Schedule的增删改查（按日期、按分组）
 */
public class ScheduleDao {
    private static ScheduleDao instance;
    private final Context context;
    private final JeekSQLiteHelper helper;

    private ScheduleDao(Context context) {
        this.context = context;
        helper = new JeekSQLiteHelper(context);
    }

    /**
     * 同一个应用共用一个实例
     */
    public static synchronized ScheduleDao getInstance(Context context) {
        // Same rule as EventSetDao: synchronized, and rebuilt only when the caller's application
        // context changes.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ScheduleDao(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Shared by add and update, so an update rewrites every column except id. eventSetId is stored
     * in the column named eid.
     */
    private static ContentValues toValues(Schedule schedule) {
        ContentValues values = new ContentValues();
        values.put("color", schedule.getColor());
        values.put("title", schedule.getTitle());
        values.put("location", schedule.getLocation());
        values.put("desc", schedule.getDesc());
        values.put("state", schedule.getState());
        values.put("time", schedule.getTime());
        values.put("year", schedule.getYear());
        values.put("month", schedule.getMonth());
        values.put("day", schedule.getDay());
        values.put("eid", schedule.getEventSetId());
        return values;
    }

    /**
     * @return 新行的id，失败时为0
     */
    public int addSchedule(Schedule schedule) {
        // -1 from a failed insert becomes 0; a success returns the new row id narrowed to int.
        long id = helper.getWritableDatabase().insert("Schedule", null, toValues(schedule));
        return id < 0 ? 0 : (int) id;
    }

    public List<Schedule> getScheduleByDate(int year, int month, int day) {
        // Integers are compared exactly as stored, with no conversion, so the month must use the
        // same numbering the row was saved with.
        return query("year = ? AND month = ? AND day = ?",
                new String[]{String.valueOf(year), String.valueOf(month), String.valueOf(day)});
    }

    public List<Schedule> getScheduleByEventSetId(int eventSetId) {
        return query("eid = ?", new String[]{String.valueOf(eventSetId)});
    }

    private List<Schedule> query(String selection, String[] args) {
        List<Schedule> schedules = new ArrayList<>();
        // Results are ordered by time ascending, and try-with-resources closes the cursor on every
        // path.
        try (Cursor cursor = helper.getReadableDatabase().query("Schedule", null, selection, args, null, null, "time")) {
            while (cursor.moveToNext()) {
                Schedule schedule = new Schedule();
                schedule.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                schedule.setColor(cursor.getInt(cursor.getColumnIndexOrThrow("color")));
                schedule.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                schedule.setLocation(cursor.getString(cursor.getColumnIndexOrThrow("location")));
                schedule.setDesc(cursor.getString(cursor.getColumnIndexOrThrow("desc")));
                schedule.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                schedule.setTime(cursor.getLong(cursor.getColumnIndexOrThrow("time")));
                schedule.setYear(cursor.getInt(cursor.getColumnIndexOrThrow("year")));
                schedule.setMonth(cursor.getInt(cursor.getColumnIndexOrThrow("month")));
                schedule.setDay(cursor.getInt(cursor.getColumnIndexOrThrow("day")));
                schedule.setEventSetId(cursor.getInt(cursor.getColumnIndexOrThrow("eid")));
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    public boolean removeSchedule(long id) {
        // The long id is passed as a string argument. The result is true only when a matching row
        // existed and was deleted.
        return helper.getWritableDatabase().delete("Schedule", "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public void removeScheduleByEventSetId(int eventSetId) {
        // The deleted-row count is ignored, so an eid with no schedules simply does nothing.
        helper.getWritableDatabase().delete("Schedule", "eid = ?", new String[]{String.valueOf(eventSetId)});
    }

    public boolean updateSchedule(Schedule schedule) {
        // Matches on schedule.getId(), so a Schedule whose id matches no row returns false and
        // changes nothing.
        return helper.getWritableDatabase().update("Schedule", toValues(schedule), "id = ?",
                new String[]{String.valueOf(schedule.getId())}) > 0;
    }
}
