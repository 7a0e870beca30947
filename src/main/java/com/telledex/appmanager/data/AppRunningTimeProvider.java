/*
 * Reads per-package timestamps from another app's content provider, either the newest one for a
 * single package or one value per package across all rows. The constructor captures the resolver,
 * and init must run before any query so the URI is set. After release drops the resolver, every
 * later query returns 0 or an empty map.
 */
package com.telledex.appmanager.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class AppRunningTimeProvider {
	private static final String APP_RUNNINGTIME_URI = "content://QiyiAppWorkingtime/app_workingtime_cache/app";
    private static final String APP_RUNNINGTIME_COLUMN_PACKAGENAME = "PACKAGENAME";
    private static final String APP_RUNNINGTIME_COLUMN_TIME = "TIMESTAMP";
    /**
     * Only the single-package lookup uses this projection; the all-rows query asks for every
     * column.
     */
    private static final String[] APP_RUNNINGTIME_PROJECTION = new String[]{
            APP_RUNNINGTIME_COLUMN_PACKAGENAME,
            APP_RUNNINGTIME_COLUMN_TIME
        };
    
    ContentResolver appRunningTimeResolver = null;
    private Uri appRunningTimeUri = null;
    
    public AppRunningTimeProvider(Context context) {
        appRunningTimeResolver = context.getContentResolver();
    }
    
    public void init() {
        appRunningTimeUri = Uri.parse(APP_RUNNINGTIME_URI);
    }
    
    public void release() {
        appRunningTimeResolver = null;
    }

    /**
     * Returns the highest TIMESTAMP stored for pkgName, or 0 when the resolver has been released,
     * the cursor is null or no row matches.
     */
    public long getAppRunningTime(String pkgName) {
        long time = 0;
        if (appRunningTimeResolver == null) {
            return time;
        } else {
            String selection = APP_RUNNINGTIME_COLUMN_PACKAGENAME + "= ?";
            String[] selectionArgs = {pkgName};
            // Sorting newest first lets the loop read only the first row, so for matching rows 500
            // and 900 the result is 900.
            String sortOrder = APP_RUNNINGTIME_COLUMN_TIME + " DESC";
            Cursor cursor = appRunningTimeResolver.query(appRunningTimeUri, APP_RUNNINGTIME_PROJECTION,
                    selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    time = cursor.getLong(cursor.getColumnIndex(APP_RUNNINGTIME_COLUMN_TIME));
                    break;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return time;
    }
    
    /**
     * Builds a map from package name to timestamp over every row, skipping rows whose package name
     * is empty.
     */
    public Map<String, Long> getAppRunningTimeMap() {
        long time = 0;
        Map<String, Long> resultMap = new HashMap<String, Long>();
        
        if (appRunningTimeResolver == null) {
            return resultMap;
        } else {
            Cursor cursor = appRunningTimeResolver.query(appRunningTimeUri, null,
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String pkgName = cursor.getString(cursor.getColumnIndex(APP_RUNNINGTIME_COLUMN_PACKAGENAME));
                    time = cursor.getLong(cursor.getColumnIndex(APP_RUNNINGTIME_COLUMN_TIME));
                    if (!pkgName.isEmpty()) {
                        // When a package appears twice, the later row in cursor order wins because
                        // put overwrites the earlier value.
                        resultMap.put(pkgName, time);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return resultMap;
    }
    
}
