package com.velreren.video.db;

import android.content.Context;

import com.velreren.video.utils.LogUtils;

public class OfflineDownloadDB extends DownloadDbHelper{
	private final String tag2="OfflineDownloadDB";
	private OfflineDatabaseHelper helper=null;
	
	/**
	 * If opening fails, database stays null. Later reads then return null, and writes are only
	 * logged.
	 */
	public OfflineDownloadDB(Context context,String rootDir){
		try {			
			helper = OfflineDatabaseHelper.getInstance(context, rootDir, true);
			database = helper.getWritableDatabase();			
		} catch (Exception e) {
			LogUtils.e(tag2, e.toString());
		}
	}
	@Override
	public void close() {
		super.close();
		if(helper!=null){
			helper.close();
		}
	}
	
}
