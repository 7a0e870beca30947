package com.velreren.video.ui.imail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.messagecenter.center.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message is stored, listed in the mailbox, and becomes read when opened. */
@RunWith(RobolectricTestRunner.class)
public class IMailListActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private View waitForRow(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.imail_grid);
			if (grid != null && grid.getViewByPos(0) != null) {
				return grid.getViewByPos(0);
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return null;
	}

	@Test
	public void pushedMessageIsListedAndMarkedRead() throws Exception {
		Intent push = new Intent("com.velreren.video.message");
		push.putExtra("platform", 2);
		push.putExtra("action", 0);
		push.putExtra("message", "{\"sMsg\":\"Dinner at seven\",\"pName\":\"Mum\"}");
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, DataCenter.get().getUnreadMessagesCount());

		Activity activity = Robolectric.buildActivity(IMailListActivity.class).setup().get();
		View row = waitForRow(activity);
		assertNotNull(row);
		assertEquals("Dinner at seven", ((TextView) row.findViewById(R.id.imail_item_msg)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.imail_item_unread).getVisibility());

		row.performClick();
		View readed = row.findViewById(R.id.imail_item_readed);
		for (int i = 0; i < 100 && readed.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, DataCenter.get().getUnreadMessagesCount());
		assertEquals(View.VISIBLE, readed.getVisibility());
	}
}
