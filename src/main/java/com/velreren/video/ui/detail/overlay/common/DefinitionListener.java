package com.velreren.video.ui.detail.overlay.common;

/**
 * What the detail overlay shows of the album and the user: built by the page from its data each
 * time it changes.
 */
public class DefinitionListener {
    public final boolean favourite;
    public final boolean vip;
    public final boolean share;
    public final boolean coupon;
    public final boolean seriesSelect;
    public final String desc;
    public final boolean pageFly;
    public final int episodeCount;

    public DefinitionListener(boolean favourite, boolean vip, boolean share, boolean coupon, boolean seriesSelect,
            String desc, boolean pageFly, int episodeCount) {
        this.favourite = favourite;
        this.vip = vip;
        this.share = share;
        this.coupon = coupon;
        this.seriesSelect = seriesSelect;
        this.desc = desc;
        this.pageFly = pageFly;
        this.episodeCount = episodeCount;
    }
}
