/*
 * Drives the search activity through its on-screen keyboard, finding keys and results by their
 * text with TestViews.withText and clicking them. waitFor drains the main looper and retries until
 * a view with the text appears. The tests cover typing to a catalog match and reading the started
 * results intent, deleting a keyword before its matches load, refusing an empty search, and the
 * key layout on a 960×540 landscape screen.
 */
package com.velreren.video.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * Typing a catalog name on the search keyboard lists it; an empty keyword shows the hot words and the
 * history, which can be cleared, and searching is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class QSearchActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Idles before each look so posted updates land first. It tries up to 100 times, 20 ms apart,
	 * then returns null.
	 */
	private View waitFor(View root, String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			View found = TestViews.withText(root, text);
			if (found != null) {
				return found;
			}
			Thread.sleep(20);
		}
		return null;
	}

	private Activity open() {
		return Robolectric.buildActivity(QSearchActivity.class, new Intent(app, QSearchActivity.class)).setup().get();
	}

	@Test
	public void typedNameListsTheCatalogAlbumAndOpensItsResults() throws Exception {
		Activity activity = open();
		View keyboard = activity.findViewById(R.id.search_keyboard_container);
		for (String key : new String[] { "F", "E", "R", "R", "Y" }) {
			// Each key is awaited on its own, because the keyboard may not yet hold its keys when
			// the activity opens.
			waitFor(keyboard, key).performClick();
		}
		View match = waitFor(activity.findViewById(R.id.search_word_list), "The Last Ferry");
		assertNotNull(match);
		match.performClick();
		// Robolectric records the intent of the started activity instead of launching it, so its
		// keyword extra can be read here.
		Intent results = shadowOf(app).getNextStartedActivity();
		assertEquals("The Last Ferry", results.getStringExtra("keyword"));
	}

	@Test
	public void keywordDeletedBeforeItsMatchesArriveLeavesNoSpinner() throws Exception {
		Activity activity = open();
		View keyboard = activity.findViewById(R.id.search_keyboard_container);
		// The remove label is found by its text, but the clickable key is its parent view.
		View remove = (View) waitFor(keyboard, app.getString(R.string.search_keyboard_remove)).getParent();
		waitFor(keyboard, "F").performClick();
		remove.performClick();
		// The letter and the delete are clicked with no idle between them. This single idle then
		// runs all the queued work, after which the spinner must be gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.search_loading).getVisibility());
	}

	@Test
	public void emptyKeywordIsRefused() {
		Activity activity = open();
		activity.findViewById(R.id.search_button).performClick();
		TextView message = (TextView) activity.findViewById(R.id.search_message);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals(app.getString(R.string.search_empty_keyword), message.getText().toString());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "w960dp-h540dp-land")
	public void theFullKeyboardLaysItsKeysOutInRowsOnScreen() throws Exception {
		// as the Recommend tab's search tile opens it
		Activity activity = Robolectric.buildActivity(QSearchActivity.class, new Intent(app, QSearchActivity.class))
				.setup().visible().get();
		View keys = activity.findViewById(R.id.search_left_grid);
		// screen places of unfocused keys (the focused A is drawn larger)
		Rect b = TestViews.onScreen(waitFor(keys, "B"));
		Rect c = TestViews.onScreen(waitFor(keys, "C"));
		Rect h = TestViews.onScreen(waitFor(keys, "H"));
		View f = waitFor(keys, "F");
		// six keys a row: C beside B, H (the eighth) under B
		assertEquals(b.top, c.top);
		assertTrue(c.left > b.left);
		assertEquals(b.left, h.left);
		assertTrue(h.top > b.top);
		// F is the sixth and last key of the first row, A to F, so its right edge bounds that row.
		assertTrue("the row fits the screen", TestViews.onScreen(f).right <= activity.getWindow().getDecorView().getWidth());
	}
}
