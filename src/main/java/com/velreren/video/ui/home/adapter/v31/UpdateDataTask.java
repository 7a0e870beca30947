package com.velreren.video.ui.home.adapter.v31;

/**
 * Fresh home data arrived: the page reads it again and shows it.
 */
class UpdateDataTask implements Runnable {
    final QTabPage page;

    UpdateDataTask(QTabPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        new InitDataTask(page).run();
    }
}
