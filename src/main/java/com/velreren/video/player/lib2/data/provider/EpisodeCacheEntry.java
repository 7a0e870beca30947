/*
 * Holds one key's episode list together with an episode count that is stored separately, not
 * derived from the list size.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.tvapi.tv2.model.Episode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EpisodeCacheEntry {
    
    private String key;
    private List<Episode> episodes = new CopyOnWriteArrayList<Episode>();
    private int episodeCount;
    
    public synchronized List<Episode> getEpisodes() {
        return this.episodes;
    }

    /**
     * Stores the caller's list itself, not a copy, replacing the empty copy-on-write list the
     * entry starts with.
     */
    public synchronized void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }
    
}
