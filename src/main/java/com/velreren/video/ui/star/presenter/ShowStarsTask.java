/*
 * A Runnable that unsubscribes the view, shows the category-to-items map and tags, then refreshes
 * the presenter's PageShowModel and sends the page-show pingback.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.video.ui.star.pingback.StarsPingbackUtil;

import java.util.List;
import java.util.Map;

class ShowStarsTask implements Runnable {
    final StarsCallback callback;

    final Map albumsByCategory;

    final List tags;

    ShowStarsTask(StarsCallback callback, Map albumsByCategory, List tags) {
        this.callback = callback;
        this.albumsByCategory = albumsByCategory;
        this.tags = tags;
    }

    @Override
    public void run() {
        callback.presenter.view.unsubscribe();

        callback.presenter.view.showStars(albumsByCategory, tags);
        // Refreshing before sending makes the pingback carry the data manager's current load
        // duration and album info.
        callback.presenter.updatePageShowModel();
        StarsPingbackUtil.sendPageShow(callback.presenter.pageShowModel);
    }
}
