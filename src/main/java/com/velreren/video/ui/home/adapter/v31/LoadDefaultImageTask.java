package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.R;

/**
 * Loads the window's default image off the UI thread, then has the page show it.
 */
class LoadDefaultImageTask implements Runnable {
    final QTabCarouselPage page;

    LoadDefaultImageTask(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.defaultImage = page.getContext().getResources().getDrawable(R.drawable.ic_homeplay_default_bg);
        page.messageHandler.sendEmptyMessage(QTabCarouselPage.MSG_UPDATE_DEFAULT_IMAGE);
    }
}
