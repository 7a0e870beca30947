/*
 * Wraps a StarAlbumCallback for StarDataManager and passes the album map and tag list, or the
 * failure, unchanged to the wrapped callback.
 */
package com.velreren.video.ui.star.data;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.data.loader.StarAlbumCallback;
import com.velreren.video.ui.album4.data.item.ItemData;

import java.util.List;
import java.util.Map;

class AlbumCallbackWrapper implements StarAlbumCallback {
	final StarDataManager owner;
	final StarAlbumCallback callback;

	AlbumCallbackWrapper(StarDataManager starDataManager, StarAlbumCallback callback) {
		owner = starDataManager;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Map<String, List<ItemData>> map, List<Tag> tags) {
		// The wrapped callback must be non-null, or every result throws here.
		callback.onSuccess(map, tags);
	}

	@Override
	public void onFail(ApiException e) {
		callback.onFail(e);
	}
}
