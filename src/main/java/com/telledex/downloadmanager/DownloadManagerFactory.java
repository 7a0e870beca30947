package com.telledex.downloadmanager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One download manager a name, kept until released; all work on the one store of DownloadData.
 */
public class DownloadManagerFactory {
    private static final Map<String, DownloadManager> managers = new HashMap<String, DownloadManager>();

    public static synchronized IDownloadManager createDownloadManager(Context context, String name) {
        DownloadManager manager = managers.get(name);
        if (manager == null) {
            manager = new DownloadManager(context);
            managers.put(name, manager);
        }
        return manager;
    }

    /** Stops the manager's downloads; the store closes with the last manager. */
    public static synchronized void release(String name) {
        DownloadManager manager = managers.remove(name);
        if (manager != null) {
            manager.release();
        }
    }
}
