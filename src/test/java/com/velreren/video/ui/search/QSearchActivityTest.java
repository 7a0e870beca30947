package com.velreren.video.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Typing a catalog name on the search keyboard lists it; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class QSearchActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private View waitFor(View root, String text) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			View found = find(root, text);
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
			waitFor(keyboard, key).performClick();
		}
		View match = waitFor(activity.findViewById(R.id.search_word_list), "The Last Ferry");
		assertNotNull(match);
		match.performClick();
		Intent results = shadowOf(app).getNextStartedActivity();
		assertEquals("The Last Ferry", results.getStringExtra("keyword"));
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
}
