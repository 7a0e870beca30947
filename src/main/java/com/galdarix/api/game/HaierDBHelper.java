/*
 * Keeps a local SQLite log of game rows, each holding two text codes, a click time, a show time
 * and an integer flag, and reads the whole table back as one JSON string. openHaierGameDB opens
 * the single writable handle that insertHaierGameInfo and getHaierGameInfoJson both use, so it
 * must be called before either of them.
 */
package com.galdarix.api.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The game views and clicks logged on this device, kept until they are pushed to the server.
 */
public class HaierDBHelper extends SQLiteOpenHelper {
    private static final String TABLE = "game_log";
    /**
     * Null until openHaierGameDB runs; the insert and query methods use it without checking.
     */
    private SQLiteDatabase mDb;

    public HaierDBHelper(Context context) {
        // Database file game_log.db at schema version 1; onCreate runs only when the file is first
        // created.
        super(context, "game_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (adbm TEXT, cpbm TEXT, clicktime TEXT, showtime TEXT, ifgotodetail INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openHaierGameDB() {
        mDb = getWritableDatabase();
    }

    public void insertHaierGameInfo(String adbm, String cpbm, String clicktime, String showtime, int ifgotodetail) {
        ContentValues values = new ContentValues();
        values.put("adbm", adbm);
        values.put("cpbm", cpbm);
        values.put("clicktime", clicktime);
        values.put("showtime", showtime);
        values.put("ifgotodetail", ifgotodetail);
        mDb.insert(TABLE, null, values);
    }

    /** The logged rows as a JSON array. */
    public String getHaierGameInfoJson() {
        JSONArray array = new JSONArray();
        Cursor c = mDb.query(TABLE, null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Every column goes in as a string keyed by its column name, the integer
                    // ifgotodetail included, e.g. {"adbm":"a1",...,"ifgotodetail":"1"}.
                    row.put(c.getColumnName(i), c.getString(i));
                }
                array.put(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
        return array.toString();
    }
}
