/*
 * Builds intents for PlayerActivity around either one Album or a PlayParams and starts them. Each
 * path sets the video type and the source, and adds a new-task flag when the caller is not an
 * activity.
 */
package com.velreren.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.multiscreen.MultiScreenParams;
import com.velreren.video.player.app.PlayerController;

/**
 * Starts the full-screen player.
 */
public class PlayerUtils {
    /**
     * The base intent for album playback; the other album paths build on it and may replace its
     * extras.
     */
    public static Intent createPlayIntent(Context context, Album album, String from) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(PlayerController.KEY_ALBUM, album);
        intent.putExtra(PlayerController.KEY_VIDEO_TYPE, SourceType.COMMON);
        intent.putExtra(PlayerController.KEY_FROM, from);
        // Starting from the application or a service needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startVideoPlay(Context context, Album album, String from) {
        context.startActivity(createPlayIntent(context, album, from));
    }

    /**
     * Plays the album's episode of the given order, named by its video ids.
     */
    public static void startEpisodePlay(Context context, Album album, int order, String tvQid, String vid, String from) {
        // The order, tvQid and vid are set on the Album that album.copy() returns, and that Album
        // is the one put into the intent.
        Album episode = album.copy();
        episode.order = order;
        episode.tvQid = tvQid;
        episode.vid = vid;
        context.startActivity(createPlayIntent(context, episode, from));
    }

    /**
     * Plays the list of the params, from its play index on.
     */
    public static void startVideoPlayWithPlayParams(Context context, PlayParams params) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(PlayerController.KEY_PLAY_PARAMS, params);
        // A params object without a source type is played as a common video.
        intent.putExtra(PlayerController.KEY_VIDEO_TYPE, params.mSourceType == null ? SourceType.COMMON : params.mSourceType);
        intent.putExtra(PlayerController.KEY_FROM, params.mFrom);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Plays what a phone or an outside app pushed: the album and video, from history (ms) on.
     */
    public static void startVideoPlayForPushVideo(Context context, MultiScreenParams params, String from, Bundle extras) {
        Album album = new Album();
        album.qpId = params.aid;
        album.tvQid = params.tvid;
        album.vid = params.vid;
        try {
            // History is in milliseconds and the album keeps seconds, so "90500" gives 90, while
            // null or non-numeric text gives -1.
            album.playTime = (int) (Long.parseLong(params.history) / 1000);
        } catch (NumberFormatException e) {
            album.playTime = -1;
        }
        Intent intent = createPlayIntent(context, album, from);
        // Replaces the COMMON type that createPlayIntent put under the same key.
        intent.putExtra(PlayerController.KEY_VIDEO_TYPE, SourceType.PUSH);
        if (extras != null) {
            // These are added last, so any key the caller's extras share with those above replaces
            // them.
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Plays the daily news of the channel, one after another.
     */
    public static void startVideoPlayForDailyLoop(Context context, int channelId, String from) {
        // Only the source type, channel and source are set; the other params fields keep their
        // defaults.
        PlayParams params = new PlayParams();
        params.mSourceType = SourceType.DAILY_NEWS;
        params.mChannelId = String.valueOf(channelId);
        params.mFrom = from;
        startVideoPlayWithPlayParams(context, params);
    }
}
