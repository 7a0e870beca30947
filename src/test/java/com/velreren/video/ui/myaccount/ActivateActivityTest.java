/*
 * Fills the account and password fields of the activation screen, presses activate and polls the
 * error text until it shows. The refusal must show its message, leave the user without VIP status
 * and keep the screen open.
 */
package com.velreren.video.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Redeeming an activation code is refused, and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class ActivateActivityTest {

	@Test
	public void activationIsRefusedAndShown() throws Exception {
		Activity activity = Robolectric.buildActivity(ActivateActivity.class).setup().get();
		((TextView) activity.findViewById(R.id.edit_account)).setText("CODE1234");
		((TextView) activity.findViewById(R.id.edit_password)).setText("9999");
		activity.findViewById(R.id.btn_activate).performClick();
		TextView message = (TextView) activity.findViewById(R.id.text_error);
		// Polls up to 100 rounds of 20 ms sleeps with looper idling, because the refusal reaches
		// the screen after the request answers.
		for (int i = 0; i < 100 && message.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals("activation refused", message.getText().toString());
		// Besides the message, the stored VIP flag must stay false.
		assertFalse(AccountPrefs.isVipMember(activity));
		assertFalse(activity.isFinishing());
	}
}
