/*
 * Implements the player SDK's item factory by wrapping its inputs in this package's concrete
 * types: a source type, album and profile become a VideoItem, and an id, name and cover become a
 * StarData.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IStarData;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoItemFactory;
import com.velreren.tvapi.tv2.model.Album;

public final class VideoItemFactory implements IVideoItemFactory {
    @Override
    public final IVideo createVideoItem(SourceType sourceType, Album album, IPlayerLibProfile profile) {
        return new VideoItem(sourceType, album, profile);
    }

    @Override
    public final IStarData createStarData(String id, String name, String cover) {
        return new StarData(id, name, cover);
    }
}
