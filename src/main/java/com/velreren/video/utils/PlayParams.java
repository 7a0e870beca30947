/*
 * Holds play-list, channel and source parameters as public fields, and is Serializable. The first
 * factory fills the playlist, index, recommend flag, channel, picture orientation and source, and
 * clears the album-detail flag; the second factory sets only that flag. Fields that a factory
 * leaves out keep their defaults of null, 0 or false. toString gives a bounded summary of the
 * playlist.
 */
package com.velreren.video.utils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;

import java.io.Serializable;
import java.util.List;

public class PlayParams
  implements Serializable
{
  public static final int SEARCH_PAGE = 1;
  public static final int SPECIAL_PAGE = 2;
  public int mType;
  public SourceType mSourceType;
  /**
   * Serializing a PlayParams fails with NotSerializableException unless these lists and their
   * elements are serializable.
   */
  public List<Album> mContinuePlayList;
  public boolean mIsRecommend;
  public boolean mIsPicVertical;
  public int mPlayIndex;
  public String mPlayListId;
  public String mPlayListName;
  public String mChannelId;
  public String mChannelName;
  public String mFrom;
  public int mSearchType;
  public String mTvId;
  public String mKey;
  public boolean mIsAssociateDataFromAlbumDetail;
  public List<ChannelCarousel> mCarouselChannelList;

  public static PlayParams getPlayParams(List<Album> continuePlayList, int playIndex, boolean isRecommend, String channelId, String channelName, boolean isPicVertical, String from)
  {
    PlayParams params = new PlayParams();
    params.mContinuePlayList = continuePlayList;
    params.mPlayIndex = playIndex;
    params.mIsRecommend = isRecommend;
    params.mChannelId = channelId;
    params.mChannelName = channelName;
    params.mIsPicVertical = isPicVertical;
    params.mFrom = from;
    params.mIsAssociateDataFromAlbumDetail = false;
    return params;
  }

  public static PlayParams getPlayParams(boolean isAssociateDataFromAlbumDetail)
  {
    PlayParams params = new PlayParams();
    params.mIsAssociateDataFromAlbumDetail = isAssociateDataFromAlbumDetail;
    return params;
  }

  public void setIsAssociateDataFromAlbumDetail(boolean isAssociateDataFromAlbumDetail)
  {
    this.mIsAssociateDataFromAlbumDetail = isAssociateDataFromAlbumDetail;
  }

  public void setTvId(String tvId)
  {
    this.mTvId = tvId;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // The text leaves out mType, mSearchType, mTvId, mKey, the album-detail flag and the carousel
    // list.
    builder.append("PlayParams@" + Integer.toHexString(hashCode())).append("{").append("sourceType=").append(this.mSourceType).append(", playindex=").append(this.mPlayIndex).append(", playlist id=").append(this.mPlayListId).append(", playlist name=").append(this.mPlayListName).append(", is recommend=").append(this.mIsRecommend).append(", channel id=").append(this.mChannelId).append(", channel name=").append(this.mChannelName).append(", is picture vertical=").append(this.mIsPicVertical).append(", from=").append(this.mFrom).append(", playlist=[");
    if (!ListUtils.isEmpty(this.mContinuePlayList))
    {
      int size = this.mContinuePlayList.size();
      builder.append("size:").append(size).append(", content=");
      // Only the first five albums are printed, so with 8 albums the text shows size:8 and five
      // entries.
      int min = Math.min(5, size);
      for (int i = 0; i < min; i++)
      {
        Album album = this.mContinuePlayList.get(i);
        builder.append("<").append(album.qpId).append(", ").append(album.tvQid).append(", ").append(album.name).append(">").append("; ");
      }
    }
    else
    {
      builder.append("EMPTY");
    }
    builder.append("]}");
    return builder.toString();
  }
}
