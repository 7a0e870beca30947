package com.velreren.video.utils.download;

import com.telledex.downloadmanager.data.DownloadParam;

import java.io.File;

public class DownloadHelper {

    /** Deletes a finished download's file; false when there is none. */
    public static boolean removeDownload(DownloadParam info) {
        return info != null && info.getDestination() != null && new File(info.getDestination()).delete();
    }
}
