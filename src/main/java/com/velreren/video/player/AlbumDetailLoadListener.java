/*
 * Receives the detail loader's staged callbacks for a video and pushes each stage into the
 * activity's detail view. Each view update first checks that the reported video is the very
 * instance held as the current video, so results for a video the user has already left are
 * dropped. The load-start stage caches the album and, for non-source videos, starts the detail
 * loader again. The quick stage may start window playback, and the switch stage also restarts the
 * detail loader.
 */
package com.velreren.video.player;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.data.loader.LoadListener;
import com.velreren.video.utils.LogUtils;

class AlbumDetailLoadListener implements LoadListener {

    final AlbumDetailActivity activity;
    
    AlbumDetailLoadListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, ">> onBasicInfoReady: " + video.toStringBrief());
        }
        if (activity.mCurVideoData == video) {
            activity.mDetailView.onBasicInfoReady();
            // The buy view is shown only when window playback is off and the activity has flagged
            // that it should be shown.
            if (!activity.mEnableWindowPlay && activity.mNeedShowBuy) {
                activity.mDetailView.showBuyView();
            }

            AlbumCache.album = video.getAlbum();
            activity.setAlbumCache(false);
            
            if (!activity.mCurVideoData.isSourceType()) {
                activity.mDetailLoader.startLoad();
            }
        }
    }

    @Override
    public void onQuickLoaded(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onHistoryInfoReady: " + video.toStringBrief());
        }
        // The loading event is recorded before the identity check, so it is logged even for a
        // stale video.
        activity.recordEvent("playerLoading");
        if (activity.mCurVideoData == video) {
            // Writes the play order into the launching intent, so later reads of episodePlayOrder
            // from that intent see this video's value.
            activity.getIntent().putExtra("episodePlayOrder", video.getPlayOrder());
            activity.mDetailView.setVideo(activity.mCurVideoData);
            activity.mDetailView.onHistoryInfoReady();
            // Window playback starts only when it is enabled and the play window is currently
            // visible.
            if (activity.mEnableWindowPlay && !activity.mDetailView.isPlayWindowHidden()) {
                activity.startWindowPlay(video);
            }
        }
    }

    @Override
    public void onResumeLoaded(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onVIPInfoReady: " + video);
        }
        if (activity.mCurVideoData == video) {
            activity.mDetailView.onVipInfoReady();
        }
        // Runs whether or not the video is current, unlike the view update above.
        activity.onVipInfoUpdated();
    }

    @Override
    public void onNoPlayerLoaded(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onFavInfoReady" + video.isFavored());
        }
        if (activity.mCurVideoData == video) {
            activity.mDetailView.onFavInfoReady();
        }
    }

    @Override
    public void onSwitchLoaded(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onSourceRefreshInfoReady" + video);
        }
        if (activity.mCurVideoData == video) {
            activity.mDetailView.onSourceRefreshInfoReady();
            activity.mDetailLoader.startLoad();
        }
    }

}
