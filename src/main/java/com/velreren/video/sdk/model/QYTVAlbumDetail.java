/*
 * Detail view of an album copied from an AlbumInfo4SDK at construction. It carries descriptive
 * fields such as focus, score, play count, tag, producer, description, episode counts and play
 * order. After construction it exposes them only through getters, so changes to the source are not
 * seen.
 */
package com.velreren.video.sdk.model;

import com.velreren.video.sdk.common.SdkUtil;

import java.io.Serializable;

/**
 * 
 * @Title：QYTVAlbumDetail
 * @Package com.velreren.video.sdk.model
 * @Description：专辑详细信息。
 */
public class QYTVAlbumDetail implements Serializable {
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
	/**
	 * 专辑id。
	 */
	private String mAlbumId;
	
	private String mAlbumFocus;
	
	private String mScore;
	
	private String mPlayCount;
	
	private String mIssueTime;
	
	private String mTag;
	
	private String mProducer;
	
	private String mDesc;
	
	private int mTvSet;
	
	private int mTvCount;
	
	private int mPlayOrder;
	
	/**
	 * Boxed and left null by the no-arg constructor. isSeries() unboxes it, so calling it on such
	 * an instance throws NullPointerException.
	 */
	private Boolean isSeries;
	
	public QYTVAlbumDetail() {
		
	}
	
	/**
	 * As in QYTVAlbum, mAlbumId receives channelId rather than the source's album id. isSeries
	 * copies the source Boolean, which is false unless it was set.
	 */
	public QYTVAlbumDetail(AlbumInfo4SDK albumInfo4SDK,String channelId) {
		mAlbumName = albumInfo4SDK.getAlbumName();
		mStartTime = albumInfo4SDK.getStartTime();
		mPhotoName = albumInfo4SDK.getAlbumPhotoName();
		mAlbumPic = albumInfo4SDK.getAlbumPic();
		mAlbumId = channelId;
		
		isSeries = albumInfo4SDK.getIsSeries();
		mAlbumFocus = albumInfo4SDK.getAlbumFocus();
		mScore = albumInfo4SDK.getScore();
		mPlayCount = albumInfo4SDK.getPlayCount();
		mIssueTime = albumInfo4SDK.getIssueTime();
		mTag = albumInfo4SDK.getTag();
		mProducer = albumInfo4SDK.getProducer();
		mDesc = albumInfo4SDK.getDesc();
		mTvSet = albumInfo4SDK.getTvSet();
		mTvCount = albumInfo4SDK.getTvCount();
		mPlayOrder = albumInfo4SDK.getPlayOrder();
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
		String albumPic = mAlbumPic;

		return new SdkUtil();
	}

	public int getStartTime() {
		return mStartTime;
	}

	public String getAlbumPhotoName() {
		return mPhotoName;
	}

	public String getAlbumId() {
		return mAlbumId;
	}

	public boolean isSeries() {
		return isSeries;
	}

	public String getAlbumFocus() {
		return mAlbumFocus;
	}

	public String getScore() {
		return mScore;
	}

	public String getPlayCount() {
		return mPlayCount;
	}

	public String getIssueTime() {
		return mIssueTime;
	}

	public String getTag() {
		return mTag;
	}

	public String getAlbumProducer() {
		return mProducer;
	}

	public String getAlbumDesc() {
		return mDesc;
	}

	public int getTvSet() {
		return mTvSet;
	}

	public int getTvCount() {
		return mTvCount;
	}
	
	public int getPlayOrder() {
		return mPlayOrder;
	}
}
