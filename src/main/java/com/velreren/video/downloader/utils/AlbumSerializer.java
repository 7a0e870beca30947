package com.velreren.video.downloader.utils;

import com.google.gson.Gson;
import com.velreren.video.downloader.model.OfflineAlbum;

/** An offline album as the JSON text kept in its database row (its fields), and back. */
public class AlbumSerializer {
	public static String serialize(OfflineAlbum album) {
		return new Gson().toJson(album);
	}

	/** The album that the row's text was made of. */
	public static OfflineAlbum deserialize(String text) {
		return new Gson().fromJson(text, OfflineAlbum.class);
	}
}
