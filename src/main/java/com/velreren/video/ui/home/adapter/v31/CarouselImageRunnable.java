package com.velreren.video.ui.home.adapter.v31;

import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.R;

/**
 * Writes the channels on the tags: the first six show a channel's name and number, the seventh
 * the area of all channels; the channel playing is marked.
 */
class CarouselImageRunnable implements Runnable {
    final QTabCarouselPage page;

    CarouselImageRunnable(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        for (int i = 0; i < 7; i++) {
            ChannelTagHolder tag = (ChannelTagHolder) page.channelViews.get(i).getTag();
            ChannelCarousel channel = i < 6 && i < page.carouselChannels.size() ? page.carouselChannels.get(i) : null;
            tag.primaryText.setText(i == 6 ? page.getString(R.string.carousel_jingang_area_name)
                    : channel == null ? "" : channel.name);
            tag.secondaryText.setText(channel == null ? "" : page.padToTwoDigits(String.valueOf(channel.id)));
        }
        page.highlightIndex(page.currentIndex);
    }
}
