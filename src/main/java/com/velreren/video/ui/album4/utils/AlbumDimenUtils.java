package com.velreren.video.ui.album4.utils;

/**
 * Texts and sizes of the album pages from the app's resources.
 */
public class AlbumDimenUtils {

	public static String getString(int stringId) {
		return AppContextProvider.getResources().getString(stringId);
	}

	public static int getDimen(int dimenId) {
		return AppContextProvider.getDimen(dimenId);
	}
}
