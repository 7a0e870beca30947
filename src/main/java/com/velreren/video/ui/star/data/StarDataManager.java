/*
 * Single shared StarDataSource that forwards every call to a delegate, wrapping the album and
 * detail callbacks before passing them on.
 */
package com.velreren.video.ui.star.data;

import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.video.ui.album4.data.loader.StarAlbumCallback;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.star.pingback.Preconditions;

public class StarDataManager implements StarDataSource {
	private static StarDataManager instance = null;

	private final StarDataSource delegate;

	private StarDataManager(StarDataSource delegate) {
		this.delegate = Preconditions.checkNotNull(delegate);
	}

	/**
	 * Only the first call creates the instance and fixes its delegate; the delegate passed to any
	 * later call is ignored.
	 */
	public static StarDataManager getInstance(StarDataSource delegate) {
		if (instance == null) {
			instance = new StarDataManager(delegate);
		}
		return instance;
	}

	@Override
	public void setAlbumInfo(AlbumInfoModel albumInfo) {
		delegate.setAlbumInfo(albumInfo);
	}

	@Override
	public void loadStarAlbums(StarAlbumCallback callback) {
		// Each load gets a new wrapper around the caller's callback, so results reach the caller
		// through it.
		delegate.loadStarAlbums(new AlbumCallbackWrapper(this, callback));
	}

	@Override
	public void loadStarDetail(SearchPeopleSet.IStarDetailCallback callback) {
		delegate.loadStarDetail(new DetailCallbackWrapper(this, callback));
	}

	@Override
	public long getLoadDuration() {
		return delegate.getLoadDuration();
	}

	@Override
	public AlbumInfoModel getAlbumInfo() {
		return delegate.getAlbumInfo();
	}

}
