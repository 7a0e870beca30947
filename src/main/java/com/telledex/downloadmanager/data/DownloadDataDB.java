package com.telledex.downloadmanager.data;

import android.content.Context;

/**
 * The download store opened from a caller with its database name; it is the one store of
 * DownloadData, whose database is downloadmanager.db.
 */
public class DownloadDataDB extends DownloadData {

    public DownloadDataDB(Context context, String name) {
        getInstance(context);
    }
}
