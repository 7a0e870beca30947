/*
 * Declares what the player needs from a video source. It covers reading the current, first, next
 * and previous video and the index and position, the episode, video, playlist and variety lists,
 * and filling the provider from Album lists. It also covers registering listeners and setting
 * callbacks, play parameters and auto play. Nested enums name the playlist and provider kinds, and
 * two listener interfaces carry the results of loading data and recommendations.
 */
package com.velreren.video.player.data;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;

import java.util.List;

public interface IVideoProvider
{
  public abstract boolean addListener(VideoDataListener listener);

  public abstract void clear();

  public abstract VideoInfo getCurrentVideo();

  public abstract long getDuration();

  public abstract List<VideoInfo> getEpisodes();

  public abstract VideoInfo getFirstVideo();

  public abstract int getIndex();

  public abstract String getId();

  public abstract VideoInfo getNextVideo();

  public abstract PlaylistType getPlaylistType();

  public abstract int getPlaylistSource();

  public abstract String getPingbackParam();

  public abstract VideoInfo getSourceVideo();

  public abstract int getPosition();

  public abstract VideoInfo getPreviousVideo();

  public abstract SourceType getSourceType();

  public abstract SubType getSubType();

  public abstract String getTitle();

  public abstract List<VideoInfo> getVideoList();

  public abstract boolean hasNext();

  public abstract boolean isInPlaylist(VideoInfo video);

  public abstract boolean isLoaded();

  public abstract boolean isOffline();

  public abstract boolean isValidIndex(int index);

  public abstract boolean isValidVideo(VideoInfo video);

  public abstract void next();

  public abstract void previous();

  public abstract void refresh();

  public abstract boolean removeListener(VideoDataListener listener);

  public abstract void setAlbums(List<Album> albums);

  /**
   * Overload of setAlbums that takes a starting int index along with the album list.
   */
  public abstract void setAlbums(List<Album> albums, int index);

  public abstract void setAutoPlay(boolean autoPlay);

  public abstract void setCallback(int type, PlayCallback callback);

  public abstract void setPlayParams(PlayParams params);

  public abstract void setVideo(VideoInfo video, SourceType sourceType);

  /**
   * The videos played around the current one (type 1: recommended, 2: of the same source).
   */
  public abstract void setPlaylist(List<Album> albums, int type);

  /**
   * Unlike getVideoList and getEpisodes, which return VideoInfo lists, the playlist and variety
   * lists are returned as IVideo lists, while their setters take Album lists.
   */
  public abstract List<IVideo> getPlaylist();

  public abstract String getPlaylistName();

  public abstract void setVarietyList(List<Album> albums);

  public abstract List<IVideo> getVarietyList();

  /**
   * Enum constructors are always private in Java, so the empty private constructor here and in
   * SubType adds no behavior.
   */
  public static enum PlaylistType
  {
    IKAN_BODAN, IKAN_RECOMMEND;

    private PlaylistType()
    {
    }
  }

  public static enum SubType
  {
    IKAN, BODAN, SOURCE, VARIETY;

    private SubType()
    {
    }
  }

  /**
   * What a loader reports as its jobs finish; type is the load stage that failed.
   */
  public static interface DataLoadListener
  {
    public abstract void onBasicInfoReady(IVideo video);

    public abstract void onEpisodeReady(IVideo video);

    public abstract void onHistoryReady(IVideo video);

    public abstract void onPlaylistReady(IVideo video);

    public abstract void onException(int type, IVideo video, com.velreren.video.player.utils.job.JobError error);
  }

  public static interface RecommendationLoadListener
  {
    public abstract void onRecommendationReady(IVideo video);

    /**
     * Recommendation failures arrive as a code and message pair of strings, not as a JobError as
     * in DataLoadListener.onException.
     */
    public abstract void onException(IVideo video, String code, String message);
  }
}
