/*
 * Three tests each build a fresh DownloadDataDB with its no-argument constructor and run one
 * operation. The first inserts a request, the second reads the list and logs its size, and the
 * third updates the stored progress of the record with id 1. None of them asserts anything, so a
 * test passes unless a call throws.
 */
package com.telledex.downloadmanager.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.telledex.downloadmanager.data.DownloadDataDB;
import com.telledex.downloadmanager.data.DownloadInfo;
import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.IDownloadData;
import com.telledex.downloadmanager.data.RequestInfo;

import java.util.List;

public class DownloadDataTest extends AndroidTestCase {

	private static final String TAG = "AppManagerTestCase";

	public void testInsert() throws Throwable {
		IDownloadData downloadData = new DownloadDataDB();
		RequestInfo requestInfo = new RequestInfo();
		// The md5 and mimetype are empty strings, so only the uri and destination carry content.
		requestInfo.setMd5("");
		requestInfo.setMimetype("");
		requestInfo.setUri("http://112.mp3");
		requestInfo.setDestination("/sdcard/AppDownload/");
		downloadData.insert(requestInfo);
	}

	public void testQuery() throws Throwable {
		IDownloadData downloadData = new DownloadDataDB();
		List<DownloadInfo> downloadInfos = downloadData.getDownloadInfoList();
		Log.d(TAG, "downloadInfos size:" + downloadInfos.size());
	}

	public void testUpdate() throws Throwable {
		IDownloadData downloadData = new DownloadDataDB();
		DownloadParam param = new DownloadParam();
		param.setId(1);
		// The update sets the file size to 100000 and the downloaded amount to 50000, which is
		// half the file.
		param.setFileSize(100000L);
		param.setUri("http://112.mp3");
		param.setDownloadSize(50000L);
		param.setStatus(2);
		downloadData.updateDownloadParm(param);
	}
}
