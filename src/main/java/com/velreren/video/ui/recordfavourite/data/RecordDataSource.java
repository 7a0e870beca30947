package com.velreren.video.ui.recordfavourite.data;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.model.Tag;

/** The user's history or favourites, a page a load. */
public interface RecordDataSource {
    /** Chooses the list: the favourites tag, or a history tag whose id is the album type. */
    void setTag(Tag tag);

    /** Starts again from the first page. */
    void reset();

    /** Loads the next page. */
    void load(IAlbumCallback callback);

    /** How many entries the list holds in all, as of the last answer. */
    int getTotal();
}
