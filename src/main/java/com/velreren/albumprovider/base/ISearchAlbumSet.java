/*
 * An album set whose pages can also be loaded with a sourceType argument.
 */
package com.velreren.albumprovider.base;

public interface ISearchAlbumSet extends IAlbumSet {
	void loadDataNewAsync(int sourceType, int pageNo, int pageSize, IAlbumCallback callback);
}
