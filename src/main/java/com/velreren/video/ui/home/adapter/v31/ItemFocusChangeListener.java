package com.velreren.video.ui.home.adapter.v31;

import android.graphics.Color;
import android.view.View;

/**
 * A focused channel tag reads white; one left keeps the playing colour if it is the channel
 * playing, else the plain one.
 */
class ItemFocusChangeListener implements View.OnFocusChangeListener {
    final QTabCarouselPage page;

    ItemFocusChangeListener(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ChannelTagHolder tag = (ChannelTagHolder) v.getTag();
        int color = hasFocus ? Color.WHITE : tag.index == page.currentIndex ? page.focusColor : page.unfocusColor;
        tag.primaryText.setTextColor(color);
        tag.secondaryText.setTextColor(color);
    }
}
