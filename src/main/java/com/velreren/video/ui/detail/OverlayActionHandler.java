package com.velreren.video.ui.detail;

import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.ui.detail.overlay.common.OverlayActionListener;
import com.velreren.video.utils.PlayerUtils;

/**
 * The overlay's buttons: play enlarges the player (once the album is loaded; before, the page
 * goes full screen when it arrives), an episode plays in the player page, download asks for it.
 */
class OverlayActionHandler implements OverlayActionListener {
    final AlbumDetailActivity activity;

    OverlayActionHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayClick() {
        if (activity.detailInfo == null) {
            activity.initPending = true;
        } else {
            activity.handleGoFullScreenClick();
        }
    }

    @Override
    public void onEpisodeClick(Episode episode) {
        if (activity.detailInfo != null) {
            PlayerUtils.startEpisodePlay(activity, activity.detailInfo.getAlbum(), episode.order, episode.tvQid, episode.vid,
                    activity.from);
        }
    }

    @Override
    public void onOfflineClick() {
        new OfflineCacheTask(activity).run();
    }
}
