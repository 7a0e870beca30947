/*
 * Robolectric tests of the full-screen player's menu panel and of the offline tab inside it. Most
 * tests start a catalog album through PlayerTests, open the panel with MENU, and drive it by
 * remote keys, checking the views and the player's state after each step. The offline tests mount
 * fake removable storages and point the catalog's stream template at a local HttpServer. They then
 * follow a download through the offline source until its file equals the bytes served, and some
 * play that copy from the offline list. The catalog, the offline source, the definition setting
 * and the MediaPlayer shadow are static, so tests restore what they change in finally blocks and
 * in the @After method.
 */
package com.velreren.video.player.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tv.client.plugin.player.AssociativeData;
import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tv.client.plugin.player.IMovie;
import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.player.data.VideoDefinition;
import com.velreren.video.player.lib.data.BitStreamList;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.ui.layout.MenuPanel;
import com.velreren.video.player.ui.widget.MyTabHost;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.widget.episode.EpisodeListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The player's menu panel: MENU opens it in the full-screen player and a choice reaches the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMenuTest {
    /**
     * Set by startPlaying and replaced by playFirstOfflineVideo, which starts a second player
     * activity.
     */
    private QiyiVideoPlayer player;
    private PlayerActivity activity;

    /**
     * catalogAlbum registers every episode in every definition with the shadow media player, and
     * playing blocks until the player reports STATE_PLAYING.
     */
    private void startPlaying(String qpId) throws Exception {
        activity = PlayerTests.playing(PlayerTests.catalogAlbum(qpId));
        player = activity.getPlayer();
    }

    /**
     * MENU is dispatched to the activity, then the looper is idled so the panel's show has run
     * before the assertion. listId picks a view inside the menu panel.
     */
    private ViewGroup openMenu(int listId) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayerView().isMenuShown());
        return (ViewGroup) player.getPlayerView().getMenuPanel().findViewById(listId);
    }

    @After
    public void clearDefinitionSetting() {
        // Clears any definition saved by a definition choice, so a later test starts from none.
        VideoDefinition.setDefinitionSetting(null);
        // Removes every queued or downloaded copy left by a test, so getAlbum in a later test
        // finds only its own.
        AlbumProviderApi.getAlbumProvider().getOfflineSource().deleteAll();
        // The screens a test leaves open (the offline list's items) hear no later test's downloads.
        ((Observable) AlbumProviderApi.getAlbumProvider().getOfflineSource()).deleteObservers();
    }

    /**
     * Each round drains the main looper, then sleeps 5 ms, so work on other threads and posted
     * callbacks both move on. The test fails after ten seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void anEpisodeChosenInTheMenuPlays() throws Exception {
        startPlaying("t200");
        ViewGroup episodes = openMenu(R.id.panel_menu_episode_list);

        // Episode buttons are found by their label: "3" is the third episode, episodes.get(2)
        // below.
        TestViews.withText(episodes, "3").performClick();
        assertFalse(player.getPlayerView().isMenuShown());
        // The switch is asynchronous, so the test waits for both the playing state and play order
        // 3.
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING
                && player.getCurrentVideo().getPlayOrder() == 3);
        assertEquals(Catalog.get().item("t200").episodes.get(2).tvQid, player.getCurrentVideo().getTvId());
    }

    @Test
    public void episodesFilledWhileTheMenuIsHiddenAreListedAndChosenOnceItShows() throws Exception {
        // The panel is tested alone in a plain Activity, with no player behind it.
        Catalog.Item series = Catalog.get().item("t200");
        List<IMovie> episodes = new ArrayList<IMovie>();
        for (Episode e : series.episodes) {
            episodes.add(new VideoItem(null, Catalog.get().album(series, e), AssociativeType.EPISODE));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MenuPanel menu = new MenuPanel(host);
        // The panel is GONE before any data arrives, so the episodes below are filled while it is
        // hidden.
        menu.setVisibility(View.GONE);
        menu.setPanelEnabled(true);
        host.setContentView(menu);
        List<IMovie> chosen = new ArrayList<IMovie>();
        // Each user choice is recorded; chosen.get(0) below is the first one.
        menu.setOnUserVideoChangeListener((panel, video) -> chosen.add(video));

        menu.setVideo((VideoItem) episodes.get(0));
        // The data arrives before show, while the panel is still GONE.
        menu.notifyDataFilled(new AssociativeData(series.name, episodes, AssociativeType.EPISODE));
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.withText((ViewGroup) menu.findViewById(R.id.panel_menu_episode_list), "3").performClick();
        // The listener receives the very IMovie object passed to notifyDataFilled, not a copy.
        assertSame(episodes.get(2), chosen.get(0));
    }

    @Test
    public void theRightArrowOfAnEpisodeRowWiderThanTheScreenShowsThatItScrolls() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EpisodeListView episodes = new EpisodeListView(host, null);
        episodes.setDimens(new int[] { 80, 60, 10 }, 10);
        episodes.setArrowsResId(R.drawable.menupanel_item_bg, R.drawable.menupanel_corner, R.drawable.menupanel_tab_focus,
                R.drawable.player_vip);
        host.setContentView(episodes);
        // The row is laid out in the host before any data is set.
        shadowOf(Looper.getMainLooper()).idle();

        // The data is set after the first layout; the looper is idled again so the new row lays
        // out.
        episodes.setDataSource(100, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The right arrow is the row's third child. Its drawable must be the third resource passed
        // to setArrowsResId, menupanel_tab_focus.
        ImageView right = (ImageView) ((ViewGroup) episodes.getChildAt(0)).getChildAt(2);
        assertEquals(R.drawable.menupanel_tab_focus, shadowOf(right.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDefinitionChosenInTheMenuBecomesTheVideosAndTheSetting() throws Exception {
        startPlaying("f100");
        ViewGroup definitions = openMenu(R.id.panel_menu_definition_group);
        // The loop keeps the last child that is not selected, a definition other than the one
        // playing.
        int chosen = -1;
        for (int i = 0; i < definitions.getChildCount(); i++) {
            if (!definitions.getChildAt(i).isSelected()) {
                chosen = i;
            }
        }
        // The button's text is the definition's name, compared below with the player's and the
        // saved setting.
        String name = String.valueOf(((android.widget.TextView) definitions.getChildAt(chosen)).getText());

        definitions.getChildAt(chosen).performClick();
        assertFalse(player.getPlayerView().isMenuShown());
        // After the choice, the test waits until the player reports playing again before reading
        // its video.
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        assertEquals(name, player.getCurrentVideo().getCurDefinition().getName());
        assertEquals(name, VideoDefinition.getDefinitionSetting().getName());
        // The URL is expected to end in the definition's value and .m3u8: a value of 4 would need
        // "/4.m3u8". The URL itself is the failure message.
        assertTrue(player.getCurrentVideo().getUrl(),
                player.getCurrentVideo().getUrl().endsWith("/" + player.getCurrentVideo().getCurDefinition().getValue() + ".m3u8"));
    }

    /** Plays the album with the storages mounted and opens the menu's offline tab. */
    private View openOfflineTab(String qpId, File... disks) throws Exception {
        // Each disk becomes a mounted, removable USB volume named after its directory.
        StorageManager storage = (StorageManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_SERVICE);
        for (File disk : disks) {
            disk.mkdirs();
            shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(disk.getName(), disk, "USB", Process.myUserHandle(),
                    Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
            // 1 << 20 is 1048576 total, free and available blocks, so each storage has room.
            // aStorageWithoutRoomSaysSoWhenChosen later registers 0 free blocks.
            ShadowStatFs.registerStats(disk, 1 << 20, 1 << 20, 1 << 20);
        }
        // Storages are mounted before playback starts.
        startPlaying(qpId);
        MyTabHost tabs = (MyTabHost) openMenu(R.id.panel_menu_container);
        String offlineTab = activity.getString(R.string.menu_tab_offline);
        // UP from the definitions reaches the last tab, LEFT the offline tab.
        press(KeyEvent.KEYCODE_DPAD_UP);
        // Walks the indicators from the last toward the first, pressing LEFT once for each one
        // that is not labelled offline. With the offline tab at index 1 of 4, i = 3 and i = 2 each
        // press LEFT, and i = 1 stops the loop.
        for (int i = tabs.getIndicatorCount() - 1; TestViews.withText(tabs.getIndicator(i), offlineTab) == null; i--) {
            press(KeyEvent.KEYCODE_DPAD_LEFT);
        }
        assertNotNull(TestViews.withText(focus(), offlineTab));
        // OK opens the tab; the returned view is the offline view inside the tab container.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        return tabs.findViewById(R.id.panel_menu_offline_view);
    }

    private View focus() {
        // The focused view anywhere in the player's window, or null when nothing has focus.
        return activity.getWindow().getDecorView().findFocus();
    }

    private void press(int keyCode) {
        // Each key is followed by idling, so its handlers have run before the next check.
        TestViews.press(activity, keyCode);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests the servers below were asked. */
    private static final AtomicInteger asked = new AtomicInteger();

    /**
     * Serves the video's bytes at every address, as the content server's streams would; its second half
     * once rest is done. Null video: every address is missing.
     */
    private static HttpServer serve(final byte[] video, final CompletableFuture<Void> rest) throws Exception {
        // A cached pool gives each request its own thread. Without it, a handler blocked in
        // rest.join would hold up every other request.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            asked.incrementAndGet();
            // With a 404, length -1 tells HttpServer there is no body. With a 200, the full length
            // is declared up front.
            exchange.sendResponseHeaders(video == null ? 404 : 200, video == null ? -1 : video.length);
            OutputStream out = exchange.getResponseBody();
            if (video != null) {
                // Only the first half goes out, then the handler blocks until rest completes. With
                // 300000 bytes, 150000 arrive, which lets the test see progress held at 50.
                out.write(video, 0, video.length / 2);
                out.flush();
                rest.join();
                // length - length / 2 covers odd lengths: 7 bytes are sent as 3, then 4.
                out.write(video, video.length / 2, video.length - video.length / 2);
            }
            out.close();
        });
        server.start();
        return server;
    }

    @Test
    public void aVideoQueuedInTheOfflineTabDownloadsToTheChosenStorageAndTheOfflineListPlaysIt() throws Exception {
        byte[] video = new byte[300000];
        // A seeded Random gives fixed content, compared byte for byte with the downloaded file at
        // the end.
        new Random(5).nextBytes(video);
        CompletableFuture<Void> rest = new CompletableFuture<Void>();
        HttpServer server = serve(video, rest);
        String streams = Catalog.get().streams;
        // Every stream URL now reaches the local server; the old template is put back in finally.
        Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
        try {
            File disk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "usb");
            View offline = openOfflineTab("f100", disk);
            // The definition it plays in, so that its local copy is played later.
            int playing = player.getCurrentVideo().getCurDefinition().getValue();
            // The index of the playing definition among the offered bitstreams is the number of
            // RIGHT presses needed. If the second of three is playing, chosen ends at 1.
            List<QiyiBitStream> streamsOffered = new BitStreamList(player.getCurrentVideo().getDefinitionCapability()).getBitStreams();
            int chosen = 0;
            while (streamsOffered.get(chosen).getValue() != playing) {
                chosen++;
            }
            // By the remote: DOWN to the definitions, RIGHT to the chosen one, OK; the storage list takes the focus, OK.
            press(KeyEvent.KEYCODE_DPAD_DOWN);
            for (int i = 0; i < chosen; i++) {
                press(KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            ViewGroup storages = (ViewGroup) offline.findViewById(R.id.player_controlbar_offline_storage_layout)
                    .findViewById(R.id.player_controlbar_offline_bitstream_list);
            // After OK on a definition, focus moves to the first storage.
            assertEquals(storages.getChildAt(0), focus());
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals("the queued download's status has the focus", offline.findViewById(R.id.player_controlbar_offline_action_button), focus());

            // The queued copy is found by the album id f100. It must carry the disk's path and the
            // definition's value as a string.
            final OfflineAlbum queued = AlbumProviderApi.getAlbumProvider().getOfflineSource().getAlbum("f100");
            assertEquals(disk.getPath(), queued.getPath());
            assertEquals(String.valueOf(playing), queued.getDefinite());
            final List<Integer> progress = new ArrayList<Integer>();
            // Progress is recorded each time DOWNLOADING news arrives; more than one entry is
            // required below.
            AlbumProviderApi.getAlbumProvider().getOfflineSource().addObserver((o, news) -> {
                if (((DownloadResponse) news).getStatus() == TaskStatus.DOWNLOADING) {
                    progress.add(queued.getProgress());
                }
            });
            // Halfway (the server holds the rest back) OK on Pause stops the download, OK on Resume goes on.
            TextView action = (TextView) offline.findViewById(R.id.player_controlbar_offline_action_button);
            TextView message = (TextView) offline.findViewById(R.id.player_controlbar_offline_message_text);
            // The server is blocked at half, so progress stops at 50, in the album and in the
            // message text alike.
            waitFor(() -> queued.getProgress() == 50 && message.getText().toString().contains("50%"));
            assertEquals(activity.getString(R.string.pause_offline_button), action.getText().toString());
            // OK on Pause turns the button to Resume and the message to the paused text, and focus
            // stays on the button.
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(activity.getString(R.string.resume_offline_button), action.getText().toString());
            assertTrue(message.getText().toString(), message.getText().toString().startsWith(activity.getString(R.string.offline_paused)));
            assertEquals(action, focus());
            // The rest is released while paused. 500 ms plus an idle give a running download time
            // to move past 50, which the next two assertions rule out.
            rest.complete(null);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("paused", queued.isPaused());
            assertEquals(50, queued.getProgress());
            // OK on Resume: the server no longer blocks, so the download runs to completion.
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            waitFor(queued::isCompleted);
            assertTrue(progress.size() > 1);
            // The stored file must equal every byte served.
            assertArrayEquals(video, Files.readAllBytes(new File(queued.getQviFileName()).toPath()));
            // Finishing the player activity leaves the offline list to start a new one.
            activity.finish();

            // The offline list plays the local copy: only that can be played now.
            ShadowMediaPlayer.resetStaticState();
            // Only the local file's path is registered after the reset, with the episode's len in
            // seconds times 1000 as its duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(queued.getQviFileName()),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(Catalog.get().item("f100").episodes.get(0).len) * 1000, 0));
            playFirstOfflineVideo();
        } finally {
            // complete is repeated so that handlers still blocked in join are released when the
            // test fails early. Completing an already completed future has no effect.
            rest.complete(null);
            Catalog.get().streams = streams;
            server.stop(0);
        }
    }

    @Test
    public void aStorageWithoutRoomSaysSoWhenChosen() throws Exception {
        File full = new File(RuntimeEnvironment.getApplication().getCacheDir(), "full");
        openOfflineTab("f100", full);
        // Stats are registered again after the tab opened, with 0 free and 0 available blocks, so
        // the storage has no room when it is chosen.
        ShadowStatFs.registerStats(full, 1 << 20, 0, 0);
        // By the remote: DOWN to the definitions, OK on the first; OK on the storage.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The hint is read as the latest popup window shown in the application.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint != null && hint.isShowing());
        assertEquals(activity.getString(R.string.offline_storage_unavailable), ((TextView) hint.getContentView()).getText().toString());
    }

    /**
     * The offline tab with two storages, by the remote: DOWN to the definitions, OK on the first, OK on the first
     * storage; its download fails and Retry shows.
     */
    private View failOnTheFirstStorage(String qpId) throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Two storages, so that after a failure the second one can be chosen.
        View offline = openOfflineTab(qpId, new File(cache, "usb1"), new File(cache, "usb2"));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        TextView retry = (TextView) offline.findViewById(R.id.player_controlbar_offline_action_button);
        // The button reading Retry is the sign that the download failed.
        waitFor(() -> activity.getString(R.string.retry_button).equals(retry.getText().toString()));
        return offline;
    }

    @Test
    public void retryingAFailedDownloadGivesTheFocusToTheStorageList() throws Exception {
        // A null video makes every request a 404, so each download attempt fails.
        HttpServer server = serve(null, null);
        String streams = Catalog.get().streams;
        Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
        try {
            View offline = failOnTheFirstStorage("f100");
            TextView retry = (TextView) offline.findViewById(R.id.player_controlbar_offline_action_button);
            assertEquals(retry, focus());

            press(KeyEvent.KEYCODE_DPAD_CENTER);
            ViewGroup storages = (ViewGroup) offline.findViewById(R.id.player_controlbar_offline_storage_layout)
                    .findViewById(R.id.player_controlbar_offline_bitstream_list);
            assertTrue("the offline tab shows the storages", storages.isShown());
            // Focus sits on one of the storage list's children.
            assertEquals(storages, focus().getParent());
            press(KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals(storages.getChildAt(1), focus());
            // OK on it: the video is asked for once more, and Retry shows again.
            int before = asked.get();
            // asked is static and counts across tests, so only a rise above before proves this
            // attempt reached the server.
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            waitFor(() -> asked.get() > before && activity.getString(R.string.retry_button).equals(retry.getText().toString()));
        } finally {
            Catalog.get().streams = streams;
            server.stop(0);
        }
    }

    @Test
    public void aDownloadWhoseStreamStoppedDownloadsAgainWhenRetriedOnAStorage() throws Exception {
        final byte[] video = new byte[300000];
        new Random(7).nextBytes(video);
        final AtomicBoolean back = new AtomicBoolean();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // Until the server is back its stream stops at a fifth of the length it declared.
            boolean whole = back.get();
            // The full 300000 bytes are declared each time. Until back is set, only 60000 are
            // written before the handler throws, so the response ends short.
            exchange.sendResponseHeaders(200, video.length);
            exchange.getResponseBody().write(video, 0, whole ? video.length : video.length / 5);
            if (!whole) {
                throw new IOException("the stream stopped");
            }
            exchange.close();
        });
        server.start();
        String streams = Catalog.get().streams;
        Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
        // A second film that may be downloaded.
        Catalog.get().item("f103").download = 1;
        try {
            // The same run is made for two films. back is reset each round so that both first fail
            // on usb1.
            for (String qpId : new String[] {"f100", "f103"}) {
                back.set(false);
                // Each round starts a new player activity, finished at the end of the round.
                failOnTheFirstStorage(qpId);
                File cache = RuntimeEnvironment.getApplication().getCacheDir();

                // The server is back: OK on Retry, RIGHT to the second storage, OK; it downloads there again.
                back.set(true);
                // OK on Retry shows the storages, RIGHT moves to usb2, and OK queues the download
                // there.
                press(KeyEvent.KEYCODE_DPAD_CENTER);
                press(KeyEvent.KEYCODE_DPAD_RIGHT);
                press(KeyEvent.KEYCODE_DPAD_CENTER);
                OfflineAlbum task = AlbumProviderApi.getAlbumProvider().getOfflineSource().getAlbum(qpId);
                waitFor(task::isCompleted);
                // The finished copy must sit on usb2, the storage chosen on retry.
                assertEquals(new File(cache, "usb2").getPath(), task.getPath());
                assertArrayEquals(video, Files.readAllBytes(new File(task.getQviFileName()).toPath()));
                activity.finish();
            }
        } finally {
            // The download flag goes back to 0, the value the test set it away from.
            Catalog.get().item("f103").download = 0;
            Catalog.get().streams = streams;
            server.stop(0);
        }
    }

    @Test
    public void aProgrammeOfASourceQueuedInTheOfflineTabIsQueuedAsThatProgramme() throws Exception {
        // Lets v600 be downloaded for this test only; the flag is reset in finally.
        Catalog.get().item("v600").download = 1;
        try {
            openOfflineTab("v600", new File(RuntimeEnvironment.getApplication().getCacheDir(), "usb"));
            assertTrue(player.getCurrentVideo().isSourceType());
            // By the remote: DOWN to the definitions, OK on the first; OK on the storage.
            press(KeyEvent.KEYCODE_DPAD_DOWN);
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            // The copy is queued under the programme's id v60001, not under the source v600, and
            // carries vid vv60001.
            OfflineAlbum queued = AlbumProviderApi.getAlbumProvider().getOfflineSource().getAlbum("v60001");
            assertEquals("vv60001", queued.vid);
        } finally {
            Catalog.get().item("v600").download = 0;
        }
    }

    @Test
    public void aDownloadedVipFilmPlaysFromTheOfflineListOnlyAsItsPreview() throws Exception {
        // An already completed future means the server sends both halves at once.
        HttpServer server = serve(new byte[100000], CompletableFuture.completedFuture(null));
        String streams = Catalog.get().streams;
        Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
        try {
            // Downloaded as the detail page queues a film that may be downloaded.
            Catalog.Item item = Catalog.get().item("f102");
            OfflineAlbum copy = new OfflineAlbum(Catalog.get().album(item), null);
            // Queued directly in the offline source with the files directory as its path; the
            // storage UI is not involved.
            AlbumProviderApi.getAlbumProvider().getOfflineSource().add(copy,
                    String.valueOf(item.definitions.get(0)), RuntimeEnvironment.getApplication().getFilesDir().getPath());
            // The 100000 zero bytes are served in full, so completion needs no further step.
            waitFor(copy::isCompleted);

            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getQviFileName()),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(item.episodes.get(0).len) * 1000, 0));
            playFirstOfflineVideo();
            assertTrue(player.getCurrentVideo().isPreview());

            // The clock runs 2 seconds past the preview time, read as seconds here: 360 would
            // become 362 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(player.getCurrentVideo().getPreviewTime() + 2));
            assertEquals(PlayerController.STATE_ERROR, player.getPlayerState());
            // Once the preview ends, the player is in error and the next activity started is the
            // VIP guide.
            assertEquals(PlayerController.VIP_GUIDE_ACTIVITY,
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Catalog.get().streams = streams;
            server.stop(0);
        }
    }

    @Test
    public void aVipVideosPreviewOffersNoDownload() throws Exception {
        View offline = openOfflineTab("f102", new File(RuntimeEnvironment.getApplication().getCacheDir(), "usb"));
        assertTrue(player.getCurrentVideo().isPreview());
        // For a preview, the bitstream choices are hidden and the message says the video cannot be
        // downloaded.
        assertEquals(View.GONE, offline.findViewById(R.id.player_controlbar_offline_bitstream_layout).getVisibility());
        assertEquals(activity.getString(R.string.not_support_offline_video),
                ((TextView) offline.findViewById(R.id.player_controlbar_offline_message_text)).getText().toString());
        // The status ended the loading: its animation no longer runs.
        assertNull(offline.findViewById(R.id.player_controlbar_loadingview).getAnimation());
    }

    @Test
    public void theMenuHidesByItselfWhilePlayingGoesOn() throws Exception {
        startPlaying("f100");
        openMenu(R.id.panel_menu_definition_group);
        // Eleven seconds of main-looper time pass with no key pressed; the menu must hide while
        // playback goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(player.getPlayerView().isMenuShown());
        assertEquals(PlayerController.STATE_PLAYING, player.getPlayerState());
    }

    /** Opens the offline list as its entry does and plays its first video until it plays. */
    private void playFirstOfflineVideo() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain host starts the offline list the way its entry does. The intent captured by the
        // host's shadow then builds the real OfflineActivity.
        UnifiedIntents.startOfflineActivity(home);
        Activity list = Robolectric.buildActivity(OfflineActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.vertical_gridview_layout);
        // The grid fills asynchronously, so the test waits until its first item has a view.
        waitFor(() -> grid.getViewByPos(0) != null);
        grid.getViewByPos(0).performClick();
        // The click starts the player. Its intent builds a new PlayerActivity, which replaces
        // activity and player for the caller's assertions.
        activity = Robolectric.buildActivity(PlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        player = activity.getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
    }
}
