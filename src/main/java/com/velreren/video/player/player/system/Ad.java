package com.velreren.video.player.player.system;

/**
 * One ad of an AdList: its id and stream address.
 */
public class Ad {
    private final int id;
    private final String url;

    public Ad(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
