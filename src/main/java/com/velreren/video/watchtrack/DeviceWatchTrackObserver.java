/*
 * Base for observers that pass watch-history changes on to other apps on the device. It converts a
 * RecordInfo's Album into a BaseVideoInfo and leaves subclasses to name the broadcast action for
 * each kind of change and to handle each notification. A customer name field, replaceable through
 * setCustomerName, is kept here for subclasses to put into their play commands.
 */
package com.velreren.video.watchtrack;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.UrlUtils;

public abstract class DeviceWatchTrackObserver extends IWatchTrackObserver {
	/**
	 * Read by DefaultDeviceWatchTrackObserver into the JSON customer field; setCustomerName
	 * replaces it for all later commands.
	 */
	protected String mCustomerName = "iqiyi";

	protected DeviceWatchTrackObserver(Context context) {
		super(context);
	}
	
	/**
	 * Returns null when the record or its album is null, so callers must check before use.
	 * Channels 1, 2 and 4 take tvPic at the 260x360 size; every other channel takes pic at
	 * 320x180. The episode name reuses the album name.
	 */
	protected BaseVideoInfo formVideoInfo(RecordInfo recordInfo) {
		BaseVideoInfo baseVideoInfo = null;
		if (recordInfo != null) {
			Album album = recordInfo.getAlbum();
			if (album != null) {
				baseVideoInfo = new BaseVideoInfo();
				baseVideoInfo.setVideoId(album.qpId);
				baseVideoInfo.setVideoName(album.name);
				if (1 == album.chnId || 2 == album.chnId || 4 == album.chnId) {
					baseVideoInfo.setVideoImgUrl(UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, album.tvPic));
				} else {
					baseVideoInfo.setVideoImgUrl(UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._320_180, album.pic));
				}
				baseVideoInfo.setEpisodeId(album.tvQid);
				baseVideoInfo.setEpisodeName(album.name);
				baseVideoInfo.setEpisodeCount(album.tvsets);
				baseVideoInfo.setCurrentPosition(album.playTime);
				baseVideoInfo.setChannelId(album.chnId);
				// A null len leaves the duration at 0; a value such as "12:30" throws, is printed
				// and also leaves 0.
				if (album.len != null) {
					try {
						baseVideoInfo.setDuration(Integer.parseInt(album.len));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return baseVideoInfo;
	}
	
	public void setCustomerName(String name) {
		mCustomerName = name;
	}

	/** 获取添加播放记录的广播的action */
	protected abstract String getActionOfAddPlayRecord();

	/** 获取添加收藏记录的广播的action */
	protected abstract String getActionOfAddFavRecord();

	/** 获取清除播放记录的广播的action */
	protected abstract String getActionOfClearPlayRecord();

	/** 获取清除收藏记录的广播的action */
	protected abstract String getActionOfClearFavRecord();

	/** 获取删除单个收藏的action */
	protected abstract String getActionOfDeleteFavRecord();

	/** 获取开始播放的广播的action */
	public abstract String getActionOfPlayVideo();
	
	/*--------------------覆写基类-------------------*/
	@Override
	public abstract void onAddPlayRecord(RecordInfo recordInfo);

	/**
	 * Redeclared abstract so every concrete device observer must supply its own handling for each
	 * change.
	 */
	@Override
	public abstract void onAddFavRecord(RecordInfo recordInfo);

	@Override
	public abstract void onDeleteAllPlayRecord();

	@Override
	public abstract void onDeleteAllFavRecord();

	@Override
	public abstract void onDeleteSingleFavRecord(RecordInfo recordInfo);
}
