/*
 * Receives carousel channel list panel events: panel shown, channel clicked.
 */
package com.velreren.sdk.player;

import com.velreren.tvapi.vrs.model.ChannelCarousel;

public interface ICarouselChannelListPanelEventListener {
    void onCarouselChannelListShown();
    void onCarouselChannelListClick(ChannelCarousel carousel);
}
