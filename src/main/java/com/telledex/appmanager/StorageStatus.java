/*
 * Immutable snapshot of four byte counts, total and free for external storage and for the data
 * partition, taken once by AppManager.getStorageStatus and never refreshed.
 */
package com.telledex.appmanager;

/**
 * Sizes (bytes) of the external storage (sdcard) and the internal one (rom).
 */
public class StorageStatus {
    private final long sdTotal;
    private final long sdAvailable;
    private final long romTotal;
    private final long romAvailable;

    public StorageStatus(long sdTotal, long sdAvailable, long romTotal, long romAvailable) {
        this.sdTotal = sdTotal;
        this.sdAvailable = sdAvailable;
        this.romTotal = romTotal;
        this.romAvailable = romAvailable;
    }

    public long getSDTotalSize() {
        return sdTotal;
    }

    public long getSDAvailableSize() {
        return sdAvailable;
    }

    public long getRomTotalSize() {
        return romTotal;
    }

    public long getRomAvailableSize() {
        return romAvailable;
    }
}
