package com.telledex.downloadmanager.data;

/**
 * A download as the download list shows it.
 */
public class DownloadInfo {
    private int downloadId;

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }
}
