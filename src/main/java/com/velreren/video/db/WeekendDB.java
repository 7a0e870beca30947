/*
 * Opens weekend.db through a WeekendDatabaseHelper created per instance, and on close shuts both
 * the database and that helper.
 */
package com.velreren.video.db;

import android.content.Context;

import com.velreren.video.utils.LogUtils;

public class WeekendDB extends DownloadDbHelper {
	private final String tag="WeekendDB";
	private static WeekendDB instance=null;
	private WeekendDatabaseHelper helper=null;
	
	public WeekendDB(Context context,String rootDir){
		try {
			helper = new WeekendDatabaseHelper(context, rootDir, true);
			database = helper.getWritableDatabase();	
		} catch (Exception e) {
			LogUtils.e(tag, e.toString());
		}
	}

	@Override
	public void close() {
		super.close();
		if(helper!=null){
			LogUtils.d(tag, "close weekend helper!");
			helper.close();
			// Nulling the helper makes a second close skip it.
			helper=null;
		}
	}
	
}
