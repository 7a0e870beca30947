package com.velreren.video.ui.home.adapter.v31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.R;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.ui.home.request.v31.QCarouselDataRequest;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;
import com.velreren.video.widget.metro.utils.TabPageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The carousel tab plays what a channel shows now in its window; a click switches channel or goes full screen. */
@RunWith(RobolectricTestRunner.class)
public class CarouselTabTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The window player's video, once it plays a programme of the channel on its stream. */
    private static VideoInfo playing(QTabCarouselPage page, String channelId) throws Exception {
        Field field = QTabCarouselPage.class.getDeclaredField("player");
        field.setAccessible(true);
        QiyiVideoPlayer player = (QiyiVideoPlayer) field.get(page);
        VideoInfo video = player == null ? null : player.getCurrentVideo();
        boolean ok = player != null && player.getPlayerState() == PlayerController.STATE_PLAYING
                && channelId.equals(video.getAlbum().live_channelId);
        return ok ? video : null;
    }

    private static void waitPlaying(QTabCarouselPage page, String channelId) throws Exception {
        waitFor(() -> {
            try {
                return playing(page, channelId) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        VideoInfo video = playing(page, channelId);
        List<String> loop = Catalog.get().carouselAlbums.get(channelId);
        assertTrue(loop.contains(video.getAlbumId()));
        assertTrue(video.getUrl().contains("/" + video.getTvId() + "/"));
    }

    @Test
    public void theWindowPlaysTheChannelAndClicksSwitchOrGoFullScreen() throws Exception {
        Catalog c = Catalog.get();
        for (List<String> loop : c.carouselAlbums.values()) {
            for (String qpId : loop) {
                Catalog.Item item = c.item(qpId);
                for (Episode e : item.episodes) {
                    for (Integer vd : item.definitions) {
                        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.streamUrl(e, vd)),
                                new ShadowMediaPlayer.MediaInfo(Integer.parseInt(e.len) * 1000, 0));
                    }
                }
            }
        }
        QCarouselDataRequest.getInstance().startRequest();
        waitFor(() -> QCarouselDataRequest.getInstance().getCarouselChannelList() != null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.home_activity);
        QTabInfo tabInfo = JSON.parseObject(QAssetsUtils.getDataFromAssets(activity, "home/v31/carousel.json"), QTabInfo.class);
        QTabCarouselPage page = (QTabCarouselPage) TabPageFactory.createTabPage(activity, QTabCarouselPage.class.getName(), tabInfo);
        page.setActivity(activity);
        page.setRootContainer(activity.findViewById(R.id.ui_home_content_root));
        ((ViewGroup) activity.findViewById(R.id.home_fragment_container)).addView(page.getTileView());
        page.setSelected(true);
        TextView first = (TextView) page.channelViews.get(0).findViewById(R.id.carousel_tag_name);
        waitFor(() -> "Film loop".equals(first.getText().toString()));

        page.onTabPageScrollEnter();
        waitPlaying(page, "1");

        page.channelViews.get(0).performClick();
        assertTrue(page.isFullWindowPlay());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFullWindowPlay());

        page.channelViews.get(1).performClick();
        waitPlaying(page, "2");
        assertEquals(1, page.currentIndex);
    }
}
