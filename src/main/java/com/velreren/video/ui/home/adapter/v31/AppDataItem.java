package com.velreren.video.ui.home.adapter.v31;

/** Shows the app-operate tab's tiles again after the app manager reported a change of the apps. */
class AppDataItem implements Runnable {
    final QTabAppOperatePage page;

    AppDataItem(QTabAppOperatePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.showImageByNewData();
    }
}
