package com.velreren.video.downloader.utils;

import com.alibaba.fastjson.JSON;
import com.velreren.video.downloader.model.OfflineAlbum;

/** An offline album as the JSON text kept in its database row. */
public class AlbumSerializer {
	public static String serialize(OfflineAlbum album) {
		return JSON.toJSONString(album);
	}
}
