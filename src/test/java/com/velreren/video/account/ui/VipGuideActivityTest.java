package com.velreren.video.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.account.widget.QIYIKeyboard;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.GlobalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The VIP guide shows its pay QR code and an "Activate" key for the activation code; after "paid" it
 * checks the user again, the passport answers unpaid, and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class VipGuideActivityTest {

	private static Activity open() {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		UserUtils.setUid(home, "alice");
		IntentUtils.startVipGuideActivity(home, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(VipGuideActivity.class, intent).setup().get();
	}

	@Test
	public void showsThePayCodeAndTheActivateKey() throws Exception {
		Activity guide = open();
		ImageView qr = (ImageView) guide.findViewById(R.id.vip_guide_content_img_qr_code);
		for (int i = 0; i < 100 && qr.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(qr.getDrawable());
		QIYIKeyboard keyboard = (QIYIKeyboard) guide.findViewById(R.id.vip_guide_keyboard_verification_code);
		TextView commit = (TextView) keyboard.findViewById(keyboard.getCommitId());
		assertEquals(guide.getString(R.string.keyboard_activation), commit.getText().toString());
	}

	@Test
	public void paySuccessCheckAnswersUnpaid() throws Exception {
		Activity guide = open();
		assertFalse(guide.isFinishing());
		guide.findViewById(R.id.vip_guide_content_btn_pay_success_layout).performClick();
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		TextView message = ((GlobalDialog) ShadowDialog.getLatestDialog()).getContentTextView();
		assertEquals(guide.getString(R.string.login_msg_pay_no_success), message.getText().toString());
		assertNull(shadowOf(guide).getNextStartedActivity());
	}
}
