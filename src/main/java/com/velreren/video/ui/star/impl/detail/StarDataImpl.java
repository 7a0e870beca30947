/*
 * Shared data source that loads a star's albums and details through a StarDataLoader built from
 * the album info. setAlbumInfo must come first, since it creates the loader, and each call
 * replaces it.
 */
package com.velreren.video.ui.star.impl.detail;

import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.video.ui.album4.data.loader.StarAlbumCallback;
import com.velreren.video.ui.album4.data.loader.StarDataLoader;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.star.data.StarDataSource;

public class StarDataImpl implements StarDataSource {
	private static StarDataImpl instance = null;

	private StarDataLoader provider;

	private long startTime;
	long endTime;

	private AlbumInfoModel albumInfo;

	private StarDataImpl() {

	}

	public static StarDataImpl getInstance() {
		if (instance == null) {
			instance = new StarDataImpl();
		}
		return instance;
	}

	@Override
	public void setAlbumInfo(AlbumInfoModel albumInfo) {
		this.albumInfo = albumInfo;
		this.provider = new StarDataLoader(albumInfo);
	}

	@Override
	public void loadStarAlbums(StarAlbumCallback callback) {
		if (provider == null) {
			// Without album info the callback is told of failure with a null exception.
			callback.onFail(null);
			return;
		}

		this.startTime = System.currentTimeMillis();
		provider.loadStarAlbums(new AlbumCallbackLogger(this, callback));
	}

	@Override
	public void loadStarDetail(SearchPeopleSet.IStarDetailCallback callback) {
		provider.loadStarDetail(new DetailCallbackProxy(this, callback));
	}

	@Override
	public long getLoadDuration() {
		// startTime is set when an album load starts and endTime when it finishes, so 1000 and
		// 1450 give 450 ms.
		return endTime - startTime;
	}

	@Override
	public AlbumInfoModel getAlbumInfo() {
		return albumInfo;
	}
}
