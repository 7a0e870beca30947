package com.velreren.video.utils;

import android.content.Context;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Album;

/**
 * Opens the album detail page.
 */
public class DetailIntentUtils {

    public static void startAlbumDetail(Context context, Album album, String from) {
        startAlbumDetail(context, album, from, false);
    }

    /** clearTop: the new page replaces a detail page already on top of the task. */
    public static void startAlbumDetail(Context context, Album album, String from, boolean clearTop) {
        Intent intent = new Intent(IntentUtils.getActionName("com.velreren.video.ui.detail.QAlbumDetailActivity"));
        intent.putExtra("albumInfo", album);
        intent.putExtra("from", from);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /** The daily news of a channel (title names it), played one after another from playIndex. */
    public static void startDetailForLoop(Context context, int channelId, int playIndex, String from, String title) {
        PlayParams params = new PlayParams();
        params.mSourceType = SourceType.DAILY_NEWS;
        params.mChannelId = String.valueOf(channelId);
        // a channel's list, not a play list's (the player fetches it as an i-watch channel's)
        params.mIsRecommend = true;
        params.mChannelName = title;
        params.mPlayIndex = playIndex;
        params.mFrom = from;
        PlayerUtils.startVideoPlayWithPlayParams(context, params);
    }
}
