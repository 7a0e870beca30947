/*
 * Holds one block of related content for a detail view: a title, a list of Album entries, an
 * episode count, a play order and a type tag from the nested enum. All values are set once by the
 * constructor and read back through getters, with no setters. Equality and the hash both use
 * title, list, episode count and play order, so two objects that differ only in type compare equal
 * and share a hash.
 */
package com.velreren.video.ui.detail.data.associative;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

public class DetailAssociativeData
{
	public static enum DetailAssociativeType
	{
		EPISODE_LIST,
		VIDEO_LIST_EPISODE,
		VIDEO_LIST_RECOMMEND;
	}
	
	private String title;
	private List<Album> videoList;
	private int episodeCount;
	private int playOrder;
	/**
	 * The only constructor always assigns this field, so the initial value is replaced even when
	 * null is passed in.
	 */
	private DetailAssociativeType dataType = DetailAssociativeType.VIDEO_LIST_RECOMMEND;

	/**
	 * 客户端相关剧集/视频类型
	 */
	public DetailAssociativeData(String title, List<Album> videoList, int episodeCount, int playOrder, DetailAssociativeType dataType)
	{
		this.title = title;
		this.videoList = videoList;
		this.episodeCount = episodeCount;
		this.playOrder = playOrder;
		this.dataType = dataType;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public List<Album> getVideoList()
	{
		return videoList;
	}

	public int getEpisodeCount()
	{
		return episodeCount;
	}
	
	public int getPlayOrder()
	{
		return playOrder;
	}
	
	public DetailAssociativeType getDataType()
	{
		return dataType;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("DetailAssociativeData").append("@").append(Integer.toHexString(hashCode())).append("{");
		sb.append("dataType=").append(dataType);
		sb.append(", dataTitle=").append(title);
		// A null list is printed as the text NULL instead of a size, so toString never
		// dereferences a null list.
		sb.append(", videoList size=").append(videoList!=null? videoList.size(): "NULL");
		sb.append(", episode count=").append(episodeCount);
		sb.append(", playOrder=").append(playOrder);
		sb.append("}");
		
		return sb.toString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof DetailAssociativeData))
		{
			return false;
		}
		
		DetailAssociativeData other = (DetailAssociativeData)obj;
		// Null-safe match: the same reference (which covers both being null) or equals on a
		// non-null title.
		if (!(this.title == other.title || (this.title != null && this.title.equals(other.title))))
		{
				return false;	
		}
		if (!(this.videoList == other.videoList || (this.videoList != null && this.videoList.equals(other.videoList))))
		{
				return false;	
		}
		if (!(this.episodeCount == other.episodeCount))
		{
				return false;	
		}
		if (!(this.playOrder == other.playOrder))
		{
				return false;	
		}
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// Standard 17/31 hash over the four compared fields. With a null title, a null list and
		// both counts zero it gives 17*31=527, 527*31=16337, 16337*31=506447, then
		// 506447*31=15699857.
		int result = 17;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (videoList != null ? videoList.hashCode() : 0);
		result = 31 * result + episodeCount;
		result = 31 * result + playOrder;
		return result;
	}
	
}
