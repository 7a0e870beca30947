package com.velreren.video.project.logrecord;

import android.content.Context;

import com.velreren.report.LogRecord;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A network check the log record asks for: it reaches the address once, on its own thread, and
 * writes the answer (status and time, or the error) into the log that a feedback sends.
 */
public class NetDiagnoseTask implements Runnable {
	private static final String TAG = "NetDiagnoseTask";
	private final String address;

	public NetDiagnoseTask(Context context, String address) {
		this.address = address;
		new Thread(this, TAG).start();
	}

	@Override
	public void run() {
		long start = System.currentTimeMillis();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			int code = connection.getResponseCode();
			connection.disconnect();
			LogRecord.i(TAG, address + " answered " + code + " in " + (System.currentTimeMillis() - start) + " ms");
		} catch (Exception e) {
			LogRecord.e(TAG, address + " not reached: " + e);
		}
	}
}
