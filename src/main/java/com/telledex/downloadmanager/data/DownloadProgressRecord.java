/*
 * Immutable snapshot of a download's id, sizes and time, taken from a DownloadParam when it is
 * constructed. DownloadManager.onSaveProgress copies these values back onto the running task's
 * parameters and stores them.
 */
package com.telledex.downloadmanager.data;

/**
 * How far a download got at one moment, to be stored.
 */
public class DownloadProgressRecord {
    private final int id;
    private final long fileSize;
    private final long downloadSize;
    private final long downloadTime;

    public DownloadProgressRecord(DownloadParam param) {
        id = param.getId();
        fileSize = param.getFileSize();
        downloadSize = param.getDownloadSize();
        downloadTime = param.getDownloadTime();
    }

    public int getId() {
        return id;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }
}
