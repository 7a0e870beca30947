package com.velreren.video.ui.detail;

import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;

/**
 * The item view of a guess-you-like album and the video (tvQid) it shows.
 */
public class GuessViewHolder {
    public AbsGalleryPagerItem pagerItem;
    public String tvId;

    public GuessViewHolder(BaseDetailGuessLikeAdapter adapter) {
    }
}
