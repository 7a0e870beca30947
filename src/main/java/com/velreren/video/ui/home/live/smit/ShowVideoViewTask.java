package com.velreren.video.ui.home.live.smit;

/**
 * Shows the live picture in the tab's window once the tab has settled.
 */
class ShowVideoViewTask implements Runnable {
    final QTabSMITPage page;

    ShowVideoViewTask(QTabSMITPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.player.playChannel(page.player.getCurrentChannelName());
    }
}
