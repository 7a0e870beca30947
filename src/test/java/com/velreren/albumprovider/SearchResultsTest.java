/*
 * Runs searches through the source the search page builds for one keyword, then checks the albums
 * each set loads. The load helper turns loadDataAsync into a blocking call. It collects the list
 * and waits on a latch. A failure counts the latch down too and leaves the list empty. Results are
 * compared as name strings sorted by qpId, not in score order.
 */
package com.velreren.albumprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.logic.source.search.AlbumSearchSourceByChinese;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Search results and a person's albums, through the search source the search page uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchResultsTest {
	/**
	 * One source, built for one keyword, serves both the keyword search and the person lookup.
	 */
	private final AlbumSearchSourceByChinese source = (AlbumSearchSourceByChinese) AlbumProviderApi
			.getAlbumProvider().getSearchSourceByChinese("Kai Chen");

	private static List<Album> load(IAlbumSet set, int pageNo, int pageSize) throws Exception {
		final List<Album> albums = new ArrayList<Album>();
		final CountDownLatch done = new CountDownLatch(1);
		set.loadDataAsync(pageNo, pageSize, new IAlbumCallback() {
			public void onSuccess(int loadIndex, List<Album> list) {
				albums.addAll(list);
				done.countDown();
			}

			public void onFailure(int loadIndex, ApiException e) {
				done.countDown();
			}
		});
		// Fails the test if neither callback runs within ten seconds, instead of returning an
		// unfilled list.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return albums;
	}

	private static String names(List<Album> albums) {
		StringBuilder sb = new StringBuilder();
		for (Album a : albums) {
			sb.append(a.name).append(';');
		}
		return sb.toString();
	}

	@Test
	public void keywordFindsAlbumsByChannelAndPage() throws Exception {
		IAlbumSet all = source.getSearchAlbumSet(source.getDefaultTag());
		List<Album> found = load(all, 1, 60);
		assertEquals("River of Lanterns;Steel Harbour;Lucky Noodles;Kai Chen;Night Patrol;Silk Road Inn;",
				sortedByCatalog(found));
		// Read after the load; the total must equal the six albums returned.
		assertEquals(6, all.getAlbumCount());
		List<Tag> tags = all.getTagList();
		assertEquals("全部", tags.get(0).getName());
		assertEquals(3, tags.size());

		// The two channel tags may come in either order after the leading all tag, so the series
		// tag is picked by name.
		Tag series = tags.get(1).getName().equals("TV series") ? tags.get(1) : tags.get(2);
		assertEquals("TV series", series.getName());
		IAlbumSet inSeries = source.getSearchAlbumSet(series);
		assertEquals("Night Patrol;Silk Road Inn;", sortedByCatalog(load(inSeries, 1, 60)));
		// With a page size of 1, page 2 holds the second of the two series albums and page 3 lies
		// past the end and loads nothing.
		assertEquals(1, load(inSeries, 2, 1).size());
		assertEquals(0, load(inSeries, 3, 1).size());
	}

	@Test
	public void personPageListsOnlyTheirAlbums() throws Exception {
		Tag tag = source.getPeopleDefaultTag();
		assertEquals("-105", tag.getType());
		// The albums of person p2 include titles the keyword search did not return.
		List<Album> albums = load(source.getPeopleSet("p2", tag), 1, 60);
		assertEquals("River of Lanterns;The Last Ferry;Silk Road Inn;Second Spring;", sortedByCatalog(albums));
	}

	/** The names in catalog order (qpId), since results come best scored first. */
	private static String sortedByCatalog(List<Album> albums) {
		List<Album> sorted = new ArrayList<Album>(albums);
		Collections.sort(sorted, new Comparator<Album>() {
			public int compare(Album a, Album b) {
				return a.qpId.compareTo(b.qpId);
			}
		});
		return names(sorted);
	}
}
