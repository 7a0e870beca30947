/*
 * One daily news tab: its label, the label's picture and its albums. It is Serializable, so it can
 * be stored in a Bundle as long as its albums serialize as well.
 */
package com.velreren.video.ui.detail.data;

import com.velreren.tvapi.tv2.model.Album;

import java.io.Serializable;
import java.util.ArrayList;

/** One daily news tab: its label, the label's picture and the albums under it. */
public class TabDataItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String labelName;
	private final String labelImageUrl;
	/**
	 * The list passed in is kept as it is, not copied, so changes to it show through the getter.
	 */
	private final ArrayList<Album> albumList;

	public TabDataItem(String labelName, String labelImageUrl, ArrayList<Album> albumList) {
		this.labelName = labelName;
		this.labelImageUrl = labelImageUrl;
		this.albumList = albumList;
	}

	public String getLabelName() {
		return labelName;
	}

	public String getLabelImageUrl() {
		return labelImageUrl;
	}

	public ArrayList<Album> getAlbumList() {
		return albumList;
	}
}
