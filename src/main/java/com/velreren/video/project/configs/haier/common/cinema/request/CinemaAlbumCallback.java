package com.velreren.video.project.configs.haier.common.cinema.request;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

/**
 * Receives album lists from CinemaAlbumProvider, or the exception when an online request fails.
 */
public interface CinemaAlbumCallback {
	public void onGetAlbumInfoDone(List<Album> list);
	public void onGetAlbumFailed(Exception e);
}
