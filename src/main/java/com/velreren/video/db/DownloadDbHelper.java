/*
 * Runs SQL against a SQLiteDatabase that subclasses open and store in the protected database
 * field. The album methods hand a raw SQL string to a WriteTask, and updateAsync packs table,
 * values and where arguments into an UpdateTask. Each task runs on an AsyncTask worker and ends in
 * writeDB or updateDB, while rawQuery reads on the caller's thread. Those three methods and close
 * synchronize on the helper object, so they never overlap on one instance, and every failure is
 * logged rather than thrown.
 */
package com.velreren.video.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.velreren.video.utils.LogUtils;

public abstract class DownloadDbHelper {

    private final String tag = "DownloadDBHelper";

    public class UpdateTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return updateInBackground(params);
        }

        protected Void updateInBackground(Object... params) {
            // Arguments arrive untyped and are cast by position, so callers must pass table,
            // ContentValues, where clause and where args in that order, as updateAsync does.
            String table = (String) params[0];
            ContentValues values = (ContentValues) params[1];
            String whereClause = (String) params[2];
            String[] whereArgs = (String[]) params[3];
            updateDB(table, values, whereClause, whereArgs);
            return null;
        }
    }

    public class WriteTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because the album methods pass a String[]; only its first SQL string
            // is executed.
            return writeInBackground((String[]) params);
        }

        protected Void writeInBackground(String... sql) {
            long start = System.currentTimeMillis();
            writeDB(sql[0]);
            // The measured time includes any wait for the helper's lock.
            long spend = System.currentTimeMillis() - start;
            LogUtils.i(tag, "supend " + spend + " ms when updaing database.");
            return null;
        }
    }

    protected SQLiteDatabase database = null;

    public DownloadDbHelper() {
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // 插入album
    public boolean insertAlbum(String sql) {
        LogUtils.i(tag, "inisert album.");
        WriteTask task = new WriteTask();
        task.execute(new String[] {
            sql
        });
        // True only means the task was queued; the SQL has not run yet, and a failure would only
        // be logged.
        return true;
    }

    // 删除album
    public void deleteAlbum(String sql) {
        LogUtils.i(tag, "delete album.");
        WriteTask task = new WriteTask();
        task.execute(new String[] {
            sql
        });
    }

    // 更新album
    public void updateAlbum(String sql) {
        LogUtils.i(tag, "update album.");
        WriteTask task = new WriteTask();
        task.execute(new String[] {
            sql
        });
    }

    public void updateAsync(String table, ContentValues values, String whereClause, String[] whereArgs){
    	UpdateTask task = new UpdateTask();
    	task.execute(table, values, whereClause, whereArgs);
    }
    
    public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
        Cursor cursor = null;
        if (database == null) {
            LogUtils.d(tag, "rawQuery---db is null!");
            // Null comes back here and also when the query throws, so callers must check for it; a
            // returned cursor is theirs to close.
            return cursor;
        }
        try {
            cursor = database.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            LogUtils.e(tag, e.toString());
        }
        return cursor;
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            // Clearing the field sends later writes, updates and queries to their null checks
            // instead of to a closed database.
            database = null;
        }
    }

    private synchronized void writeDB(String sql) {
        try {
            LogUtils.d(tag, "writeDB--sql--" + sql);
            if (database == null) {
                LogUtils.e(tag, "writeDB-----database object is null.");
            } else {
                database.execSQL(sql);
            }
        } catch (SQLException e) {
            LogUtils.e(tag, "writeDB----" + e.toString());
        } catch (Exception e) {
            LogUtils.e(tag, "writeDB----" + e.toString());
        }
    }

    synchronized private void updateDB(String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (database == null) {
            LogUtils.e(tag, "updateDB---db is null!");
            return;
        }
        try {
            database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
