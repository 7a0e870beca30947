/*
 * Switches to a build variant with a system property plus `Project.setupWithContext`, then
 * searches broadcasts that the shadow application recorded. One test plays an album, advances
 * looper time 3 s and pauses with DPAD_CENTER. It expects a RECORD broadcast of type 1 and a
 * device play-record broadcast that carries the position. The other test opens the detail page,
 * waits for its content and clicks favourite twice, expecting RECORD types 2 then 5. `@After`
 * clears the property and sets up again, so later tests see the default config.
 */
package com.velreren.video.watchtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.project.Project;
import com.velreren.video.ui.detail.QAlbumDetailActivity;
import com.velreren.video.utils.DetailIntentUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Playing a video, or favouriting an album on its detail page, tells the device and the open API of
 * the record (a Changhong build).
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTrackTest {
    /**
     * Clearing the property alone is not enough: `Project` keeps the config it read, so it is set
     * up again with the property gone.
     */
    @After
    public void plainConfig() {
        System.clearProperty("velreren.project");
        Project.setupWithContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Does not wait. Returns the first recorded broadcast with this action, or null if none was
     * sent.
     */
    private static Intent sent(Application app, String action) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void pausedPlayIsBroadcastWithTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("velreren.project", "changhong.memory");
        Project.setupWithContext(app);
        Album album = PlayerTests.catalogAlbum("f100");
        PlayerActivity activity = PlayerTests.playing(album);
        // Advancing the looper clock 3000 ms is what both position checks rely on: "startTime"
        // must be at least 3, in seconds, and `CURRENTPOSITION` at least 3000, in ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));

        Intent record = sent(app, "com.velreren.video.RECORD");
        assertNotNull(record);
        assertEquals(1, record.getIntExtra("type", 0));
        assertEquals("f100", record.getStringExtra("albumId"));
        assertEquals(album.name, record.getStringExtra("albumName"));
        assertTrue(record.getIntExtra("startTime", 0) >= 3);
        // The action is built from the current config's package name, so it is looked up only
        // after the variant is set up.
        Intent device = sent(app, Project.get().getConfig().getPackageName() + ".action.ACTION_ADD_PLAYRECORD");
        assertNotNull(device);
        assertEquals("f100", device.getStringExtra(WatchTrackConstants.VIDEOID));
        assertTrue(device.getIntExtra(WatchTrackConstants.CURRENTPOSITION, 0) >= 3000);
    }

    /**
     * Polls up to 150 times, 20 ms apart, which is about 3 s, running main-looper work each round.
     * A match needs the right action and type. The default of 0 keeps an intent with no type extra
     * from matching 2 or 5.
     */
    private static Intent record(Application app, int type) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            for (Intent r : shadowOf(app).getBroadcastIntents()) {
                if ("com.velreren.video.RECORD".equals(r.getAction()) && r.getIntExtra("type", 0) == type) {
                    return r;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    @Test
    public void favouriteOnTheDetailPageIsBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("velreren.project", "changhong.memory");
        Project.setupWithContext(app);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Album album = new Album();
        album.qpId = "t201";
        DetailIntentUtils.startAlbumDetail(from, album, "detailrec");
        Activity detail = Robolectric.buildActivity(QAlbumDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        Button favourite = (Button) detail.findViewById(R.id.detail_favourite);
        View content = detail.findViewById(R.id.detail_content);
        // Each round advances the looper by 100 ms, for up to 150 rounds, until the content view
        // is shown, so the click acts on a loaded page.
        for (int i = 0; i < 150 && content.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        favourite.performClick();
        Intent added = record(app, 2);
        assertNotNull(added);
        assertEquals("t201", added.getStringExtra("albumId"));
        // The second click undoes the favourite. `record` scans the whole broadcast history, so
        // type 5 is what tells the removal apart from the earlier add.
        favourite.performClick();
        Intent removed = record(app, 5);
        assertNotNull(removed);
        assertEquals("t201", removed.getStringExtra("albumId"));
    }
}
