/*
 * A plain holder for one download request, set field by field: source uri, destination path,
 * expected MD5, MIME type and a speed-limit flag. Only uri, destination and md5 can be read back
 * here; mimetype and limitSpeed have setters only.
 */
package com.telledex.downloadmanager.data;

/**
 * A request to download uri to destination.
 */
public class RequestInfo {
    private String uri;
    private String destination;
    private String md5;
    private String mimetype;
    private boolean limitSpeed;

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

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void setLimitSpeed(boolean limitSpeed) {
        this.limitSpeed = limitSpeed;
    }
}
