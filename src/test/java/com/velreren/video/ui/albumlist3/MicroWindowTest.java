/*
 * Opens the landscape Variety channel's list, focuses an album and waits for the micro window's
 * VideoView to play. The first test checks that the played URI is one of the catalog's stream URLs
 * for that album's first episode, and that DPAD_RIGHT stops playback and hides the view. The
 * second pauses the activity right after focusing and checks that nothing plays until it resumes.
 * Both wait with 20 ms real sleeps, each followed by 100 ms of main-looper time.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.adapter.HorizontalAdapter;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A landscape channel list plays the selected album in a micro window over the grid; a key stops it. */
@RunWith(RobolectricTestRunner.class)
public class MicroWindowTest {

    @Test
    public void selectedAlbumPlaysInTheWindow() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startAlbumlistActivity(app, "Variety", "6");
        HorizontalActivity activity = Robolectric.buildActivity(HorizontalActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && grid.getViewByPos(2) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View item = grid.getViewByPos(1);
        // Focus alone, with no click, starts playback in the micro window, which may take longer
        // than the list load; hence the 300-round wait.
        item.requestFocus();
        VideoView video = (VideoView) activity.findViewById(R.id.micro_videoview);
        for (int i = 0; i < 300 && !video.isPlaying(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The cell's tag under TAG_KEY_INFO_DATA holds the ChannelAlbumInfo the adapter bound, and
        // its album's qpId looks up the catalog item.
        Album album = ((ChannelAlbumInfo) item.getTag(HorizontalAdapter.TAG_KEY_INFO_DATA)).albumInfo;
        Catalog c = Catalog.get();
        Catalog.Item a = c.item(album.qpId);
        String uri = shadowOf(video).getVideoURIString();
        // Any of the item's definitions may be chosen, so the URI must match the first episode's
        // stream URL for at least one of them.
        assertTrue(uri, a.definitions.stream().anyMatch(vd -> c.streamUrl(a.episodes.get(0), vd).equals(uri)));
        assertTrue(video.isPlaying());

        // The key goes straight to the activity, and both assertions follow with no idling, so
        // playback must stop and the view hide within the dispatch itself.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(video.isPlaying());
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void pausedListPlaysOnlyOnceResumed() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startAlbumlistActivity(app, "Variety", "6");
        ActivityController<HorizontalActivity> list = Robolectric.buildActivity(HorizontalActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        VerticalGridView grid = (VerticalGridView) list.get().findViewById(R.id.vertical_gridview_layout);
        VideoView video = (VideoView) list.get().findViewById(R.id.micro_videoview);
        for (int i = 0; i < 150 && grid.getViewByPos(2) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        grid.getViewByPos(1).requestFocus();
        // Pausing right after focus and then letting 150 rounds pass, 15 s of looper time, shows
        // that a pending start does not fire while the list is paused.
        list.pause();
        for (int i = 0; i < 150; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(video.isPlaying());
        // Resuming must start the pending playback within 300 more rounds.
        list.resume();
        for (int i = 0; i < 300 && !video.isPlaying(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(video.isPlaying());
    }
}
