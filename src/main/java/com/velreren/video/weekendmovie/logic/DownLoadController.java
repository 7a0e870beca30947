/*
 * Static entry point for the weekend-cinema downloads. initWeekend passes the user token, storage
 * path, VRS UUID and passport cookie to the album provider's weekend loader and to the
 * WeekendCinema downloader, then sets isInitedCinema. The other methods forward start, pause-all,
 * add and close-database requests to one weekend source, which is fetched when the class loads.
 */
package com.velreren.video.weekendmovie.logic;

import android.content.Context;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IWeekendSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.system.preference.UserPreference;
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class DownLoadController {
	private static String TAG = DownLoadController.class.getName();
	/**
	 * Resolved once during class initialisation, so every static method here works on the same
	 * source, and the album provider must already be able to supply it when this class is first
	 * used.
	 */
	private static IWeekendSource mIWeekendSource = AlbumProviderApi.getAlbumProvider().getWeekendSource();
	public static boolean isInitedCinema =false;
	/**
	 * 初始化周末影院下载功能
	 * 
	 * @param context
	 * @param path
	 * @param downloadActionCallback
	 *            state change callback
	 */
	public static void initWeekend(final Context context, String path,
			final WeekendCinema.DownloadActionCallback downloadActionCallback) {
		String passportID = UserPreference.getUserToken(context);
		LogUtils.e(TAG, "---initWeekend---path:" + path + "---userToken:"
				+ (passportID == null ? null : "***"));
		// With a null context nothing is initialised and isInitedCinema keeps its previous value.
		if (context != null) {
			String vrsUUID = Project.get().getConfig().getVrsUUID();
			String cookie = PassportPreference.getCookie(context);
			// The weekend loader is initialised before the download callback is attached to the
			// weekend downloads.
			AlbumProviderApi.initWeekendloader(context, passportID, path,
					vrsUUID, cookie);
			WeekendCinema downloader = WeekendCinema.getInstance(context,
					passportID, path, vrsUUID, cookie);
			downloader.setDownloadActionCallback(downloadActionCallback);
			// The number of days to keep cinema files comes from the project config.
			downloader.setDayForDelete(Project.get().getConfig()
					.getRetainDaysForCinema());
			isInitedCinema = true;
		}
	}

	/**
	 * Pauses all weekend downloads
	 */
	public static void stopWeekDownServer() {
		LogUtils.e(TAG, "--stopWeekDownServer--");
		mIWeekendSource.pauseAll();
	}

	/**
	 * Closes the weekend download database
	 */
	public static void realseWeekendDownLoad() {
		LogUtils.e(TAG, "--realseWeekendDownLoad--");
		mIWeekendSource.closeDb();
	}

	/**
	 * 开始周末电影后台下载
	 */
	public static void startWeekDownLoad() {
		LogUtils.e(TAG, "--startWeekDownLoad--");
		mIWeekendSource.start();
	}

	/**
	 * Synchronized, so concurrent add calls reach the weekend source one at a time; a null list is
	 * logged as null and still passed on.
	 */
	public static synchronized void addAlbumListToWeekendList(List<Album> list) {
		LogUtils.e(TAG, "--addAlbumListToWeekendList--list.size:" + (list==null? null: list.size()));
		mIWeekendSource.add(list, "12");
	}
}
