package com.velreren.video.downloader.type;

import android.content.Context;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.logic.source.OfflineSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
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

	private static final long DAY_MS = 24L * 60 * 60 * 1000;
	private static String sPath;

	private final OfflineSource mSource;
	private ArrayList<OfflineAlbum> mTasks = new ArrayList<OfflineAlbum>();
	private DownloadActionCallback mActionCallback;

	/** Told each task change of the weekend downloads. */
	public interface DownloadActionCallback {
		void onAction(DownloadResponse response);
	}

	private WeekendCinema(OfflineSource source) {
		mSource = source;
		mSource.addObserver(this);
	}

	/** Points the weekend source at the user and the storage folder given; one instance serves all. */
	public static synchronized WeekendCinema getInstance(Context context, String passportId, String path,
			String uuid, String cookie) {
		AlbumProviderApi.initWeekendloader(context, passportId, path, uuid, cookie);
		sPath = path;
		if (sInstance == null) {
			// The provider's weekend source is an OfflineSource, which also tells its task news.
			sInstance = new WeekendCinema((OfflineSource) AlbumProviderApi.getAlbumProvider().getWeekendSource());
		}
		return sInstance;
	}

	@Override
	public void update(Observable observable, Object data) {
		DownloadResponse response = (DownloadResponse) data;
		if (response.getOfflineAlbums() != null) {
			mTasks = new ArrayList<OfflineAlbum>(response.getOfflineAlbums());
		}
		if (mActionCallback != null) {
			mActionCallback.onAction(response);
		}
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

	public void setDownloadActionCallback(DownloadActionCallback callback) {
		mActionCallback = callback;
	}

	/** Deletes the finished films (task and file) kept longer than the given days. */
	public void setDayForDelete(int days) {
		getTaskAsync(1);
		long limit = System.currentTimeMillis() - days * DAY_MS;
		for (OfflineAlbum album : new ArrayList<OfflineAlbum>(mTasks)) {
			File file = new File(album.getQviFileName());
			if (album.isCompleted() && file.lastModified() < limit) {
				file.delete();
				mSource.delete(album);
			}
		}
	}

	public void start(OfflineAlbum album) {
		mSource.start(album);
	}

	public void pause(OfflineAlbum album) {
		mSource.pause(album);
	}

	public void delete(OfflineAlbum album) {
		mSource.delete(album);
	}

	public void deleteAll() {
		mSource.deleteAll();
	}

	/** The tasks as the last news of the weekend source listed them. */
	public List<OfflineAlbum> getAllTask() {
		return mTasks;
	}

	public double getAvailableStorageSize(StorageUtils.StorageUnit unit, int decimals) {
		return StorageUtils.getAvailableStorageSize(sPath, unit, decimals);
	}
}
