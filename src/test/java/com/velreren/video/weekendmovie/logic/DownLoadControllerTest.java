/*
 * Each test starts weekend downloads on a `TemporaryFolder`, with a callback that appends every
 * `DownloadResponse` to `told`; the tests read the last one. The first test adds a film and
 * expects ADDING, then checks that the update manager lists the film's key. The second plants an
 * old file for a film and starts again; the file must be deleted and the status must be NOT_TASK.
 */
package com.velreren.video.weekendmovie.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.weekendmovie.logic.download.DownLoadUpdateManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The weekend downloads on a storage folder: a film added is told and listed; an old finished one is cleared. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadControllerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit makes a new instance for each test method, so this list starts empty in each test.
	 */
	private final List<DownloadResponse> told = new ArrayList<DownloadResponse>();

	private void init() {
		Context context = RuntimeEnvironment.getApplication();
		DownLoadController.initWeekend(context, folder.getRoot().getPath(), new WeekendCinema.DownloadActionCallback() {
			public void onAction(DownloadResponse response) {
				told.add(response);
			}
		});
	}

	private static Album film(String id) {
		Album album = new Album();
		album.qpId = id;
		album.tvQid = id + "t";
		return album;
	}

	@Test
	public void addedFilmIsToldAndListed() {
		init();
		DownLoadController.addAlbumListToWeekendList(Collections.singletonList(film("wk1")));
		assertTrue(DownLoadController.isInitedCinema);
		assertEquals(TaskStatus.ADDING, told.get(told.size() - 1).getStatus());
		final List<String> listed = new ArrayList<String>();
		DownLoadUpdateManager manager = DownLoadUpdateManager.getIntance(RuntimeEnvironment.getApplication(),
				new DownLoadUpdateManager.DownLoadManagerListener() {
					public void updateDateList(ArrayList<OfflineAlbum> list) {
						for (OfflineAlbum album : list) {
							listed.add(album.getKey());
						}
					}
				});
		manager.release();
		assertTrue(listed.contains("wk1_wk1t"));
	}

	@Test
	public void finishedFilmPastRetainDaysIsDeleted() throws Exception {
		init();
		// The name follows the key pattern, wk2_wk2t, with a .qsv extension, so the controller
		// treats it as that film's finished download.
		File file = new File(folder.getRoot(), "wk2_wk2t.qsv");
		file.createNewFile();
		// The L makes the product a long: 400 days is 34,560,000,000 ms, which overflows an int,
		// whose maximum is about 2.1 billion.
		file.setLastModified(System.currentTimeMillis() - 400L * 24 * 60 * 60 * 1000);
		DownLoadController.addAlbumListToWeekendList(Collections.singletonList(film("wk2")));
		// Starting a second time is when the old file must be cleared. The last response must then
		// say NOT_TASK.
		init();
		assertFalse(file.exists());
		assertEquals(TaskStatus.NOT_TASK, told.get(told.size() - 1).getStatus());
	}
}
