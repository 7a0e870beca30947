/*
 * Routes clicks from the detail page's recommendation and episode lists into the activity. Four of
 * the five callbacks set activity status 1, then either hand the video to startAction with code 1,
 * 2 or 3 or open the star album page. The episode callback instead chooses between replaying,
 * going full screen, switching the playing video and opening a play page.
 */
package com.velreren.video.player;

import com.velreren.sdk.player.data.IStarData;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.ui.overlay.panels.RecommendationListener;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayNavigator;
import com.velreren.video.utils.StringUtils2;

/**
 * 视频点击监听器
 * 
 */
class AlbumDetailVideoClickListener implements RecommendationListener {

    final AlbumDetailActivity activity;
    
    AlbumDetailVideoClickListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSelected(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, ">> onRecommendClicked");
        }
        activity.mIsFirstPlay = false;
        activity.updateStatus(1);
        activity.startAction(video, 1);
    }

    @Override
    public void onVideoPlayed(IVideo basicVideo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onEpisodeClicked video=" + basicVideo.toStringBrief());
        }
        activity.mIsFirstPlay = false;

        // The stored play time is reset to -3 only when an episode with a different play order is
        // chosen, so clicking the current episode again keeps its position.
        if (activity.mCurVideoData.getPlayOrder() != basicVideo.getPlayOrder()) {
            // 清空之前播放的位置
            activity.mCurVideoData.setVideoPlayTime(-3);
        }
        // tvId stays empty when there is no player or no playing video, so the check below then
        // always takes the switch branch.
        String tvId = "";
        if (activity.mPlayer != null && activity.mPlayer.getVideo() != null) {
            tvId = activity.mPlayer.getVideo().getTvId();
        }
        if (activity.mEnableWindowPlay) {
            // If the tvId matches the playing video, status 5 or 2 replays and any other status
            // goes full screen. A different tvId calls play with the clicked video.
            if (!StringUtils2.isEmpty((CharSequence) tvId) && tvId.equals(basicVideo.getTvId())) {
                // 当前播放点击为相同视频，直接进行播放
                if (activity.mCurStatus == 5 || activity.mCurStatus == 2) {
                    activity.replay();
                } else {
                    activity.switchToFullScreen();
                }
            } else {
                // 否则切换节目
                activity.play(basicVideo, activity.mFrom);
            }
        } else {
            String buySource = activity.getIntent().getStringExtra("buy_source");
            String from = activity.getIntent().getStringExtra("tab_source");
            // Uses the clicked episode's album, not the album of the current video.
            PlayNavigator.startPlay(activity, basicVideo.getAlbum(), activity.mFrom, false, buySource, from);
        }
    }

    @Override
    public void onVideoFocused(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onSuperAlbumClicked, video=" + video.toStringBrief());
        }
        activity.updateStatus(1);
        // Same status update as the other clicks, but without clearing mIsFirstPlay, and with
        // startAction code 2.
        activity.startAction(video, 2);
    }

    @Override
    public void onStarSelected(IStarData starData) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onStarClicked, star=" + starData);
        }
        activity.updateStatus(1);
        activity.startStarAlbumActivity(starData);
    }

    @Override
    public void onVideoPreview(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onArticleClicked, video=" + video);
        }
        activity.updateStatus(1);
        activity.startAction(video, 3);
    }
}
