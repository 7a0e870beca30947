/*
 * Default device observer that reports each watch-history change as a system broadcast whose
 * action is the configured package name plus a fixed suffix. Add-play and add-favourite records
 * become a full intent built by getNewIntent from the BaseVideoInfo that formVideoInfo produces,
 * including a JSON play command; clear broadcasts carry only the source app, and the single delete
 * adds the video id. mPlayType is set just before getNewIntent, which reads it through
 * getPlayInfoJson, so that order must hold. Every intent here includes stopped packages.
 */
package com.velreren.video.watchtrack.appdefault;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.watchtrack.BaseVideoInfo;
import com.velreren.video.watchtrack.DeviceWatchTrackObserver;
import com.velreren.video.watchtrack.RecordInfo;
import com.velreren.video.watchtrack.WatchTrackConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultDeviceWatchTrackObserver extends DeviceWatchTrackObserver {
	/**
	 * Shared between calls: the latest add handler leaves history or favorites here, and
	 * getPlayInfoJson copies it into playType.
	 */
	protected String mPlayType = "history";

	public DefaultDeviceWatchTrackObserver(Context context) {
		super(context);
	}

	// playInfo命令
	private static final String KEY_PLAYVIDEO = "playInfo";

	/**
	 * Each action is computed once at class load from Project's config, so the package name must
	 * be available before this class is first used.
	 */
	private static final String ACTION_ADDPLAYRECORD = Project.get().getConfig().getPackageName() + ".action.ACTION_ADD_PLAYRECORD";
	private static final String ACTION_ADDFAVRECORD = Project.get().getConfig().getPackageName() + ".action.ACTION_ADD_FAVRECORD";
	private static final String ACTION_CLEARPLAYRECORD = Project.get().getConfig().getPackageName() + ".action.ACTION_CLEAR_PLAYRECORD";
	private static final String ACTION_CLEARFAVRECORD = Project.get().getConfig().getPackageName() + ".action.ACTION_CLEAR_FAVRECORD";
	private static final String ACTION_DELETEFAVRECORD = Project.get().getConfig().getPackageName() + ".action.ACTION_DELETE_FAVRECORD";
	private static final String ACTION_STARTPLAY = Project.get().getConfig().getPackageName() + ".action.ACTION_PLAYVIDEO";

	protected String getActionOfAddPlayRecord() {
		return ACTION_ADDPLAYRECORD;
	}

	protected String getActionOfAddFavRecord() {
		return ACTION_ADDFAVRECORD;
	}

	protected String getActionOfClearPlayRecord() {
		return ACTION_CLEARPLAYRECORD;
	}

	protected String getActionOfClearFavRecord() {
		return ACTION_CLEARFAVRECORD;
	}

	/** 获取删除单个收藏的action */
	protected String getActionOfDeleteFavRecord() {
		return ACTION_DELETEFAVRECORD;
	}

	@Override
	public void onAddPlayRecord(RecordInfo recordInfo) {
		// A missing record or album makes formVideoInfo return null, and then no broadcast is
		// sent.
		BaseVideoInfo baseVideoInfo = formVideoInfo(recordInfo);
		if (baseVideoInfo != null) {
			// Must be set before getNewIntent because the JSON playType is read from this field.
			mPlayType = "history";
			Intent intent = getNewIntent(getActionOfAddPlayRecord(), baseVideoInfo);
			context.sendBroadcast(intent);
			LogUtils.i("DefaultDeviceWatchTrackObserver", "onAddPlayRecord");
		}
	}

	@Override
	public void onAddFavRecord(RecordInfo recordInfo) {
		BaseVideoInfo baseVideoInfo = formVideoInfo(recordInfo);
		// Logged before the null check, so this line appears even when nothing is broadcast.
		Log.i("DefaultDeviceWatchTrackObserver", "onAddFavRecord");
		if (baseVideoInfo != null) {
			mPlayType = "favorites";
			Intent intent = getNewIntent(getActionOfAddFavRecord(), baseVideoInfo);
			context.sendBroadcast(intent);
		}
	}

	@Override
	public void onDeleteAllPlayRecord() {
		Intent intent = new Intent(getActionOfClearPlayRecord());
		// Clear broadcasts carry only the package name as the source app, with no video fields.
		intent.putExtra(WatchTrackConstants.ARCAPP, WatchTrackConstants.APPPACKAGENAME);
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		context.sendBroadcast(intent);
		LogUtils.i("DefaultDeviceWatchTrackObserver", "onDeleteAllPlayRecord");
	}

	@Override
	public void onDeleteAllFavRecord() {
		Intent intent = new Intent(getActionOfClearFavRecord());
		intent.putExtra(WatchTrackConstants.ARCAPP, WatchTrackConstants.APPPACKAGENAME);
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		context.sendBroadcast(intent);
		LogUtils.i("DefaultDeviceWatchTrackObserver", "onDeleteAllFavRecord");
	}

	@Override
	public void onDeleteSingleFavRecord(RecordInfo recordInfo) {
		Log.i("DefaultDeviceWatchTrackObserver", "onDeleteSingleFavRecord");
		Intent intent = new Intent(getActionOfDeleteFavRecord());
		intent.putExtra(WatchTrackConstants.ARCAPP, WatchTrackConstants.APPPACKAGENAME);
		// Requires a record with an album; getAlbum().qpId is read without any check.
		intent.putExtra(WatchTrackConstants.VIDEOID, recordInfo.getAlbum().qpId);
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		context.sendBroadcast(intent);
	}

	/**
	 * Builds the intent shared by the two add handlers from an already filled BaseVideoInfo.
	 */
	private Intent getNewIntent(String actionOfCommand, BaseVideoInfo baseVideoInfo) {
		Intent intent = new Intent();
		intent.setAction(actionOfCommand);
		intent.putExtra(WatchTrackConstants.STARTUPMODE_KEY, WatchTrackConstants.STARTUPMODE_VALUE);
		// This srcApp extra holds the play-video action string, while the clear and delete
		// broadcasts put the package name in the same key.
		intent.putExtra(WatchTrackConstants.ARCAPP, getActionOfPlayVideo());
		intent.putExtra(WatchTrackConstants.VIDEOID, baseVideoInfo.getVideoId());
		intent.putExtra(WatchTrackConstants.VIDEONAME, baseVideoInfo.getVideoName());
		intent.putExtra(WatchTrackConstants.VIDEOIMGURL, baseVideoInfo.getVideoImgUrl());
		intent.putExtra(WatchTrackConstants.EPISODEID, baseVideoInfo.getEpisodeId());
		intent.putExtra(WatchTrackConstants.CHNID, baseVideoInfo.getChannelId());
		intent.putExtra(WatchTrackConstants.EPISODENAME, baseVideoInfo.getEpisodeName());
		intent.putExtra(WatchTrackConstants.EPISODECOUNT, baseVideoInfo.getEpisodeCount());
		// Seconds become milliseconds, e.g. 95 s is sent as 95000; positions above 2147483 s
		// exceed the int range.
		intent.putExtra(WatchTrackConstants.CURRENTPOSITION, baseVideoInfo.getCurrentPosition() * 1000);// 单位为毫秒
		intent.putExtra(WatchTrackConstants.DURATION, baseVideoInfo.getDuration());

		// cmdstring names the command key and cmdInfo carries its JSON body, which is null if
		// building the JSON failed.
		intent.putExtra(WatchTrackConstants.CMDSTRING, getKeyOfPlayVideo());
		String playInfoJson = getPlayInfoJson(baseVideoInfo);
		intent.putExtra(WatchTrackConstants.CMDINFO, playInfoJson);

		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		return intent;
	}

	@Override
	public String getActionOfPlayVideo() {
		return ACTION_STARTPLAY;
	}

	/**
	 * Overridable key written into cmdstring; defaults to playInfo.
	 */
	protected String getKeyOfPlayVideo() {
		return KEY_PLAYVIDEO;
	}

	/**
	 * Overridable value for the JSON version field.
	 */
	protected String getVersion() {
		return "1.0";
	}

	/**
	 * For video A, episode E, position 95 s and playType history, this gives startTime 95000 plus
	 * the current customer name; device is always an empty string. Returns null if a JSONException
	 * is thrown.
	 */
	protected String getPlayInfoJson(BaseVideoInfo baseVideoInfo) {
		String playInfoJson = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("version", getVersion());
			jsonObject.put("playType", mPlayType);
			jsonObject.put("vrsAlbumId", baseVideoInfo.getVideoId());
			jsonObject.put("vrsTvId", baseVideoInfo.getEpisodeId());
			jsonObject.put("startTime", baseVideoInfo.getCurrentPosition() * 1000);// 单位为毫秒
			jsonObject.put("customer", mCustomerName);
			jsonObject.put("device", "");
			playInfoJson = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return playInfoJson;
	}

}
