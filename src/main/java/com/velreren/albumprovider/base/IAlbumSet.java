package com.velreren.albumprovider.base;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultChannelPlayList;

import java.util.List;

/**
 * The albums (or labels, or play lists) under one tag, loaded a page at a time. Pages count from
 * 1; the counts are those of the last answer.
 */
public interface IAlbumSet {
	void loadDataAsync(int pageNo, int pageSize, IAlbumCallback callback);

	void loadDataAsync(int pageNo, int pageSize, IVrsCallback<ApiResultChannelPlayList> callback);

	void loadDataAsync(IChannelLabelsCallback callback, Tag tag);

	void loadDataAsync(int pageNo, int pageSize, IListLoadCallback callback);

	/** The loaded entries from startIndex (0-based), at most size of them. */
	List<IAlbum> getAlbums(int startIndex, int size);

	/** The tags the set's albums can be narrowed to. */
	List<Tag> getTagList();

	QLayoutKind getLayoutKind();

	/** How many albums the set holds in all. */
	int getAlbumCount();

	/** How many albums the set holds under its own tag. */
	int getSearchCount();
}
