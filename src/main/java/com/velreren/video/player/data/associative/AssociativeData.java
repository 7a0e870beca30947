/*
 * Value object holding a titled list of IVideo items with an episode count, a play order and an
 * AssociativeType kind. After construction only getters are exposed, but the list is stored as the
 * same reference the caller passed in. So changes to that list show through getVideoList, equals
 * and hashCode.
 */
package com.velreren.video.player.data.associative;

import com.velreren.video.player.data.IVideo;

import java.util.List;

public class AssociativeData
{
  private String title;
  private List<IVideo> videoList;
  private int episodeCount;
  private int playOrder;
  /**
   * The constructor always overwrites this initializer, so passing a null type leaves the field
   * null.
   */
  private AssociativeType type = AssociativeType.VIDEO_LIST_RECOMMEND;

  public AssociativeData(String title, List<IVideo> videoList, int episodeCount, int playOrder, AssociativeType type)
  {
    this.title = title;
    this.videoList = videoList;
    this.episodeCount = episodeCount;
    this.playOrder = playOrder;
    this.type = type;
  }

  public String getTitle()
  {
    return this.title;
  }

  public List<IVideo> getVideoList()
  {
    return this.videoList;
  }

  public int getEpisodeCount()
  {
    return this.episodeCount;
  }

  public int getPlayOrder()
  {
    return this.playOrder;
  }

  public AssociativeType getType()
  {
    return this.type;
  }

  public String toString()
  {
    // A null list prints NULL instead of a size, so toString does not throw when the list is null.
    return "AssociativeData@" + Integer.toHexString(hashCode()) + "{" + "dataType=" + this.type + ", dataTitle=" + this.title + ", videoList size=" + (this.videoList == null ? "NULL" : Integer.valueOf(this.videoList.size())) + ", episode count=" + this.episodeCount + ", playOrder=" + this.playOrder + "}";
  }

  public boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof AssociativeData))
      return false;
    AssociativeData other = (AssociativeData)object;
    // the data type is not part of the comparison
    return ((this.title == other.title) || ((this.title != null) && (this.title.equals(other.title)))) && ((this.videoList == other.videoList) || ((this.videoList != null) && (this.videoList.equals(other.videoList)))) && (this.episodeCount == other.episodeCount) && (this.playOrder == other.playOrder);
  }

  /**
   * Hashes the same four fields that equals compares, so equal objects hash alike. For example, a
   * null title and null list with episodeCount 2 and playOrder 1 give 0, then 0, then 31*0+2 = 2,
   * then 31*2+1 = 63.
   */
  public int hashCode()
  {
    int i = this.title == null ? 0 : this.title.hashCode();
    i = 31 * i + (this.videoList == null ? 0 : this.videoList.hashCode());
    i = 31 * i + this.episodeCount;
    i = 31 * i + this.playOrder;
    return i;
  }

  public static enum AssociativeType
  {
    EPISODE_LIST, VIDEO_LIST_PLAYLIST, VIDEO_LIST_RECOMMEND;

    private AssociativeType()
    {
    }
  }
}
