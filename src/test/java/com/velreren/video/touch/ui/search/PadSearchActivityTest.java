/*
 * Checks the pad search screen against the hot-words API and the enter key. The first test reads
 * the expected words synchronously from TVApi, waits for the screen's hotAdapter to fill, and
 * compares the two lists in order. It then searches the first word with the button and checks both
 * the results intent and the saved history. The second test checks that one enter press, down then
 * up, starts exactly one search.
 */
package com.velreren.video.touch.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The pad search screen shows the catalog's hot words; searching one keeps it and opens its results. */
@RunWith(RobolectricTestRunner.class)
public class PadSearchActivityTest {

    @Test
    public void showsHotWordsAndSearchesOne() throws Exception {
        // Stays empty if the call fails; the assertFalse below catches that case before the lists
        // are compared.
        final List<String> expected = new ArrayList<String>();
        TVApi.hotWords.callSync(new IApiCallback<ApiResultHotWords>() {
            @Override
            public void onSuccess(ApiResultHotWords result) {
                expected.addAll(result.data.hotwords);
            }

            @Override
            public void onException(ApiException e) {
            }
        });
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Waits at most 50 rounds of 100 ms for the adapter to hold any word.
        for (int i = 0; i < 50 && activity.hotAdapter.getCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < activity.hotAdapter.getCount(); i++) {
            shown.add((String) activity.hotAdapter.getItem(i));
        }
        assertFalse(expected.isEmpty());
        // The screen must show the same words in the same order as the API returned them.
        assertEquals(expected, shown);

        activity.searchInput.setText(expected.get(0));
        activity.searchButton.performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.get(0), results.getStringExtra("keyword"));
        // The searched word becomes entry 0 of the kept history.
        assertEquals(expected.get(0), activity.dataJob.getHistory().get(0));
    }

    @Test
    public void enterKeySearchesOnce() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        activity.searchInput.setText("word");
        activity.searchInput.requestFocus();
        // The down and up events are sent separately, so the search must fire on only one of them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("word", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));
        // A second started activity would mean that both the down and the up event searched.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
