/*
 * Static helpers that wrap download-task results in a DownloadResponse or FetchAlbumSizeResponse
 * and hand it to one listener. The per-operation methods only pick a status and operation and
 * funnel into notifyObservers, which builds the response, logs it and calls onOperationDone. Each
 * method checks the listener for null before calling it. notifyAlbum maps an album's current state
 * onto those same per-operation methods. The task-list methods copy the album list into a new
 * ArrayList before sending it.
 */
package com.velreren.video.downloader.utils;

import com.velreren.video.downloadengine.nativedownload.IDownLoadOutputInfo;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.callback.OperationListener;
import com.velreren.video.downloader.model.FetchAlbumSizeResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskError;
import com.velreren.video.downloader.task.TaskInfo.TaskOperation;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotifyUtils {
	/**
	 * Reports ADDING when error is NONE; any other error turns the status into ERROR while the
	 * operation stays ADD. The start, pause, delete and wait variants below follow the same rule
	 * with their own status.
	 */
	public static void notifyAdd(OfflineAlbum album, List<OfflineAlbum> albums, TaskError error, OperationListener observers) {
		TaskStatus status = error == TaskError.NONE?TaskStatus.ADDING:TaskStatus.ERROR;
		notifyObservers(status, TaskOperation.ADD, error, album,albums, observers);
	}
	
	public static void notifyStart(OfflineAlbum album, List<OfflineAlbum> albums, TaskError error, OperationListener observers) {
		TaskStatus status = error == TaskError.NONE?TaskStatus.DOWNLOADING:TaskStatus.ERROR;
		notifyObservers(status, TaskOperation.START, error, album, albums, observers);
	}
	
	public static void notifyPause(OfflineAlbum album, List<OfflineAlbum> albums, TaskError error, OperationListener observers) {
		TaskStatus status = error == TaskError.NONE?TaskStatus.PAUSED:TaskStatus.ERROR;
		notifyObservers(status, TaskOperation.PAUSE, error, album,albums, observers);
	}

	/**
	 * On success the status is NOT_TASK, which notifyObservers turns into a DELETE_TASK_DONE tasks
	 * status; clearBatch picks CLEAR over DELETE as the reported operation.
	 */
	public static void notifyDelete(OfflineAlbum album, List<OfflineAlbum> albums, TaskError error, boolean clearBatch, OperationListener observers) {
		TaskStatus status = error == TaskError.NONE?TaskStatus.NOT_TASK:TaskStatus.ERROR;
		TaskOperation operation = clearBatch ? TaskOperation.CLEAR : TaskOperation.DELETE;
		notifyObservers(status, operation, error, album, albums, observers);
	}
	
	/**
	 * Reports WAITING under the START operation, so listeners tell a waiting task from a
	 * downloading one by status alone.
	 */
	public static void notifyWait(OfflineAlbum album, List<OfflineAlbum> albums, TaskError error, OperationListener observers) {
		TaskStatus status = error == TaskError.NONE?TaskStatus.WAITING:TaskStatus.ERROR;
		notifyObservers(status, TaskOperation.START, error, album,albums, observers);
	}
	
	/**
	 * 在加载完成时回调给客户端纪录的任务
	 * @param pageNo
	 * @param pageSize
	 * @param albums
	 * @param observers
	 */
	public static void notifyGetTaskDone(int pageNo, int pageSize, List<OfflineAlbum> albums, OperationListener observers) {
		// A null albums list stays null in the response instead of becoming empty, unlike
		// notifyObservers.
		ArrayList<OfflineAlbum> downloadingAlbums = null;
		if(null != albums) {
			downloadingAlbums = new ArrayList<OfflineAlbum>(albums);
		}
		DownloadResponse response = new DownloadResponse(TaskStatus.GET_TASK_DONE, TaskOperation.GET_TASK, TaskError.NONE, null,downloadingAlbums);
		response.setPageNo(pageNo);
		response.setPageSize(pageSize);
		response.setTasksStatus(TaskStatus.GET_TASK_DONE);
		LogUtils.d("Downloader", "notify geting task done!");
		if (observers != null) {
			observers.onOperationDone(response);
		}
	}
	
	/**
	 * The task list for one vid is looked up in the map and copied. A null map yields an empty
	 * list, but a vid missing from the map yields null in the response.
	 */
	public static void notifyGetEpisodeTaskDone(String vid, int pageNo, int pageSize, HashMap<String, List<OfflineAlbum>> episodeDownloadingTaskMaps, OperationListener observers) {
		List<OfflineAlbum> downloadingAlbums = null;
		if(null == episodeDownloadingTaskMaps) {
			downloadingAlbums = new ArrayList<OfflineAlbum>();
		} else {
			downloadingAlbums = episodeDownloadingTaskMaps.get(vid);
		}
		ArrayList<OfflineAlbum> arrayList = null;
		if(null != downloadingAlbums) {
			arrayList = new ArrayList<OfflineAlbum>(downloadingAlbums);
		}
		DownloadResponse response = new DownloadResponse(TaskStatus.GET_EPISODE_DONE, TaskOperation.GET_TASK, TaskError.NONE, null,arrayList);
		response.setPageNo(pageNo);
		response.setPageSize(pageSize);
		if (observers != null) {
			observers.onOperationDone(response);
		}
	}
	
	
	public static void notifyObservers(TaskStatus status, TaskOperation operation,
			TaskError error, OfflineAlbum album, List<OfflineAlbum> albums, OperationListener observers) {
		// A null albums list becomes an empty list here, so responses built by this method never
		// carry a null list.
		List<OfflineAlbum> allAlbums = albums;
		if(null == albums) {
			allAlbums = new ArrayList<OfflineAlbum>();
		} 
		DownloadResponse response = new DownloadResponse(status, operation, error, album,allAlbums);
		// A deleted task has status NOT_TASK, so the response's tasks status is set to
		// DELETE_TASK_DONE for listeners.
		if(status == TaskStatus.NOT_TASK) {
			response.setTasksStatus(TaskStatus.DELETE_TASK_DONE);
		}
		LogUtils.d("Downloader", (null == album ? "" : album.name) + "(status=" + status + ",operation=" + operation + ",error=" + error + ")notify time "+System.currentTimeMillis());
		
		if (observers != null) {
			observers.onOperationDone(response);
		}
	}
	
	/**
	 * 获取专辑大小
	 * @param info
	 * @param listener
	 */
	public static void notifyGetAlbumSize(IDownLoadOutputInfo info, FetchAlbumSizeCallback listener, List<OfflineAlbum> albums) {
		if (listener != null) {
			// Only the key of the album built from the video info is used; the album actually
			// updated is the matching one already in albums.
			OfflineAlbum album = AlbumHelper.buildAlbumKey(info.getVideoInfo());
			
			String key = album.getKey();
			album  = AlbumHelper.findAlbum(key, albums);
			// When no album in the list matches the key, the listener is not called at all.
			if(null != album) {
				// The size reported by the engine is stored on the listed album before the
				// callback, so the list and the response share the new total length.
				album.setTotalLen(info.getTotalSize());
				AlbumHelper.updateAlbum(album, albums);
				
				FetchAlbumSizeResponse response = new FetchAlbumSizeResponse();
				response.setAlbum(album);
				listener.OnGetSizeDone(response);
			}
		} else {
			LogUtils.d("Downloader", "notifyGetAlbumSizeException->>> FetchAlbumSizeCallback is null!");
		}
	}
	
	/**
	 * 获取专辑大小异常
	 * @param album
	 * @param error
	 * @param listener
	 */
	public static void notifyGetAlbumSizeException(OfflineAlbum album, TaskError error, FetchAlbumSizeCallback listener) {
		// Sends the album with the error set and no size update, through the same OnGetSizeDone
		// callback that reports success.
		if (listener != null) {
			FetchAlbumSizeResponse response = new FetchAlbumSizeResponse();
			response.setAlbum(album);
			response.setError(error);
			listener.OnGetSizeDone(response);
		} else {
			LogUtils.d("Downloader", "notifyGetAlbumSizeException->>> FetchAlbumSizeCallback is null!");
		}
	}
	
	
	public static void notifyAlbumUpdate(List<OfflineAlbum> albums,OperationListener listener) {
		// Always reported as page 1 with page size 60, whatever the length of the list.
		DownloadResponse response = new DownloadResponse(TaskStatus.UPDATE_TASKS_DONE, TaskOperation.SCAN_OFFLINE_FILE, TaskError.NONE, null, new ArrayList<OfflineAlbum>(albums));
		response.setPageNo(1);
		response.setPageSize(60);
		LogUtils.d("Downloader", "notify update task done!");
		if (listener != null) {
			listener.onOperationDone(response);
		}
	}
	
	
	/**
	 * 改变下载路径后通知给客户端
	 * @param listener
	 */
	public static void notifyChangeAlbumPath(OperationListener listener) {
		// No album and no list are sent; listeners only learn that the path changed.
		DownloadResponse response = new DownloadResponse(TaskStatus.UPDATE_TASKS, TaskOperation.CHANGE_PATH, TaskError.NONE, null, null);
		LogUtils.d("Downloader", "notify change task path done!");
		if (listener != null) {
			listener.onOperationDone(response);
		}
	}
	
	
	public static void notifyAlbum(OfflineAlbum album, OperationListener listener) {
		if (album != null) {
			LogUtils.d("Downloader","notifyAlbum(),status"+album.getStatus().getStatus());
			// The state checks run in this order and the first match wins; an album in none of
			// these states, or a null album, sends nothing.
			if (album.isAdding()) {
				notifyAdd(album, null, TaskError.NONE, listener);
			} else if (album.isWaiting()) {
				notifyWait(album, null, TaskError.NONE, listener);
			} else if (album.isDownloading()) {
				notifyStart(album, null, TaskError.NONE, listener);
			} else if (album.isPaused()) {
				notifyPause(album, null, TaskError.NONE, listener);
			} else if (album.isCompleted()) {
				// A finished album is reported as UPDATE_PROGRESS with COMPLETED status, not under
				// a download operation.
				notifyObservers(TaskStatus.COMPLETED, TaskOperation.UPDATE_PROGRESS, TaskError.NONE, album, null, listener);
			} else if (album.isError()) {
				// Error is passed as NONE even though the status is ERROR, so the album's own
				// state carries the failure.
				notifyObservers(TaskStatus.ERROR, TaskOperation.NONE, TaskError.NONE, album, null, listener);
			}
		}
	}
	
	/**
	 * 初始化未完成
	 */
	public static void notifyUninitialized(OperationListener listener) {
		// Reports a failure with the UNINITIALIZED error and no album; the empty list comes from
		// notifyObservers.
		if(listener != null) {
			notifyObservers(TaskStatus.ERROR, TaskOperation.NONE, TaskError.UNINITIALIZED, null, null, listener);
		}
	}
}
