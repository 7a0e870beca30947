/*
 * Checks connectivity once when created, then measures download speed on a background thread per
 * button click and shows the figure or a failure text.
 */
package com.velreren.video.ui.netspeed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.utils.NetUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network speed test: shows whether the network is up and, on its button, the speed of a download
 * from the test address (a setting), in KB/s.
 */
public class QNetSpeedActivity extends QMultiScreenActivity implements View.OnClickListener {
	private TextView stateText;
	private TextView speedText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
		stateText = (TextView) findViewById(R.id.net_speed_state);
		speedText = (TextView) findViewById(R.id.net_speed_result);
		View start = findViewById(R.id.net_speed_start);
		// getLayoutResId can be overridden, so each view is checked for null before use.
		if (start != null) {
			start.setOnClickListener(this);
		}
		if (stateText != null) {
			stateText.setText(NetUtils.isNetworkAvailable(this) ? R.string.net_speed_connected : R.string.net_speed_no_network);
		}
	}

	protected int getLayoutResId() {
		return R.layout.net_speed_activity;
	}

	@Override
	public void onClick(View v) {
		speedText.setText(R.string.net_speed_testing);
		// The download runs on its own thread, since Android refuses network access on the main
		// thread; the result is posted back to set the text.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = measure(getString(R.string.net_speed_test_url));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						speedText.setText(result);
					}
				});
			}
		}).start();
	}

	/** Downloads the address and answers the speed in KB/s, or the failure message. */
	String measure(String address) {
		try {
			// Timing starts before the connection opens, so connect and response time count
			// against the speed.
			long start = System.currentTimeMillis();
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			long total = 0;
			try {
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				InputStream in = connection.getInputStream();
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0) {
						total += n;
					}
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
			// At least 1 ms so a very fast run never divides by zero.
			long ms = Math.max(1, System.currentTimeMillis() - start);
			// Multiplying before dividing keeps precision: 2,048,000 bytes in 1000 ms gives
			// 2,048,000,000 / 1024 / 1000 = 2000 KB/s.
			return getString(R.string.net_speed_value, total * 1000 / 1024 / ms);
		} catch (Exception e) {
			// Any failure, including a timeout after 5000 ms, gives the failure text instead of a
			// number.
			return getString(R.string.net_speed_failed);
		}
	}

	@Override
	protected View getBackgroundContainer() {
		return null;
	}
}
