/*
 * Declares a playlist by play source, with first episodes by cid and source, a second list and a
 * total.
 */
package com.velreren.sdk.player.data;

import com.velreren.tvapi.tv2.model.Episode;

import java.util.List;

public interface IFetchPlaylistBySourceTask {
    List<Episode> getFirstEpisodes(String cid, String playSource);
    List<Episode> getSecondList();
    int getTotal();
}
