package com.velreren.video.ui.detail.app;

import android.app.Activity;
import android.os.SystemClock;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;
import com.velreren.video.ui.detail.overlay.common.OverlayActionListener;
import com.velreren.video.ui.detail.overlay.common.OverlayStateListener;
import com.velreren.video.ui.detail.overlay.common.RatingListener;

/**
 * The pingbacks of the album detail page that is open: its show (with the time from the call
 * that opened it) and each of the user's clicks on it, under the page's event id.
 */
public class DetailManager implements OverlayStateListener, AlbumDataCallback, OverlayActionListener, RatingListener,
        DetailEventListener {
    private static final DetailManager sInstance = new DetailManager();

    private String mPage;
    private long mPageCall;
    private Activity mActivity;
    private Album mAlbum;

    public static DetailManager getInstance() {
        return sInstance;
    }

    /** A page opens: its event id, the uptime it was called at (-1 when unknown) and its name. */
    public void onPageStart(String eventId, long pageCall, String page) {
        mPage = page;
        mPageCall = pageCall;
        mAlbum = null;
        if (eventId != null) {
            QiyiPingBack.get().setSeId(eventId);
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /** The page is gone: nothing more is sent for it. */
    public void clear() {
        mActivity = null;
        mAlbum = null;
    }

    private void click(String block) {
        if (mActivity != null && mAlbum != null) {
            QiyiPingBack.get().pageClick(mAlbum.qpId, mPage, block);
        }
    }

    @Override
    public void onDataReady(AlbumDetailData data) {
        mAlbum = data.getAlbum();
        if (mActivity != null) {
            long time = mPageCall > 0 ? SystemClock.uptimeMillis() - mPageCall : -1;
            QiyiPingBack.get().pageShow(mAlbum.qpId, mPage, String.valueOf(time));
        }
    }

    @Override
    public void onDataFailed(ApiException e) {
        if (mActivity != null) {
            QiyiPingBack.get().pageShow("", mPage, e.getCode());
        }
    }

    @Override
    public void onPlayClick() {
        click("play");
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        click("episode" + episode.order);
    }

    @Override
    public void onOfflineClick() {
        click("offline");
    }

    @Override
    public void onFavouriteClick(boolean add) {
        click(add ? "fav" : "unfav");
    }

    @Override
    public void onScreenModeChanged(ScreenMode mode) {
        click(mode == ScreenMode.FULLSCREEN ? "fullscreen" : "window");
    }

    @Override
    public void onRecommendClick(Album album) {
        click("rec");
    }
}
