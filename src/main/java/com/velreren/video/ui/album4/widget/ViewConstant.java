/*
 * Names three album view types: vertical, horizontal and cinema-result vertical.
 */
package com.velreren.video.ui.album4.widget;

public class ViewConstant {

	public enum AlbumViewType {
	 	VERTICAL,
	 	HORIZONTAL,
	 	CINEMA_RESULT_VERTICAL,
	}

}
