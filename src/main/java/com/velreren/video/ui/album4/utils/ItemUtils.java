package com.velreren.video.ui.album4.utils;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.PlayerUtils;

/**
 * Opens what a tile stands for: the album's detail page, the player, or a play list. The work is
 * done by the album lists' ItemUtils.
 */
public class ItemUtils {

    public enum JumpKind {
        PLAY, DETAILS, PLAY_LIST
    }

    public enum HistoryJumpKind {
        HISTORY_PLAY, HISTORY_DETAILS
    }

    public static void openDetailOrPlay(Context context, ChannelLabel label, PlayParams params, String from, int index,
            String tabSrc, String extra) {
        com.velreren.video.ui.albumlist3.utils.ItemUtils.openDetailOrPlay(context, label, from, null);
    }

    public static void handleLabelClick(Context context, ChannelLabel label, PlayParams params, String from, int index,
            String tabSrc) {
        com.velreren.video.ui.albumlist3.utils.ItemUtils.openDetailOrPlay(context, label, from, null);
    }

    /** Plays the play list with the given id, from its first video. */
    public static void startPlayList(Context context, String playListId, String playListName, String from, int index,
            boolean isPicVertical) {
        PlayParams params = new PlayParams();
        params.mPlayListId = playListId;
        params.mPlayListName = playListName;
        params.mFrom = from;
        params.mPlayIndex = index;
        params.mIsPicVertical = isPicVertical;
        PlayerUtils.startVideoPlayWithPlayParams(context, params);
    }

    /** Plays the album as the params say (a play list from its index, or the album alone). */
    public static void startPlay(Context context, Album album, String from, PlayParams params, String tabSrc) {
        if (params == null) {
            PlayerUtils.startVideoPlay(context, album, from);
            return;
        }
        params.mFrom = from;
        PlayerUtils.startVideoPlayWithPlayParams(context, params);
    }
}
