/*
 * Singleton observer between the WeekendCinema downloader and the UI. On construction it gets the
 * downloader for the bound USB path, registers itself, and asks for the task list asynchronously.
 * Responses with status NOT_TASK or GET_TASK_DONE send the whole task list to the listener. Every
 * other status goes to StateUpdateController for per-item updates. The click, delete, clear, count
 * and storage methods all act on that same downloader, and release unregisters it and clears the
 * instance.
 */
package com.velreren.video.weekendmovie.logic.download;

import android.content.Context;

import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.downloader.utils.StorageUtils;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 代表周末影片UI和逻辑数据的分离
 * 
 */
public class DownLoadUpdateManager implements Observer {

	private static final String TAG = "DownLoadUpdateManager";
	private static DownLoadUpdateManager mInstance = null;

	private WeekendCinema downloader;

	private DownLoadManagerListener mManagerListener;

	private DownLoadUpdateManager(Context context,
			DownLoadManagerListener listener) {
		mManagerListener = listener;
		initRelateObserver(context);
	}

	/**
	 * The listener is only stored when the instance is first created; later calls get the existing
	 * instance, still holding the first listener.
	 */
	public static synchronized DownLoadUpdateManager getIntance(Context context,
			DownLoadManagerListener listener) {
		if (mInstance == null) {
			mInstance = new DownLoadUpdateManager(context, listener);
		}
		return mInstance;
	}

	private void initRelateObserver(Context context) {
		String downLoadPath = Project.get().getConfig()
				.getBindedUsbDevicePath(context);
		String vrsUUID = Project.get().getConfig().getVrsUUID();
		String cookie = PassportPreference.getCookie(context);
		downloader = WeekendCinema.getInstance(context, "", downLoadPath,
				vrsUUID, cookie);
		downloader.addObserver(this);
		// The result comes back through update() as a DownloadResponse.
		downloader.getTaskAsync(1);
	}

	@Override
	public void update(Observable observable, Object data) {
		// Assumes every notification carries a DownloadResponse; any other payload makes this cast
		// throw.
		DownloadResponse response = (DownloadResponse) data;
		TaskInfo.TaskStatus status = response.getStatus();
		switch (status) {
		case NOT_TASK:
		case GET_TASK_DONE:
			if (mManagerListener != null) {
				mManagerListener
						.updateDateList((ArrayList<OfflineAlbum>) downloader
								.getAllTask());
			}
			LogUtils.i(TAG, "---update datalist---");
			break;
		default:
			LogUtils.i(TAG, "update state for item");
			StateUpdateController.getInstance().stateUpdate(response);
			break;
		}
	}

	public interface DownLoadManagerListener {
		public void updateDateList(ArrayList<OfflineAlbum> list);
	}

	/**
	 * 点击正在下载、等待下载或者已经添加的条目时暂停下载；点击暂停或者错误的条目时开始下载
	 * 
	 * @param offAlbum
	 */
	public void clickAlbum(OfflineAlbum offAlbum) {
		// Completed items, and any state not matched below, are left unchanged.
		if (offAlbum.isCompleted()) {
			// 已完成的条目不做处理
		} else if (offAlbum.isWaiting() || offAlbum.isAdding()) {
			// 当点击等待或者添加的时候,执行暂停，并且该条目变为暂停样式
			downloader.pause(offAlbum);
		} else if (offAlbum.isPaused() || offAlbum.isError()) {
			// 当点击暂停或者错误的时候，执行开始，并且该条目变为等待样式
			downloader.start(offAlbum);
		} else if (offAlbum.isDownloading()) {
			// 当点击下载的时候，执行暂停，并且该条目变为暂停样式
			downloader.pause(offAlbum);
		}
	}

	public void deleteAlbum(OfflineAlbum album) {
		if (downloader != null) {
			downloader.delete(album);
		}
	}

	public void clearAlbums() {
		if (downloader != null) {
			downloader.deleteAll();
		}
	}

	public int getTaskCount() {
		if (downloader != null) {
			return downloader.getAllTask().size();
		}
		// Zero when no downloader exists.
		return 0;
	}

	// 返回可用空间，单位依次取G、M、K、B中第一个使数值不小于1的单位
	public String getStorage() {
		// Tries each unit from largest to smallest and keeps the first reading of at least 1. For
		// example, a GB reading of 0.4 followed by an MB reading of 409.6 returns "409.6M". With
		// no downloader the result is "0.0G". If a call throws, the previous value and unit are
		// kept, because docName changes only after its call succeeds.
		String docName = "G";
		double ret = 0;
		if (downloader != null) {
			try {
				ret = downloader.getAvailableStorageSize(StorageUtils.StorageUnit.GB, 1);
				if (ret < 1) {
					ret = downloader
							.getAvailableStorageSize(StorageUtils.StorageUnit.MB, 1);
					docName = "M";
				}
				if (ret < 1) {
					ret = downloader
							.getAvailableStorageSize(StorageUtils.StorageUnit.KB, 1);
					docName = "K";
				}
				if (ret < 1) {
					ret = downloader
							.getAvailableStorageSize(StorageUtils.StorageUnit.B, 1);
					docName = "B";
				}
			} catch (Exception e) {
				LogUtils.e(getClass().getName(), e.toString());
			}
		}
		return ret + docName;
	}

	public void release() {
		StateUpdateController.getInstance().release();
		downloader.deleteObserver(this);
		// Clearing the instance lets the next getIntance build a fresh manager with a new
		// listener.
		mInstance = null;
	}
}
