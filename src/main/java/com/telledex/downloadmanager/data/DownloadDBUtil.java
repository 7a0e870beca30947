package com.telledex.downloadmanager.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes download records straight into the download database.
 */
public class DownloadDBUtil {
    private DownloadDBHelper helper;

    public void init(Context context, String name) {
        helper = new DownloadDBHelper(context, name);
    }

    /** Stores the record under its id, replacing the row and the breakpoints it had. */
    public void update(DownloadRecord record) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.replace("downloadrecord", null, record.toValues());
            db.delete("filebrokenpoint", "downloadrecord_id = ?", new String[] { String.valueOf(record.getId()) });
            for (FileBrokenPoint point : record.getMultiInfos()) {
                db.insert("filebrokenpoint", null, point.toValues(record.getId()));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
