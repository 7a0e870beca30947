package com.velreren.albumprovider.base;

/** The user's play history, newest first; pageNo counts from 1 (0 is taken as 1). */
public interface IPlayHistoryAlbumSet extends IAlbumSet {
	void loadDataNewAsync(String cookie, int pageNo, int pageSize, String type, int albumType,
			IAlbumCallback callback);

	void loadNoLoginDataNewAsync(String userId, int size, String type, int albumType, IAlbumCallback callback);
}
