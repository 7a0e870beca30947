/*
 * Declares history lookups by album or tv id, plus a loop-play album id, index and offset per play
 * list id.
 */
package com.velreren.sdk.player.data;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;

public interface IHistoryFetcher {

    Album getAlbumHistory(String albumId);

    Album getTvHistory(String tvId);

    String getLoopPlayAlbumId(Context context, int playListId);

    int getLoopPlayIndex(Context context, int playListId);

    int getLoopPlayOffset(Context context, int playListId);

}
