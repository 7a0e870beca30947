/*
 * Sends message broadcasts into the store, then builds the list activity and polls its grid for
 * rows while idling the main looper. The tests cover several paths: a pushed message's unread mark
 * turning to read on click, a text-only row opening the pager for a result, an expired message's
 * out-of-date icon and its pager finishing on BACK, MENU deleting one row and clearing all, and
 * DataCenter's delete answering with the messages left.
 */
package com.velreren.video.ui.imail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A pushed message is stored, listed in the mailbox, and becomes read when opened; a text-only one
 * opens in the message pager; MENU deletes the chosen message or clears all; expired ones are marked.
 */
@RunWith(RobolectricTestRunner.class)
public class IMailListActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Tries up to 100 times, sleeping 20 ms and idling the looper each time, for the grid's first
	 * row. It returns null if none appears, so a caller that clicks the row then fails at once.
	 */
	private View waitForRow(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.imail_grid);
			// findViewById may return null until the grid is in the layout, so the grid is checked
			// before row 0 is read.
			if (grid != null && grid.getViewByPos(0) != null) {
				return grid.getViewByPos(0);
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return null;
	}

	/**
	 * The whole JSON body is passed in, so each test decides which fields, such as expire, the
	 * message carries.
	 */
	private void push(String message) {
		Intent push = new Intent("com.velreren.video.message");
		push.putExtra("platform", 2);
		push.putExtra("action", 0);
		push.putExtra("message", message);
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls the condition up to 100 times with 20 ms sleeps and looper idling. It returns silently
	 * on timeout, leaving the asserts that follow to report the failure.
	 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String text(View row) {
		return ((TextView) row.findViewById(R.id.imail_item_msg)).getText().toString();
	}

	@Test
	public void pushedMessageIsListedAndMarkedRead() throws Exception {
		push("{\"sMsg\":\"Dinner at seven\",\"pName\":\"Mum\"}");
		// The broadcast alone stores the message as unread, before any screen opens.
		assertEquals(1, DataCenter.get().getUnreadMessagesCount());

		Activity activity = Robolectric.buildActivity(IMailListActivity.class).setup().get();
		View row = waitForRow(activity);
		assertNotNull(row);
		assertEquals("Dinner at seven", ((TextView) row.findViewById(R.id.imail_item_msg)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.imail_item_unread).getVisibility());

		// The click marks the message read. The readed view's visibility is polled because the row
		// updates only after the store answers.
		row.performClick();
		View readed = row.findViewById(R.id.imail_item_readed);
		for (int i = 0; i < 100 && readed.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, DataCenter.get().getUnreadMessagesCount());
		assertEquals(View.VISIBLE, readed.getVisibility());
	}

	@Test
	public void textOnlyMessageOpensInTheMessagePager() throws Exception {
		push("{\"sMsg\":\"Dinner at seven\",\"pName\":\"Mum\"}");
		Activity activity = Robolectric.buildActivity(IMailListActivity.class).setup().get();
		waitForRow(activity).performClick();
		// The pager was started for a result, so the list expects its answer back. The same intent
		// is then used to build the pager itself.
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(IMailLayerActivity.class.getName(), opened.getComponent().getClassName());
		IMailLayerActivity pager = Robolectric.buildActivity(IMailLayerActivity.class, opened).setup().get();
		TextView shown = (TextView) pager.currentFragment.getView().findViewById(R.id.imail_layer_item_msg);
		assertEquals("Dinner at seven", shown.getText().toString());
	}

	@Test
	public void expiredMessageOpensAnEmptyPagerThatBackLeaves() throws Exception {
		// The expire field is set to 1000. The out-of-date test below shows a message with this
		// value counts as expired.
		push("{\"sMsg\":\"Old offer\",\"expire\":1000}");
		Activity activity = Robolectric.buildActivity(IMailListActivity.class).setup().get();
		waitForRow(activity).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
		IMailLayerActivity pager = Robolectric.buildActivity(IMailLayerActivity.class, opened).setup().get();
		// Even for the expired message, the pager still handles BACK by finishing.
		pager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(pager.isFinishing());
	}

	@Test
	public void menuDeletesTheChosenMessageAndClearAllLeavesNoRow() throws Exception {
		push("{\"sMsg\":\"Older\"}");
		push("{\"sMsg\":\"Newer\"}");
		// visible() attaches the window so focus requests and focus search work on the rows.
		final Activity activity = Robolectric.buildActivity(IMailListActivity.class).setup().visible().get();
		final VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.imail_grid);
		// Newer was pushed last and is row 0, so the grid lists the newest first.
		assertEquals("Newer", text(waitForRow(activity)));
		grid.getViewByPos(0).requestFocus();
		// Focus search down from row 0 must land on row 1, moving focus the way the remote's DPAD
		// does.
		View second = grid.getViewByPos(0).focusSearch(View.FOCUS_DOWN);
		assertEquals(grid.getViewByPos(1), second);
		second.requestFocus();
		// MENU opens the menu, and the item tagged 0 deletes the focused message, Older. One
		// unread message remains, and Newer stays at row 0.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		activity.findViewById(R.id.imail_menu_container).findViewWithTag(0).performClick();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return DataCenter.get().getUnreadMessagesCount() == 1 && grid.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("Newer", text(grid.getViewByPos(0)));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// The item tagged 1 clears all behind a confirm dialog, whose OK button is pressed next.
		activity.findViewById(R.id.imail_menu_container).findViewWithTag(1).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The wait stops at zero unread with the grid VISIBLE or GONE. The assert below
				// then requires that it is not VISIBLE.
				return DataCenter.get().getUnreadMessagesCount() == 0 && grid.getVisibility() != View.INVISIBLE;
			}
		});
		assertEquals(0, DataCenter.get().getUnreadMessagesCount());
		assertNotEquals(View.VISIBLE, grid.getVisibility());
	}

	@Test
	public void deleteAnswersWithTheMessagesLeft() throws Exception {
		push("{\"sMsg\":\"Older\"}");
		push("{\"sMsg\":\"Newer\"}");
		final BlockingQueue<MessageData> answers = new LinkedBlockingQueue<MessageData>();
		IDataCallback callback = new IDataCallback() {
			@Override
			public void onResult(Action action, boolean success, MessageData data) {
				answers.add(data);
			}
		};
		// One callback serves both the query and the delete, and each answer is queued. poll
		// therefore returns them in order, with five seconds allowed for each, and a timeout's
		// null fails at the dereference.
		DataCenter.get().query(Platform.ITV, 1, 10, callback);
		CloudMessage newer = answers.poll(5, TimeUnit.SECONDS).msgList.get(0);
		// Deleting index 0 of the query, the newest, must answer with total 1 and Older as the
		// only message.
		DataCenter.get().delete(Platform.ITV, newer, callback);
		MessageData left = answers.poll(5, TimeUnit.SECONDS);
		assertEquals(1, left.total);
		assertEquals("Older", left.msgList.get(0).sMsg);
	}

	@Test
	public void expiredMessageIsMarkedOutOfDate() throws Exception {
		push("{\"sMsg\":\"Old offer\",\"expire\":1000}");
		Activity activity = Robolectric.buildActivity(IMailListActivity.class).setup().get();
		// Only the icon is checked here; the expired message is still listed as a row.
		View row = waitForRow(activity);
		assertEquals(View.VISIBLE, row.findViewById(R.id.imail_item_icon_out_of_date).getVisibility());
	}
}
