/*
 * Titled list of movies tagged as episodes, playlist or recommendations, handed to an overlay
 * through setAssociatives. Equality compares the title and the movie lists but ignores the type.
 */
package com.velreren.tv.client.plugin.player;

import java.util.List;

public class AssociativeData {

	public enum AssociativeType {

		EPISODE,

		PLAYLIST,

		RECOMMENDATION,
	}

	/**
	 * The constructor always overwrites this default, so passing a null dataType leaves the type
	 * null.
	 */
	private AssociativeType mType = AssociativeType.RECOMMENDATION;
	private String mTitle;
	private List<IMovie> mVideoList;

	public AssociativeData(final String title, final List<IMovie> videoList, final AssociativeType dataType) {
		this.mTitle = title;
		this.mVideoList = videoList;
		this.mType = dataType;
	}

	public String getTitle() {
		return mTitle;
	}

	public List<IMovie> getList() {
		return mVideoList;
	}

	public AssociativeType getType() {
		return mType;
	}

	/**
	 * Titles match when both are null or are equal by equals. Lists match when they are the same
	 * reference, or both are non-null and match pairwise by equalVrsTv; a null list against a
	 * non-null one is unequal.
	 */
	@Override
	public boolean equals(final Object o) {
		boolean result = true;
		if (o != this) {
			if (!(o instanceof AssociativeData)) {
				result = false;
			} else {
				final AssociativeData data = (AssociativeData)o;
				if (mTitle != data.mTitle && (mTitle == null || !mTitle.equals(data.mTitle))) {
					result = false;
				} else if (mVideoList != data.mVideoList && (mVideoList == null || data.mVideoList == null || !videoListCompare(mVideoList, data.mVideoList))) {
					result = false;
				}
			}
		}
		return result;
	}

	/**
	 * Hashing only the title stays consistent with equals, since equal objects always have equal
	 * titles.
	 */
	@Override
	public int hashCode() {
		return mTitle != null ? mTitle.hashCode() : 0;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("AssociativeData@");
		sb.append(Integer.toHexString(hashCode()));
		sb.append("{");
		sb.append("dataType=").append(mType);
		sb.append(", ");
		sb.append("dataTitle=").append(mTitle);
		sb.append(", ");
		sb.append("videoList size=").append(mVideoList != null ? mVideoList.size() : "NULL");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Lists of sizes 3 and 2 fail at once; otherwise elements are compared in order and the loop
	 * stops at the first mismatch.
	 */
	private boolean videoListCompare(final List<IMovie> sourceList, final List<IMovie> destList) {
		boolean result = true;
		if (sourceList.size() == destList.size()) {
			final int size = sourceList.size();
			for (int i = 0; i < size; ++i) {
				if (!sourceList.get(i).equalVrsTv(destList.get(i))) {
					result = false;
					break;
				}
			}
		} else {
			result = false;
		}
		return result;
	}

}
