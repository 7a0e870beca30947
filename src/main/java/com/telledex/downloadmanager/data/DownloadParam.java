/*
 * Mutable bean that carries one download between the store and a DownloadTask. DownloadRecord
 * converts to and from it, and DownloadManager sets status and progress on it before saving.
 */
package com.telledex.downloadmanager.data;

/**
 * One download: what to fetch (uri) to where (destination), and how far it got.
 */
public class DownloadParam {
    /**
     * Id of the stored record; fromDownloadParam does not copy it back, so a record keeps its own
     * id.
     */
    private int id;
    private String uri;
    private String destination;
    private String title;
    private String md5;
    /**
     * Status code: 0 while running, 1 after a stop or an error, 4 when completed; a new record
     * holds 3.
     */
    private int status;
    private long fileSize;
    private long downloadSize;
    private long downloadTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }
}
