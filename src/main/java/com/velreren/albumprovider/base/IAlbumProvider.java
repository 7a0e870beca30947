package com.velreren.albumprovider.base;

import com.velreren.albumprovider.logic.source.UserAlbumSource;
import com.velreren.tvapi.tv2.model.Channel;

import java.util.List;

/** Hands out the album sources the lists show. */
public interface IAlbumProvider {
	/** isFree leaves out the albums that must be paid for. */
	IAlbumSource getChannelAlbumSource(String channelId, boolean isFree, String version);

	UserAlbumSource.PlayHistory getPlayHistoryAlbumSource();

	IAlbumSource getFavouritesAlbumSource();

	IAlbumSource getSearchSourceByChinese(String keyword);

	IOfflineSource getOfflineSource();

	IWeekendSource getWeekendSource();

	/** The channels the sources work from. */
	void setChannels(List<Channel> channels);

	void initChannelCache(boolean useCache);
}
