/*
 * Checks that a size report from the download engine reaches the offline album it names and then
 * the size callback. A fake engine output names the second of two albums by its qpId and tvQid and
 * reports a total size of 5000. notifyGetAlbumSize takes that output, the callback and the album
 * list. The test expects one callback for that album, with its total length set and the other
 * album left untouched.
 */
package com.velreren.video.downloader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloadengine.nativedownload.IDownLoadOutputInfo;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.FetchAlbumSizeResponse;
import com.velreren.video.downloader.model.OfflineAlbum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyUtilsTest {

	/**
	 * Wraps a bare Album holding only the two ids the engine's task is matched on; the second
	 * constructor argument is null.
	 */
	private static OfflineAlbum album(String qpId, String tvQid) {
		Album a = new Album();
		a.qpId = qpId;
		a.tvQid = tvQid;
		return new OfflineAlbum(a, null);
	}

	@Test
	public void engineSizeReachesTheListedAlbum() throws Exception {
		List<OfflineAlbum> albums = new ArrayList<OfflineAlbum>();
		albums.add(album("1", "11"));
		albums.add(album("2", "22"));
		final JSONObject task = new JSONObject().put("qpId", "2").put("tvQid", "22");
		final List<FetchAlbumSizeResponse> got = new ArrayList<FetchAlbumSizeResponse>();
		NotifyUtils.notifyGetAlbumSize(new IDownLoadOutputInfo() {
			public JSONObject getVideoInfo() {
				return task;
			}

			public long getTotalSize() {
				return 5000L;
			}
		}, new FetchAlbumSizeCallback() {
			public void OnGetSizeDone(FetchAlbumSizeResponse response) {
				got.add(response);
			}
		}, albums);

		assertEquals(1, got.size());
		// The callback must carry the very list element, and only the named album's length moves
		// from 0 to 5000.
		assertSame(albums.get(1), got.get(0).getAlbum());
		assertEquals(5000L, albums.get(1).getTotalLen());
		assertEquals(0L, albums.get(0).getTotalLen());
	}
}
