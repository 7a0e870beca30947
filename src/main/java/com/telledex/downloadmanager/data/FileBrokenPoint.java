/*
 * A LitePal model for one breakpoint of a download, filled through its setters. toValues turns the
 * positions and sizes into ContentValues for a raw insert. The owning record's id is passed in
 * rather than read from the downloadRecord field, and the id field is never written.
 */
package com.telledex.downloadmanager.data;

import android.content.ContentValues;

import org.litepal.crud.DataSupport;

/**
 * A breakpoint of a download, stored with the record it belongs to.
 */
public class FileBrokenPoint extends DataSupport {
    private int id;
    private int fbpid;
    private long downloadSize;
    private long filePosition;
    private long reqSize;
    private DownloadRecord downloadRecord;

    /** The row's columns, as DownloadDBHelper makes them, for the download recordId. */
    ContentValues toValues(int recordId) {
        ContentValues values = new ContentValues();
        values.put("fbpid", fbpid);
        values.put("downloadSize", downloadSize);
        values.put("filePosition", filePosition);
        values.put("reqSize", reqSize);
        // The foreign key comes from the argument, so the row links to recordId even when
        // setDownloadRecord was never called.
        values.put("downloadrecord_id", recordId);
        return values;
    }

    public void setFbpid(int fbpid) {
        this.fbpid = fbpid;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setFilePosition(long filePosition) {
        this.filePosition = filePosition;
    }

    public void setReqSize(long reqSize) {
        this.reqSize = reqSize;
    }

    public void setDownloadRecord(DownloadRecord downloadRecord) {
        this.downloadRecord = downloadRecord;
    }
}
