package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.ui.home.request.v31.QRecommendDataRequest;

/** Loads the daily news the recommend tab found empty; the request broadcasts when it has them. */
class DailyNewsLoadTask implements Runnable {
    final QTabRecommendPage page;

    DailyNewsLoadTask(QTabRecommendPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        QRecommendDataRequest.getInstance().getDailyData();
    }
}
