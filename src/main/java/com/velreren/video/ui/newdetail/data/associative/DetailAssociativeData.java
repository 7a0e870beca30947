/*
 * Holds one associative section of a detail page, with no setters: a titled list of albums, an
 * episode count, a play order and a section type, plus value equality and a debug string.
 */
package com.velreren.video.ui.newdetail.data.associative;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

public class DetailAssociativeData {
	private String title;
	private List<Album> videoList;
	private int episodeCount;
	private int playOrder;
	private DetailAssociativeType type;

	/**
	 * The stored type ends up as dataType, even when it is null. The list is stored as given.
	 */
	public DetailAssociativeData(String dataTitle, List<Album> videoList, int episodeCnt, int playOrder, DetailAssociativeType dataType) {
		this.type = DetailAssociativeType.VIDEO_LIST_RECOMMEND;
		this.title = dataTitle;
		this.videoList = videoList;
		this.episodeCount = episodeCnt;
		this.playOrder = playOrder;
		this.type = dataType;
	}

	public String getTitle() {
		return title;
	}

	public List<Album> getVideoList() {
		return videoList;
	}

	public int getEpisodeCount() {
		return episodeCount;
	}

	public int getPlayOrder() {
		return playOrder;
	}

	public DetailAssociativeType getType() {
		return type;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DetailAssociativeData@").append(Integer.toHexString(hashCode())).append("{");
		sb.append("dataType=").append(type);
		sb.append(", ").append("dataTitle=").append(title);
		sb.append(", ").append("videoList size=").append(videoList != null ? videoList.size() : "NULL");
		sb.append(", ").append("episode count=").append(episodeCount);
		sb.append(", ").append("playOrder=").append(playOrder);
		sb.append("}");

		return sb.toString();
	}

	/**
	 * Instances are equal when their titles and video lists are both null or equal and their
	 * episode counts and play orders match. Type is not compared, so sections that differ only in
	 * type count as equal.
	 */
	public boolean equals(Object o) {
		boolean flag;
		if (o == this) {
			flag = true;
		} else if (!(o instanceof DetailAssociativeData)) {
			flag = false;
		} else {
			DetailAssociativeData other = (DetailAssociativeData) o;
			if (title != other.title && (title == null || !title.equals(other.title)))
				flag = false;
			else if (videoList != other.videoList && (videoList == null || !videoList.equals(other.videoList)))
				flag = false;
			else if (episodeCount != other.episodeCount)
				flag = false;
			else if (playOrder != other.playOrder)
				flag = false;
			else
				flag = true;
		}
		return flag;
	}

	/**
	 * Combines the same four fields as equals with the usual 31 multiplier, with null fields
	 * adding 0. Example: a null title and list with count 10 and order 2 gives 31*10+2 = 312.
	 */
	public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (videoList != null ? videoList.hashCode() : 0);
		result = 31 * result + episodeCount;
		result = 31 * result + playOrder;
		return result;
	}

	public enum DetailAssociativeType {
		EPISODE_LIST, VIDEO_LIST_EPISODE, VIDEO_LIST_RECOMMEND;
	}
}
