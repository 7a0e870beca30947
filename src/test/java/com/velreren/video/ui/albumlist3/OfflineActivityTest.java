/*
 * Seeds the offline store with finished downloads and opens the offline page through
 * UnifiedIntents. An album with one stored download opens the player with that album; an album
 * stored with two episodes shows as one cell, whose click opens its episode list. That list is
 * built from the intent the click started, and the store is emptied after each test.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offline list shows the downloads kept in the offline store, one per album. */
@RunWith(RobolectricTestRunner.class)
public class OfflineActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own bare activity; the
     * activity supplies the files directory and starts the offline page.
     */
    private final IOfflineSource store = AlbumProviderApi.getAlbumProvider().getOfflineSource();
    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void clear() {
        // Emptied after each test so downloads stored by one test do not show up in the next
        // test's list.
        store.deleteAll();
    }

    /** Stores a finished download (its file is on the storage). */
    private void store(String qpId, String tvQid, int order, String name) throws Exception {
        Album album = new Album();
        album.qpId = qpId;
        album.tvQid = tvQid;
        album.order = order;
        album.name = name;
        OfflineAlbum task = new OfflineAlbum(album, null);
        // The file has to exist under the task's key plus ".qsv", in the same directory passed to
        // add below.
        new File(app.getFilesDir(), task.getKey() + ".qsv").createNewFile();
        store.add(task, "1", app.getFilesDir().getPath());
    }

    /**
     * Builds the offline page from the given intent and waits up to 150 rounds for a first cell,
     * asserting it, so callers always get a grid with at least one item.
     */
    private static VerticalGridView open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(OfflineActivity.class, intent).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(grid.getViewByPos(0));
        return grid;
    }

    private static Intent click(VerticalGridView grid, int pos) {
        grid.getViewByPos(pos).requestFocus();
        grid.getViewByPos(pos).performClick();
        // The started activity is read from the activity hosting the grid, found through the
        // grid's context, which works for both the album list and the episode list.
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    @Test
    public void listsStoredDownloadAndPlaysIt() throws Exception {
        store("f102", "f102v", 0, "The Last Ferry");
        UnifiedIntents.startOfflineActivity(app);
        VerticalGridView grid = open(shadowOf(app).getNextStartedActivity());
        assertEquals("The Last Ferry", ((BaseGridItem) grid.getViewByPos(0)).getText());

        Intent opened = click(grid, 0);
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("f102", ((Album) opened.getSerializableExtra("albumInfo")).qpId);
    }

    @Test
    public void albumWithEpisodesOpensItsEpisodeList() throws Exception {
        // Two episodes of t200 are stored, order 2 before order 1; the list must still show a
        // single cell, which the empty position 1 checks.
        store("t200", "t200e2", 2, "Night Patrol");
        store("t200", "t200e1", 1, "Night Patrol");
        UnifiedIntents.startOfflineActivity(app);
        VerticalGridView grid = open(shadowOf(app).getNextStartedActivity());
        assertNull(grid.getViewByPos(1));

        Intent episodes = click(grid, 0);
        // The episode list is opened with the album's id as "albumId", and open() builds a new
        // page from that intent.
        assertEquals("t200", episodes.getStringExtra("albumId"));
        grid = open(episodes);
        assertNotNull(grid.getViewByPos(1));
        // The test expects position 1 to hold the order-2 episode, tvQid t200e2, though it was
        // stored first.
        Intent opened = click(grid, 1);
        assertEquals("t200e2", ((Album) opened.getSerializableExtra("albumInfo")).tvQid);
    }
}
