/*
 * Lazily created singleton observer built with a null context; its handlers at most read the album
 * from each record and act on nothing, so registering it changes no broadcast or cache.
 */
package com.velreren.video.watchtrack.appdefault;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.watchtrack.IWatchTrackObserver;
import com.velreren.video.watchtrack.RecordInfo;

public class TvApiWatchTrackObserver extends IWatchTrackObserver {
	
	private static TvApiWatchTrackObserver gServerWatchTrackObserver;
	
	public static synchronized TvApiWatchTrackObserver get(){
		if(gServerWatchTrackObserver == null){
			gServerWatchTrackObserver = new TvApiWatchTrackObserver();
		}
		return gServerWatchTrackObserver;
	}

	private TvApiWatchTrackObserver(){
		// Passes a null context to the base class, so nothing in this observer can use a context.
		super(null);
	}
	
	@Override
	public void onAddPlayRecord(RecordInfo recordInfo) {
		Album album = recordInfo == null ? null : recordInfo.getAlbum();
		if(album != null){
		}
	}

	@Override
	public void onAddFavRecord(RecordInfo recordInfo) {
		Album album = recordInfo == null ? null : recordInfo.getAlbum();
		if(album != null){
		}
	}

	@Override
	public void onDeleteAllPlayRecord() {
	}

	@Override
	public void onDeleteAllFavRecord() {
	}

	@Override
	public void onDeleteSingleFavRecord(RecordInfo recordInfo) {
		// Requires a non-null record, since getAlbum is called directly, unlike the add handlers
		// above.
		Album album = recordInfo.getAlbum();
		
		if(album != null){
		}
	}

}
