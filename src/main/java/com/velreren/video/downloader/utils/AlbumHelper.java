package com.velreren.video.downloader.utils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;

import java.util.List;

import org.json.JSONObject;

/** Finds the offline albums that the engine's task objects speak of. */
public class AlbumHelper {

	/** An album that carries only the key fields of the engine's task object. */
	public static OfflineAlbum buildAlbumKey(JSONObject videoInfo) {
		Album album = new Album();
		album.qpId = videoInfo.optString("qpId");
		album.tvQid = videoInfo.optString("tvQid");
		return new OfflineAlbum(album, null);
	}

	public static OfflineAlbum findAlbum(String key, List<OfflineAlbum> albums) {
		if (albums != null && key != null) {
			for (OfflineAlbum album : albums) {
				if (key.equals(album.getKey())) {
					return album;
				}
			}
		}
		return null;
	}

	/** Puts the album in place of the list entry with its key. */
	public static void updateAlbum(OfflineAlbum album, List<OfflineAlbum> albums) {
		for (int i = 0; i < albums.size(); i++) {
			if (album.getKey().equals(albums.get(i).getKey())) {
				albums.set(i, album);
			}
		}
	}
}
