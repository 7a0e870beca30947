/*
 * A Runnable that hands a star, possibly null, to the view's showStarDetail, and
 * StarDetailCallback posts it on the presenter's main-thread handler.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.tvapi.tv2.model.Star;

class ShowStarDetailTask implements Runnable {
    final StarDetailCallback callback;

    final Star star;

    ShowStarDetailTask(StarDetailCallback callback, Star star) {
        this.callback = callback;
        this.star = star;
    }

    @Override
    public void run() {
        callback.presenter.view.showStarDetail(star);
    }
}
