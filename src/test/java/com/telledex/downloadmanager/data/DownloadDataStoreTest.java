/*
 * Runs one request through the download data store: insert, look up, list the waiting ones,
 * remove. The listener, set before the insert, must see exactly one onAdd carrying the returned
 * id. After removal the id is no longer valid, and getNextWaits gives null rather than an empty
 * list.
 */
package com.telledex.downloadmanager.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDataStoreTest {
	private IDownloadData data;

	/**
	 * Releases whatever store the test obtained; the null check covers a test that failed before
	 * getInstance returned.
	 */
	@After
	public void tearDown() {
		if (data != null) {
			data.release();
		}
	}

	@Test
	public void insertedRequestWaitsUntilRemoved() {
		data = DownloadData.getInstance(RuntimeEnvironment.getApplication());
		final List<Integer> added = new ArrayList<Integer>();
		data.setListener(new IDownloadDataListener() {
			public void onAdd(DownloadInfo downloadInfo) {
				added.add(downloadInfo.getDownloadId());
			}

			public void onRemove(int id) {
			}
		});
		RequestInfo request = new RequestInfo();
		request.setUri("http://localhost/a.apk");
		request.setDestination("/tmp/a.apk");

		int id = data.insert(request);

		assertEquals(1, added.size());
		assertEquals(id, (int) added.get(0));
		assertTrue(data.isExist(request));
		// Asks for up to five waiting downloads; the single inserted request must be the only one.
		List<DownloadParam> waits = data.getNextWaits(5);
		assertEquals(1, waits.size());
		assertEquals("/tmp/a.apk", waits.get(0).getDestination());
		assertTrue(data.remove(id));
		assertFalse(data.isValid(id));
		assertNull(data.getNextWaits(5));
	}
}
