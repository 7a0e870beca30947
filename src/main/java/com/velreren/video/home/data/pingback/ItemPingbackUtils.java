/*
 * Pulls identifiers out of a HomeDataSource's item data for pingback fields. Each method returns
 * an empty string rather than failing when the source, its item data, or the nested video or live
 * list is missing.
 */
package com.velreren.video.home.data.pingback;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.home.data.HomeDataSource;
import com.velreren.video.utils.ListUtils;

public class ItemPingbackUtils {

	public static String getQpId(HomeDataSource model) {
		String qpId = "";
		if (model != null && model.itemData != null) {
			if (model.itemData.getVideo() != null)
				qpId = model.itemData.getVideo().qpId;
		}
		return qpId;
	}

	public static String getItemId(HomeDataSource model) {
		return (model != null && model.itemData != null) ? model.itemData.itemId : "";
	}

	public static String getChannelId(HomeDataSource model) {
		return (model != null && model.itemData != null && model.itemData.getVideo() != null) ? String
				.valueOf(model.itemData.getVideo().chnId) : "";
	}

	public static String getLiveChannelId(HomeDataSource model) {
		// Reads only the first live album; an empty list or a null first entry gives an empty
		// string.
		return (model != null && model.itemData != null && !ListUtils.isEmpty(model.itemData.getLiveAlbumList())
				&& model.itemData.getLiveAlbumList().get(0) != null) ? ((Album) model.itemData.getLiveAlbumList().get(0)).live_channelId : "";
	}

	/**
	 * Same result as getItemId.
	 */
	public static String getItemIdOf(HomeDataSource homeDataSource) {
		return homeDataSource != null && homeDataSource.itemData != null ? homeDataSource.itemData.itemId : "";
	}

}
