/*
 * Manages offline.db at schema version 3, which holds one albums table of download records,
 * through a single process-wide instance whose file resolves under rootDir via
 * OfflineDatabaseContext. New databases get the full 22-column table from onCreate. onUpgrade
 * moves older versions forward one step at a time, each step in its own transaction.
 */
package com.velreren.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.velreren.video.utils.LogUtils;

public class OfflineDatabaseHelper extends SQLiteOpenHelper {
    private static OfflineDatabaseHelper instance=null;

    /**
     * Lazy singleton: only the first call's context and rootDir take effect, and later arguments
     * are ignored.
     */
    public static OfflineDatabaseHelper getInstance(Context context,String rootDir,boolean isHoneycomb) {
        if (instance == null) {
            instance = new OfflineDatabaseHelper(context,rootDir,isHoneycomb);
        }
        return instance;
    }	
	
    private OfflineDatabaseHelper(Context context,String rootDir,boolean isHoneycomb) {
        super(new OfflineDatabaseContext(context,rootDir), "offline.db", null, 3);
        if (isHoneycomb && Build.VERSION.SDK_INT >= 11) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if(db !=null){
        	db.execSQL("CREATE TABLE IF NOT EXISTS albums(id INTEGER PRIMARY KEY AUTOINCREMENT ,album_mid VARCHAR(30),tvid VARCHAR(30),play_order INTEGER,album_info TEXT,vrs_tvid VARCHAR(64) null default '',vrs_vid VARCHAR(64) null default '',definite VARCHAR(10),file_name VARCHAR(1024),download_len INTEGER default 0,total_len INTEGER default 0,priority INTEGER,status INTEGER,type INTEGER,play_time INTEGER default -1,time_stamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP,qvi_name VARCHAR(1024) null default '',qvi_video_path VARCHAR(1024) null default '',path VARCHAR(1024),qp_id VARCHAR(20)  null default '',tv_qid VARCHAR(20)  null default '',qp_album TEXT  null default '')");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            db.beginTransaction();
            try {
                LogUtils.d("Downloader", "onUpgrade---" + "oldVersion="+oldVersion+",newVersion="+newVersion);
                // The step from version 1 rebuilds the table by renaming it, recreating it with
                // the current schema and copying the rows. The INSERT names no columns, so
                // albums_tmp must have exactly three fewer columns than the new table; the last
                // three are filled with empty strings.
                db.execSQL("ALTER TABLE albums RENAME TO albums_tmp");
                onCreate(db);
                db.execSQL("INSERT INTO albums SELECT *,\"\",\"\",\"\" FROM albums_tmp");
                db.execSQL("drop table if exists albums_tmp");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtils.d("Downloader", e.toString());
            } finally {
                db.endTransaction();
            }
            // Setting oldVersion to 2 lets the next block run as well, so a version 1 database
            // goes through both steps in one call.
            oldVersion = 2;
        }
       
        if(oldVersion == 2) {
            LogUtils.d("Downloader", "onUpgrade()" + ", oldVersion=" + oldVersion + ",newVersion="+newVersion);
            db.beginTransaction();
            try {
                // This step clears every stored album row before adding the three columns. If any
                // statement throws, setTransactionSuccessful is skipped and endTransaction rolls
                // all of them back, the delete included.
                db.execSQL("DELETE FROM albums");
                db.execSQL("ALTER TABLE albums ADD qp_id VARCHAR(20)  null default ''");
                db.execSQL("ALTER TABLE albums ADD tv_qid VARCHAR(20)  null default ''");
                db.execSQL("ALTER TABLE albums ADD qp_album TEXT  null default ''");
                db.setTransactionSuccessful();
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

}
