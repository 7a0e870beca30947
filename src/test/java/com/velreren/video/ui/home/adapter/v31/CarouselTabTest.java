/*
 * Robolectric tests for the carousel tab page, which plays a channel's current programme in a
 * window. open() registers media for every programme of every carousel loop, loads the channel
 * list, and builds the page from its asset JSON inside a plain Activity with the home layout. Each
 * test starts window play through onTabPageScrollEnter, then reads the page's private player
 * through reflection. waitPlaying checks that the player plays the expected channel's programme on
 * its own stream. The tests cover tag clicks, a failed start without network, running on past a
 * programme's end, and leaving the tab.
 */
package com.velreren.video.ui.home.adapter.v31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velreren.tvapi.server.Catalog;
import com.velreren.video.R;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.ui.home.request.v31.QCarouselDataRequest;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;
import com.velreren.video.widget.metro.utils.TabPageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The carousel tab plays what a channel shows now in its window; a click switches channel or goes full screen. */
@RunWith(RobolectricTestRunner.class)
public class CarouselTabTest {
    /**
     * Same polling as HomeTests.waitFor: each failed round adds 100 ms of looper time, up to 300
     * rounds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Reads the page's private player field. It is read again on each call because the page can
     * hold a different player over time, as the leaving test shows. Reflection failures become an
     * AssertionError.
     */
    private static QiyiVideoPlayer player(QTabCarouselPage page) {
        try {
            Field field = QTabCarouselPage.class.getDeclaredField("player");
            field.setAccessible(true);
            return (QiyiVideoPlayer) field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the window plays a programme of the channel, on its stream, and returns it. */
    private static VideoInfo waitPlaying(QTabCarouselPage page, String channelId) throws Exception {
        // The null check comes first, so the loop does not throw while the page has no player yet.
        waitFor(() -> player(page) != null && player(page).getPlayerState() == PlayerController.STATE_PLAYING
                && channelId.equals(player(page).getCurrentVideo().getAlbum().live_channelId));
        VideoInfo video = player(page).getCurrentVideo();
        // The programme must belong to the channel's loop in the catalog, and its URL must contain
        // its tv id as a path segment, which means the stream matches the programme.
        assertTrue(Catalog.get().carouselAlbums.get(channelId).contains(video.getAlbumId()));
        assertTrue(video.getUrl().contains("/" + video.getTvId() + "/"));
        return video;
    }

    /** The tab with its channels on the tags, not yet scrolled in. */
    private static QTabCarouselPage open() throws Exception {
        Catalog c = Catalog.get();
        // Every programme in every loop is registered, so whichever one a channel shows at this
        // moment can be played.
        for (List<String> loop : c.carouselAlbums.values()) {
            for (String qpId : loop) {
                PlayerTests.media(qpId);
            }
        }
        QCarouselDataRequest.getInstance().startRequest();
        // The page is only built once the channel list is non-null.
        waitFor(() -> QCarouselDataRequest.getInstance().getCarouselChannelList() != null);

        // A plain Activity with the home layout hosts this one page, without the rest of
        // HomeActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.home_activity);
        QTabInfo tabInfo = JSON.parseObject(QAssetsUtils.getDataFromAssets(activity, "home/v31/carousel.json"), QTabInfo.class);
        // The page is created from the tab definition in the assets, the same way the factory
        // builds it by class name.
        QTabCarouselPage page = (QTabCarouselPage) TabPageFactory.createTabPage(activity, QTabCarouselPage.class.getName(), tabInfo);
        page.setActivity(activity);
        page.setRootContainer(activity.findViewById(R.id.ui_home_content_root));
        ((ViewGroup) activity.findViewById(R.id.home_fragment_container)).addView(page.getTileView());
        // Selecting the page binds its tags, but window play starts only with onTabPageScrollEnter
        // in each test.
        page.setSelected(true);
        TextView first = (TextView) page.channelViews.get(0).findViewById(R.id.carousel_tag_name);
        // The first tag showing this name is the sign that the channel data has reached the tags.
        waitFor(() -> "Film loop".equals(first.getText().toString()));
        return page;
    }

    private static void back(QTabCarouselPage page) {
        // The key goes straight to the page's onKeyDown. After it, the page must no longer be full
        // screen.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFullWindowPlay());
    }

    @Test
    public void theWindowPlaysTheChannelAndClicksSwitchOrGoFullScreen() throws Exception {
        QTabCarouselPage page = open();
        // The plain device plays in small windows: the home shows the tab.
        page.setVisible(BaseTabPage.TabVisible.GONE);
        // Asking to hide the tab has no effect: it stays visible.
        assertEquals(BaseTabPage.TabVisible.VISIBLE, page.isVisible());

        page.onTabPageScrollEnter();
        // The first tag's channel has id "1", and the found video is kept to check later that it
        // keeps playing.
        VideoInfo video = waitPlaying(page, "1");

        // Clicking the tag of the channel already playing goes full screen instead of switching.
        page.channelViews.get(0).performClick();
        assertTrue(page.isFullWindowPlay());
        back(page);

        // Four channels: tag 5 has none, and tag 6 (all channels) goes full screen on the same one.
        page.channelViews.get(5).performClick();
        page.channelViews.get(6).performClick();
        assertTrue(page.isFullWindowPlay());
        back(page);
        // The same VideoInfo instance must still be playing, and currentIndex must stay 0, so
        // neither click changed the channel.
        assertSame(video, waitPlaying(page, "1"));
        assertEquals(0, page.currentIndex);

        // A different channel's tag switches the window to channel "2" and moves currentIndex to
        // 1.
        page.channelViews.get(1).performClick();
        waitPlaying(page, "2");
        assertEquals(1, page.currentIndex);
    }

    @Test
    public void withoutNetworkTheWindowFailsAndAClickRetries() throws Exception {
        QTabCarouselPage page = open();
        ConnectivityManager cm = (ConnectivityManager) page.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so it can be restored before the retry.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        page.onTabPageScrollEnter();
        // With no active network the window's start must end in the ERROR status.
        waitFor(() -> page.playStatus == PlayStatus.ERROR);

        shadowOf(cm).setActiveNetworkInfo(connected);
        // After the error, a click on the first tag starts the window again instead of going full
        // screen.
        page.channelViews.get(0).performClick();
        waitPlaying(page, "1");
        assertFalse(page.isFullWindowPlay());
    }

    @Test
    public void atTheEndOfAProgrammeTheChannelGoesOn() throws Exception {
        QTabCarouselPage page = open();
        page.onTabPageScrollEnter();
        VideoInfo first = waitPlaying(page, "1");
        // The channel is live: it shows the closing, though the settings skip closings.
        int closing = first.getTailTime() + 1000 - PlayerTests.position(player(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1000, closing)));
        // The same programme must still be playing past its tail time, so the closing was not
        // skipped.
        assertSame(first, player(page).getCurrentVideo());
        assertTrue(PlayerTests.position(player(page)) > first.getTailTime());

        // Idles for the album's full length, parsed as seconds, which is more than remains of the
        // programme.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(first.getAlbum().len)));
        // Once another programme is current, it must still be on channel "1".
        waitFor(() -> player(page).getCurrentVideo() != first);
        waitPlaying(page, "1");
    }

    @Test
    public void leavingTheTabStopsThenReleasesThePlayerInAWindow() throws Exception {
        QTabCarouselPage page = open();
        page.onTabPageScrollEnter();
        waitPlaying(page, "1");
        // Goes full screen, so leaving the tab starts from full-window play.
        page.channelViews.get(0).performClick();
        QiyiVideoPlayer player = player(page);

        page.onTabPageScrollExit();
        assertFalse(page.isFullWindowPlay());
        // A first idle pauses the player, and 500 ms more of looper time stops it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerController.STATE_PAUSED, player.getPlayerState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(PlayerController.STATE_STOPPED, player.getPlayerState());

        page.onTabPageScrollEnter();
        waitPlaying(page, "1");
        // Coming back to the tab creates a new player instead of reusing the stopped one.
        assertNotSame(player, player(page));
    }
}
