package com.telledex.downloadmanager.data;

import org.litepal.crud.DataSupport;

/**
 * A breakpoint of a download, stored with the record it belongs to.
 */
public class FileBrokenPoint extends DataSupport {
    private int id;
    private DownloadRecord downloadRecord;

    public void setDownloadRecord(DownloadRecord downloadRecord) {
        this.downloadRecord = downloadRecord;
    }
}
