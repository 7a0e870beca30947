/*
 * Adapts java.util.Observer to five typed callbacks. update casts each notification's data to
 * RecordInfo and chooses the callback by its operation code. The context is kept for subclasses.
 */
package com.velreren.video.watchtrack;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

/**
 * Told of every change WatchTrack makes to the user's play history and favourites.
 */
public abstract class IWatchTrackObserver implements Observer {
	protected Context context;

	protected IWatchTrackObserver(Context context) {
		this.context = context;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Data that is not a RecordInfo throws ClassCastException here, and null data throws
		// NullPointerException at getOperation.
		RecordInfo recordInfo = (RecordInfo) data;
		switch (recordInfo.getOperation()) {
		case 1:
			onAddPlayRecord(recordInfo);
			break;
		case 2:
			onAddFavRecord(recordInfo);
			break;
		case 3:
			onDeleteAllPlayRecord();
			break;
		case 4:
			onDeleteAllFavRecord();
			break;
		case 5:
			onDeleteSingleFavRecord(recordInfo);
			break;
		// Operation codes outside 1 to 5 are ignored.
		default:
			break;
		}
	}

	public abstract void onAddPlayRecord(RecordInfo recordInfo);

	public abstract void onAddFavRecord(RecordInfo recordInfo);

	public abstract void onDeleteAllPlayRecord();

	public abstract void onDeleteAllFavRecord();

	public abstract void onDeleteSingleFavRecord(RecordInfo recordInfo);
}
