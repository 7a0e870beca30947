package com.velreren.albumprovider.base;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;

import java.util.List;

/** The answer to one page request of an album set; loadIndex is the page that was asked for. */
public interface IAlbumCallback {
	void onSuccess(int loadIndex, List<Album> list);

	void onFailure(int loadIndex, ApiException e);
}
