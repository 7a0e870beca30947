/*
 * Lazily created singleton observer, bound to the first Context passed to get, that fans each
 * history or favourite change out to other listeners. Each handler first broadcasts with a type
 * extra equal to WatchTrack's operation code 1 to 5, then converts the album to an SDK Media and
 * hands it to OpenApiManager's history or favourite reporter with its own code: 1 add, 2 remove
 * one, 3 clear all. Only play-history adds and clears touch HistoryCacheManager.
 */
package com.velreren.video.watchtrack.appdefault;

import android.content.Context;
import android.content.Intent;

import com.velreren.tv.client.data.Media;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.openplay.service.OpenApiManager;
import com.velreren.video.openplay.service.OpenApiUtils;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.watchtrack.IWatchTrackObserver;
import com.velreren.video.watchtrack.RecordInfo;

/**
 * Reports each change three ways: a com.velreren.video.RECORD broadcast, the OpenApiManager change
 * reporters, and, for play history, HistoryCacheManager.
 */
public class OpenApiWatchTrackObserver extends IWatchTrackObserver {
	
	private static final String TAG = "OpenApiWatchTrackObserver";
	
	private static final String ACTION = "com.velreren.video.RECORD";
	
	/**
	 * Later calls to get ignore their context argument and return the instance bound to the first
	 * one.
	 */
	private static OpenApiWatchTrackObserver instance;
	
	private OpenApiManager mOpenApiManager = null;
	
	public static synchronized OpenApiWatchTrackObserver get(Context context) {
		if (instance == null) {
			instance = new OpenApiWatchTrackObserver(context);
		}

		return instance;
	}
	
	private OpenApiWatchTrackObserver(Context context) {
		super(context);
		
		// Captured once at construction; all reporting in this class goes through this reference.
		mOpenApiManager = OpenApiManager.instance();
	}
	
	@Override
	public void onAddPlayRecord(RecordInfo recordInfo) {
		Intent intent = new Intent(ACTION);
		intent.putExtra("type", 1);
		// setVideoInfo reads the album directly, so the record and its album must be non-null when
		// this runs.
		setVideoInfo(recordInfo, intent);
		
		context.sendBroadcast(intent);
		
		Album album = recordInfo == null ? null : recordInfo.getAlbum();
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onAddPlayRecord(), recordInfo = " + recordInfo + ", album = " + album);
		}
		if (album != null) {
			Media media = OpenApiUtils.createSdkMedia(album);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "addPlayRecord(), media = " + media);
			}
			// Code 1 tells the history reporter that an item was added.
			mOpenApiManager.getHistoryChangedReporter().reportHistoryChanged(1, media);
			
			// The cache entry combines the album with the current cookie from Utils.getCookie.
			HistoryCacheManager.instance().put(DataUtils.createHistoryInfo(album, Utils.getCookie(context)));
		}
	}

	@Override
	public void onAddFavRecord(RecordInfo recordInfo) {
		Intent intent = new Intent(ACTION);
		intent.putExtra("type", 2);
		setVideoInfo(recordInfo, intent);
		
		context.sendBroadcast(intent);
		
		
		Album album = recordInfo == null ? null : recordInfo.getAlbum();
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onAddFavRecord(), recordInfo = " + recordInfo + ", album = " + album);
		}
		if (album != null) {
			Media media = OpenApiUtils.createSdkMedia(album);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "addFavRecord(), media = " + media);
			}
			mOpenApiManager.getFavoriteChangedReporter().reportFavoriteChanged(1, media);
		}
	}

	@Override
	public void onDeleteAllPlayRecord() {
		
		Intent intent = new Intent(ACTION);
		intent.putExtra("type", 3);
		// Clear broadcasts carry only the type: no album extras and no
		// FLAG_INCLUDE_STOPPED_PACKAGES, since setVideoInfo is not called.
		context.sendBroadcast(intent);
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "deleteAllPlayRecord()");
		}
		// Code 3 with null media means clear all; the local history cache is then emptied to
		// match.
		mOpenApiManager.getHistoryChangedReporter().reportHistoryChanged(3, null);
		
		HistoryCacheManager.instance().clear();
	}

	@Override
	public void onDeleteAllFavRecord() {
		Intent intent = new Intent(ACTION);
		intent.putExtra("type", 4);
		context.sendBroadcast(intent);
		
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "deleteAllFavRecord()");
		}
		// No cache step follows; favourites are kept in no local cache in this class.
		mOpenApiManager.getFavoriteChangedReporter().reportFavoriteChanged(3, null);
		
	}

	@Override
	public void onDeleteSingleFavRecord(RecordInfo recordInfo) {
		Intent intent = new Intent(ACTION);
		intent.putExtra("type", 5);
		setVideoInfo(recordInfo, intent);
		
		context.sendBroadcast(intent);
		
		
		Album album = recordInfo == null ? null : recordInfo.getAlbum();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onDeleteSingleFavRecord(), recordInfo = " + recordInfo + ", album = " + album);
		}
		if (album != null) {
			Media media = OpenApiUtils.createSdkMedia(album);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "deleteSingleFavRecord(), media = " + media);
			}
			// Code 2 reports the removal of one favourite.
			mOpenApiManager.getFavoriteChangedReporter().reportFavoriteChanged(2, media);
		}
	}

	/**
	 * Copies album fields into extras: qpId goes out twice, as albumId and vrsAlbumId, and
	 * startTime is the album's raw playTime with no unit conversion. It also adds
	 * FLAG_INCLUDE_STOPPED_PACKAGES, so only intents built through it reach stopped packages.
	 */
	private void setVideoInfo(RecordInfo info, Intent intent) {
		intent.putExtra("albumId", info.getAlbum().qpId);
		
		intent.putExtra("albumName", info.getAlbum().name);
		
		intent.putExtra("image", info.getAlbum().pic);
		
		intent.putExtra("startTime", info.getAlbum().playTime);
		
		intent.putExtra("vrsAlbumId", info.getAlbum().qpId);
		
		intent.putExtra("vrsChannelId", info.getAlbum().chnId);
		
		intent.putExtra("vrsTVId", info.getAlbum().tvQid);
		
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
	}
}
