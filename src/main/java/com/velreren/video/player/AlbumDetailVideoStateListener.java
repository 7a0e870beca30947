/*
 * Bridges player state callbacks into the album detail activity. Each event updates the activity's
 * status code, current video or screen mode fields and the detail view, and events are recorded
 * for start, error and ad playback. A switch cancels the running detail load and rebinds the
 * loader, view and panel controller to the next video before possibly restarting the load. Errors
 * are split into preview-end cases (status 2, windowed) and other failures (status 4), and the
 * built error info and code are kept on the activity.
 */
package com.velreren.video.player;

import com.velreren.pingback.PingbackStore;
import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.OnVideoStateListener;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.PreviewStatus;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.sdk.player.error.ISecondaryCodeError;
import com.velreren.video.player.data.loader.DetailVideoLoader;
import com.velreren.video.player.utils.DataHelper;
import com.velreren.video.project.QLogRecordUtils;
import com.velreren.video.utils.CommonUtils;
import com.velreren.video.utils.LogUtils;

class AlbumDetailVideoStateListener implements OnVideoStateListener {
    final AlbumDetailActivity activity;

    AlbumDetailVideoStateListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSwitched(IBasicVideo next) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onVideoSwitched: video=" + next);
        }

        // Cancels the load for the previous video before the loader is pointed at the next one.
        activity.mDetailLoader.cancelLoad();
        activity.mDetailView.onVideoSwitched((IVideo) next);
        activity.mDetailLoader.setVideo((IVideo) next);
        activity.mPanelController.setVideo((IVideo) next);

        // The load type is set before startLoad, so any load started below is a switch load.
        activity.mDetailLoader.setLoadType(DetailVideoLoader.LoadType.SWITCH_LOAD);
        // From here on, loader callbacks for the old video fail their identity check against
        // mCurVideoData.
        activity.mCurVideoData = (IVideo) next;
        // Detail data is requested again only when the new video's star list is not yet filled.
        if (!activity.mCurVideoData.isStarListFilled()) {
            activity.mDetailLoader.startLoad();
        }

        activity.updateStatus(1);
        activity.mIsFirstPlay = false;
    }

    @Override
    public void onVideoStarted() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, ">> onVideoStarted");
        }

        // The current video may already be null when this arrives; in that case the status and
        // view are left unchanged.
        if (activity.mCurVideoData == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(activity.TAG, "onVideoStarted, mCurVideoData is released.");
            }
            return;
        }

        activity.updateStatus(3);
        activity.recordEvent("playerStart");

        activity.mDetailView.onVideoStarted();
        activity.mIsFirstPlay = false;
    }

    @Override
    public void onVideoPlayFinished() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onVideoPlayFinished: mCurStatus=" + activity.mCurStatus);
        }
        // A finish after status 4 or 2 is ignored, so an error or preview-end state is not
        // overwritten by status 5.
        if (activity.mCurStatus == 4 || activity.mCurStatus == 2) {
            return;
        }
        activity.updateStatus(5);
        activity.mDetailView.onVideoPlayFinished();
    }

    @Override
    public void onScreenModeSwitched(ScreenMode nextMode) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onScreenModeSwitched: " + nextMode);
        }

        activity.mDetailView.onScreenModeSwitched(nextMode);
        activity.mScreenMode = nextMode;
        // Each screen mode switch also stores PLAYER under the rfr key.
        activity.setItem("rfr", PingbackStore.RFR.PLAYER);
    }

    @Override
    public boolean onError(IHybridPlayer player, IBasicVideo video, IPlayerError error) {
        CommonUtils.log(activity.TAG, "onError error=" + error);

        // Example: a preview-finished special event, or an error whose code or secondary code
        // DataHelper counts as a preview code, gives status 2 and windowed mode. Any other error,
        // including a null one, gives status 4.
        if (error != null && error.getDetailType() == ErrorType.Detail.SPECIAL_EVENT_PREVIEW_FINISHED) {
            activity.updateStatus(2);
            activity.mScreenMode = ScreenMode.WINDOWED;
        } else if (error != null
                && (DataHelper.isPreviewErrorCode(error.getCode()) || (error instanceof ISecondaryCodeError && DataHelper.isPreviewErrorCode(((ISecondaryCodeError) error)
                        .getSecondaryCode())))) {
            activity.updateStatus(2);
            activity.mScreenMode = ScreenMode.WINDOWED;
        } else {
            activity.updateStatus(4);
        }

        // The view receives the screen mode after it may have been forced to windowed above.
        activity.mDetailView.setScreenMode(activity.mScreenMode);
        activity.mDetailView.onVideoError();
        activity.recordEvent("playerError");

        activity.mErrorInfo = activity.buildErrorInfo(player, error, video);
        // A null error stores an empty code.
        activity.mErrorCode = error == null ? "" : error.getCode();

        // Returns false for every error.
        return false;
    }

    @Override
    public void onPreviewFinished(PreviewStatus status) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onPreviewFinished");
        }
    }

    @Override
    public void onAdPlaying() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, ">> onAdPlaying");
        }
        // Ad playback sets status 6.
        activity.updateStatus(6);
        activity.recordEvent("playerAdPlayling");
    }

    @Override
    public void onQiyiPlayerCreate() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onQiyiPlayerCreate");
        }
        QLogRecordUtils.onPlayerCreate();
    }

    @Override
    public void onQiyiPlayerRelease() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onQiyiPlayerRelease");
        }
        QLogRecordUtils.onPlayerRelease();
        // Release sets status 7 and notifies the view after the release is logged.
        activity.updateStatus(7);
        activity.mDetailView.onPlayerReleased();
    }
}
