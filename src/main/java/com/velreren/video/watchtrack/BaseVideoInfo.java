/*
 * Mutable holder for the details of one watched title and its episode, with plain getters and
 * setters and no checks on the values. DeviceWatchTrackObserver.formVideoInfo fills it from an
 * Album, and DefaultDeviceWatchTrackObserver reads it back into broadcast extras and a JSON play
 * command.
 */
package com.velreren.video.watchtrack;

public class BaseVideoInfo {

	/**合集id*/
	private String mVideoId;
	
	/**合集名称*/
	private String mVideoName;
	
	/**图片*/
	private String mVideoImgUrl;
	
	/**分集电影id*/
	private String mEpisodeId;
	
	/**集名称*/
	private String mEpisodeName;
	
	/**总集数*/
	private int mEpisodeCount;
	
	/**当前位置, 保存的值单位为秒*/
	private int mCurrentPosition;
	
	/**时长*/
	private int mDuration;
	
	/**频道id*/
	private int mChannelId;
	

	/**
	 * @param channelId the channelId to set
	 */
	public void setChannelId(int channelId) {
		mChannelId = channelId;
	}

	/**
	 * @return the channelId
	 */
	public int getChannelId() {
		return mChannelId;
	}

	public String getVideoId() {
		return mVideoId;
	}

	public void setVideoId(String videoId) {
		this.mVideoId = videoId;
	}

	public String getVideoName() {
		return mVideoName;
	}

	public void setVideoName(String videoName) {
		this.mVideoName = videoName;
	}

	public String getVideoImgUrl() {
		return mVideoImgUrl;
	}

	public void setVideoImgUrl(String imgUrl) {
		this.mVideoImgUrl = imgUrl;
	}

	public String getEpisodeId() {
		return mEpisodeId;
	}

	public void setEpisodeId(String episodeId) {
		this.mEpisodeId = episodeId;
	}

	public String getEpisodeName() {
		return mEpisodeName;
	}

	public void setEpisodeName(String episodeName) {
		this.mEpisodeName = episodeName;
	}

	public int getEpisodeCount() {
		return mEpisodeCount;
	}

	public void setEpisodeCount(int episodeCount) {
		this.mEpisodeCount = episodeCount;
	}

	public int getCurrentPosition() {
		return mCurrentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		// Holds seconds; DefaultDeviceWatchTrackObserver multiplies by 1000 when it writes the
		// millisecond extra and the JSON startTime.
		this.mCurrentPosition = currentPosition;
	}

	/**
	 * @param duration the duration to set
	 */
	public void setDuration(int duration) {
		// Set from Album.len with no unit conversion; stays 0 when len is null or does not parse
		// as a whole number.
		mDuration = duration;
	}

	/**
	 * @return the duration
	 */
	public int getDuration() {
		return mDuration;
	}
	
}
