package com.velreren.video.ui.home.live.smit;

/**
 * Refreshes the recommended channels' programs every minute while the tab shows.
 */
class PeriodicRefreshTask implements Runnable {
    final QTabSMITPage page;

    PeriodicRefreshTask(QTabSMITPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.refreshChannelItems();
        page.handler.postDelayed(this, 60000);
    }
}
