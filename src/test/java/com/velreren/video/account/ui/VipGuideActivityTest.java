package com.velreren.video.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.GlobalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** After "paid" the VIP guide checks the user again; the passport answers unpaid, and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class VipGuideActivityTest {

	@Test
	public void paySuccessCheckAnswersUnpaid() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		UserUtils.setUid(home, "alice");
		IntentUtils.startVipGuideActivity(home, 1);
		Intent intent = shadowOf(home).getNextStartedActivity();
		Activity guide = Robolectric.buildActivity(VipGuideActivity.class, intent).setup().get();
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
