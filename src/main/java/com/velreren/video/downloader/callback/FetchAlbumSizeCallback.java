/*
 * Callback interface whose one method receives a FetchAlbumSizeResponse.
 */
package com.velreren.video.downloader.callback;

import com.velreren.video.downloader.model.FetchAlbumSizeResponse;

public interface FetchAlbumSizeCallback {
	void OnGetSizeDone(FetchAlbumSizeResponse response);
}
