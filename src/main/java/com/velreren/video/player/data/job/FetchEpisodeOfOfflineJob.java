/*
 * Builds an album's episode list from downloads stored on the device, doing the offline lookup on
 * its own thread. The runnable keeps only downloads whose status is COMPLETE and whose file path
 * is non-empty. It converts each with createEpisode, sorts by order and stores the result on the
 * video. The job reports success in every case; when there are no stored downloads, the video's
 * episodes are left untouched.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FetchEpisodeOfOfflineJob extends VideoJob {


	private static final String TAG = "FetchEpisodeOfOfflineJob";

	public FetchEpisodeOfOfflineJob(IVideo video, VideoJobListener listener) {
		super(video, listener);
	}

	@Override
	public void onRun(JobController jobController) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onRun()" + getData());
		}

		// The thread is started and onRun returns at once; completion is reported later from that
		// thread.
		new Thread(new MyRunnable(jobController), "FetchEpisodeOfOfflineJob-thread").start();
	}
	
	private class MyRunnable extends JobControllerHolder implements Runnable {

		public MyRunnable(JobController jobController) {
			super(jobController);
		}

		@Override
		public void run() {
			int count = getData().getTvCount();
			String vrsAlbumId = getData().getAlbumId();

			if(LogUtils.mIsDebug) {
				LogUtils.d(TAG, "MyRunnable.run() vrsAlbumId=" + vrsAlbumId + ", count=" + count + getData());
			}

			List<OfflineAlbum> albums = OfflineManager.getEpisode(vrsAlbumId);
			if(! ListUtils.isEmpty(albums)) {
				List<Episode> episodes = new ArrayList<Episode>();
				for (int i = 0; i < albums.size(); i++) {
					OfflineAlbum album = albums.get(i);
					String filePath = OfflineManager.getOfflineFilePath(album.tvQid);
					// Incomplete downloads and those with no file path are skipped, so the
					// resulting list may have gaps in order.
					if(album != null && album.getStatus() == OfflineAlbum.Status.COMPLETE && ! StringUtils.isEmpty(filePath)) {
						Episode episode = createEpisode(album);
						episodes.add(episode);
					}
				}
				
				// Sorts ascending by order, so stored orders 3, 1, 2 become 1, 2, 3 whatever order
				// the manager returned them in.
				Collections.sort(episodes, new Comparator<Episode>() {
					@Override
					public int compare(Episode lhs, Episode rhs) {
						return lhs.order - rhs.order;
					}
				});

				IVideo video = getData();
				video.setEpisodes(episodes);
			}

			notifyJobSuccess(getController());
		}
	}
	
	/**
	 * Copies only the tv id, vid and order from the offline album; no other album fields are
	 * carried into the episode.
	 */
	private Episode createEpisode(Album album) {
		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "createEpisode(" + album.order + ")" + DataUtils.albumInfoToString(album));
		}
		
		Episode episode = new Episode();
		episode.tvQid = album.tvQid;
		episode.vid = album.vid;
		episode.order = album.order;

		if(LogUtils.mIsDebug) {
			LogUtils.d(TAG, "createEpisode() return " + DataUtils.episodeToString(episode));
		}

		return episode;
	}
	
}
