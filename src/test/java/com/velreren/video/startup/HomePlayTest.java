/*
 * Drives the HomePlay service through its static request methods and checks window play and
 * full-screen play. Each test registers the f100 streams with ShadowMediaPlayer and sends a
 * request such as homeWindowPlay, pullVideo or fullWindowPlay. It then loads the IWatch channel
 * list, fakes the top task, and runs the started intent on a ServiceController. The application's
 * started-services list is shared: the Before method empties it, and each request is read back by
 * getNextStartedService in the order it was sent. Window views come from the shadow window
 * manager, and full-screen play is checked on the PlayerActivity that the service starts.
 */
package com.velreren.video.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.QIWatchActivity;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home micro window: HomePlay plays an IWatch channel's list in a window over the home. */
@RunWith(RobolectricTestRunner.class)
public class HomePlayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The services the app's start-up starts (its log recording) are not the ones looked at here. */
    @org.junit.Before
    public void forgetStartUpServices() {
        shadowOf(app).clearStartedServices();
    }

    /** Asks for the window play of channel iw2 (play list pl1: f100 first) with the given screen on top. */
    private ServiceController<HomePlay> windowPlay(Class<?> top) throws Exception {
        // Gives any bind to HomePlay a binder to connect with.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        View tile = new View(app);
        // Gives the tile a 400 by 300 size at the origin, because a view that was never laid out
        // has zero bounds.
        tile.layout(0, 0, 400, 300);
        HomePlay.homeWindowPlay(app, tile, 10, "iw2", "window_play", 0);
        return serve(top);
    }

    /** Starts HomePlay by the intent last sent, the IWatch channels loaded and the given screen on top. */
    private ServiceController<HomePlay> serve(Class<?> top) throws Exception {
        QIWatchListDataRequest request = QIWatchListDataRequest.getInstance();
        request.startRequest();
        // Waits until the singleton request holds a channel list; the service is only built after
        // that.
        waitFor(() -> request.getIChannelList() != null);
        top(top);
        // This first command gets start id 1, and later commands in a test use 2 and 3 on the same
        // controller.
        return Robolectric.buildService(HomePlay.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** Lets the system player play f100, the first album of play list pl1. */
    private static Episode streams() throws Exception {
        Catalog c = Catalog.get();
        Episode first = c.item("f100").episodes.get(0);
        // Adds one entry per definition, because which definition the player picks is not fixed
        // here. The duration is the episode's len in seconds times 1000, so len "120" gives 120000
        // ms.
        for (Integer vd : c.item("f100").definitions) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.streamUrl(first, vd)),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(first.len) * 1000, 0));
        }
        return first;
    }

    /** The player the service started plays the episode full screen. */
    private void assertPlaysFullScreen(Episode episode) throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        QiyiVideoPlayer player = activity.getPlayer();
        // Waits for the playing state so that getCurrentVideo holds the chosen episode, then
        // compares by tvQid.
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        assertEquals(episode.tvQid, player.getCurrentVideo().getTvId());
    }

    private void top(Class<?> top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top);
        // With a single task, the top activity read from the ActivityManager is exactly the given
        // class.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private List<View> windows() {
        // Returns the views the app added to the window manager; the micro window is the first of
        // them.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of wall time. Each round idles the main looper and sleeps 5 ms so
        // that work off the main thread can post back.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void playsTheChannelInAWindowThenFullScreen() throws Exception {
        Catalog c = Catalog.get();
        Episode first = streams();
        ServiceController<HomePlay> service = windowPlay(HomeActivity.class);
        VideoView video = (VideoView) windows().get(0).findViewById(R.id.micro_window_video_view);
        waitFor(video::isPlaying);
        String uri = shadowOf(video).getVideoURIString();
        // Any definition's URL passes, since which one is chosen is not asserted; the URI goes
        // into the failure message.
        assertTrue(uri, c.item("f100").definitions.stream().anyMatch(vd -> c.streamUrl(first, vd).equals(uri)));

        HomePlay.pullVideo(app, "iw2");
        // Each request leaves a new start intent, which is run here as command 2 on the same
        // service instance.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Takes the first PULL_VIDEO broadcast; get throws if none was sent.
        Intent pulled = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> HomePlay.PULL_VIDEO.equals(i.getAction())).findFirst().get();
        assertEquals(first.tvQid, pulled.getStringExtra(HomePlay.PULLVIDEO_PARAM2));

        HomePlay.fullWindowPlay(app, "iw2");
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        // Going full screen removes the micro window before the player activity starts.
        assertTrue(windows().isEmpty());
        assertPlaysFullScreen(first);
        service.destroy();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fullScreenAfterTheWindowShowsTheErrorWhenTheChannelListFails() throws Exception {
        streams();
        ServiceController<HomePlay> service = windowPlay(HomeActivity.class);
        VideoView video = (VideoView) windows().get(0).findViewById(R.id.micro_window_video_view);
        waitFor(video::isPlaying);
        // The player asks for the list again, and the request fails.
        Field field = ServerApi.class.getDeclaredField("mAnswer");
        field.setAccessible(true);
        ServerApi.Answer<ApiResultPlayListQipu> server = (ServerApi.Answer<ApiResultPlayListQipu>) field.get(VrsHelper.playListQipu);
        field.set(VrsHelper.playListQipu, (ServerApi.Answer<ApiResultPlayListQipu>) p -> {
            throw new ApiException("network unreachable");
        });
        try {
            HomePlay.fullWindowPlay(app, "iw2");
            service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
            QiyiVideoPlayer player = Robolectric.buildActivity(PlayerActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get().getPlayer();
            // When the list cannot be fetched, the player ends in STATE_ERROR instead of playing.
            waitFor(() -> player.getPlayerState() == PlayerController.STATE_ERROR);
        } finally {
            // Restored in finally, whether or not the wait times out, so the endpoint is not left
            // throwing.
            field.set(VrsHelper.playListQipu, server);
        }
        service.destroy();
    }

    @Test
    public void fullScreenFromTheIWatchListFetchesTheChannelList() throws Exception {
        Episode first = streams();
        // No window play comes first here: full screen is the first request, and it is served with
        // the IWatch list screen on top.
        HomePlay.fullWindowPlay(app, "iw2");
        ServiceController<HomePlay> service = serve(IWatchListActivity.class);
        assertPlaysFullScreen(first);
        service.destroy();
    }

    @Test
    public void playsNothingOverAnotherScreen() throws Exception {
        ServiceController<HomePlay> service = windowPlay(QIWatchActivity.class);
        // With another screen on top, no window is added.
        assertTrue(windows().isEmpty());
        // The service records a stopService with METRO_ACTION in place of playing.
        assertEquals(HomePlay.METRO_ACTION, shadowOf(app).getNextStoppedService().getAction());
        service.destroy();
    }
}
