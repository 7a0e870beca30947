/*
 * Adds two favourites loads: one for a signed-in user by cookie, one for a user who is not signed
 * in, by user id.
 */
package com.velreren.albumprovider.base;

/** The user's favourites; pageIndex counts from 0. */
public interface IFavouritesAlbumSet extends IAlbumSet {
	void loadDataNewAsync(String cookie, int pageIndex, int pageSize, IAlbumCallback callback);

	void loadNoLoginDataNewAsync(String userId, int pageIndex, int pageSize, IAlbumCallback callback);
}
