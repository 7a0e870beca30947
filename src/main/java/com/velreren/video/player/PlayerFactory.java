package com.velreren.video.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.velreren.video.player.ui.VideoStateListener;

/**
 * Makes a page's embedded player in its container and gives it to the page's helper, which passes
 * it the phone's and DLNA events.
 */
public class PlayerFactory {
    public static QiyiVideoPlayer createVideoPlayer(Activity activity, ViewGroup container, Bundle bundle,
            VideoStateListener listener, QiyiVideoPlayer.ScreenMode screenMode, ViewGroup.LayoutParams params,
            ZoomRatioCalculator ratio, PlayerHelper helper, boolean shouldPlayNextAlbum) {
        QiyiVideoPlayer player = QiyiVideoPlayer.createVideoPlayer(activity, container, bundle, listener, screenMode,
                params, ratio, shouldPlayNextAlbum);
        helper.setPlayer(player);
        return player;
    }
}
