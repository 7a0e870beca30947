/*
 * Tests AlbumDetailActivity by building it straight from an intent. The intent carries an Album
 * with only qpId set and "from" set to "rec". open registers player media for the id through
 * PlayerTests unless the id starts with "no-", so unknown ids reach the page without media. loaded
 * polls until the episode row has children or the error view shows. The tests then check the
 * title, episode count, offline button, player enlargement and Back, the favourite toggle text,
 * and the playback position returned to a phone pull request.
 */
package com.velreren.video.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.player.PlayerTests;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album detail page with its windowed player, opened for catalog albums. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {

    private static Activity open(String albumId) throws Exception {
        // Ids such as "no-such-album" deliberately skip media registration so the page meets an
        // album the player layer does not know.
        if (!albumId.startsWith("no-")) {
            PlayerTests.media(albumId);
        }
        Album album = new Album();
        album.qpId = albumId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class);
        intent.putExtra("albumInfo", album);
        intent.putExtra("from", "rec");
        return Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
    }

    /** Waits until the page shows episodes or its error; returns the episode row. */
    private static LinearLayout loaded(Activity activity) throws InterruptedException {
        LinearLayout episodes = (LinearLayout) activity.findViewById(R.id.album_detail_episodes);
        View error = activity.findViewById(R.id.album_detail_error);
        // The loop ends on either outcome. A page that settles with neither, as the film "f100"
        // does here, runs all 150 rounds, about 3 s of real sleep.
        for (int i = 0; i < 150 && episodes.getChildCount() == 0 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return episodes;
    }

    @Test
    public void showsSeriesWithEpisodesAndNoDownload() throws Exception {
        Activity activity = open("t200");
        LinearLayout episodes = loaded(activity);
        assertEquals("Night Patrol", ((TextView) activity.findViewById(R.id.album_detail_title)).getText().toString());
        assertEquals(8, episodes.getChildCount());
        assertEquals(View.VISIBLE, episodes.getVisibility());
        // This series page keeps its offline (download) control disabled.
        assertFalse(activity.findViewById(R.id.album_detail_offline).isEnabled());
    }

    @Test
    public void playEnlargesThePlayerAndBackReturnsToThePanel() throws Exception {
        Activity activity = open("f100");
        // A film has no episode row, so the row stays hidden after loading.
        assertEquals(View.GONE, loaded(activity).getVisibility());
        View panel = activity.findViewById(R.id.album_detail_panel);
        View player = activity.findViewById(R.id.album_detail_player);
        activity.findViewById(R.id.album_detail_play).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Playing hides the info panel and widens the windowed player to MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().width);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(player.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT);
        // Back is consumed by shrinking the player back to its windowed width, so the page does
        // not finish.
        assertFalse(activity.isFinishing());
    }

    /**
     * The poll ends silently on timeout, and the final assertEquals then reports the expected and
     * the actual text.
     */
    private static void waitForText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 150 && !text.equals(view.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheAlbum() throws Exception {
        Activity activity = open("f100");
        loaded(activity);
        TextView favourite = (TextView) activity.findViewById(R.id.album_detail_favourite);
        favourite.performClick();
        // The test compares with string resources rather than literals, so it follows whatever
        // text the app's resources give.
        waitForText(favourite, activity.getString(R.string.detail_favourite_remove));
        favourite.performClick();
        waitForText(favourite, activity.getString(R.string.detail_favourite_add));
    }

    @Test
    public void unknownAlbumShowsError() throws Exception {
        Activity activity = open("no-such-album");
        assertEquals(0, loaded(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.album_detail_error).getVisibility());
    }

    @Test
    public void phonePullGetsWhereTheWindowedVideoStands() throws Exception {
        AlbumDetailActivity activity = (AlbumDetailActivity) open("f100");
        loaded(activity);
        // The test first waits for watchStatus to reach STARTED. It then advances the main looper
        // by another 5 s so the player's position moves forward before the phone asks.
        for (int i = 0; i < 150 && activity.watchStatus != AlbumDetailActivity.WatchStatus.STARTED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This simulates a phone's pull request. The reply is JSON whose "value" field is itself a
        // JSON string, hence the double parse, and "history" is a millisecond string expected to
        // be at least 5000 after the 5 s idle.
        activity.onActionNotifyEvent(MSMessage.RequestKind.PULLVIDEO, null);
        JSONObject reply = new JSONObject(new JSONObject(PullVideo.get().getReply()).getString("value"));
        assertTrue(reply.toString(), Integer.parseInt(reply.getString("history")) >= 5000);
    }
}
