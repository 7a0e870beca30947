package com.velreren.video.ui.home.adapter.v31;

import android.widget.TextView;

/**
 * The texts of a carousel channel tag and its place among the tags.
 */
class ChannelTagHolder {
    TextView primaryText;
    TextView secondaryText;
    int index;

    ChannelTagHolder(QTabCarouselPage page) {
    }
}
