/*
 * Opens the shared offline.db helper for download records and counts live instances in a static
 * counter, so the database and helper close only when the last counted instance closes.
 */
package com.velreren.video.db;

import android.content.Context;

import com.velreren.video.utils.LogUtils;

public class OfflineDownloadDB extends DownloadDbHelper{
	private final String tag="OfflineDownloadDB";
	private OfflineDatabaseHelper helper=null;
	// Objects holding the shared helper open; only the last close closes it.
	private static int openCount=0;
	private boolean counted=false;
	
	public OfflineDownloadDB(Context context,String rootDir){
		try {			
			helper = OfflineDatabaseHelper.getInstance(context, rootDir, true);
			database = helper.getWritableDatabase();			
			synchronized (OfflineDownloadDB.class) {
				openCount++;
				counted=true;
			}
		} catch (Exception e) {
			LogUtils.e(tag, e.toString());
		}
	}
	@Override
	public void close() {
		if(helper!=null){
			synchronized (OfflineDownloadDB.class) {
				if(counted){
					counted=false;
					openCount--;
				}
				// For example, two open objects give a count of 2. The first close drops it to 1
				// and returns early; the second drops it to 0 and closes the database and the
				// helper.
				if(openCount>0){
					return;
				}
			}
		}
		super.close();
		if(helper!=null){
			helper.close();
		}
	}
	
}
