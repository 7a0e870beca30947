/*
 * Fills the message store by sending message broadcasts, reads the stored list back through
 * DataCenter's callback query, and builds the intent the list page sends to open the pager at one
 * message. One test saves the pager's state, rebuilds it from that bundle and checks that the
 * shown text survives. The other checks that the pager leaves one of three messages out, opens at
 * the chosen one with its arrows set, and marks the message paged to as read. On BACK it must also
 * return RESULT_OK with the updated list.
 */
package com.velreren.video.ui.imail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.messagecenter.center.model.MessageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stored messages (PGC videos left out) open in the pager at the chosen one; paging marks a message read and BACK hands the list back. */
@RunWith(RobolectricTestRunner.class)
public class IMailLayerActivityTest {

	private void push(String text, int vType, String tvId) {
		// Builds the broadcast the app's message receiver handles. The JSON body is built by
		// string concatenation, so the text and tvId must not contain quotes.
		Intent push = new Intent("com.velreren.video.message");
		push.putExtra("platform", 2);
		push.putExtra("action", 0);
		push.putExtra("message", "{\"sMsg\":\"" + text + "\",\"pName\":\"Mum\",\"vType\":" + vType + ",\"vTvid\":\"" + tvId + "\"}");
		RuntimeEnvironment.getApplication().sendBroadcast(push);
		// Idling the main looper delivers the broadcast before the caller queries the store.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The stored messages, as the list page reads them. */
	private List<CloudMessage> stored() throws InterruptedException {
		final List<CloudMessage> stored = new ArrayList<CloudMessage>();
		final CountDownLatch done = new CountDownLatch(1);
		// Asks for page 1 with up to 10 messages. The callback fills the list and counts the latch
		// down.
		DataCenter.get().query(Platform.ITV, 1, 10, new IDataCallback() {
			@Override
			public void onResult(Action action, boolean success, MessageData data) {
				stored.addAll(data.msgList);
				done.countDown();
			}
		});
		// Waits at most five seconds and fails the test if the callback never runs, instead of
		// returning an empty list.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		return stored;
	}

	/** The list page's intent for the pager, opened at the message at index. */
	private Intent pager(List<CloudMessage> stored, int index) {
		Bundle bundle = new Bundle();
		// The cast needs an ArrayList, which stored() builds. The pager gets the whole list, plus
		// the file_id of the message to open.
		bundle.putSerializable("data", (ArrayList<CloudMessage>) stored);
		bundle.putString("fileID", stored.get(index).file_id);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMailLayerActivity.class);
		intent.putExtra("IMailListBundle", bundle);
		return intent;
	}

	@Test
	public void recreatedAfterStateSaveShowsTheShownMessage() throws Exception {
		push("Only", 1, "");
		List<CloudMessage> stored = stored();
		Intent intent = pager(stored, 0);
		ActivityController<IMailLayerActivity> first = Robolectric.buildActivity(IMailLayerActivity.class, intent).setup();
		Bundle saved = new Bundle();
		// The first activity goes through state save and full teardown so the second can be built
		// from the saved bundle, as when an activity is recreated.
		first.saveInstanceState(saved).pause().stop().destroy();

		IMailLayerActivity activity = Robolectric.buildActivity(IMailLayerActivity.class, intent).setup(saved).get();
		// Idling lets the restored fragment create its view before the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Only", ((TextView) activity.currentFragment.getView().findViewById(R.id.imail_layer_item_msg)).getText().toString());
	}

	@Test
	public void opensChosenMessageAndMarksPagedOneRead() throws Exception {
		// This push carries vType 0 and a video id, unlike the two text messages. The pager's
		// count of 2 from three stored messages shows it is left out.
		push("Promo", 0, "v1");
		push("First", 1, "");
		push("Second", 1, "");
		List<CloudMessage> stored = stored();
		// The stored list puts the newest first: Promo, First and Second were pushed in that
		// order, and First sits at index 1.
		assertEquals("First", stored.get(1).sMsg);

		Intent intent = pager(stored, 1);
		IMailLayerActivity activity = Robolectric.buildActivity(IMailLayerActivity.class, intent).setup().get();

		// With Promo dropped, the pager holds Second at page 0 and First at page 1. Opening at the
		// last page leaves only the left arrow visible.
		assertEquals(2, activity.pagerAdapter.getCount());
		assertEquals(1, activity.viewPager.getCurrentItem());
		View page = activity.currentFragment.getView();
		assertEquals("First", ((TextView) page.findViewById(R.id.imail_layer_item_msg)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imail_layer_left_arrow).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.imail_layer_right_arrow).getVisibility());

		// Pages to 0 without animation, then idles so the page change sets the current fragment.
		activity.viewPager.setCurrentItem(0, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Second", ((TextView) activity.currentFragment.getView().findViewById(R.id.imail_layer_item_msg)).getText().toString());
		// Polls the flag with real sleeps and no looper idling, up to 100 rounds of 20 ms.
		for (int i = 0; i < 100 && !activity.readedChanged; i++) {
			Thread.sleep(20);
		}
		// Three unread messages were pushed and only the one paged to is marked read, leaving 2.
		assertEquals(2, DataCenter.get().getUnreadMessagesCount());

		// BACK finishes the pager and sets its result. The returned list has the paged message,
		// Second, at index 0 marked read.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(result.getBooleanExtra("readedChangedFlag", false));
		List<CloudMessage> back = (List<CloudMessage>) result.getBundleExtra("BundleData").getSerializable("data");
		assertTrue(back.get(0).isRead);
	}
}
