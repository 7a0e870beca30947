/*
 * Holds one download's id and status as plain fields, set and read through the accessors below,
 * which store and return values unchecked.
 */
package com.telledex.downloadmanager.data;

/**
 * A download as the download list shows it.
 */
public class DownloadInfo {
    private int downloadId;
    private int status;

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
