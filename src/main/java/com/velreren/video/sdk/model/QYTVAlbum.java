/*
 * Read-only album view built from an AlbumInfo4SDK. The copying constructor takes a snapshot of
 * the values, including the derived vertical flag and remaining play time, so later changes to the
 * source do not reach this object. The no-arg constructor leaves every reference null and every
 * count zero.
 */
package com.velreren.video.sdk.model;

import com.velreren.video.sdk.common.SdkUtil;

import java.io.Serializable;

/**
 * 专辑信息。
 */
public class QYTVAlbum implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 专辑名。
	 */
	private String mAlbumName;
	/**
	 * 时长。
	 */
	private int mStartTime;
	/**
	 * 选集的名称。
	 */
	private String mPhotoName;
	/**
	 * 专辑图片。
	 */
	private String mAlbumPic;
	private String mAlbumTVPic;
	/**
	 * 专辑id。
	 */
	private String mAlbumId;
	/**
	 * vrs专辑id。
	 */
	private String mVrsAlbumId;
	/**
	 * vrs视频id。
	 */
	private String mVrsTvId;

	/**
	 * add time
	 */
	private int mAddTime;
	
	private int mRestTime;
	
	private int mPlayOrder;
	
	private String mIssueTime;
	
	private String mAlbumFocus;
	
	/**
	 * Not assigned in the no-arg constructor, so it stays false there.
	 */
	private boolean mIsVertical;
	
	public QYTVAlbum() {
		mAlbumName = null;
		mPhotoName = null;
		mStartTime = 0;
		mAlbumPic = null;
		mAlbumId = null;
		mVrsAlbumId = null;
		mVrsTvId = null;
		mAddTime = 0;
		mRestTime = 0;
		mPlayOrder = 0;
		mIssueTime = null;
		mAlbumFocus = null;
		mAlbumTVPic = null;
	}
	/**
	 * mAlbumId is taken from the channelId argument, not from albumInfo4SDK.getAlbumId(). A null
	 * albumInfo4SDK throws NullPointerException at the first getter call.
	 */
	public QYTVAlbum(AlbumInfo4SDK albumInfo4SDK, String channelId) {
		mAlbumName = albumInfo4SDK.getAlbumName();
		mStartTime = albumInfo4SDK.getStartTime();
		mPhotoName = albumInfo4SDK.getAlbumPhotoName();
		mAlbumPic = albumInfo4SDK.getAlbumPic();
		mAlbumId = channelId;
		mVrsAlbumId = albumInfo4SDK.getVrsAlbumId();
		mVrsTvId = albumInfo4SDK.getVrsTvId();
		mAddTime = albumInfo4SDK.getAddTime();
		mIsVertical = albumInfo4SDK.isVertical();
		mRestTime = albumInfo4SDK.getRestVideoPlayTime();
		mPlayOrder = albumInfo4SDK.getPlayOrder();
		mIssueTime = albumInfo4SDK.getIssueTime();
		mAlbumFocus = albumInfo4SDK.getAlbumFocus();
		mAlbumTVPic = albumInfo4SDK.getTvPic();
	}

	/**
	 * 名称。
	 * 
	 * @return 返回名称
	 */
	public String getName() {
		return mAlbumName;
	}

	/**
	 * 图片信息。
	 * 
	 * @return 返回图片信息
	 */
	public SdkUtil getImage() {
		return new SdkUtil();

	}

	public int getStartTime() {
		return mStartTime;
	}

	public String getAlbumName() {
		return mAlbumName;
	}

	public String getAlbumPhotoName() {
		return mPhotoName;
	}

	public String getAlbumId() {
		return mAlbumId;
	}

	public String getVrsAlbumId() {
		return mVrsAlbumId;
	}

	public String getVrsTvId() {
		return mVrsTvId;
	}

	public String getAlbumPic() {
		return mAlbumPic;
	}

	public int getAddTime() {
		return mAddTime;
	}

	public boolean isVertical() {
		return mIsVertical;
	}

	/**
	 * Copied at construction from AlbumInfo4SDK.getRestVideoPlayTime; for example, 3000 for a play
	 * time of 3600 with 600 already watched.
	 */
	public int getRestVideoPlayTime() {
		return mRestTime;
	}
	
	public int getPlayOrder() {
		return mPlayOrder;
	}
	
	public String getIssueTime() {
		return mIssueTime;
	}
	
	public String getAlbumFocus() {
		return mAlbumFocus;
	}
	
	public String getTVPic() {
		return mAlbumTVPic;
	}
}
