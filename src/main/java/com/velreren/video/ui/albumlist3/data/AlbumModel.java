/*
 * Holds the album set, layout kind and tag that BaseDataFetchingApi.reset copies into a fetcher.
 */
package com.velreren.video.ui.albumlist3.data;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;

public class AlbumModel {
	
	public IAlbumSet set;
	public QLayoutKind layout;
	public Tag tag;

	public AlbumModel(IAlbumSet set, QLayoutKind layout, Tag tag) {
		this.set = set;
		this.layout = layout;
		this.tag = tag;
	}

}
