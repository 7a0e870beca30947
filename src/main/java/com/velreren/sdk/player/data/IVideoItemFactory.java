/*
 * Declares creation of a video item from source, album and profile, and of star data from image
 * url, link and name.
 */
package com.velreren.sdk.player.data;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.SourceType;
import com.velreren.tvapi.tv2.model.Album;

public interface IVideoItemFactory {
	IVideo createVideoItem(SourceType source, Album album, IPlayerLibProfile profile);
	IStarData createStarData(String starImageUrl, String starLinkUrl, String starName);
}
