/*
 * Loads the user's history or favourites a page at a time from the album provider, as one shared
 * instance. setTag chooses the album set, reset returns to the start, and each load asks for the
 * next page of 60. Signed-in users page through the set. Anonymous users get full paging for
 * favourites, but history gives them only one real page. setTag must come before load, since load
 * reads both the set and the tag.
 */
package com.velreren.video.ui.recordfavourite.data;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IFavouritesAlbumSet;
import com.velreren.albumprovider.base.IPlayHistoryAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.album4.constant.PageTagNames;
import com.velreren.video.ui.album4.utils.RecommendParams;

import java.util.ArrayList;

/**
 * Loads the history and favourites through the album provider's user sets. Signed-in users page
 * through them; the device's anonymous user gets one page.
 */
public class RecordDataProvider implements RecordDataSource {
    /**
     * Entries asked for per load.
     */
    private static final int PAGE_SIZE = 60;
    private static RecordDataProvider sInstance;

    private Tag mTag;
    private IAlbumSet mSet;
    /**
     * Counts loads since the last reset; 0 means none has been made yet.
     */
    private int mPageNo;

    public static synchronized RecordDataProvider getInstance() {
        if (sInstance == null) {
            sInstance = new RecordDataProvider();
        }
        return sInstance;
    }

    @Override
    public void setTag(Tag tag) {
        mTag = tag;
        // Only the favourites tag name selects the favourites set; any other tag is treated as a
        // history tag.
        mSet = PageTagNames.FAVOURITE_TAG.equals(tag.getName())
                ? AlbumProviderApi.getAlbumProvider().getFavouritesAlbumSource().getAlbumSet(tag)
                : AlbumProviderApi.getAlbumProvider().getPlayHistoryAlbumSource().getAlbumSet(tag);
    }

    @Override
    public void reset() {
        mPageNo = 0;
    }

    @Override
    public void load(IAlbumCallback callback) {
        // Incremented before the request, so the first load after reset uses mPageNo 1.
        mPageNo++;
        boolean login = RecommendParams.isLogin();
        String user = RecommendParams.getUserId();
        if (mSet instanceof IFavouritesAlbumSet) {
            IFavouritesAlbumSet favourites = (IFavouritesAlbumSet) mSet;
            if (login) {
                // Favourites pages are counted from 0, so the first load asks for page 0; history
                // below is asked for page 1.
                favourites.loadDataNewAsync(user, mPageNo - 1, PAGE_SIZE, callback);
            } else {
                favourites.loadNoLoginDataNewAsync(user, mPageNo - 1, PAGE_SIZE, callback);
            }
            return;
        }
        IPlayHistoryAlbumSet history = (IPlayHistoryAlbumSet) mSet;
        // A history tag's id must be a whole number, the album type; a non-numeric id makes
        // parseInt throw.
        int albumType = Integer.parseInt(mTag.getID());
        if (login) {
            history.loadDataNewAsync(user, mPageNo, PAGE_SIZE, "", albumType, callback);
        } else if (mPageNo == 1) {
            history.loadNoLoginDataNewAsync(user, PAGE_SIZE, "", albumType, callback);
        } else {
            // Anonymous history has only one page; later loads answer at once with an empty list,
            // so the caller sees the end rather than waiting.
            callback.onSuccess(mPageNo, new ArrayList<Album>());
        }
    }

    @Override
    public int getTotal() {
        // Reads the count from the current set; before any setTag it is 0.
        return mSet != null ? mSet.getAlbumCount() : 0;
    }
}
