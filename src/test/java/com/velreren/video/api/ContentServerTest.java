package com.velreren.video.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;


import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.cache.HistoryCloudCache;
import com.velreren.video.cache.HistoryInfo;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobListener;
import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobControllerImpl;
import com.velreren.video.project.configs.haier.common.cinema.request.SearchListener;
import com.velreren.video.project.configs.haier.common.cinema.request.SearchProvider;
import com.velreren.video.ui.albumlist3.utils.CheckHistoryUtil;
import com.velreren.video.utils.PlayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The content server's replacement, reached through the app's own callers (without the app's start). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentServerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Album album(String qpId, String tvQid) {
        Album a = new Album();
        a.qpId = qpId;
        a.tvQid = tvQid;
        return a;
    }

    /** Waits for a player job to end (its requests answer on a worker thread). */
    private static class Done implements VideoJobListener {
        private final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onJobDone(Job<IVideo> job) {
            latch.countDown();
        }

        Job<IVideo> run(VideoJob job) throws InterruptedException {
            job.run(new JobControllerImpl(RuntimeEnvironment.getApplication()));
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            return job;
        }
    }

    private void signIn(String cookie) {
        context.getSharedPreferences("passport", Context.MODE_PRIVATE).edit().putString("cookie", cookie).commit();
    }

    @Test
    public void historyIsRecordedPerUserAndLookedUpByTheApp() throws Exception {
        signIn("c-anna");
        HistoryCloudCache cache = new HistoryCloudCache(context, 10);
        cache.put(new HistoryInfo("t200", "t20003", 3, 120, 0, 0, "c-anna"));
        HistoryInfo played = null;
        for (int i = 0; i < 50 && played == null; i++) {
            Thread.sleep(100);
            played = cache.getTv("t20003");
        }
        assertEquals(120, played.getPlayTime());
        assertNull(cache.getTv("t20004"));

        Expect seen = new Expect();
        CheckHistoryUtil.checkHistory(context, album("t200", "t20001"), new PlayParams(), seen);
        assertEquals("t20003", seen.history.tvQid);

        signIn("c-ben");
        seen = new Expect();
        CheckHistoryUtil.checkHistory(context, album("t200", "t20001"), new PlayParams(), seen);
        assertNull(seen.history);
        assertNull(seen.error);

        seen = new Expect();
        CheckHistoryUtil.checkHistory(context, album("no-such-album", ""), new PlayParams(), seen);
        assertEquals(ApiCode.NOT_FOUND, seen.error.getCode());
    }

    @Test
    public void episodesComeFromTheCatalogAndAnUnknownAlbumFailsTheJob() throws Exception {
        Album series = album("t200", "t20001");
        series.tvCount = 8;
        VideoInfo video = new VideoInfo(series);
        Done done = new Done();
        assertNull(done.run(new FetchEpisodeJob(video, done)).getError());
        assertEquals(8, video.getEpisodes().size());
        assertEquals("t20008", video.getEpisodes().get(7).tvQid);

        done = new Done();
        Job<IVideo> failed = done.run(new FetchEpisodeJob(new VideoInfo(album("no-such-album", "")), done));
        assertEquals(ApiCode.NOT_FOUND, failed.getError().getCode());
    }

    @Test
    public void searchSuggestsCatalogNamesAndRefusesAnEmptyWord() throws Exception {
        final CountDownLatch answered = new CountDownLatch(2);
        final List<String> words = new ArrayList<String>();
        final boolean[] failed = new boolean[1];
        SearchProvider provider = new SearchProvider(new SearchListener() {
            @Override
            public void onSearchKeyWordsSuccess(String[] keyWords) {
                words.addAll(Arrays.asList(keyWords));
                answered.countDown();
            }

            @Override
            public void onSearchKeyWordsFail() {
                failed[0] = true;
                answered.countDown();
            }
        });
        provider.searchKeyWord("LI");
        provider.searchKeyWord("");
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("Little Lighthouse", "Lin Hao", "Ling Xu", "City Lights Live", "Morning Headlines"), words);
        assertTrue(failed[0]);
    }

    /** Collects what the history check told. */
    private static class Expect implements CheckHistoryUtil.CheckHistoryListener {
        Album history;
        ApiException error;

        @Override
        public void onSuccess(Context c, Album albumInfo, PlayParams playParams, Album history) {
            this.history = history;
        }

        @Override
        public void onFail(Context c, Album album, PlayParams param, ApiException e) {
            error = e;
        }
    }
}
