/*
 * Passes the given channels to the shared album provider and only then initialises its channel
 * cache, which is switched on or off by the project's album-list cache setting.
 */
package com.velreren.video.ui.albumlist3.model;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.project.Project;

import java.util.List;

public class USAHelper {

	
	public static void initAlbumProvider(List<Channel> channels) {
		/**频道设置**/
		/****由外部控制频道设置******/
		AlbumProviderApi.getAlbumProvider().setChannels(channels);
		/**初始化频道缓存**/
		AlbumProviderApi.getAlbumProvider().initChannelCache(Project.get().getConfig().isUseAlbumListCache());
	}
	
}
