package com.velreren.video.downloader.model;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;

import java.io.File;

/** A video kept for offline play: the album it comes from, where its file goes and how far it is. */
public class OfflineAlbum extends Album {
	/** A task's state; getStatus() is the number stored for it. */
	public enum Status {
		ADDING, WAITING, DOWNLOADING, PAUSE, ERROR, COMPLETE, DEVICE_NOT_EXIST;

		public int getStatus() {
			return ordinal();
		}
	}

	public String mOneWord;
	/** Where the video's opening ends and its closing starts, in seconds (0 when unknown). */
	public int startTime;
	public int endTime;
	private Status mStatus = Status.ADDING;
	private int mProgress;
	private String mDefinite = "";
	private String mPath = "";
	private int mPriority;
	private int mOfflineType;
	private long mTotalLen;
	private String mVideoPic;

	/** The album, playing the given episode when there is one. */
	public OfflineAlbum(Album album, Episode episode) {
		qpId = album.qpId;
		tvQid = album.tvQid;
		vid = album.vid;
		chnId = album.chnId;
		chnName = album.chnName;
		name = album.name;
		pic = album.pic;
		tvPic = album.tvPic;
		desc = album.desc;
		isSeries = album.isSeries;
		tvCount = album.tvCount;
		order = album.order;
		len = album.len;
		mOneWord = album.focus;
		mVideoPic = album.tvPic != null ? album.tvPic : album.pic;
		if (episode != null) {
			tvQid = episode.tvQid;
			vid = episode.vid;
			order = episode.order;
			tvName = episode.name;
		}
	}

	public String getKey() {
		return qpId + "_" + tvQid;
	}

	public Status getStatus() {
		return mStatus;
	}

	public void setStatus(Status status) {
		mStatus = status;
	}

	public int getProgress() {
		return mProgress;
	}

	public void setProgress(int progress) {
		mProgress = progress;
	}

	public boolean isAdding() {
		return mStatus == Status.ADDING;
	}

	public boolean isWaiting() {
		return mStatus == Status.WAITING;
	}

	public boolean isDownloading() {
		return mStatus == Status.DOWNLOADING;
	}

	public boolean isPaused() {
		return mStatus == Status.PAUSE;
	}

	public boolean isError() {
		return mStatus == Status.ERROR || mStatus == Status.DEVICE_NOT_EXIST;
	}

	public boolean isCompleted() {
		return mStatus == Status.COMPLETE;
	}

	/** The task's storage is there: its file once complete, else its folder. */
	public boolean isOnDevice(Context context) {
		return isCompleted() ? new File(getQviFileName()).exists() : mPath.length() == 0 || new File(mPath).exists();
	}

	public String getOneWord() {
		return mOneWord;
	}

	public String getVideoPic() {
		return mVideoPic;
	}

	public String getDefinite() {
		return mDefinite;
	}

	public void setDefinite(String definite) {
		mDefinite = definite;
	}

	public String getPath() {
		return mPath;
	}

	public void setPath(String path) {
		mPath = path;
	}

	/** The file the video is saved to. */
	public String getQviFileName() {
		return mPath + "/" + getKey() + ".qsv";
	}

	public int getPriority() {
		return mPriority;
	}

	public void setPriority(int priority) {
		mPriority = priority;
	}

	public int getOfflineType() {
		return mOfflineType;
	}

	public void setOfflineType(int type) {
		mOfflineType = type;
	}

	public long getTotalLen() {
		return mTotalLen;
	}

	public void setTotalLen(long len) {
		mTotalLen = len;
	}

	public String getAuthVrsTvId() {
		return tvQid;
	}

	public String getAuthVrsVid() {
		return vid;
	}
}
