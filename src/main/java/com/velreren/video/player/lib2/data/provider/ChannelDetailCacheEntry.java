/*
 * Pairs one channel detail with its key and the elapsed-realtime time at which ChannelDetailCache
 * stored it.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.data.CarouselChannelDetail;

public final class ChannelDetailCacheEntry {

    private String key;

    private CarouselChannelDetail detail;

    private long timestamp;

    public ChannelDetailCacheEntry() {

    }

    public void setKey(String key) {
        this.key = key;
    }

    public CarouselChannelDetail getDetail() {
        return detail;
    }

    /**
     * Keeps the given reference as is; no copy is made and null is accepted.
     */
    public void setDetail(CarouselChannelDetail detail) {
        this.detail = detail;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
