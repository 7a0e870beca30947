/*
 * Carries the fields of an on-demand video for the player's IVideoInfo interface; VideoInfoFactory
 * creates it for any source type other than LIVE. Values are set once in the constructor and no
 * setter exists.
 */
package com.velreren.video.player.lib2.data;

import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideoInfo;

public final class VodVideoInfo implements IVideoInfo {
	private String videoName;
	private int definition;
	private int playOrder;
	private SourceType sourceType;
	private boolean preview;

	public VodVideoInfo(String videoName, int definition, int playOrder, SourceType sourceType, boolean preview) {
		this.videoName = videoName;
		this.definition = definition;
		// Play order is 0 when the factory saw a non-empty tvName.
		this.playOrder = playOrder;
		this.sourceType = sourceType;
		this.preview = preview;
	}
	
	@Override
	public final String getVideoName() {
		return videoName;
	}

	@Override
	public final int getDefinition() {
		return definition;
	}
	
	@Override
	public final int getPlayOrder() {
		return playOrder;
	}

	@Override
	public final SourceType getSourceType() {
		return sourceType;
	}

	@Override
	public final boolean isPreview() {
		return preview;
	}
	
	/**
	 * This getter and the ones below it belong to live playback and return fixed defaults here:
	 * false, false, 0, null and 0. They only describe live items when read from LiveVideoInfo.
	 */
	@Override
	public final boolean isFlower() {
		return false;
	}
	
	@Override
	public final boolean isPush() {
		return false;
	}

	@Override
	public final long getLiveStartTime() {
		return 0;
	}

	@Override
	public final String getLiveName() {
		return null;
	}

	@Override
	public final long getLiveEndTime() {
		return 0;
	}

	/**
	 * The prefix is VideoInfo@ rather than the class name, followed by the identity hash in hex.
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VideoInfo@").append(Integer.toHexString(hashCode())).append("{");

		builder.append("videoName=").append(videoName);
		builder.append(", definition=").append(definition);
		builder.append(", playOrder=").append(playOrder);
		builder.append(", sourceType=").append(sourceType);

		builder.append(", isPreview=").append(preview);
		builder.append("}");
		return builder.toString();
	}
}
