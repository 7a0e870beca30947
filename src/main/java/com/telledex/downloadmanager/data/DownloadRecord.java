/*
 * Row model of a download. It is built from a request, converted to and from DownloadParam, turned
 * into the DownloadInfo list view, and turned into ContentValues for DownloadDBUtil. It extends
 * LitePal's DataSupport, and its breakpoints are written to their own table keyed by this record's
 * id.
 */
package com.telledex.downloadmanager.data;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The stored row of a download. A new record waits (status 3) until it is started.
 */
public class DownloadRecord extends DataSupport {
    private int id;
    private String uri;
    private String destination;
    private String title;
    private String description;
    private String md5;
    private String mimetype;
    private boolean resumeBroken;
    private int status;
    private long fileSize;
    private long downloadSize;
    private long downloadTime;
    /**
     * Starts empty, so a record without breakpoints writes none.
     */
    private List<FileBrokenPoint> multiInfos = new ArrayList<FileBrokenPoint>();

    public static DownloadRecord fromRequestInfo(RequestInfo info) {
        DownloadRecord record = new DownloadRecord();
        // Only uri, destination and md5 come from the request; the id stays 0 here.
        record.uri = info.getUri();
        record.destination = info.getDestination();
        record.md5 = info.getMd5();
        // DownloadManager later replaces this 3 with 0, 1 or 4 as tasks report.
        record.status = 3;
        return record;
    }

    /**
     * Leaves id, description, mimetype, resumeBroken and the breakpoints untouched, so the record
     * keeps them across updates from a parameter.
     */
    public void fromDownloadParam(DownloadParam param) {
        uri = param.getUri();
        destination = param.getDestination();
        title = param.getTitle();
        md5 = param.getMd5();
        status = param.getStatus();
        fileSize = param.getFileSize();
        downloadSize = param.getDownloadSize();
        downloadTime = param.getDownloadTime();
    }

    /**
     * Unlike fromDownloadParam, this copies the id, so the task's parameters carry the row id.
     */
    public DownloadParam toDownloadParam() {
        DownloadParam param = new DownloadParam();
        param.setId(id);
        param.setUri(uri);
        param.setDestination(destination);
        param.setTitle(title);
        param.setMd5(md5);
        param.setStatus(status);
        param.setFileSize(fileSize);
        param.setDownloadSize(downloadSize);
        param.setDownloadTime(downloadTime);
        return param;
    }

    public DownloadInfo toDownloadInfo() {
        DownloadInfo info = new DownloadInfo();
        info.setDownloadId(id);
        info.setStatus(status);
        return info;
    }

    /** The row's columns, id included, as DownloadDBHelper makes them. */
    ContentValues toValues() {
        ContentValues values = new ContentValues();
        // The id is included so that db.replace in DownloadDBUtil overwrites the row with that
        // primary key instead of adding a new one.
        values.put("id", id);
        values.put("uri", uri);
        values.put("destination", destination);
        values.put("title", title);
        values.put("description", description);
        values.put("md5", md5);
        values.put("mimetype", mimetype);
        // The boolean is stored as 1 or 0 in the INTEGER column.
        values.put("resumeBroken", resumeBroken ? 1 : 0);
        values.put("status", status);
        values.put("fileSize", fileSize);
        values.put("downloadSize", downloadSize);
        values.put("downloadTime", downloadTime);
        return values;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setResumeBroken(boolean resumeBroken) {
        this.resumeBroken = resumeBroken;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public List<FileBrokenPoint> getMultiInfos() {
        return multiInfos;
    }

    public void setMultiInfos(List<FileBrokenPoint> multiInfos) {
        this.multiInfos = multiInfos;
    }
}
