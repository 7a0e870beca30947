package com.velreren.video.ui.home.adapter.v31;

import android.view.View;

/**
 * When the player window takes the focus, the tag of the channel it plays is marked.
 */
class TagFocusChangeListener implements View.OnFocusChangeListener {
    final QTabCarouselPage page;

    TagFocusChangeListener(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            page.highlightIndex(page.currentIndex);
        }
    }
}
