package com.velreren.video.ui.home.adapter.v31;

/**
 * The page is shown again after its memory was trimmed: its images are put back.
 */
class RestoreMemoryTask implements Runnable {
    final QTabPage page;

    RestoreMemoryTask(QTabPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.showDefaultImage();
        page.showImageByNewData();
    }
}
