/*
 * Tests QAlbumDetailActivity opened as the app opens it. DetailIntentUtils.startAlbumDetail runs
 * from a bare activity, and the recorded intent is built into the page. waitFor and guessYouLike
 * poll the main looper until a view state or the related list appears. favouritesOf reads the
 * anonymous user's collect list synchronously, so favourite changes are checked at the API layer
 * and not only in the button text. The guess-you-like tests check same-channel related albums,
 * scene data, the click into the next detail page, and how many related albums are kept when the
 * shared Catalog list is temporarily enlarged.
 */
package com.velreren.video.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.utils.DetailIntentUtils;
import com.velreren.video.widget.view.GridViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail page opened for an album shows it, its episodes, and changes the user's favourites. */
@RunWith(RobolectricTestRunner.class)
public class QAlbumDetailActivityTest {

    /**
     * Nothing is asserted here. On timeout the caller's own assertion reports the wrong
     * visibility.
     */
    private static void waitFor(Activity activity, int id, int visibility) throws InterruptedException {
        for (int i = 0; i < 150 && activity.findViewById(id).getVisibility() != visibility; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Activity open(String albumId) {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Album album = new Album();
        album.qpId = albumId;
        DetailIntentUtils.startAlbumDetail(app, album, "detailrec");
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(QAlbumDetailActivity.class, intent).setup().get();
    }

    /**
     * The count lives in a one-element array because the anonymous callback can only capture
     * effectively final locals. Each matching entry adds one, so a duplicate favourite shows as 2.
     * An exception leaves the result at 0.
     */
    private static int favouritesOf(String qpId) {
        final int[] count = { 0 };
        UserHelper.collectListForAnonymity.callSync(new IApiCallback<ApiResultCollectList>() {
            public void onSuccess(ApiResultCollectList result) {
                for (int i = 0; i < result.data.size(); i++) {
                    count[0] += result.data.get(i).qpId.equals(qpId) ? 1 : 0;
                }
            }

            public void onException(ApiException e) {
            }
        }, QiyiVideoClient.get().getDefaultUserId(), "1", "1000");
        return count[0];
    }

    @Test
    public void showsAlbumEpisodesAndTogglesFavourite() throws Exception {
        Activity activity = open("t200");
        waitFor(activity, R.id.detail_content, View.VISIBLE);
        assertEquals("Night Patrol", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());
        LinearLayout episodes = (LinearLayout) activity.findViewById(R.id.detail_episodes);
        for (int i = 0; i < 150 && episodes.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(8, episodes.getChildCount());

        Button favourite = (Button) activity.findViewById(R.id.detail_favourite);
        favourite.performClick();
        String remove = activity.getString(R.string.detail_favourite_remove);
        for (int i = 0; i < 150 && !remove.equals(favourite.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A count of exactly 1 shows the click added the album once.
        assertEquals(1, favouritesOf("t200"));
        assertEquals(remove, favourite.getText().toString());

        favourite.performClick();
        // This loop only sleeps and does not idle the looper, because removal is observed through
        // favouritesOf's synchronous call. It stops as soon as the count is no longer 1.
        for (int i = 0; i < 150 && favouritesOf("t200") == 1; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, favouritesOf("t200"));
    }

    @Test
    public void guessYouLikeListsRelatedAlbumsOfTheChannel() throws Exception {
        Activity activity = open("f100");
        waitFor(activity, R.id.detail_content, View.VISIBLE);
        GridViewPager<?> pager = (GridViewPager<?>) activity.findViewById(R.id.detail_guessyoulike_pager);
        for (int i = 0; i < 150 && pager.getDataSourceList().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The film "f100" has three related albums. Each must be in channel 1 and none may be the
        // album itself.
        assertEquals(3, pager.getDataSourceList().size());
        for (Object related : pager.getDataSourceList()) {
            assertEquals(1, ((Album) related).chnId);
            assertTrue(!"f100".equals(((Album) related).qpId));
        }
        // This reads the first album of the pager's first child page, the one clicked below.
        Album first = (Album) pager.getChildViews().get(0).getAdapter().getItem(0);
        LinkedBlockingQueue<KeyValue> scene = new LinkedBlockingQueue<KeyValue>();
        ((QAlbumDetailActivity) activity).onGetSceneData(scene);
        assertNotNull(scene.take().getFuzzyRunnable(first.name));
        // The click passes a null view with position 0 and id 0, as the pager's item click path
        // takes it.
        pager.getChildViews().get(0).performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getAction().endsWith("ui.detail.QAlbumDetailActivity"));
        assertEquals(first.qpId, ((Album) next.getSerializableExtra("albumInfo")).qpId);
    }

    @Test
    public void unknownAlbumShowsError() throws Exception {
        Activity activity = open("no-such-album");
        waitFor(activity, R.id.detail_error, View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_error).getVisibility());
        assertTrue(activity.findViewById(R.id.detail_content).getVisibility() != View.VISIBLE);
    }

    private static GridViewPager<?> guessYouLike(Activity activity) throws InterruptedException {
        waitFor(activity, R.id.detail_content, View.VISIBLE);
        GridViewPager<?> pager = (GridViewPager<?>) activity.findViewById(R.id.detail_guessyoulike_pager);
        for (int i = 0; i < 150 && pager.getDataSourceList().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return pager;
    }

    @Test
    public void guessYouLikeShowsThreePagesOfSevenAfterAnEpisodePage() throws Exception {
        // Opening the episode page "e300" first checks that its three related albums appear before
        // the catalog is changed.
        assertEquals(3, guessYouLike(open("e300")).getDataSourceList().size());
        Catalog catalog = Catalog.get();
        List<Catalog.Item> albums = catalog.albums;
        // Each clone is a Gson round trip of "f102", so every one is a separate object. The copies
        // get qpIds "f20" through "f219", twenty new entries added to a copy of the list.
        List<Catalog.Item> more = new ArrayList<Catalog.Item>(albums);
        Gson gson = new Gson();
        for (int i = 0; i < 20; i++) {
            Catalog.Item like = gson.fromJson(gson.toJson(catalog.item("f102")), Catalog.Item.class);
            like.qpId = "f2" + i;
            more.add(like);
        }
        // Catalog.get() is shared state. The original list is put back in finally so later tests
        // see it even when the assertion fails.
        catalog.albums = more;
        try {
            // With twenty more catalog entries, the list is expected to stop at 21, three pages of
            // seven, as the test name puts it.
            assertEquals(21, guessYouLike(open("f100")).getDataSourceList().size());
        } finally {
            catalog.albums = albums;
        }
    }
}
