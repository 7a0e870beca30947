package com.velreren.albumprovider.base;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;

import java.util.List;
import java.util.Observer;

/**
 * The videos kept for offline play. Its album set lists one task per album; observers get a
 * DownloadResponse after each operation.
 */
public interface IOfflineSource extends IAlbumSource {
	void addObserver(Observer observer);

	void deleteObserver(Observer observer);

	void setUid(String uid);

	void setCookie(String cookie);

	void add(OfflineAlbum album, String definition);

	void add(OfflineAlbum album, String definition, String path);

	void start();

	void start(OfflineAlbum album);

	void pause(Album album);

	void delete(Album album);

	void deleteEpisodes(String albumId);

	void deleteAll();

	void changePath(OfflineAlbum album, String path);

	OfflineAlbum getAlbum(String tvQid);

	List<OfflineAlbum> getEpisodes(String albumId);

	TaskStatus getEpisodesStatus(String albumId, Context context);

	/** The album's progress: the average of its episodes' (0 to 100). */
	int getEpisodesProgress(String albumId);

	boolean isDownloading();

	String getLocalVideoUrl(String tvQid);

	String getLocalUrlWithPlayOrder(String albumId, int order);

	/** Tells the observers the tasks (one per album) with a GET_TASK_DONE response. */
	void getAllAlbumAsync(int pageNo, int pageSize);

	void getAlbumSize(OfflineAlbum album, String definition, FetchAlbumSizeCallback callback);
}
