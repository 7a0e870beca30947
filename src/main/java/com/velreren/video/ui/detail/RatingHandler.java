package com.velreren.video.ui.detail;

import com.velreren.video.ui.detail.overlay.common.RatingListener;

/**
 * The favourite button: the album is added to or removed from the user's favourites.
 */
class RatingHandler implements RatingListener {
    final AlbumDetailActivity activity;

    RatingHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFavouriteClick(boolean add) {
        new FavoriteTask(activity, add).run();
    }
}
