/*
 * Performs an HTTP GET and returns the body as a UTF-8 string, or null. The URL gets a qyid
 * parameter unless it already has one; its value is an anonymity id built from the Ethernet and
 * Wi-Fi MAC addresses. Each attempt uses a fresh client with fixed timeouts and shuts it down
 * afterwards. An exception leads to one more attempt, while any completed response ends the loop.
 */
package com.velreren.video.player.lib2.utils;

import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.utils.LogUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public final class HttpUtils {

	public static String httpGet(Context context, String url) {
		String result = null;

		if (LogUtils.mIsDebug) {
			LogUtils.d("SDK/HttpUtils", "http get : "+url);
		}
		// At most two attempts are made, and only exceptions cause the second one.
		final int MAX_TRY_COUNT = 2;
		for (int tryCount = 0; tryCount < MAX_TRY_COUNT; tryCount++) {
			try {
				final String qyid = TVApi.getTVApiProperty().getAnonymity(
						SysUtils2.readEthernetMac(),
						SysUtils2.getWifiMacAddr(context.getApplicationContext()));

				final String requestUrl;
				// A URL already containing "qyid=" is sent as given; otherwise "&qyid=" and the id
				// are appended, so "?a=1" becomes "?a=1&qyid=" plus the id.
				if (!url.contains("qyid=")) {
					requestUrl = url + "&qyid=" + qyid;
				} else {
					requestUrl = url;
				}
				LogUtils.i("HttpUtils", "requestByGet url = " + requestUrl);
		        HttpGet httpGet = new HttpGet(requestUrl);
		        HttpParams params = new BasicHttpParams();
		        // A timeout throws, so it counts as a failed attempt.
		        HttpConnectionParams.setConnectionTimeout(params, 3000);
		        HttpConnectionParams.setSoTimeout(params, 8000);
		        HttpConnectionParams.setSocketBufferSize(params, 8192);

		        HttpClientParams.setRedirecting(params, true);
	            HttpProtocolParams.setUserAgent(params, "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");
		        HttpClient client = new DefaultHttpClient(params);

		        try {
		        HttpResponse response = client.execute(httpGet);
		        // A non-200 status leaves result null and is not retried.
		        switch (response.getStatusLine().getStatusCode()) {
		            case HttpStatus.SC_OK:
		                result = EntityUtils.toString(response.getEntity(), "UTF-8");
		                break;
		            default:
		        		break;
		        }
		        } finally {
		        	// Runs even when reading the body throws.
		        	client.getConnectionManager().shutdown();
		        }
		        break;
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.e("SDK/HttpUtils", "httpGet: retry #" + (tryCount + 1) + ", exception happened", e);
			}
		}
		return result;
	}
}
