package com.velreren.video.player.data;

import android.util.SparseArray;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;

import java.util.List;

/**
 * One playable video as the data jobs fill it in: the album (or episode) it stands for, its
 * episodes, play history, definitions and preview state.
 */
public interface IVideo {
    Album getAlbum();

    String getAlbumId();

    void setVrsAlbumId(String albumId);

    String getTvId();

    String getVid();

    int getChannelId();

    String getChannelName();

    String getAlbumName();

    String getTvName();

    String getAlbumPic();

    String getAlbumFocus();

    String getVarietyName();

    String getSourceCode();

    int getTvCount();

    int getTvSets();

    boolean isTvSeries();

    boolean isSourceType();

    boolean isVipAlbum();

    boolean isExclusive();

    boolean is3D();

    boolean isCanDownload();

    List<Episode> getEpisodes();

    void setEpisodes(List<Episode> episodes);

    List<IVideo> getRecommendations();

    int getPlayOrder();

    void setPlayOrder(int order);

    int getVideoPlayTime();

    void setVideoPlayTime(int seconds);

    int getHeaderTime();

    void setHeaderTime(int seconds);

    int getTailerTime();

    void setTailerTime(int seconds);

    String getUrl();

    void setUrl(String url);

    void setM3u8Content(String content);

    Definition getCurDefinition();

    void setCurDefinition(Definition definition);

    VideoDefinition getDefinitionCapability();

    void setDefinitionCapability(VideoDefinition capability);

    void setStreamVer(String streamVer);

    void setVrsVidMap(SparseArray<String> vidMap);

    void updateCurDefinition();

    PreviewStatus getPreviewStatus();

    boolean isPreview();

    void setIsPreview(boolean preview);

    int getPreviewTime();

    void setPreviewTime(int seconds);

    IVideoProvider getProvider();

    void setProvider(IVideoProvider provider);

    void copyFrom(Album album);

    void copyFrom(Episode episode);

    void updateVrsPlayHistory(Album history);

    boolean equalAlbum(IVideo other);

    boolean equalVrsTv(IVideo other);

    void setEnforcedDefinition(Definition definition);

    void setVarietyName(String name);

    void setIChannelId(String channelId);

    void setChannelName(String channelName);

    void setPictureVertical(boolean vertical);

    void setRecommendations(List<com.velreren.tvapi.tv2.model.Album> albums);

    /**
     * Takes what a phone pushing the video says of it (ids, name, source, pay state).
     */
    void updateMultiInfo(com.velreren.tvapi.tv2.model.StreamKind info);

    /**
     * Takes the server's data of the album (a series' counts and names), keeping the episode.
     */
    void updateTvServerInfo(Album album);
}
