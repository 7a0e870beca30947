package com.velreren.video.ui.home.adapter.v31;

import android.os.Handler;
import android.os.Message;

/**
 * The carousel page's messages: play (arg1 the channel's tag, arg2 1 for full screen), mark the
 * channel starting, pause, release, and show the window's default image.
 */
class HandlerCallback implements Handler.Callback {
    final QTabCarouselPage page;

    HandlerCallback(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case QTabCarouselPage.MSG_ON_REFRESH_PLAY:
            page.findPlayerContainer();
            page.startPlayChannel(msg.arg1, msg.arg2);
            return true;
        case QTabCarouselPage.MSG_ON_PAUSE:
            page.releasePlayer();
            return true;
        case QTabCarouselPage.MSG_LOAD_DEFAULT_IMAGE:
        case QTabCarouselPage.MSG_UPDATE_DEFAULT_IMAGE:
            page.refreshDefaultImage();
            return true;
        case QTabCarouselPage.MSG_ON_DELAY_STOP:
            page.pausePlayer();
            return true;
        case QTabCarouselPage.MSG_START_PLAY_CHANNEL:
            page.highlightIndex(msg.arg1);
            return true;
        default:
            return false;
        }
    }
}
