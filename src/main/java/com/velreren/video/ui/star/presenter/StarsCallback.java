/*
 * Receives the album load result for the star page and hands it to the presenter as a task posted
 * to the presenter's handler, so the presenter's views are only touched on that handler's thread.
 * A failure carries its exception to the error task.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.data.loader.StarAlbumCallback;

import java.util.List;
import java.util.Map;

/** Shows the person's albums on the UI thread, or that there are none, or that the load failed. */
class StarsCallback implements StarAlbumCallback {
    final StarsPresenterImpl presenter;

    StarsCallback(StarsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Map<String, List<ItemData>> albumsByTag, List<Tag> tags) {
        // A null handler leaves nothing to post to, so the result is dropped and hasStarList stays
        // as it was.
        if (presenter.handler == null) {
            return;
        }
        // The flag is set and the loading delay cancelled on the calling thread, before any task
        // is posted.
        presenter.hasStarList = true;
        presenter.cancelLoadingDelay();
        // The tags decide the outcome: null or empty tags show no result, even when albumsByTag
        // holds albums.
        if (tags == null || tags.isEmpty()) {
            presenter.handler.post(new NoResultTask(this));
        } else {
            presenter.handler.post(new ShowStarsTask(this, albumsByTag, tags));
        }
    }

    @Override
    public void onFail(ApiException e) {
        if (presenter.handler != null) {
            presenter.handler.post(new NetErrorTask(this, e));
        }
    }
}
