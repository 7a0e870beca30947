/*
 * Reads the value of the conf row in group ottupdate named new from an update content provider and
 * reports true only when that value parses to 1.
 */
package com.velbeno.qiyi.settings.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class UpgradeUtil {
	
	public static boolean hasUpdate(ContentResolver contentResolver) {
		Uri uri = Uri.parse("content://com.velbeno.ott.update/conf");
        // Stays -1, which gives false, when the provider returns no cursor or no row.
        int state = -1;
        Cursor cursor = contentResolver.query(uri, new String[]{"value"}, "confgroup=\"ottupdate\" and name=\"new\"", null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
                state = Integer.parseInt(value);
            }
            cursor.close();
        }
        return state == 1;
	}
}
