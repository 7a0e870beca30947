/*
 * Defines weekend.db at schema version 2, placed under rootDir through OfflineDatabaseContext. It
 * has the same albums table as offline.db plus a pushrecorder table of album id and play order.
 * Unlike the offline helper, each caller constructs a fresh instance.
 */
package com.velreren.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.velreren.video.utils.LogUtils;

public class WeekendDatabaseHelper extends SQLiteOpenHelper {
	private static WeekendDatabaseHelper instance = null;

	public WeekendDatabaseHelper(Context context, String rootDir, boolean isHoneycomb) {
		super(new OfflineDatabaseContext(context, rootDir),
				"weekend.db", null,
				2);
		if (isHoneycomb && Build.VERSION.SDK_INT >= 11) {
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (db != null) {
			// CREATE IF NOT EXISTS lets onUpgrade call this after renaming albums, and leaves an
			// existing pushrecorder table untouched.
			db.execSQL("CREATE TABLE IF NOT EXISTS albums(id INTEGER PRIMARY KEY AUTOINCREMENT ,album_mid VARCHAR(30),tvid VARCHAR(30),play_order INTEGER,album_info TEXT,vrs_tvid VARCHAR(64) null default '',vrs_vid VARCHAR(64) null default '',definite VARCHAR(10),file_name VARCHAR(1024),download_len INTEGER default 0,total_len INTEGER default 0,priority INTEGER,status INTEGER,type INTEGER,play_time INTEGER default -1,time_stamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP,qvi_name VARCHAR(1024) null default '',qvi_video_path VARCHAR(1024) null default '',path VARCHAR(1024),qp_id VARCHAR(20)  null default '',tv_qid VARCHAR(20)  null default '',qp_album TEXT  null default '')");
			db.execSQL("CREATE TABLE IF NOT EXISTS pushrecorder(id INTEGER PRIMARY KEY AUTOINCREMENT ,vrsAlbumId VARCHAR(30),playOrder INTEGER)");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion == 1) {
			db.beginTransaction();
			try {
				// The rebuild from version 1 renames the table, recreates both tables and copies
				// rows with three empty strings appended. That needs albums_tmp to have exactly
				// three fewer columns than the new table, and a throw rolls the whole step back.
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
			oldVersion = 2;
		}

		// With version 2 as the target, SQLiteOpenHelper calls onUpgrade only for a stored version
		// below 2, so this block runs only after the reassignment above turns 1 into 2.
		if (oldVersion == 2) {
			LogUtils.d("Downloader", "onUpgrade(), oldVersion=" + oldVersion + ",newVersion=" + newVersion);
			db.beginTransaction();
			try {
				db.execSQL("ALTER TABLE albums ADD qp_id VARCHAR(20)  null default ''");
				db.execSQL("ALTER TABLE albums ADD tv_qid VARCHAR(20)  null default ''");
				db.execSQL("ALTER TABLE albums ADD qp_album TEXT  null default ''");
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		}
	}

}
