/*
 * Declares fetching recommended albums for a tv id, given max and from.
 */
package com.velreren.sdk.player.data;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

public interface IFetchRecommendListTask {
    List<Album> getRecommendList(String tvId, int max, String from);
}
