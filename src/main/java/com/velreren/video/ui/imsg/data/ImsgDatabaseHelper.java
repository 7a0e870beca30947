/*
 * Builds and versions the SQLite file that stores message rows in the imsg table. The framework
 * calls onCreate for a new file and onUpgrade or onDowngrade when the stored version differs. Each
 * of these rebuilds the table by dropping it and calling onCreate, and upgrades first copy the
 * rows through ImsgDao.
 */
package com.velreren.video.ui.imsg.data;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velreren.video.ui.imsg.model.IMsgContent;

import java.util.List;

public class ImsgDatabaseHelper extends SQLiteOpenHelper  {
    
	private static final String CREATE_TABLE = "create table if not exists imsg("
	    + "_id integer primary key autoincrement, " 
	    + "tid integer, " 
		+ "title text, " 
		+ "level integer, " 
		+ "type integer, " 
		+ "version text, " 
		+ "pic text, " 
		+ "des text, "
		+ "bname text, " 
		+ "detail integer, " 
		+ "jump integer, " 
		+ "url text, " 
		+ "plid text, " 
		+ "aid text, " 
		+ "tvid text, " 
		+ "read integer, " 
		+ "tv_type integer, " 
		+ "series integer, "
		+ "source text, " 
		+ "channel integer, "
		+ "VIP text, "
		+ "MSG_ID integer, "
		+ "localTime integer, " 
		+ "album text)";
	
	public ImsgDatabaseHelper() {
		// Version 5 is compared with the version stored in the file to decide whether onUpgrade or
		// onDowngrade runs.
		super(ImsgGlobals.appContext, "IMsg.db", null,5);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("oncreat");
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A zero or lower target version loses every row; other cases reuse the upgrade copy.
		if (newVersion == 0 ||oldVersion > newVersion) {
			db.execSQL("DROP TABLE IF EXISTS imsg");
			onCreate(db);
		} else {
			onUpgrade(db, oldVersion, newVersion);
		}
	}

	// Recreates the table and copies the existing messages back; on failure the table is just recreated empty.
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion){
			try {
				// The rows are read before the drop, since this list is then their only copy.
				List<IMsgContent> imsgList = ImsgDao.queryAll(db);
				
				db.execSQL("DROP TABLE IF EXISTS imsg");
				onCreate(db);
				
				if (imsgList != null && imsgList.size() > 0) {
				    for (IMsgContent imsg : imsgList) {
				    	ImsgDao.insert(db,imsg);
				    }	
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				
				// Rows already reinserted before the failure are dropped too, so the table ends up
				// empty rather than half-filled.
				db.execSQL("DROP TABLE IF EXISTS imsg");
				onCreate(db);
				
			}
		}
		
	}
	
	
}
