package com.velreren.video.ui.home.adapter.v31;

/**
 * Loads a page's data off the UI thread and shows it on the UI thread when there is new data.
 */
class InitDataTask implements Runnable {
    final QTabPage page;

    InitDataTask(QTabPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        if (page.getNewData()) {
            page.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page.showImageByNewData();
                }
            });
        }
    }
}
