package com.galdarix.api.game;

/**
 * Builds the headers that say which device asks: its MAC address, and for the log, the logged
 * views.
 */
public class HaierGameInfo {

    public HaierHeader getAppKeyHeader() {
        HaierHeader header = new HaierHeader();
        header.setHeader("mac", HaierConstants.getMacAddress());
        return header;
    }

    public HaierHeader getPosterHeader() {
        HaierHeader header = new HaierHeader();
        header.setHeader("mac", HaierConstants.getMacAddress());
        return header;
    }

    public HaierHeader getPushTVLogHeader() {
        HaierHeader header = getPosterHeader();
        if (HaierConstants.mDBHelper != null) {
            header.setHeader("tvlog", HaierConstants.mDBHelper.getHaierGameInfoJson());
        }
        return header;
    }
}
