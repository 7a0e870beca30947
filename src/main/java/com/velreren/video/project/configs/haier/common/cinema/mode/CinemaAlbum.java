/*
 * Data holder that pairs an Album with an int type id; both start as null and zero until their
 * setters run.
 */
package com.velreren.video.project.configs.haier.common.cinema.mode;

import com.velreren.tvapi.tv2.model.Album;

public class CinemaAlbum {
	private Album mAlbumInfo;
	private int mTypeResId;
	
	public Album getAlbumInfo() {
		return mAlbumInfo;
	}
	public void setAlbum(Album mAlbumInfo) {
		this.mAlbumInfo = mAlbumInfo;
	}
	public int getTypeResId() {
		return mTypeResId;
	}
	public void setTypeResId(int mTypeRes) {
		this.mTypeResId = mTypeRes;
	}
}
