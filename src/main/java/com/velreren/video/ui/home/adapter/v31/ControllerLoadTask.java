package com.velreren.video.ui.home.adapter.v31;

/**
 * Loads a controller page's data off the UI thread and hands it to its controllers on it.
 */
class ControllerLoadTask implements Runnable {
    final QControllerTabPage page;

    ControllerLoadTask(QControllerTabPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        new InitDataTask(page).run();
    }
}
