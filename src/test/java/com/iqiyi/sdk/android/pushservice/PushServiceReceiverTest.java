package com.iqiyi.sdk.android.pushservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the device boots, the push receiver starts the push service. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceReceiverTest {

	@Test
	public void bootStartsThePushService() {
		Application app = RuntimeEnvironment.getApplication();
		// Not the services the app's start-up starts (its log recording).
		shadowOf(app).clearStartedServices();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(),
				app.getPackageManager().resolveService(started, 0).serviceInfo.name);
	}
}
