/*
 * Creates the two download tables in the named database: one row per download, plus breakpoint
 * rows tied to their download through downloadrecord_id.
 */
package com.telledex.downloadmanager.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the download database by name and makes its tables: the records (DownloadRecord) and
 * their breakpoints (FileBrokenPoint), as the store reads them.
 */
public class DownloadDBHelper extends SQLiteOpenHelper {

    public DownloadDBHelper(Context context, String name) {
        // Schema version 1; onCreate runs only when the file is first created.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names match the keys that DownloadRecord.toValues writes, so renaming one means
        // renaming it in both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS downloadrecord (id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT,"
                + " destination TEXT, title TEXT, description TEXT, md5 TEXT, mimetype TEXT, resumeBroken INTEGER,"
                + " status INTEGER, fileSize INTEGER, downloadSize INTEGER, downloadTime INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS filebrokenpoint (id INTEGER PRIMARY KEY AUTOINCREMENT, fbpid INTEGER,"
                + " downloadSize INTEGER, filePosition INTEGER, reqSize INTEGER, downloadrecord_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
