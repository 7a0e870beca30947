/*
 * Puts the user-centre fragment into a bare activity, with an account and cookie in its arguments,
 * then polls the main looper until its asynchronous UI work lands. One test checks the greeting,
 * the hidden VIP ring and the user id stored from the cookie. The other switches to the QR tab and
 * waits for its error view.
 */
package com.velreren.video.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.ui.MyCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user centre logs the user in by cookie, greets him by name as no VIP, and phone login is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Activity openUserCentre() {
		AccountInfo info = new AccountInfo();
		info.setAccount("alice");
		info.setName("alice");
		info.setCookie("cookie-alice");
		Bundle args = new Bundle();
		// The fragment takes the account from this key, and the cookie set above is what later
		// reads back as the stored user id.
		args.putSerializable("LoginUserInfo", info);
		MyCenterFragment fragment = new MyCenterFragment();
		fragment.setArguments(args);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// commitNow adds the fragment synchronously, so its views can be found as soon as this
		// method returns.
		activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return activity;
	}

	/**
	 * Polls up to 100 rounds 20 ms apart, about 2 s, draining the main looper each time so posted
	 * UI work runs. On timeout it returns quietly and the caller's assert fails.
	 */
	private static void waitFor(View view, int visibility) throws InterruptedException {
		for (int i = 0; i < 100 && view.getVisibility() != visibility; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void greetsTheUserByNameAsNoVip() throws Exception {
		Activity activity = openUserCentre();
		TextView title = (TextView) activity.findViewById(R.id.ui_myacount_title);
		// Same polling as waitFor, but on the title, which stays empty until the account is shown.
		for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("alice，您暂时还不是会员", title.getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.ui_myacount_vip_ring).getVisibility());
		assertEquals("cookie-alice", UserUtils.getUserId(app));
	}

	@Test
	public void phoneLoginIsRefusedAndShown() throws Exception {
		Activity activity = openUserCentre();
		activity.findViewById(R.id.setting_mycenter_login_qr_tab).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.myAccount_qr_code_rl).getVisibility());
		View error = activity.findViewById(R.id.qr_error);
		waitFor(error, View.VISIBLE);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.account_phone_qr).getVisibility());
	}
}
