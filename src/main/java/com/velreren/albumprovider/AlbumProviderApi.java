/*
 * Static entry point to the album sources. One Provider, built when the class loads, hands them
 * out. Channel and search sources are new on each call, while play history, favourites, offline
 * and weekend sources are single shared objects. Languages holds display names and can be replaced
 * through registerLanguages. initWeekendloader configures the shared weekend source, and
 * setChannels hands the channel list to EpisodeRangeAction's instance.
 */
package com.velreren.albumprovider;

import android.content.Context;

import com.velreren.albumprovider.base.IAlbumProvider;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.IWeekendSource;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.logic.source.AlbumChannelSource;
import com.velreren.albumprovider.logic.source.OfflineSource;
import com.velreren.albumprovider.logic.source.UserAlbumSource;
import com.velreren.albumprovider.logic.source.search.AlbumSearchSourceByChinese;
import com.velreren.albumprovider.private_.EpisodeRangeAction;
import com.velreren.tvapi.tv2.model.Channel;

import java.util.List;

/** The entry to the album sources, built on the content server's requests. */
public class AlbumProviderApi {
	private static final Provider sProvider = new Provider();
	/**
	 * Not final: registerLanguages swaps it, and getLanguages returns whichever was set last.
	 */
	private static Languages sLanguages = new Languages();

	public static IAlbumProvider getAlbumProvider() {
		return sProvider;
	}

	public static Languages getLanguages() {
		return sLanguages;
	}

	/** The app hands in its own (translated) names. */
	public static void registerLanguages(Languages languages) {
		sLanguages = languages;
	}

	/** Sets the weekend source's user and the folder its films are kept in. */
	public static void initWeekendloader(Context context, String passportId, String path, String uuid, String cookie) {
		// These go to the weekend source only; the offline source is not touched.
		sProvider.mWeekend.setUid(passportId);
		sProvider.mWeekend.setPath(path);
		sProvider.mWeekend.setCookie(cookie);
	}

	/** The names the sources show. */
	public static class Languages {
		public String getSearchName() {
			return "搜索";
		}
	}

	private static class Provider implements IAlbumProvider {
		/**
		 * Held for the Provider's lifetime, so every caller of the getter gets the same history
		 * object.
		 */
		private final UserAlbumSource.PlayHistory mHistory = new UserAlbumSource.PlayHistory();
		private final UserAlbumSource.Favourites mFavourites = new UserAlbumSource.Favourites();
		/**
		 * Both are OfflineSources, told apart by their channel name; the weekend one is handed out
		 * through its IWeekendSource view.
		 */
		private final OfflineSource mOffline = new OfflineSource("离线视频");
		private final OfflineSource mWeekend = new OfflineSource("周末影院");

		public IAlbumSource getChannelAlbumSource(String channelId, boolean isFree, String version) {
			// A new source on each call, so nothing loaded is shared between calls.
			return new AlbumChannelSource(channelId, isFree, version);
		}

		public UserAlbumSource.PlayHistory getPlayHistoryAlbumSource() {
			return mHistory;
		}

		public IAlbumSource getFavouritesAlbumSource() {
			return mFavourites;
		}

		public IAlbumSource getSearchSourceByChinese(String keyword) {
			return new AlbumSearchSourceByChinese(keyword);
		}

		public IOfflineSource getOfflineSource() {
			return mOffline;
		}

		public IWeekendSource getWeekendSource() {
			return mWeekend;
		}

		public void setChannels(List<Channel> channels) {
			EpisodeRangeAction.getInstance().setChannels(channels);
		}

		public void initChannelCache(boolean useCache) {
		}
	}
}
