package com.telledex.downloadmanager.data;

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
    private String md5;
    private int status;
    private long fileSize;
    private long downloadSize;
    private long downloadTime;
    private List<FileBrokenPoint> multiInfos = new ArrayList<FileBrokenPoint>();

    public static DownloadRecord fromRequestInfo(RequestInfo info) {
        DownloadRecord record = new DownloadRecord();
        record.uri = info.getUri();
        record.destination = info.getDestination();
        record.md5 = info.getMd5();
        record.status = 3;
        return record;
    }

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
        return info;
    }

    public int getId() {
        return id;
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
}
