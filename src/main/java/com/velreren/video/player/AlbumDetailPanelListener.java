/*
 * Handles panel callbacks from the album detail page. A show request either acts on the embedded
 * player or opens a separate play page. The enabled flag pauses or resumes the panel controller,
 * and a buy click opens a web page through CommonWebNavigator. The code reads the activity's
 * status, player and current video fields and the buy_source, tab_source and eventId extras of its
 * launching intent.
 */
package com.velreren.video.player;

import com.velreren.video.player.ui.overlay.panels.PanelVisibilityCallback;
import com.velreren.video.ui.web.model.WebIntentParams;
import com.velreren.video.ui.web.util.CommonWebNavigator;
import com.velreren.video.utils.CommonUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayNavigator;

/**
 * 缩略图点击监听器
 * 
 */
class AlbumDetailPanelListener implements PanelVisibilityCallback {

    final AlbumDetailActivity activity;
    
    AlbumDetailPanelListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, ">> onPlayClicked, mEnableWindowPlay=" + activity.mEnableWindowPlay);
        }
        // 如果可以播放
        if (activity.mEnableWindowPlay) {
            // With window playback on, status 4 goes to the player's error handler, which is
            // skipped when no player exists. Status 5 or 2 replays, and any other status switches
            // to full screen.
            if (activity.mCurStatus == 4) {
                if (activity.mPlayer != null) {
                    activity.mPlayer.onErrorClicked();
                }
            } else {
                if (activity.mCurStatus == 5 || activity.mCurStatus == 2) {
                    activity.replay();
                } else {
                    activity.switchToFullScreen();
                }
            }
        } else {
            // Without window playback, a play page is started for the current album, so
            // mCurVideoData must be non-null here.
            String buySource = activity.getIntent().getStringExtra("buy_source");
            String from = activity.getIntent().getStringExtra("tab_source");
            PlayNavigator.startPlay(activity, activity.mCurVideoData.getAlbum(), activity.mFrom, false, buySource, from);
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            activity.mPanelController.resume();
        } else {
            activity.mPanelController.pause();
        }
    }

    @Override
    public void onBuyAlbumClicked() {
        // Returns early with a log when there is no current video, because the album below is read
        // from it.
        if (activity.mCurVideoData == null) {
            CommonUtils.log(activity.TAG, "onBuyAlbumClicked null == info");
            return;
        }
        String buySource = activity.getIntent().getStringExtra("buy_source");
        String eventId = activity.getIntent().getStringExtra("eventId");

        WebIntentParams webIntentParams = new WebIntentParams();
        webIntentParams.pageType = 3;
        webIntentParams.enterType = 4;
        webIntentParams.from = activity.mFrom;
        webIntentParams.buySource = buySource;
        webIntentParams.albumInfo = activity.mCurVideoData.getAlbum();
        // Uses the fixed request code 1001, whereas the buy-preview strategy listener forwards the
        // code it receives.
        webIntentParams.requestCode = 1001;
        webIntentParams.eventId = eventId;

        CommonUtils.log(activity.TAG, "onBuyAlbumClicked params=" + webIntentParams);

        CommonWebNavigator.start(activity, webIntentParams);
    }
}
