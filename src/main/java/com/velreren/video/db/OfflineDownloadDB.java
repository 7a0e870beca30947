package com.velreren.video.db;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

import com.velreren.video.utils.LogUtils;

public class OfflineDownloadDB extends DownloadDbHelper{
	private final String tag2="OfflineDownloadDB";
	private OfflineDatabaseHelper helper=null;
	private static final Map<OfflineDatabaseHelper,Integer> openCounts=new HashMap<OfflineDatabaseHelper,Integer>();
	private boolean counted=false;
	
	/**
	 * If opening fails, database stays null. Later reads then return null, and writes are only
	 * logged.
	 */
	public OfflineDownloadDB(Context context,String rootDir){
		try {			
			helper = OfflineDatabaseHelper.getInstance(context, rootDir, true);
			database = helper.getWritableDatabase();			
			synchronized (openCounts) {
				Integer n=openCounts.get(helper);
				openCounts.put(helper, n==null?1:n+1);
				counted=true;
			}
		} catch (Exception e) {
			LogUtils.e(tag2, e.toString());
		}
	}
	@Override
	public void close() {
		if(helper!=null){
			synchronized (openCounts) {
				Integer n=openCounts.get(helper);
				if(counted&&n!=null){
					counted=false;
					if(n>1){
						openCounts.put(helper, n-1);
					}else{
						openCounts.remove(helper);
					}
				}
				if(openCounts.containsKey(helper)){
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
