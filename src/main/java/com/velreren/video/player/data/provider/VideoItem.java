package com.velreren.video.player.data.provider;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.VideoInfo;

/**
 * A video of a provider's list: made from an album, or from another video of the list (the same
 * album with its episodes and definitions, for another of its episodes).
 */
public class VideoItem extends VideoInfo {
    public VideoItem(IVideoProvider provider, Album album) {
        super(album);
        setProvider(provider);
    }

    public VideoItem(IVideoProvider provider, IVideo video) {
        super(video.getAlbum().copy());
        setEpisodes(video.getEpisodes());
        setCurDefinition(video.getCurDefinition());
        setDefinitionCapability(video.getDefinitionCapability());
        setHeaderTime(video.getHeaderTime());
        setTailerTime(video.getTailerTime());
        setProvider(provider);
    }
}
