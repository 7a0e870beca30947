/*
 * Wraps a WebIntentModel read-only, passing each getter through to it, and carries the screen's
 * intent separately through setIntent.
 */
package com.velreren.video.ui.web.model;

import android.content.Intent;

/**
 * The page a web screen shows, read from its intent model (an empty model when the intent has none).
 */
public class WebInfo {
    private final WebIntentModel model;
    private Intent intent;

    public WebInfo(WebIntentModel model) {
        // A null model is replaced here so the getters always have a model to read; the empty one
        // gives null strings and 0 ints.
        this.model = model != null ? model : new WebIntentModel();
    }

    public void setIntent(Intent intent) { this.intent = intent; }
    public Intent getIntent() { return intent; }
    public String getPageUrl() { return model.getPageUrl(); }
    public int getPageUrlType() { return model.getPageUrlType(); }
    public int getPageType() { return model.getPageType(); }
    public int getEnterType() { return model.getEnterType(); }
    public String getFrom() { return model.getFrom(); }
    public String getEventId() { return model.getEventId(); }
    public String getState() { return model.getState(); }
    public String getAlbumJson() { return model.getAlbumJson(); }

    @Override
    public String toString() {
        // Only pageUrl, from and enterType appear in the text.
        return "WebInfo{pageUrl=" + getPageUrl() + ", from=" + getFrom() + ", enterType=" + getEnterType() + "}";
    }
}
