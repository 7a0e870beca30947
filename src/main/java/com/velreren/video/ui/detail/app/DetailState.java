/*
 * Fans the detail page's events out to many listeners. It registers itself as the one callback of
 * the loader, the overlay and the recommendations row, then repeats each call to every listener
 * added for that kind of event. Data results go first to the overlay, if one is set, and then to
 * the data callbacks. Listeners are called in the order they were added. A listener must be added
 * before the events it should hear, and adding one from inside a dispatch would break that
 * dispatch's for-each loop over the ArrayList.
 */
package com.velreren.video.ui.detail.app;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;
import com.velreren.video.ui.detail.data.loader.AlbumDataLoader;
import com.velreren.video.ui.detail.overlay.common.DetailOverlay;
import com.velreren.video.ui.detail.overlay.common.OverlayActionListener;
import com.velreren.video.ui.detail.overlay.common.OverlayStateListener;
import com.velreren.video.ui.detail.overlay.common.RatingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wires the detail page together: the loader's data goes to the overlay and then to the data
 * callbacks; the overlay's actions, favourite clicks and screen changes, and the recommendations'
 * clicks, go to the listeners registered for each, in the order they were added.
 */
public class DetailState implements AlbumDataCallback, OverlayActionListener, RatingListener, OverlayStateListener,
        DetailEventListener {
    /**
     * Receives data results ahead of every data callback. While it is null, data goes only to the
     * callbacks.
     */
    private DetailOverlay mOverlay;
    /**
     * Each list keeps insertion order and allows duplicates, so a listener added twice is called
     * twice for each event.
     */
    private final List<AlbumDataCallback> mDataCallbacks = new ArrayList<AlbumDataCallback>();
    private final List<OverlayActionListener> mActionListeners = new ArrayList<OverlayActionListener>();
    private final List<RatingListener> mRatingListeners = new ArrayList<RatingListener>();
    private final List<OverlayStateListener> mStateListeners = new ArrayList<OverlayStateListener>();
    private final List<DetailEventListener> mEventListeners = new ArrayList<DetailEventListener>();

    /** The overlay shows the data. */
    public void setOverlay(DetailOverlay overlay) {
        mOverlay = overlay;
    }

    /** The overlay's favourite clicks and screen changes are heard. */
    public void listenToOverlayState(DetailOverlay overlay) {
        // Routes the overlay's favourite clicks and screen changes through this object, so that
        // several listeners can hear them.
        overlay.setRatingListener(this);
        overlay.setStateListener(this);
    }

    /** The overlay's actions are heard. */
    public void listenToOverlayActions(DetailOverlay overlay) {
        // After this, each overlay action reaches this object, and this object passes it to every
        // action listener.
        overlay.setActionListener(this);
    }

    public void listenToLoader(AlbumDataLoader loader) {
        // The loader holds a single callback and replaces it on each call. Making this object that
        // callback lets the overlay and all data callbacks share one load.
        loader.setCallback(this);
    }

    public void listenToRecommendations(RecommendController controller) {
        // The controller's setter is package-private, so code outside this package reaches the
        // recommendations row only through this method.
        controller.setEventListener(this);
    }

    public void addStateListener(OverlayStateListener listener) {
        mStateListeners.add(listener);
    }

    public void addDataCallback(AlbumDataCallback callback) {
        mDataCallbacks.add(callback);
    }

    public void addActionListener(OverlayActionListener listener) {
        mActionListeners.add(listener);
    }

    public void addRatingListener(RatingListener listener) {
        mRatingListeners.add(listener);
    }

    public void addEventListener(DetailEventListener listener) {
        mEventListeners.add(listener);
    }

    @Override
    public void onDataReady(AlbumDetailData data) {
        // The overlay is updated before any data callback runs.
        if (mOverlay != null) {
            mOverlay.onDataReady(data);
        }
        for (AlbumDataCallback callback : mDataCallbacks) {
            callback.onDataReady(data);
        }
    }

    @Override
    public void onDataFailed(ApiException e) {
        // Failures take the same path as data: first the overlay, then each callback.
        if (mOverlay != null) {
            mOverlay.onDataFailed(e);
        }
        for (AlbumDataCallback callback : mDataCallbacks) {
            callback.onDataFailed(e);
        }
    }

    @Override
    public void onPlayClick() {
        // Action events go only to the action listeners. Nothing is passed to the overlay.
        for (OverlayActionListener listener : mActionListeners) {
            listener.onPlayClick();
        }
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        for (OverlayActionListener listener : mActionListeners) {
            listener.onEpisodeClick(episode);
        }
    }

    @Override
    public void onOfflineClick() {
        for (OverlayActionListener listener : mActionListeners) {
            listener.onOfflineClick();
        }
    }

    @Override
    public void onFavouriteClick(boolean add) {
        // Favourite clicks arrive through the RatingListener that listenToOverlayState set on the
        // overlay.
        for (RatingListener listener : mRatingListeners) {
            listener.onFavouriteClick(add);
        }
    }

    @Override
    public void onScreenModeChanged(ScreenMode mode) {
        // Screen changes arrive through the state listener that listenToOverlayState set on the
        // overlay.
        for (OverlayStateListener listener : mStateListeners) {
            listener.onScreenModeChanged(mode);
        }
    }

    @Override
    public void onRecommendClick(Album album) {
        // Called from a recommendation button's click once listenToRecommendations has run. Each
        // event listener, such as DetailManager, then hears it.
        for (DetailEventListener listener : mEventListeners) {
            listener.onRecommendClick(album);
        }
    }
}
