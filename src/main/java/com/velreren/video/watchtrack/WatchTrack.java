/*
 * Process-wide java.util.Observable that turns history and favourite actions into RecordInfo
 * notifications. Each public method builds a RecordInfo with a record type (0 play, 1 favourite)
 * and an operation code (1 add play, 2 add favourite, 3 clear play, 4 clear favourites, 5 delete
 * one favourite), then pushes it synchronously on the calling thread to every observer that has
 * been added. Null albums are ignored, and weekend play records skip the observers and go straight
 * to the album provider's weekend source.
 */
package com.velreren.video.watchtrack;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.LogUtils;

import java.util.Observable;

/**
 * 统一管理用户观看记录相关的所有操作. APP端在进行添加"播放记录"/"收藏记录",
 * 删除单条"收藏记录","清空播放记录"/"清空收藏记录"的操作时调用该类中相应的方法即可，
 * 调用相应的方法后，相关的所有控制类均会被通知到，控制类需实现IWatchTrackObserver类即可。
 */
public class WatchTrack extends Observable {

	private final String TAG = "WatchTrack";

	/**
	 * Created eagerly at class load; observers must be registered on this instance through
	 * Observable.addObserver before changes reach them.
	 */
	private static WatchTrack gWatchTrack = new WatchTrack();

	private WatchTrack() {

	}

	public static synchronized WatchTrack get() {
		return gWatchTrack;
	}

	/*
	 * 通知观察者
	 */
	private void notifyObserver(Object observable) {
		// setChanged must come first; without it Observable.notifyObservers returns without
		// calling any observer.
		setChanged();
		notifyObservers(observable);
	}

	/**
	 * 添加播放记录.<br>
	 * 
	 * @param album
	 * @param isWeekend
	 *            是不是周周大放送，如果是，则更新到weekendSource的播放历史<br>
	 */
	public void addPlayRecord(Album album, boolean isWeekend) {
		if (album == null) {
			return;
		}
		LogUtils.i(TAG, "albumName = " + album.name + ", qpId=" + album.qpId + ",playOrder=" + album.order
				+ ",playTime=" + album.playTime + ",isWeekend=" + isWeekend);
		if (isWeekend) {
			// Only NumberFormatException is caught and logged; any other failure from the provider
			// propagates to the caller.
			try {
				AlbumProviderApi.getAlbumProvider().getWeekendSource()
						.updatePlayHistory(album.qpId, album.order, album.playTime);
			} catch (NumberFormatException e) {
				LogUtils.e(TAG, e.toString());
			}
		} else {
			RecordInfo recordInfo = new RecordInfo(album);
			recordInfo.setRecordType(0);
			recordInfo.setOperation(1);
			notifyObserver(recordInfo);
		}
	}

	/**
	 * 添加收藏记录.<br>
	 * 
	 * @param album
	 */
	public void addFavRecord(Album album) {
		if (album == null) {
			return;
		}
		RecordInfo recordInfo = new RecordInfo(album);
		recordInfo.setRecordType(1);
		recordInfo.setOperation(2);
		notifyObserver(recordInfo);
	}

	/**
	 * 清空播放记录.<br>
	 */
	public void deleteAllPlayRecord() {
		// Built without an album, so handlers of operation 3 receive no title information.
		RecordInfo recordInfo = new RecordInfo();
		recordInfo.setRecordType(0);
		recordInfo.setOperation(3);
		notifyObserver(recordInfo);
	}

	/**
	 * 清空收藏记录.<br>
	 */
	public void deleteAllFavRecord() {

		RecordInfo recordInfo = new RecordInfo();
		recordInfo.setRecordType(1);
		recordInfo.setOperation(4);
		notifyObserver(recordInfo);
	}

	/**
	 * 删除单个收藏记录.<br>
	 * 
	 * @param album
	 */
	public void deleteSingleFavRecord(Album album) {
		if (album == null) {
			return;
		}
		RecordInfo recordInfo = new RecordInfo(album);
		recordInfo.setRecordType(1);
		recordInfo.setOperation(5);
		notifyObserver(recordInfo);
	}
}
