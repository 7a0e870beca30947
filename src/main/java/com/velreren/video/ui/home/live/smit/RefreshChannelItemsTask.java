/*
 * Refreshes the page's recommended channel tiles once when posted; unlike the periodic task, it
 * does not repost itself.
 */
package com.velreren.video.ui.home.live.smit;

class RefreshChannelItemsTask implements Runnable {
    final QTabSMITPage page;

    RefreshChannelItemsTask(QTabSMITPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.refreshChannelItems();
    }
}
