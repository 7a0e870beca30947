package com.velreren.video.ui.home.adapter.v31;

/** Shows the app-store tab's tiles again after the app manager reported a change of the local apps. */
class LocalAppsUpdateRunnable implements Runnable {
    final QTabAppStorePage page;

    LocalAppsUpdateRunnable(QTabAppStorePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.showImageByNewData();
    }
}
