package com.velreren.albumprovider.base;

/** Told which range of the set is loaded (read it with IAlbumSet.getAlbums), or why none is. */
public interface IListLoadCallback {
	void onSuccess(int startIndex, int size);

	void onFailure(Exception error);
}
