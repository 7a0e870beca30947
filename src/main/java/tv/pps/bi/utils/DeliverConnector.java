package tv.pps.bi.utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a BI server answer over HTTP, trying up to three times. */
public class DeliverConnector {
	private static final int RETRIES = 3;

	/** The whole answer body, or null when every try failed. */
	public static InputStream sendMessageWithRetry(String url) {
		for (int i = 0; i < RETRIES; i++) {
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(5000);
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					try {
						return new ByteArrayInputStream(FileUtils.getStrFromInputstream(in).getBytes("UTF-8"));
					} finally {
						in.close();
					}
				}
			} catch (Exception e) {
				Log.i("DeliverConnector", "request failed: " + e.getMessage());
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
		return null;
	}
}
