package com.velreren.video.downloader.type;

import android.content.Context;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.logic.source.OfflineSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The weekend cinema's downloads: the weekend films fetched ahead onto the bound storage, kept by
 * the album provider's weekend source. Its observers get the source's task news (DownloadResponse).
 */
public class WeekendCinema extends Observable implements Observer {
	private static final int PAGE_SIZE = 60;
	private static WeekendCinema sInstance;

	private final OfflineSource mSource;

	private WeekendCinema(OfflineSource source) {
		mSource = source;
		mSource.addObserver(this);
	}

	/** Points the weekend source at the user and the storage folder given; one instance serves all. */
	public static synchronized WeekendCinema getInstance(Context context, String passportId, String path,
			String uuid, String cookie) {
		AlbumProviderApi.initWeekendloader(context, passportId, path, uuid, cookie);
		if (sInstance == null) {
			// The provider's weekend source is an OfflineSource, which also tells its task news.
			sInstance = new WeekendCinema((OfflineSource) AlbumProviderApi.getAlbumProvider().getWeekendSource());
		}
		return sInstance;
	}

	@Override
	public void update(Observable observable, Object data) {
		setChanged();
		notifyObservers(data);
	}

	/** The tasks of the given page arrive as a GET_TASK_DONE response. */
	public void getTaskAsync(int pageNo) {
		mSource.getAllAlbumAsync(pageNo, PAGE_SIZE);
	}

	/** The task of an album's episode, or null when it is not in the list. */
	public OfflineAlbum getAlbumWithIdAndOrder(String tvQid, int order) {
		OfflineAlbum album = mSource.getAlbum(tvQid);
		return album != null && album.order == order ? album : null;
	}

	/** Adds the films in the given definition, to the given folder (null: the bound storage). */
	public void add(List<Album> albums, String definition, String path, boolean startNow) {
		if (path == null) {
			mSource.add(albums, definition);
		} else {
			for (Album album : albums) {
				mSource.add(new OfflineAlbum(album, null), definition, path);
			}
		}
		if (startNow) {
			mSource.start();
		}
	}
}
