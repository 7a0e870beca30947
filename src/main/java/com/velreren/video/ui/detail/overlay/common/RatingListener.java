package com.velreren.video.ui.detail.overlay.common;

/**
 * Hears the user keep (add) or drop the album as a favourite on the detail overlay.
 */
public interface RatingListener {
    void onFavouriteClick(boolean add);
}
