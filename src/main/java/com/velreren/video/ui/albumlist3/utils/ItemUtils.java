/*
 * Static helpers that classify an Album and route a list item to the player or to the detail page.
 * The ChannelLabel overload turns its label into either an Album, passed to the Album overload, or
 * play-list PlayParams for the player; the ChannelPlayListLabel overload always builds play-list
 * params. The Album overload sends a single video to the player and any other album to the detail
 * activity by intent.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velreren.albumprovider.logic.source.AlbumChannelSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.PlayerUtils;

import java.io.Serializable;

/**
 * Opens what a list item stands for: a single video goes to the player, an album to its detail
 * page, a play list plays from its first video.
 */
public class ItemUtils {
    private static final String TAG = "albumlist3/ItemUtils";
    private static final String DETAIL_ACTION = "com.velreren.video.ui.detail.QAlbumDetailActivity";

    public enum AlbumKind {
        SIGLE_VIDEO, SIGLE_SERIES, SIGLE_UNIT, SERIES_ALBUM, SOURCE_ALBUM
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** A single video (or a person, a live item), as opposed to an album of episodes. */
    public static boolean isSingleType(Album album) {
        // Any type other than AlbumType.ALBUM counts as single.
        return album.getType() != AlbumType.ALBUM;
    }

    /**
     * Two yes/no checks, series and source, pick one of five kinds. Example: a non-ALBUM type with
     * isSeries true and isSourceType false gives SIGLE_SERIES; an ALBUM type with isSourceType
     * true gives SOURCE_ALBUM.
     */
    public static AlbumKind getAlbumType(Album album) {
        if (isSingleType(album)) {
            if (!album.isSeries()) {
                return AlbumKind.SIGLE_VIDEO;
            }
            return album.isSourceType() ? AlbumKind.SIGLE_UNIT : AlbumKind.SIGLE_SERIES;
        }
        return album.isSourceType() ? AlbumKind.SOURCE_ALBUM : AlbumKind.SERIES_ALBUM;
    }

    public static void openDetailOrPlay(Context context, Album album, String from, PlayParams params) {
        if (album == null) {
            return;
        }
        LogUtils.d(TAG, "openDetailOrPlay album=" + album.qpId + ", from=" + from);
        // Supplied params are reused: from is overwritten and the play list becomes just this
        // album, played from index 0.
        if (isSingleType(album)) {
            if (params != null) {
                params.mFrom = from;
                params.mContinuePlayList = java.util.Collections.singletonList(album);
                params.mPlayIndex = 0;
                PlayerUtils.startVideoPlayWithPlayParams(context, params);
            } else {
                PlayerUtils.startVideoPlay(context, album, from);
            }
        } else {
            // The action name is resolved through IntentUtils, and the album travels as the
            // Serializable extra "albumInfo" together with "from".
            Intent intent = new Intent(IntentUtils.getActionName(DETAIL_ACTION));
            intent.putExtra("albumInfo", (Serializable) album);
            intent.putExtra("from", from);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void openDetailOrPlay(Context context, ChannelLabel label, String from, String channelId) {
        if (label == null) {
            return;
        }
        // ALBUM, VIDEO and LIVE labels carry an album from getVideo, which goes through the Album
        // overload without params. COLLECTION plays as a play list by the label's id and name. Any
        // other type is only logged.
        switch (label.getType()) {
            case ALBUM:
            case VIDEO:
            case LIVE:
                openDetailOrPlay(context, label.getVideo(), from, null);
                break;
            case COLLECTION:
                PlayParams params = new PlayParams();
                params.mPlayListId = label.id;
                params.mPlayListName = label.name;
                params.mChannelId = channelId;
                params.mFrom = from;
                PlayerUtils.startVideoPlayWithPlayParams(context, params);
                break;
            default:
                LogUtils.d(TAG, "openDetailOrPlay: nothing to open for " + label.itemType);
                break;
        }
    }

    /**
     * Any non-null label is played as a play list by its id and name; the source argument is not
     * read.
     */
    public static void openDetailOrPlay(Context context, ChannelPlayListLabel label, String from, String channelId,
            AlbumChannelSource source) {
        if (label == null) {
            return;
        }
        PlayParams params = new PlayParams();
        params.mPlayListId = label.id;
        params.mPlayListName = label.name;
        params.mChannelId = channelId;
        params.mFrom = from;
        PlayerUtils.startVideoPlayWithPlayParams(context, params);
    }
}
