/*
 * Wraps the album callback for StarDataImpl: it logs each result, stamps the owner's endTime so
 * getLoadDuration can measure the load, then passes the result on unchanged.
 */
package com.velreren.video.ui.star.impl.detail;

import android.util.Log;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.data.loader.StarAlbumCallback;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.utils.CollectionUtils2;

import java.util.List;
import java.util.Map;

class AlbumCallbackLogger implements StarAlbumCallback {
	final StarDataImpl owner;
	final StarAlbumCallback callback;

	AlbumCallbackLogger(StarDataImpl starDataImpl, StarAlbumCallback callback) {
		owner = starDataImpl;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Map<String, List<ItemData>> data, List<Tag> tags) {
		Log.e("loadStarAlbumData", "onSuccess --- " + CollectionUtils2.size(tags));

		// endTime is set before the callback runs, so the callback already sees the finished
		// duration.
		owner.endTime = System.currentTimeMillis();
		callback.onSuccess(data, tags);
	}

	@Override
	public void onFail(ApiException e) {
		Log.e("loadStarAlbumData", "onFail --- " + e);

		owner.endTime = System.currentTimeMillis();
		callback.onFail(e);
	}
}
