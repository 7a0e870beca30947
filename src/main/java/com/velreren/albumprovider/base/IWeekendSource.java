package com.velreren.albumprovider.base;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;

import java.util.List;

/** The weekend films fetched ahead for offline play, with their own play history. */
public interface IWeekendSource {
	void add(List<Album> albums, String definition);

	void start();

	void pauseAll();

	void closeDb();

	OfflineAlbum getAlbum(String tvQid);

	String getLocalVideoUrl(String tvQid);

	void updatePlayHistory(String albumId, int order, int playTime);
}
