/*
 * Clicks a speed-test screen's start control and polls until its result label no longer shows the
 * testing text. The pad test serves a 256 KB body on local port 8080 with the JDK HttpServer and
 * expects a rate ending in KB/s. The other test runs with no server and expects the failure
 * string.
 */
package com.velreren.video.ui.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.velreren.video.R;
import com.velreren.video.touch.ui.netspeed.PadNetSpeedActivity;
import com.velreren.video.ui.QSpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;

/** The speed test downloads the test address (a local server here) and shows the speed, or the failure. */
@RunWith(RobolectricTestRunner.class)
public class NetSpeedTest {

	/**
	 * Polls up to 250 times at 20 ms, about 5 s, while the label still reads the testing string.
	 * It returns whatever it reads then, so a timeout shows up in the assertion as the testing
	 * text.
	 */
	private static String resultAfterClick(Activity activity, int buttonId) throws InterruptedException {
		activity.findViewById(buttonId).performClick();
		TextView result = (TextView) activity.findViewById(R.id.net_speed_result);
		String testing = activity.getString(R.string.net_speed_testing);
		for (int i = 0; i < 250 && testing.equals(result.getText().toString()); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result.getText().toString();
	}

	@Test
	public void padScreenShowsTheSpeedOfTheTestDownload() throws Exception {
		// Port 8080 is fixed, so the server is stopped in finally to free the port even when the
		// assert fails. A backlog of 0 lets the system choose one.
		HttpServer server = HttpServer.create(new InetSocketAddress(8080), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = new byte[256 * 1024];
				// The declared length equals the body size, 262144 bytes, so the client receives a
				// complete download.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		try {
			Activity activity = Robolectric.buildActivity(PadNetSpeedActivity.class).setup().get();
			assertTrue(resultAfterClick(activity, R.id.textview_net_speed_name).endsWith("KB/s"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void speedTestWithNoServerShowsTheFailure() throws Exception {
		Activity activity = Robolectric.buildActivity(QSpeedTestActivity.class,
				new Intent("com.velreren.video.ui.QSpeedTestActivity")).setup().get();
		assertEquals(activity.getString(R.string.net_speed_failed), resultAfterClick(activity, R.id.net_speed_start));
	}
}
