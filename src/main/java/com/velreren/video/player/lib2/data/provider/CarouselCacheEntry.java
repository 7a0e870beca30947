/*
 * Holds one cached carousel list with its key and the SystemClock time it was stored.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.tvapi.vrs.model.ProgramCarousel;

import java.util.ArrayList;
import java.util.List;

public final class CarouselCacheEntry {
    
    private String key;
    
    private List<ProgramCarousel> carousels = new ArrayList<ProgramCarousel>();
    
    private long timestamp;
    
    public CarouselCacheEntry() {
        
    }
    
    public List<ProgramCarousel> getCarousels() {
        return this.carousels;
    }
    
    /**
     * Copies the given items into the entry's own list, so later changes to the caller's list
     * don't reach the cache; a null argument throws from addAll.
     */
    public void setCarousels(List<ProgramCarousel> carousels) {
        this.carousels.clear();
        this.carousels.addAll(carousels);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
}
