package com.velreren.video.ui.home.adapter.v31;

/**
 * Before the channels arrive, the window shows its default image.
 */
class DefaultImageRunnable implements Runnable {
    final QTabCarouselPage page;

    DefaultImageRunnable(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.refreshDefaultImage();
    }
}
