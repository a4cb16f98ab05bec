/*
 * Opens the local calendar database at schema version 3 and creates an EventSet table and a
 * Schedule table the first time it is used.
 */
package com.cn.mitebex.user.modules.schedule.calender.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JeekSQLiteHelper extends SQLiteOpenHelper {

    public JeekSQLiteHelper(Context context) {
        super(context, "JeekCalendarDB", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTableOneSql =
                "CREATE TABLE EventSet(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "name VARCHAR(32), color INTEGER, icon INTEGER)";
        // Schedule stores an event's time as a LONG and also keeps its year, month and day in
        // separate integer columns.
        String createTableTwoSql =
                "CREATE TABLE Schedule(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "color INTEGER, title VARCHAR(128), location VARCHAR(48), desc VARCHAR(255), state INTEGER," +
                        " time LONG, year INTEGER, month INTEGER, day INTEGER, eid INTEGER)";
        db.execSQL(createTableOneSql);
        db.execSQL(createTableTwoSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this when the stored database has an older version. Both tables
        // are dropped and rebuilt empty, so every saved event set and schedule row is lost on
        // upgrade.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE EventSet");
            db.execSQL("DROP TABLE Schedule");
            onCreate(db);
        }
    }
}
