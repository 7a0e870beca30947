/*
 * Keeps the five most recently added episode entries in a fixed ring of slots and looks them up by
 * key. Lookups are static scans of the shared array, while adding goes through the singleton,
 * which owns the next-slot cursor.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.tvapi.tv2.model.Episode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EpisodeCache {
    
    private static EpisodeCache instance = null;
    
    private static EpisodeCacheEntry[] entries = new EpisodeCacheEntry[5];
    private int nextSlot;
    
    private EpisodeCache() {
        
    }
    
    public synchronized static EpisodeCache getInstance() {
        if (instance == null) {
            instance = new EpisodeCache();
        }
        return instance;
    }
    
    public static int getEpisodeCount(String key) {
        EpisodeCacheEntry entry = findEntry(key);
        return (entry != null) ? entry.getEpisodeCount() : 0;
    }
    
    public static List<Episode> getEpisodes(String key) {
        EpisodeCacheEntry entry = findEntry(key);
        List<Episode> episodes = new CopyOnWriteArrayList<Episode>();
        return (entry != null) ? entry.getEpisodes() : episodes;
    }
    
    /**
     * Writes at the cursor, returns that slot, then advances; the sixth add lands back in slot 0
     * and overwrites the first entry.
     */
    public synchronized int addEntry(EpisodeCacheEntry entry) {
        if (nextSlot < 0 || nextSlot >= 5) {
            nextSlot = 0;
        }
        entries[nextSlot] = entry;
        return nextSlot++;
    }
    
    /**
     * Returns the lowest-index entry whose key matches, or null; a null key throws.
     */
    public static EpisodeCacheEntry findEntry(String key) {
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null && key.equals(entries[i].getKey())) {
                return entries[i];
            }
        }
        return null;
    }

}
