/*
 * Contract for loading a star's albums and details, timing the album load, and holding the album
 * info the loads are based on.
 */
package com.velreren.video.ui.star.data;

import com.velreren.albumprovider.logic.set.search.SearchPeopleSet;
import com.velreren.video.ui.album4.data.loader.StarAlbumCallback;
import com.velreren.video.ui.album4.model.AlbumInfoModel;

public interface StarDataSource {
	void loadStarAlbums(StarAlbumCallback callback);
	void loadStarDetail(SearchPeopleSet.IStarDetailCallback callback);

	long getLoadDuration();

	void setAlbumInfo(AlbumInfoModel infoModel);
	AlbumInfoModel getAlbumInfo();
}
