/*
 * A serializable bean of page settings that travels as an intent extra. fastjson fills it from a
 * page's JSON through its setters.
 */
package com.velreren.video.ui.web.model;

import java.io.Serializable;

/**
 * What a web screen is opened with (the intent's "intent_model" extra).
 */
public class WebIntentModel implements Serializable {
    /**
     * Fixed version id for Java serialization of the extra.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Unset strings stay null and unset ints stay 0; WebInfo's getters pass these values on as
     * they are.
     */
    private String pageUrl;
    private int pageUrlType;
    private int pageType;
    private int enterType;
    private String from;
    private String eventId;
    private String state;
    /**
     * Album data kept as a raw JSON string; it is not parsed here.
     */
    private String albumJson;

    public String getPageUrl() { return pageUrl; }
    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }
    public int getPageUrlType() { return pageUrlType; }
    public void setPageUrlType(int pageUrlType) { this.pageUrlType = pageUrlType; }
    public int getPageType() { return pageType; }
    public void setPageType(int pageType) { this.pageType = pageType; }
    public int getEnterType() { return enterType; }
    public void setEnterType(int enterType) { this.enterType = enterType; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getAlbumJson() { return albumJson; }
    public void setAlbumJson(String albumJson) { this.albumJson = albumJson; }
}
